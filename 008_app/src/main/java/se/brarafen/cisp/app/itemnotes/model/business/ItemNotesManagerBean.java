/*
 * Stateless entry point for the item notes application, with local and remote business methods for
 * cart handling, labels, receiving places, customer service lookups, produce, statistics and
 * status probes. Most calls go to helper managers that initialize builds from the injected
 * connectors, the DAO and the configuration and mail services. The calls handled here write
 * consignments through the DAO after mapping a request into an entity, or group paid consignments
 * into counts per date, per service, per hour and per weekday. The only state shared across
 * instances is the static first-call timestamp.
 */
package se.brarafen.cisp.app.itemnotes.model.business;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

import javax.activation.DataSource;
import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.interceptor.ExcludeClassInterceptors;
import javax.interceptor.Interceptors;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.deliveredservicecommunicator.model.business.DeliveredServiceConnectorLocal;
import se.brarafen.cisp.app.frakthandlingscommunicator.model.business.FrakthandlingsConnectorLocal;
import se.brarafen.cisp.app.inlamningsservicecommunicator.model.business.InlamningsServiceConnectorLocal;
import se.brarafen.cisp.app.itemnotes.commons.DBConnectionInfo;
import se.brarafen.cisp.app.itemnotes.domain.ConsignmentStatisticsData;
import se.brarafen.cisp.app.itemnotes.domain.ItemNotesDAOLocal;
import se.brarafen.cisp.app.itemnotes.domain.entity.Consignment;
import se.brarafen.cisp.app.itemnotes.domain.entity.ConsignmentStatus;
import se.brarafen.cisp.app.itemnotes.exception.InternalFunctionalErrorStatus;
import se.brarafen.cisp.app.itemnotes.exception.ItemNotesInternalFunctionalException;
import se.brarafen.cisp.app.itemnotes.exception.ItemNotesTechnicalException;
import se.brarafen.cisp.app.itemnotes.model.business.request.AdditionalService;
import se.brarafen.cisp.app.itemnotes.model.business.request.Address;
import se.brarafen.cisp.app.itemnotes.model.business.request.FindConsignmentsRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.FindReceivingPlaceRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.GetAvailableOrderLabelsRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.GetConfigurationItemsRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.GetInfoAboutPossibleReceivingPlacesRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.GetItemNotesPDFRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.InformChangedInCartRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.InformPutInCartRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.OrderLabelsRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.Price;
import se.brarafen.cisp.app.itemnotes.model.business.request.RegretPurchaseRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.Service;
import se.brarafen.cisp.app.itemnotes.model.business.request.SetBuyerEMailRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.SetFromAddressEMailRequest;
import se.brarafen.cisp.app.itemnotes.model.business.response.FindConsignmentsResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.FindReceivingPlaceResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.GetAvailableOrderLabelsResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.GetConfigurationItemsResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.GetDBConnectionInfoResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.GetInfoAboutPossibleReceivingPlacesResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.GetItemNotesPDFResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.GetStatisticsResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.InformChangedInCartResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.InformPutInCartResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.OrderLabelsResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.RegretPurchaseResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.SetBuyerEMailResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.SetFromAddressEMailResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.StatisticsForABaseService;
import se.brarafen.cisp.app.itemnotes.model.business.response.StatisticsForADate;
import se.brarafen.cisp.app.itemnotes.model.business.response.StatisticsForDayOfWeek;
import se.brarafen.cisp.app.itemnotes.model.business.response.StatisticsForHour;
import se.brarafen.cisp.app.itemnotes.model.business.response.ValidateInformPutInCartResponse;
import se.brarafen.cisp.app.kundtjanstservicecommunicator.model.business.KundtjanstServiceConnectorLocal;
import se.brarafen.cisp.app.produce.model.business.request.ProduceRequest;
import se.brarafen.cisp.app.produce.model.business.response.ProduceResponse;
import se.brarafen.cisp.app.skickaservicecommunicator.model.business.SkickaServiceConnectorLocal;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.service.mail.api.MailBodyContent;
import se.brarafen.service.mail.api.MailServiceException;
import se.brarafen.service.mail.business.MailServiceRemoteI;
import se.brarafen.utils.Utils;
import se.brarafen.utils.interceptors.BeanValidationInterceptor;
import se.brarafen.utils.interceptors.exception.BeanValidationException;

/**
 * Container-managed stateless bean with both a local and a remote view. The class-level
 * BeanValidationInterceptor wraps each business method except those marked with
 * ExcludeClassInterceptors: the status probes, synchronization, statistics and connection-info
 * calls.
 */
@Stateless
@Local(ItemNotesManagerLocal.class)
@Remote(ItemNotesManagerRemote.class)
@Interceptors(BeanValidationInterceptor.class)
public class ItemNotesManagerBean implements ItemNotesManagerLocal,
		ItemNotesManagerRemote {

	/**
	 * Namespace for every configuration lookup in this class; it is the first argument of each
	 * cs.getString and cs.getBoolean call.
	 */
	public static final String SERVICE_NAME = "ItemNotes";
	
	/**
	 * Configuration key read by logCollectionDetails. Its value is passed to Utils.toString when
	 * consignments and connection info are logged, and the default of true applies when the key is
	 * absent.
	 */
	public static final String LOG_COLLECTION_DETAILS = "log_collection_details";
	public static final boolean LOG_COLLECTION_DETAILS_DEFAULT = true;
	
	/**
	 * Configuration key for the customer id that getConfigurationItems returns; the constant below
	 * is used only when the configuration service has no value.
	 */
	private static final String CUSTOMER_ID = "customer_id";
	private static final String CUSTOMER_ID_DEFAULT = "20547566";

	/**
	 * Key and fallback for the tax country that getConfigurationItems returns with the customer
	 * id.
	 */
	private static final String TAX_COUNTRY = "tax_country";
	private static final String TAX_COUNTRY_DEFAULT = "SE";
	
	/**
	 * Key and fallback for the produce address that getConfigurationItems also returns to callers.
	 */
	private static final String PRODUCE_ADDRESS = "produce_address";
	private static final String PRODUCE_ADDRESS_DEFAULT = "http://i10.service.example/ItemNotes/ProduceServiceBean";
	
	/**
	 * Sender address for the produce-failure mail, with a fallback when it is not configured.
	 */
	private static final String PRODUCE_FAILS_FROM_ADDRESS = "produce_fails_from_address";
	private static final String PRODUCE_FAILS_FROM_ADDRESS_DEFAULT = "noreply@sender.example";

	/**
	 * Comma-separated recipient list for the produce-failure mail. Unlike the other keys it has no
	 * default, and when the lookup returns null no mail is sent.
	 */
	private static final String PRODUCE_FAILS_TO_ADDRESS = "produce_fails_to_address";

	/**
	 * Subject line of the produce-failure mail, with a fallback when it is not configured.
	 */
	private static final String PRODUCE_FAILS_SUBJECT = "produce_fails_subject";
	private static final String PRODUCE_FAILS_SUBJECT_DEFAULT = "Produce failed";

	/**
	 * One static logger for all instances; most debug output is guarded by isDebugEnabled so
	 * message strings are only built when needed.
	 */
	private static Logger log = Logger.getLogger(ItemNotesManagerBean.class);

	/**
	 * Injected by the container before initialize runs. The DAO is handed to several managers and
	 * is also used directly here for consignment writes, lookups and statistics.
	 */
	@EJB
	private ItemNotesDAOLocal itemNotesDAO;

	@EJB
	private FrakthandlingsConnectorLocal frakthandlingsService;

	@EJB
	private SkickaServiceConnectorLocal skickaService;

	@EJB
	private InlamningsServiceConnectorLocal inlamningsService;
	
	@EJB 
	private KundtjanstServiceConnectorLocal kundtjanstService;
	
	@EJB
	private DeliveredServiceConnectorLocal deliveredService;
	
	/**
	 * Configuration service used for every runtime setting in this class; it is also handed to the
	 * revenue, label and produce managers.
	 */
	@EJB
	private ConfigurationServiceRemoteI cs;
	
	/**
	 * Mail service used here only for produce-failure notices; it is also passed to the revenue
	 * and label managers.
	 */
	@EJB 
	private MailServiceRemoteI mailService;

	/**
	 * Per-instance helpers that hold most of the business logic. They are built in initialize
	 * rather than in field initializers because the injected references are only set once the
	 * container finishes injection, just before the PostConstruct callback.
	 */
	private SynchronizeRevenueInfoManager synchronizeRevenueInfoManager ;
	private LabelManager labelManager ;
	private ReceivingPlaceManager receivingPlaceManager ;
	private FrakthandlingsManager frakthandlingsManager ;
	private CustomerServiceManager customerServiceManager ;
	private SkickaServiceManager skickaServiceManager ;
	
	/**
	 * Static lock guarding timeForFirstCall, which every bean instance in the class loader shares.
	 * The first initialize writes it once and systemGetTimeForFirstCall reads it.
	 */
	private static Object semForTimeForFirstCall = new Object();
	private static Date timeForFirstCall = null;
	
	@PostConstruct
	public void initialize() {
		// Only the first instance to initialize sets the timestamp; later instances find it
		// non-null and leave it, so it records the first initialization rather than each one.
		synchronized (semForTimeForFirstCall) {
			if (timeForFirstCall == null) {
				timeForFirstCall = Calendar.getInstance().getTime();
			}
		}
		// Each manager receives only the collaborators it uses plus this bean. No constructor
		// takes another manager, so the construction order does not matter.
		synchronizeRevenueInfoManager = new SynchronizeRevenueInfoManager(skickaService, itemNotesDAO, deliveredService, cs, mailService, this);
		labelManager = new LabelManager(itemNotesDAO, cs, mailService, this);
		receivingPlaceManager = new ReceivingPlaceManager(inlamningsService, this);
		frakthandlingsManager = new FrakthandlingsManager(frakthandlingsService, this);
		customerServiceManager = new CustomerServiceManager(kundtjanstService, itemNotesDAO, this);
		skickaServiceManager	= new SkickaServiceManager(skickaService, cs, itemNotesDAO, this);
	}
	
	/**
	 * Passes the request straight to the customer-service manager; this bean only adds the
	 * interceptor and the default container transaction around the call.
	 */
	@Override
	public FindConsignmentsResponse findConsignments(
			FindConsignmentsRequest findConsignmentsRequest)
			throws ItemNotesTechnicalException,
			ItemNotesInternalFunctionalException, BeanValidationException {
		return customerServiceManager.findConsignments(findConsignmentsRequest);
	}

	/**
	 * Also handled by the customer-service manager, which got the DAO and this bean when it was
	 * constructed.
	 */
	@Override
	public RegretPurchaseResponse regretPurchase(
			RegretPurchaseRequest regretPurchaseRequest)
			throws ItemNotesTechnicalException,
			ItemNotesInternalFunctionalException, BeanValidationException {
		return customerServiceManager.regretPurchase(regretPurchaseRequest);
	}

	@Override
	public InformPutInCartResponse informPutInCart(
			InformPutInCartRequest informPutInCartRequest)
			throws ItemNotesInternalFunctionalException,
			BeanValidationException {

		// Maps the request into a new Consignment entity, with its additional services attached,
		// before anything touches the database. The DAO insert that follows is the only write.
		Consignment consignment = createPutInCartConsignment(informPutInCartRequest);

		boolean logCollDetails = logCollectionDetails();
		if (log.isDebugEnabled()) {
			log.debug("Calls itemNotesDAO.createConsignment with input: '"
					+ Utils.toString(logCollDetails, consignment) + "'.");
		}
		// Timing covers only the DAO call; dividing by 1000.0 turns milliseconds into seconds, so
		// 1530 ms is logged as 1.53 seconds.
		long startTime = System.currentTimeMillis();
		Long consignmentId = itemNotesDAO
				.createConsignment(consignment);
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("Response from itemNotesDAO.createConsignment: '"
					+ consignmentId + "'.\nResponse time = "
					+ (endTime - startTime) / 1000.0 + " seconds.");
		}
		// The generated consignment id is only logged and the response carries no data, so callers
		// learn of a failure only through an exception.
		InformPutInCartResponse informPutInCartResponse = new InformPutInCartResponse();
		return informPutInCartResponse;
	}

	@Override
	public SetFromAddressEMailResponse setFromAddressEMail(
			SetFromAddressEMailRequest setFromAddressEMailRequest)
			throws ItemNotesInternalFunctionalException,
			BeanValidationException {

		// The from-address e-mail is set on the consignment found by order number. The consignment
		// the DAO returns is only used for the debug line, and the response is empty.
		String fromAddressEMail = setFromAddressEMailRequest
				.getFromAddressEMail();
		String orderNumber = setFromAddressEMailRequest.getOrderNumber();

		boolean logCollDetails = logCollectionDetails();
		if (log.isDebugEnabled()) {
			log
					.debug("Calls itemNotesDAO.setFromAddressEMail with input: orderNumber = '"
							+ orderNumber
							+ "', fromAddressEMail = '"
							+ fromAddressEMail + "'.");
		}
		long startTime = System.currentTimeMillis();
		Consignment consignment = itemNotesDAO.setFromAddressEMail(
				orderNumber, fromAddressEMail);
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("Response from itemNotesDAO.setFromAddressEMail: '"
					+ Utils.toString(logCollDetails, consignment)
					+ "'.\nResponse time = " + (endTime - startTime) / 1000.0
					+ " seconds.");
		}
		SetFromAddressEMailResponse setFromAddressEMailResponse = new SetFromAddressEMailResponse();
		return setFromAddressEMailResponse;
	}

	@Override
	public SetBuyerEMailResponse setBuyerEMail(
			SetBuyerEMailRequest setBuyerEMailRequest)
			throws ItemNotesInternalFunctionalException, BeanValidationException {
		
		// Keyed by booking id rather than the order number used by setFromAddressEMail. The DAO
		// call returns nothing, so only the timing is logged.
		String buyerEMail = setBuyerEMailRequest.getBuyerEMail();
		String bookingId = setBuyerEMailRequest.getBookingId();
		
		log.debug("Calls itemNotesDAO.setBuyerEMail with input: bookingId = '"
				+ bookingId + "', buyerEMail = '"
				+ buyerEMail + "'.");
		long startTime = System.currentTimeMillis();
		itemNotesDAO.setBuyerEMail(bookingId, buyerEMail);
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("Called itemNotesDAO.setBuyerEMail.\nResponse time = "
					+ (endTime - startTime) / 1000.0 + " seconds.");
		}
		SetBuyerEMailResponse setBuyerEMailResponse = new SetBuyerEMailResponse();
		return setBuyerEMailResponse;
	}
	
	@Override
	public ValidateInformPutInCartResponse validateInformPutInCart(
			InformPutInCartRequest informPutInCartRequest)
			throws BeanValidationException {
		// The body does no checks and always returns an empty response. Any
		// BeanValidationException comes from the class-level interceptor before the body runs, so
		// reaching this line means the request passed that step.
		ValidateInformPutInCartResponse validateInformPutInCartResponse = new ValidateInformPutInCartResponse();
		return validateInformPutInCartResponse;
	}

	@Override
	public GetItemNotesPDFResponse getItemNotesPDF(
			GetItemNotesPDFRequest getItemNotesPDFRequest)
			throws ItemNotesTechnicalException,
			ItemNotesInternalFunctionalException, BeanValidationException {
		// The PDF comes from the frakthandlings manager, which was built from the injected
		// frakthandlings connector.
		return frakthandlingsManager.getItemNotesPDF(getItemNotesPDFRequest);
	}

	@Override
	public InformChangedInCartResponse informChangedInCart(
			InformChangedInCartRequest informChangedInCartRequest)
			throws ItemNotesInternalFunctionalException,
			BeanValidationException {
		
		// The consignment under the old order number is removed before the replacement is
		// inserted. If the old one has an illegal status, the exception aborts the call before
		// anything new is written.
		String oldOrderNumber = informChangedInCartRequest.getOldOrderNumber();

		boolean removed = removeConsignmentToReplace(oldOrderNumber);
		// The changed-cart request is passed as a put-in-cart request, so it is mapped and
		// inserted exactly as in informPutInCart. This is a plain Java call on this instance, so
		// no interceptor or new transaction wraps it; the removal and the insert share the
		// caller's transaction.
		InformPutInCartResponse informPutInCartResponse = informPutInCart(informChangedInCartRequest);
		// The removed flag tells the caller whether an old consignment existed. False is not an
		// error, and the new consignment is created either way.
		InformChangedInCartResponse informChangedInCartResponse = new InformChangedInCartResponse(
				informPutInCartResponse, removed);
		return informChangedInCartResponse;
	}



	@Override
	public OrderLabelsResponse orderLabels(OrderLabelsRequest orderLabelsRequest)
			throws ItemNotesTechnicalException,
			ItemNotesInternalFunctionalException, BeanValidationException {
		// Ordering labels and listing available labels are both handled by the label manager,
		// which also holds the DAO, configuration and mail services.
		return labelManager.orderLabels(orderLabelsRequest);
	}

	@Override
	public GetAvailableOrderLabelsResponse getAvailableOrderLabels(
			GetAvailableOrderLabelsRequest getAvailableOrderLabelsRequest)
			throws ItemNotesTechnicalException,
			ItemNotesInternalFunctionalException, BeanValidationException {
		return labelManager.getAvailableOrderLabels(getAvailableOrderLabelsRequest);
	}

	// Returns false if the synchronization failed with a functional error
	@Override
	@ExcludeClassInterceptors
	@TransactionAttribute(TransactionAttributeType.REQUIRES_NEW)
	public boolean synchronizeRevenueInfo() throws ItemNotesTechnicalException {
		// REQUIRES_NEW runs the work in its own transaction and suspends any caller transaction,
		// and the interceptor exclusion means no bean validation runs. A technical exception still
		// reaches the caller; only functional failures become the boolean.
		boolean ok ;
		try {
			ok = synchronizeRevenueInfoManager.synchronizeRevenueInfo();
		} catch (ItemNotesInternalFunctionalException itemNotesInternalFunctionalException) {
			ok = false ;
		}
		return ok;
	}

	@Override
	@ExcludeClassInterceptors
	public GetStatisticsResponse getStatistics(Date startDate, Date endDate)
			throws ItemNotesTechnicalException,
			ItemNotesInternalFunctionalException {
		
		// All paid consignments in the range come from one DAO call. A single pass puts them into
		// four groupings, and each map is then turned into response rows; an empty result gives
		// empty lists and zero totals.
		List<ConsignmentStatisticsData> consignmentStatisticsDatas 
				= itemNotesDAO.findPayedConsignments(startDate, endDate);
		
		// Build map that will help us to generate a list of StatisticsForADate
		//    consignments that has been payed per  "dayOfTheMonth/month/year"
		//                 (for each date there is a list of consignments)
		Map<String, List<ConsignmentStatisticsData>> 
			  mapDateToPayedConsignments = new TreeMap<>();  
		
		// Build map that will help us to generate a list of  StatisticsForABaseService
		// nr to consignments that has been payed per (baseServiceName)
		Map<String, Long>
				mapBaseServiceNameToNrOfPayedConsignments = new TreeMap<>();

		// Build map to generate a Collection<	StatisticsForHour>
		//  (for each payed hour, eg 0 -23), number of payed consignments and number of payments for the hour
		Map<Integer, List<ConsignmentStatisticsData>>
				mapPayedHourToPayedConsignments = new TreeMap<>();

		// Build map to generate a Collection<	StatisticsForDayOfWeek>
		// (for each payed day of week, eg 1 (monday) - 7 (sunday)), number payed weekdays, number of payed consignments and number of payments for the date 
		Map<Integer, List<ConsignmentStatisticsData>> 
				mapPayedWeekDayToPayedConsignments = new TreeMap<>();
		
		// All four maps are TreeMaps, so the rows built from them come out sorted by key. Dates
		// sort by their yy:MM:dd string, which is chronological within one century; service names
		// sort alphabetically, hours run 0 to 23 and weekdays 1 to 7.
		long totNrOfPayedConsignments = 0;

		for (ConsignmentStatisticsData consignment : consignmentStatisticsDatas) {
			Date payedDate = consignment.getPayedDate();

			//
			// First create/get map for mapDateToPayedConsignments
			//
			String dateAsString = getDateAsString(payedDate);
				
			// Incremented once per consignment, so this total equals the size of the DAO result.
			totNrOfPayedConsignments++;

			// Groups by paid calendar date; three consignments paid at 09:10, 14:00 and 23:59 on
			// the same day land in one list.
			List<ConsignmentStatisticsData> listConsignments = mapDateToPayedConsignments.get(dateAsString);
			if (listConsignments == null) {
				listConsignments = new ArrayList<>();
				mapDateToPayedConsignments.put(dateAsString, listConsignments);
			}
			listConsignments.add(consignment);

			//
			// Create/get map for mapBaseServiceNameToNrOfPayedConsignments
			//
			String baseServiceName = consignment.getBaseServiceName();
			// Counts per base service name, starting at 1 the first time a name is seen and adding
			// 1 after that; a service seen three times ends at 3.
			Long nrOfSold = mapBaseServiceNameToNrOfPayedConsignments.get(baseServiceName);
			if (nrOfSold == null) {
				nrOfSold = 1l;
			} else {
				long previousNrOfSold = nrOfSold;
				nrOfSold = previousNrOfSold + 1l;
			}
			mapBaseServiceNameToNrOfPayedConsignments.put(baseServiceName,	nrOfSold);
				
			//
			// Create/get map for mapPayedHourToPayedConsignments
			//
			int payedHour = getHour(payedDate);
			// The hour comes from getHour, in the JVM default time zone, so a payment at 14:05
			// goes into bucket 14.
			List<ConsignmentStatisticsData> setConsignmentStatisticsDataForTheHour = mapPayedHourToPayedConsignments.get(payedHour);
			if (setConsignmentStatisticsDataForTheHour == null) {
				setConsignmentStatisticsDataForTheHour = new ArrayList<ConsignmentStatisticsData>();
				mapPayedHourToPayedConsignments.put(payedHour, setConsignmentStatisticsDataForTheHour);
			}
			setConsignmentStatisticsDataForTheHour.add(consignment);

			
			//
			// Create/get map for mapPayedWeekDayToPayedConsignments
			//
			int payedWeekDay = getWeekDay(payedDate);
			// Weekday keys run from Monday 1 to Sunday 7, as converted by getWeekDay.
			List<ConsignmentStatisticsData> listConsignmentStatisticsDataForTheWeekDay = mapPayedWeekDayToPayedConsignments.get(payedWeekDay);
			if (listConsignmentStatisticsDataForTheWeekDay == null) {
				listConsignmentStatisticsDataForTheWeekDay =   new ArrayList<ConsignmentStatisticsData>();
				mapPayedWeekDayToPayedConsignments.put(payedWeekDay, listConsignmentStatisticsDataForTheWeekDay  );
			}
			listConsignmentStatisticsDataForTheWeekDay.add(consignment);
		}
		
		
		//
		// Convert map mapDateToPayedConsignments to StatisticsForADates
		//
		List<StatisticsForADate> statisticsForADates = new ArrayList<StatisticsForADate>();
		Set<Entry<String, List<ConsignmentStatisticsData>>> entrySet = mapDateToPayedConsignments.entrySet();
		// Payments are counted as distinct booking ids per date and then summed over the dates. A
		// booking whose consignments were paid on two different dates adds one payment to each
		// date and two to this total.
		long totNrOfPayments = 0;
		for (Entry<String, List<ConsignmentStatisticsData>> entry : entrySet) {
			String dateAsString = entry.getKey();
			List<ConsignmentStatisticsData> consignmentsForTheDate = entry.getValue();
			
			
			int nrOfPayedConsignmentsForTheDate = consignmentsForTheDate.size();
			Set<String> bookingsForTheDate = new HashSet<String>();
			for (ConsignmentStatisticsData consignment : consignmentsForTheDate) {
				bookingsForTheDate.add(consignment.getBookingId());
			}
			// A date with consignments from bookings B1, B1 and B2 gives 3 paid consignments and 2
			// payments.
			int nrOfPaymentsForTheDate = bookingsForTheDate.size();
			totNrOfPayments =  totNrOfPayments + nrOfPaymentsForTheDate;
				
			StatisticsForADate statisticsForADate =
					new StatisticsForADate(dateAsString,nrOfPayedConsignmentsForTheDate, nrOfPaymentsForTheDate);
			statisticsForADates.add(statisticsForADate);
		}
		
		//
		// Convert map mapBaseServiceNameToNrOfPayedConsignments to StatisticsForABaseServices
		//
		List<StatisticsForABaseService> statisticsForABaseServices = new ArrayList<StatisticsForABaseService>();
		// One row per base service in name order, carrying the count from the single pass.
		Set<Entry<String, Long>> eSet = mapBaseServiceNameToNrOfPayedConsignments.entrySet();
		for (Entry<String, Long> entry : eSet) {
			String baseServiceName = entry.getKey();
			Long nrOfSold =   entry.getValue();
			StatisticsForABaseService statisticsForABaseService = 
					new StatisticsForABaseService(baseServiceName, nrOfSold);
			statisticsForABaseServices.add(statisticsForABaseService);
		}

		//
		// Generate Collection<	StatisticsForHour>
		//
		int totNrOfDates = mapDateToPayedConsignments.size();
		List<StatisticsForHour> statisticsForHours = new ArrayList<StatisticsForHour>();
		Set<Entry<Integer, List<ConsignmentStatisticsData>>> setNrToConsignmentStatisticsDataForHours = 
				mapPayedHourToPayedConsignments.entrySet();
		for (Entry<Integer, List<ConsignmentStatisticsData>> entry : setNrToConsignmentStatisticsDataForHours) {
			int hour = entry.getKey();
			List<ConsignmentStatisticsData> listConsignmentStatisticsData = entry.getValue();
			int nrOfPayedConsignmentsForTheHour = listConsignmentStatisticsData.size();
			// As with dates, payments for an hour are the distinct booking ids in that hour's
			// bucket, pooled across all dates in the range.
			Set<String> bookingIds =new HashSet<>();
			for (ConsignmentStatisticsData consignmentStatisticsData : listConsignmentStatisticsData) {
				bookingIds.add(consignmentStatisticsData.getBookingId());
			}
			int nrOfPaymentsForTheHour = bookingIds.size();
			StatisticsForHour statisticsForHour = 
					new StatisticsForHour(hour, nrOfPayedConsignmentsForTheHour, nrOfPaymentsForTheHour);
			statisticsForHours.add(statisticsForHour);
		}

		//
		// Generate Collection<StatisticsForDayOfWeek>
		//
		List<StatisticsForDayOfWeek> statisticsForDayOfWeeks =new ArrayList<StatisticsForDayOfWeek>();
		Set<Entry<Integer, List<ConsignmentStatisticsData>>> setNrToConsignmentStatisticsDataForWeekDays = 
				mapPayedWeekDayToPayedConsignments.entrySet();
		for (Entry<Integer, List<ConsignmentStatisticsData>> entry : setNrToConsignmentStatisticsDataForWeekDays) {
			int weekDay = entry.getKey();
			List<ConsignmentStatisticsData> setConsignmentStatisticsData = entry.getValue();
			int nrOfPayedConsignmentsForTheWeekDay = setConsignmentStatisticsData.size();
			Set<String> bookingIds = new HashSet<>();
			// The distinct dates in a weekday bucket show how many separate days of that weekday
			// had payments; two Mondays with payments give nrOfWeekDays 2 for key 1.
			Set<String> datesAsStrings = new HashSet<>();
			for (ConsignmentStatisticsData consignmentStatisticsData : setConsignmentStatisticsData) {
				bookingIds.add(consignmentStatisticsData.getBookingId());
				datesAsStrings.add(getDateAsString(consignmentStatisticsData.getPayedDate()));
			}
			
			int nrOfPaymentsForTheWeekDay = bookingIds.size();
			int nrOfWeekDays = datesAsStrings.size();
			
			StatisticsForDayOfWeek statisticsForDayOfWeek = 
					new StatisticsForDayOfWeek(weekDay, nrOfWeekDays, 
											   nrOfPayedConsignmentsForTheWeekDay, nrOfPaymentsForTheWeekDay );
			statisticsForDayOfWeeks.add(statisticsForDayOfWeek );
		}
		
		// The three totals passed here are the distinct paid dates, the summed per-date payments
		// and all paid consignments.
		GetStatisticsResponse getStatisticsResponse = 
				new GetStatisticsResponse(statisticsForADates, statisticsForABaseServices, 
										  totNrOfDates, totNrOfPayments, totNrOfPayedConsignments,
										  statisticsForHours, statisticsForDayOfWeeks);
		return getStatisticsResponse;
	}
	
	private static int getHour(Date date) {
	    // Calendar.getInstance uses the default time zone and locale, so the hour follows the
	    // server's zone; HOUR_OF_DAY returns 0 to 23.
	    Calendar cal = Calendar.getInstance();
	    cal.setTime(date);
	    return cal.get(Calendar.HOUR_OF_DAY);
	}
	
	private static int getWeekDay(Date date) {
	    Calendar cal = Calendar.getInstance();
	    cal.setTime(date);
	    // Calendar numbers Sunday as 1 through Saturday as 7. Sunday becomes 7 and every other day
	    // drops by one, so Monday 2 becomes 1 and Saturday 7 becomes 6.
	    int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
	    if (dayOfWeek == Calendar.SUNDAY) {
	    	dayOfWeek = 7;
	    } else {
	    	dayOfWeek--;
	    }
	    return dayOfWeek;
	}
	
	private static String getDateAsString(Date date) {
		// A new SimpleDateFormat is built on each call because that class is not thread-safe. With
		// the two-digit year first, the strings sort chronologically within one century, and the
		// date rows of getStatistics take their order from that.
		String DATE_FORMAT = "yy:MM:dd";
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		
		return sdf.format(date);
	}
	
	
	@Override
	public ProduceResponse produce(ProduceRequest informProduceRequest)
			throws ItemNotesTechnicalException,
			ItemNotesInternalFunctionalException, BeanValidationException {

		// The same exception object is rethrown after the mail attempt, so the caller sees the
		// original failure. Only technical and functional exceptions trigger a mail; any other
		// exception passes through without one.
		try {
			return skickaServiceManager.produce(informProduceRequest);
		} catch (ItemNotesTechnicalException itExc) {
			generateMailWithErrorInfoWhenProduceFails(informProduceRequest,  itExc);
			throw itExc;  // Rethrow
		} catch (ItemNotesInternalFunctionalException iifExc) {
			generateMailWithErrorInfoWhenProduceFails(informProduceRequest,  iifExc);
			throw iifExc;  // Rethrow
		}
	}
	
	/**
	 * Sends a plain-text UTF-8 notice about a failed produce to the configured recipients. A mail
	 * error is logged and not thrown, so it never replaces the produce exception that the caller
	 * rethrows.
	 */
	private	void	generateMailWithErrorInfoWhenProduceFails(ProduceRequest informProduceRequest,Exception exception) {

		// No default here: if the recipient key is unset the lookup yields null and the method
		// returns without sending.
		String mailTo = cs.getString(SERVICE_NAME, PRODUCE_FAILS_TO_ADDRESS);
		if (mailTo != null) {
			// Recipients are split on commas, so a value with one comma yields two recipients,
			// each taken exactly as written.
			String[] toAddress = mailTo.split(",");
			if  (toAddress != null && toAddress.length > 0) {
				List<String> toAddresses = Arrays.asList(toAddress);
				String mailFrom 	= cs.getString(SERVICE_NAME, PRODUCE_FAILS_FROM_ADDRESS, PRODUCE_FAILS_FROM_ADDRESS_DEFAULT);
				String subject 		= cs.getString(SERVICE_NAME, PRODUCE_FAILS_SUBJECT, PRODUCE_FAILS_SUBJECT_DEFAULT);
				
				// The body names the booking id, lists the orders in full detail through
				// Utils.toString(true, ...), and includes the exception's toString rather than its
				// stack trace.
				String eMailBody 	= "Failed to Produce for booking id: '" + informProduceRequest.getBookingId() + "'" +
									  "\n  Including orders: '"  + Utils.toString(true,informProduceRequest.getOrders()) + "'." +
									  "\n  The exception: '" + exception + "'." +
									  "\n  See log file(s) for more information.";
					 
				// A single body part is sent; cc, bcc and attachments stay null.
				MailBodyContent[] mailBodyContents = new MailBodyContent[1];
				String bodyContentMimeType ="text/plain; charset=\"utf-8\"";				
				mailBodyContents[0]	= new MailBodyContent(eMailBody, bodyContentMimeType );
				String		 		from 		= mailFrom;
				List<String>		cc			= null;
				List<String>		bcc			= null;
				DataSource[]		dataSources = null;
				String[]			attachmentFileNames = null;
				
				try {
					// Only a MailServiceException from this call is caught; the debug line runs
					// only after the call returns normally.
					mailService.sendMailAsync(from, toAddresses, cc,  bcc, subject, mailBodyContents, dataSources, attachmentFileNames);
					if (log.isDebugEnabled()) {
						String msg = "Sent mail:\n" + 
							  "from:" + Utils.toString(true,from) + "\n" +
							  "to:" + Utils.toString(true,toAddresses) + "\n" +
							  "subject:" + subject + "\n" +
							  "body:\n" + eMailBody ;
						log.debug(msg);
					}
				} catch (MailServiceException msExc) {
					String msg = "Got exception when calling mailService.sendMailAsync with input:\n" + 
							  "from:" + from + "\n" +
							  "to:" + Utils.toString(true,toAddresses) + "\n" +
							  "subject:" + subject + "\n" +
							  "body:\n" + eMailBody ;
					log.error(msg,msExc); // Don't throw exc, only log error
				}
				
			} 
		}
	}

	
	@Override
	public FindReceivingPlaceResponse findReceivingPlace(
			FindReceivingPlaceRequest findReceivingPlaceRequest)
			throws ItemNotesTechnicalException,
			ItemNotesInternalFunctionalException, BeanValidationException {
		// Both receiving-place calls go to the manager built from the inlamnings connector.
		return receivingPlaceManager.findReceivingPlace(findReceivingPlaceRequest);
	}

	@Override
	public GetInfoAboutPossibleReceivingPlacesResponse getInfoAboutPossibleReceivingPlaces(
			GetInfoAboutPossibleReceivingPlacesRequest getInfoAboutPossibleReceivingPlacesRequest)
			throws ItemNotesTechnicalException,
			ItemNotesInternalFunctionalException, BeanValidationException {
		return receivingPlaceManager.getInfoAboutPossibleReceivingPlaces(getInfoAboutPossibleReceivingPlacesRequest);
	}

	@Override
	public GetConfigurationItemsResponse getConfigurationItems(GetConfigurationItemsRequest getConfigurationItemsRequest)
			throws ItemNotesTechnicalException,
			ItemNotesInternalFunctionalException, BeanValidationException {
		// Each value is looked up on every call and falls back to its constant when the
		// configuration service has no entry; the response constructor takes the customer id
		// before the tax country.
		String taxCountry = cs.getString(SERVICE_NAME, TAX_COUNTRY, TAX_COUNTRY_DEFAULT);
		String customerID = cs.getString(SERVICE_NAME, CUSTOMER_ID, CUSTOMER_ID_DEFAULT);
		String produceAddress = cs.getString(SERVICE_NAME, PRODUCE_ADDRESS, PRODUCE_ADDRESS_DEFAULT);
		GetConfigurationItemsResponse getConfigurationItemsResponse = 
				new GetConfigurationItemsResponse(customerID,taxCountry, produceAddress);
		return getConfigurationItemsResponse;
	}

	@Override
	@ExcludeClassInterceptors
	public GetDBConnectionInfoResponse getDBConnectionInfo()
			throws ItemNotesInternalFunctionalException {
		// Excluded from the interceptor and takes no request; it wraps whatever connection info
		// the DAO reports so callers of either view can inspect it.
		boolean logCollDetails = logCollectionDetails();
		log.debug("Calls itemNotesDAO.getDBConnectionInfo.");
		long startTime = System.currentTimeMillis();
		DBConnectionInfo dBConnectionInfo = itemNotesDAO
				.getDBConnectionInfo();
		if (log.isDebugEnabled()) {
			long endTime = System.currentTimeMillis();
			log.debug("Response from itemNotesDAO.getDBConnectionInfo: '"
					+ Utils.toString(logCollDetails, dBConnectionInfo)
					+ "'.\nResponse time = " + (endTime - startTime) / 1000.0
					+ " seconds.");
		}
		GetDBConnectionInfoResponse getDBConnectionInfoResponse = new GetDBConnectionInfoResponse(
				dBConnectionInfo);
		return getDBConnectionInfoResponse;
	}

	/**
	 * Checks if any consignments exists for the provided bookingId.
	 * 
	 * @param bookingId
	 * @throws ItemNotesInternalFunctionalException
	 *             If no consignments exist for the provided bookingId.
	 */
	void checkExistsConsignmentsForBookingId(String bookingId)
			throws ItemNotesInternalFunctionalException {

		// The whole list is fetched just to test it for emptiness. At debug level it is logged in
		// full detail whatever the logging-detail setting, because Utils.toString is called with
		// true.
		List<Consignment> consignments = itemNotesDAO
				.findConsignments(bookingId);

		if (log.isDebugEnabled()) {
			String msg = "Consignments received from DAO for bookingId '"
					+ bookingId + "': '"
					+ Utils.toString(true, consignments) + "'.";
			log.debug(msg);
		}

		if (consignments.size() == 0) {
			String msg = "No consignments exist for the specified bookingId '"
					+ bookingId + "'.";
			log.error(msg);
			ItemNotesInternalFunctionalException itemNotesInternalFunctionalException 
					= new ItemNotesInternalFunctionalException(
							InternalFunctionalErrorStatus.INCONSITENCY_ERROR,
							msg);
			throw itemNotesInternalFunctionalException;
		}
	}

	/**
	 * 
	 * @return False if no consignment with the specified orderNumber exists,
	 *         true if it was removed.
	 * @throws ItemNotesInternalFunctionalException
	 *             If an existing consignment has the status NOT in 'put in
	 *             cart'. Only a consignment in cart can be changed.
	 */
	boolean removeConsignmentToReplace(String orderNumber)
			throws ItemNotesInternalFunctionalException {

		boolean removed;

		// A missing consignment is not an error and yields false.
		Consignment consignment = itemNotesDAO
				.findConsignment(orderNumber);
		if (consignment != null) {
			// The status check runs before removeConsignment, so a consignment past the cart stage
			// is never deleted. Calling equals on the constant means a null status counts as not
			// in cart instead of failing.
			if (!ConsignmentStatus.PUT_IN_CART.equals(consignment
					.getConsignmentStatus())) {
				String msg = "It's NOT allowed to change a consignment in cart with status '"
						+ consignment.getConsignmentStatus()
						+ "'.  Status must be '"
						+ ConsignmentStatus.PUT_IN_CART + "'.";
				log.error(msg);
				ItemNotesInternalFunctionalException itemNotesInternalFunctionalException = new ItemNotesInternalFunctionalException(
						InternalFunctionalErrorStatus.ILLEGAL, msg);
				throw itemNotesInternalFunctionalException;
			}
			itemNotesDAO.removeConsignment(consignment);
			removed = true;
		} else {
			removed = false;
		}

		return removed;
	}

	static Consignment createPutInCartConsignment(
			InformPutInCartRequest informPutInCartRequest) {

		// Static and free of DAO access, this copies request fields into a new entity and converts
		// prices and addresses to their entity types. The request must carry a service, which is
		// dereferenced for the base service data and price.
		Address toAddressFromRequest = informPutInCartRequest.getToAddress();
		Address fromAddressFromRequest = informPutInCartRequest
				.getFromAddress();

		Integer lengthFromRequest = informPutInCartRequest.getLength();
		Integer heightFromRequest = informPutInCartRequest.getHeight();
		Integer widthFromRequest = informPutInCartRequest.getWidth();
		Integer weightFromRequest = informPutInCartRequest.getWeight();
		Integer diameterFromRequest = informPutInCartRequest.getDiameter();

		Service serviceFromRequest = informPutInCartRequest.getService();
		String baseServiceSapProductId = serviceFromRequest
				.getBaseServiceSapProductId();
		String baseServiceId = serviceFromRequest.getBaseServiceId();
		List<AdditionalService> additionalServicesFromRequest = serviceFromRequest
				.getAdditionalServices();

		Price totalPriceFromRequest = informPutInCartRequest
				.getTotalPrice();
		Price baseServicePriceFromRequest = serviceFromRequest
				.getBaseServicePrice();

		String orderConfirmationUrlFromRequest = informPutInCartRequest
				.getOrderConfirmationUrl();
		String urlTextFromRequest = informPutInCartRequest.getUrlText();
		String urlFromRequest = informPutInCartRequest.getUrl();
		String detailsFromRequest = informPutInCartRequest.getDetails();

		se.brarafen.cisp.app.itemnotes.domain.entity.Price totalPrice = new se.brarafen.cisp.app.itemnotes.domain.entity.Price(
				totalPriceFromRequest);
		se.brarafen.cisp.app.itemnotes.domain.entity.Price baseServicePrice = new se.brarafen.cisp.app.itemnotes.domain.entity.Price(
				baseServicePriceFromRequest);

		se.brarafen.cisp.app.itemnotes.domain.entity.Address toAddress = new se.brarafen.cisp.app.itemnotes.domain.entity.Address(
				toAddressFromRequest);
		se.brarafen.cisp.app.itemnotes.domain.entity.Address fromAddress = new se.brarafen.cisp.app.itemnotes.domain.entity.Address(
				fromAddressFromRequest);

		String baseServiceOrderRowNumber = serviceFromRequest
				.getBaseServiceOrderRowNumber();
		String orderNumber = informPutInCartRequest.getOrderNumber();
		String productCode = informPutInCartRequest.getProductCode();
		String pabloProductCode = informPutInCartRequest
				.getPabloProductCode();
		Integer kolliNrSeriesType = informPutInCartRequest
				.getKolliNrSeriesType();
		String companyCode = informPutInCartRequest.getCompanyCode();

		String externalMarketPlace = informPutInCartRequest
				.getExternalMarketPlace();
		String externalMarketPlaceBookingId = informPutInCartRequest
				.getExternalMarketPlaceBookingId();

		String postforskottKontoNr = informPutInCartRequest
				.getPostforskottKontoNr();
		Boolean plusgiro = informPutInCartRequest.getPlusgiro();
		String postforskottPaymentReference = informPutInCartRequest
				.getPostforskottPaymentReference();
		Long postforskottAmount = informPutInCartRequest.getPostforskottAmount();
		Long worthAmount = informPutInCartRequest.getWorthAmount();
		Long insuranceAmount = informPutInCartRequest.getInsuranceAmount();

		String passwordCollecting = informPutInCartRequest.getPasswordCollecting();

		String baseServiceName = serviceFromRequest.getBaseServiceName();

		// Long positional constructor whose argument order must match Consignment exactly.
		// Neighbouring arguments share types, such as the Integer dimensions and the Long amounts,
		// so a swap would still compile.
		Consignment consignment = new Consignment(orderNumber, totalPrice,
				baseServiceOrderRowNumber, baseServiceSapProductId,
				baseServiceId, baseServiceName, lengthFromRequest,
				heightFromRequest, widthFromRequest, weightFromRequest,
				diameterFromRequest, baseServicePrice, fromAddress,
				toAddress, productCode, pabloProductCode,
				kolliNrSeriesType, postforskottKontoNr, plusgiro,
				postforskottPaymentReference, postforskottAmount, worthAmount, insuranceAmount, 
				passwordCollecting, companyCode, orderConfirmationUrlFromRequest, 
				urlTextFromRequest, urlFromRequest, detailsFromRequest, 
				externalMarketPlace, externalMarketPlaceBookingId);

		Collection<se.brarafen.cisp.app.itemnotes.domain.entity.AdditionalService> additionalServices = new ArrayList<se.brarafen.cisp.app.itemnotes.domain.entity.AdditionalService>();
		// Each additional service entity is built with a reference back to the consignment. When
		// the request list is null the setter is skipped; an empty list sets an empty collection.
		if (additionalServicesFromRequest != null) {
			for (AdditionalService additionalServiceFromRequest : additionalServicesFromRequest) {
				se.brarafen.cisp.app.itemnotes.domain.entity.AdditionalService additionalService 
				                 = new se.brarafen.cisp.app.itemnotes.domain.entity.AdditionalService(
								additionalServiceFromRequest, consignment);
				additionalServices.add(additionalService);
			}
			consignment.setAdditionalServices(additionalServices);
		}
		return consignment;
	}

	@Override
	@ExcludeClassInterceptors
	public String getSapAddress() {
		// Like the other connector-status methods below, this skips the interceptor and just
		// forwards to an injected connector, returning its string unchanged.
		return deliveredService.getSapAddress();
	}

	@Override
	@ExcludeClassInterceptors
	public String getsIDeliveredServiceRequestOs() {
		return deliveredService.getsIDeliveredServiceRequestOs();
	}

	@Override
	@ExcludeClassInterceptors
	public String sendTestTransactionToSap() {
		// Forwards to the delivered-service connector and returns whatever text it reports for the
		// test transaction.
		return deliveredService.sendTestTransactionToSap();
	}

	@Override
	@ExcludeClassInterceptors
	public String getFrakthandlingsServiceAddress() {
		return frakthandlingsService.getFrakthandlingsServiceAddress();
	}

	@Override
	@ExcludeClassInterceptors
	public String getInlamningsServiceAddress() {
		return inlamningsService.getInlamningsServiceAddress();
	}

	@Override
	@ExcludeClassInterceptors
	public String getKundtjanstServiceAddress() {
		return kundtjanstService.getKundtjanstServiceAddress();
	}

	@Override
	@ExcludeClassInterceptors
	public String getSkickaServiceAddress() {
		return skickaService.getSkickaServiceAddress();
	}

	@Override
	@ExcludeClassInterceptors
	public String getPabloStatus() {
		// Health probe. A normal return or a functional exception means the receiving-place
		// service answered, so it counts as up; a technical exception or any other throwable
		// counts as down, and the method itself never throws.
		String pabloStatus = null;
		try {
			String illegalBookingId = "-123456789"; // Will give exc illegal
													// argument
			receivingPlaceManager.findReceivingPlace(illegalBookingId);
			log.debug("Pablo is up and running!");
			pabloStatus = "Up and running";
		} catch (ItemNotesTechnicalException intExc) {
			log.debug("Got:" + intExc);
			pabloStatus = "NOT up and running (technical error)";
		} catch (ItemNotesInternalFunctionalException inifExc) {
			log.debug("Got:" + inifExc);
			pabloStatus = "Up and running";
		} catch (Throwable thr) {
			log.debug("Got:" + thr);
			pabloStatus = "NOT up and running";
		}
		log.debug("pabloStatus:" + pabloStatus);
		return pabloStatus;
	}

	@Override
	@ExcludeClassInterceptors
	public String systemGetTimeForFirstCall() {
		Date dateForFirstCall;
		synchronized (semForTimeForFirstCall) {
			// Read under the same lock as the write in initialize. The value is non-null here
			// because PostConstruct has already run on this instance before any business call.
			dateForFirstCall = timeForFirstCall;
		}
		return	new SimpleDateFormat("yyyy.MM.dd: HH.mm.ss").format(dateForFirstCall);
	}
	
	boolean logCollectionDetails() {
		// Reads the flag from the configuration service on each call, defaulting to true when
		// unset; it is package-private like the consignment helpers above.
		return cs.getBoolean(SERVICE_NAME, LOG_COLLECTION_DETAILS, LOG_COLLECTION_DETAILS_DEFAULT);
	}

}
