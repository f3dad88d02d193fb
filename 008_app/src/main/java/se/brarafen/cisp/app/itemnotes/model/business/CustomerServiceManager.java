/*
 * Answers consignment lookups and purchase regrets by combining local consignment rows, read
 * through ItemNotesDAOLocal, with replies from the external kundtjanst service, reached through
 * KundtjanstServiceConnectorLocal. findConsignments loads matching consignments and keeps those in
 * cart or with failed production as local-only results. It asks the external service about the
 * rest by order number and pairs each reply with its consignment. regretPurchase gathers
 * consignments by booking id and order numbers, requires each to be produced, marks them REGRET
 * and sends their order numbers out, failing on any non-zero reply. Two static tables turn the
 * integer codes in those replies into PabloStatus and InternalFunctionalErrorStatus values.
 */
package se.brarafen.cisp.app.itemnotes.model.business;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.itemnotes.domain.ItemNotesDAOLocal;
import se.brarafen.cisp.app.itemnotes.domain.entity.Consignment;
import se.brarafen.cisp.app.itemnotes.domain.entity.ConsignmentStatus;
import se.brarafen.cisp.app.itemnotes.exception.InternalFunctionalErrorStatus;
import se.brarafen.cisp.app.itemnotes.exception.ItemNotesInternalFunctionalException;
import se.brarafen.cisp.app.itemnotes.exception.ItemNotesTechnicalException;
import se.brarafen.cisp.app.itemnotes.model.business.request.FindConsignmentsRequest;
import se.brarafen.cisp.app.itemnotes.model.business.request.RegretPurchaseRequest;
import se.brarafen.cisp.app.itemnotes.model.business.response.ConsignmentInfo;
import se.brarafen.cisp.app.itemnotes.model.business.response.FindConsignmentsResponse;
import se.brarafen.cisp.app.itemnotes.model.business.response.PabloStatus;
import se.brarafen.cisp.app.itemnotes.model.business.response.RegretPurchaseResponse;
import se.brarafen.cisp.app.kundtjanstservicecommunicator.exception.KundtjanstServiceCommunicatorTechnicalException;
import se.brarafen.cisp.app.kundtjanstservicecommunicator.model.business.KundtjanstServiceConnectorLocal;
import se.brarafen.pablo.kundtjanstservice.serviceapi.AngraLeveransStatus;
import se.brarafen.pablo.kundtjanstservice.serviceapi.LeveransStatus;
import se.brarafen.utils.Utils;
import se.brarafen.utils.interceptors.exception.BeanValidationException;

/**
 * Keeps no per-call state. The three collaborators are set once in the constructor and shared by
 * both operations.
 */
public class CustomerServiceManager {
	private static Logger log = Logger.getLogger(CustomerServiceManager.class);

	private KundtjanstServiceConnectorLocal kundtjanstService;
	private ItemNotesDAOLocal itemNotesDAO;
	private ItemNotesManagerBean itemNotesManagerBean;
	/**
	 * Maps the non-zero reply codes from regretPurchaseByOrder to the error status thrown to
	 * callers. Codes not listed here fall back to ANGRASTATUS_SERVICE_ERROR.
	 */
	private static final Map<Integer, InternalFunctionalErrorStatus> mapKundtjanstServiceReplyStatusToInternalFunctionalErrorStatus = new HashMap<Integer, InternalFunctionalErrorStatus>();
	/**
	 * Maps status codes from getLeveransStatusByOrder to PabloStatus. It is filled only in the
	 * static block below and never written afterwards, so concurrent reads need no locking.
	 */
	private static final Map<Integer, PabloStatus> mapLeveransStatusFromPabloToPabloStatus;
	static {
		mapKundtjanstServiceReplyStatusToInternalFunctionalErrorStatus
				.put(Integer.valueOf(1),
						InternalFunctionalErrorStatus.ANGRASTATUS_EJ_ANGRINGSBAR);
		mapKundtjanstServiceReplyStatusToInternalFunctionalErrorStatus.put(
				Integer.valueOf(-1),
				InternalFunctionalErrorStatus.ANGRASTATUS_EJ_BEHANDLAD);
		mapKundtjanstServiceReplyStatusToInternalFunctionalErrorStatus
				.put(Integer.valueOf(100),
						InternalFunctionalErrorStatus.ANGRASTATUS_FEL_OKAND_ORDER);
		mapKundtjanstServiceReplyStatusToInternalFunctionalErrorStatus.put(
				Integer.valueOf(10),
				InternalFunctionalErrorStatus.ANGRASTATUS_INTERNTFEL);

		mapLeveransStatusFromPabloToPabloStatus = new HashMap<Integer, PabloStatus>();
		mapLeveransStatusFromPabloToPabloStatus.put(Integer.valueOf(3),
				PabloStatus.LEVERANSSTATUS_ANGRADBETALNING);
		mapLeveransStatusFromPabloToPabloStatus.put(Integer.valueOf(2),
				PabloStatus.LEVERANSSTATUS_BETALD);
		mapLeveransStatusFromPabloToPabloStatus.put(Integer.valueOf(100),
				PabloStatus.LEVERANSSTATUS_FEL_OKAND_ORDER);
		mapLeveransStatusFromPabloToPabloStatus.put(Integer.valueOf(4),
				PabloStatus.LEVERANSSTATUS_FORBRUKAD);
		mapLeveransStatusFromPabloToPabloStatus.put(Integer.valueOf(1),
				PabloStatus.LEVERANSSTATUS_OBETALD);
	}

	/**
	 * Constructor.
	 *
	 * @param kundtjanstService
	 * @param itemNotesDAO
	 * @param itemNotesManagerBean
	 */
	public CustomerServiceManager(
			KundtjanstServiceConnectorLocal kundtjanstService,
			ItemNotesDAOLocal itemNotesDAO, ItemNotesManagerBean itemNotesManagerBean) {
		// Stores the collaborators as given with no null check, so a missing one shows up only
		// when a method first uses it.
		this.kundtjanstService = kundtjanstService;
		this.itemNotesManagerBean = itemNotesManagerBean;
		this.itemNotesDAO = itemNotesDAO;
	}

	/**
	 * Anropar GetLeveransStatusByOrder i Pablo kundtjänsttjänst (utåtriktat
	 * ocperator) för att läsa in info från Pablo för en lista av spec. orders.
	 *
	 * @param findConsignmentsRequest
	 * @throws ItemNotesTechnicalException
	 * @throws ItemNotesInternalFunctionalException
	 * @throws BeanValidationException
	 */
	FindConsignmentsResponse findConsignments(
			FindConsignmentsRequest findConsignmentsRequest)
			throws ItemNotesTechnicalException,
			ItemNotesInternalFunctionalException, BeanValidationException {
		boolean logCollDetails = itemNotesManagerBean
				.logCollectionDetails();

		String orderNumber = findConsignmentsRequest.getOrderNumber();
		String bookingId = findConsignmentsRequest.getBookingId();
		Date payedDateFrom = findConsignmentsRequest.getPayedDateFrom();
		Date payedDateTo = findConsignmentsRequest.getPayedDateTo();
		String baseServiceLeveransId = findConsignmentsRequest
				.getBaseServiceLeveransId();
		String transactionId = findConsignmentsRequest.getTransactionId();
		String baseServiceSapProductId = findConsignmentsRequest
				.getBaseServiceSapProductId();
		String consignmentNr = findConsignmentsRequest.getConsignmentNr();
		String baseServiceOrderRowNumber = findConsignmentsRequest
				.getBaseServiceOrderRowNumber();
		ConsignmentStatus consignmentStatus = findConsignmentsRequest
				.getConsignmentStatus();
		String buyerEMail = findConsignmentsRequest.getBuyerEMail();
		String companyCode = findConsignmentsRequest.getCompanyCode();
		String externalMarketPlace = findConsignmentsRequest
				.getExternalMarketPlace();
		String externalMarketPlaceBookingId = findConsignmentsRequest
				.getExternalMarketPlaceBookingId();

		// Argument order follows the DAO signature, not the order in which the getters are read
		// above; consignment number comes before booking id. Since most criteria are Strings, a
		// reordering here would silently swap criteria instead of failing to compile.
		List<Consignment> consignments = this.itemNotesDAO.findConsignments(
				orderNumber, consignmentNr, bookingId,
				baseServiceOrderRowNumber, baseServiceLeveransId,
				transactionId, baseServiceSapProductId, consignmentStatus,
				buyerEMail, payedDateFrom, payedDateTo, companyCode,
				externalMarketPlace, externalMarketPlaceBookingId);

		// The flag is read again here, and this value is the one used by every debug and error
		// message below.
		logCollDetails = this.itemNotesManagerBean.logCollectionDetails();
		if (log.isDebugEnabled()) {
			String msg = "Consignments received from DAO for request: '"
					+ Utils.toString(logCollDetails, findConsignmentsRequest)
					+ "': '"
					+ Utils.toString(logCollDetails, consignments) + "'.";
			log.debug(msg);
		}

		// Both kinds of result share one list. Local-only entries are added in DAO order during
		// this loop, and entries built from external replies are appended afterwards, in reply
		// order.
		List<ConsignmentInfo> consignmentInfos = new ArrayList<ConsignmentInfo>();
		Map<String, Consignment> mapOrderToConsignment = new HashMap<String, Consignment>();
		List<String> listOrdernumbers = new ArrayList<String>();
		for (Consignment consignment : consignments) {
			ConsignmentStatus consignmentStat = consignment
					.getConsignmentStatus();
			// Consignments in cart or with failed production are answered locally without external
			// status, so their order numbers never reach the external call.
			if (ConsignmentStatus.PUT_IN_CART.equals(consignmentStat)
					|| ConsignmentStatus.PRODUCE_FAILED
							.equals(consignmentStat)) {
				// ConsignmentInfo with null values except the reference to
				// Consignment, since no call to Pablo is made for orders in
				// cart or with produce error.
				// Add to resulting list of ConsignmentInfo regardless
				ConsignmentInfo consignmentInfo = new ConsignmentInfo(
						consignment);
				consignmentInfos.add(consignmentInfo);
			} else {
				String ordernr = consignment.getOrderNumber();
				listOrdernumbers.add(ordernr);
				// Keyed by order number. If two consignments share a number, the map keeps the
				// last one while the list holds the number twice, and any reply for that number
				// pairs with the last consignment only.
				mapOrderToConsignment.put(ordernr, consignment);
			}
		}

		List<LeveransStatus> listLeveransStatuses = null;
		try {
			if (log.isDebugEnabled()) {
				log.debug("Calls kundtjanstService.getLeveransStatusByOrder with input: '"
						+ Utils.toString(logCollDetails, listOrdernumbers)
						+ "'.");
			}
			// Timing around the call feeds only the debug line; for example, 1500 ms elapsed is
			// printed as 1.5 seconds.
			long startTime = System.currentTimeMillis();
			// Called even when every consignment was local-only, in which case the list passed is
			// empty.
			listLeveransStatuses = this.kundtjanstService
					.getLeveransStatusByOrder(listOrdernumbers);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("Response from kundtjanstService.getLeveransStatusByOrder: '"
						+ Utils.toString(false, listLeveransStatuses)
						+ "'.\nResponse time = "
						+ ((endTime - startTime) / 1000.0) + " seconds.");
			}
		} catch (KundtjanstServiceCommunicatorTechnicalException kctExc) {
			// Wraps the connector's exception as the cause of an ItemNotesTechnicalException,
			// adding the requested order numbers and the connector's own message to the text when
			// one is present.
			StringBuffer msgBuffer = new StringBuffer(
					"Got exception when calling kundtjanstService.getLeveransStatusByOrder with input: '"
							+ Utils.toString(logCollDetails, listOrdernumbers)
							+ "'.");
			String ictMessage = kctExc.getMessage();
			if (ictMessage != null) {
				msgBuffer.append("\n" + ictMessage);
			}
			String msg = msgBuffer.toString();
			ItemNotesTechnicalException itemNotesTechnicalException = new ItemNotesTechnicalException(
					kctExc, msg);
			throw itemNotesTechnicalException;
		}

		// Each reply must carry an order number that was asked for, or the whole lookup fails with
		// ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM and no partial result is returned. Consignments that
		// get no reply at all are simply absent from the result.
		for (LeveransStatus leveransStatus : listLeveransStatuses) {

			String ordernr = leveransStatus.getOrdernr();
			if (ordernr == null) {
				String msg = "ordernr is null in response from Pablo (external system), which should NOT happen.";
				log.error(msg);
				ItemNotesTechnicalException itemNotesTechnicalException = new ItemNotesTechnicalException(
						msg,
						ItemNotesTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
				throw itemNotesTechnicalException;
			}
			Consignment consignment = mapOrderToConsignment.get(ordernr);
			if (consignment == null) {
				String msg = "Info. about the orderid '"
						+ ordernr
						+ "' received from Pablo is NOT requested from Pablo (external system).";
				log.error(msg);
				ItemNotesTechnicalException itemNotesTechnicalException = new ItemNotesTechnicalException(
						msg,
						ItemNotesTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
				throw itemNotesTechnicalException;
			}

			boolean mayRegret = leveransStatus.isAngringsbar();

			XMLGregorianCalendar xMLGregorianCalendarSistaGiltighetsdag = leveransStatus
					.getSistaGiltighetsdag();
			// The three external timestamps are converted to Date with
			// Utils.convertXMLGregorianCalendarToDate before they are stored on the info object.
			Date dateSistaGiltighetsdag = Utils
					.convertXMLGregorianCalendarToDate(xMLGregorianCalendarSistaGiltighetsdag);

			int statusFromPabloKundtjanstService = leveransStatus.getStatus();
			// Unknown codes do not fail the lookup. For example, 2 becomes LEVERANSSTATUS_BETALD,
			// while an unlisted 7 becomes LEVERANSSTATUS_UNKNOWN_STATUS.
			PabloStatus pabloStatus = createPabloStatusFromPabloLeveransStatus(statusFromPabloKundtjanstService);

			XMLGregorianCalendar xMLGregorianCalendarAngradTid = leveransStatus
					.getAngradTid();
			Date dateAngradTid = Utils
					.convertXMLGregorianCalendarToDate(xMLGregorianCalendarAngradTid);
			XMLGregorianCalendar xMLGregorianCalendarInlamnadTid = leveransStatus
					.getInlamnadTid();
			Date dateInlamnadTid = Utils
					.convertXMLGregorianCalendarToDate(xMLGregorianCalendarInlamnadTid);

			ConsignmentInfo consignmentInfo = new ConsignmentInfo(consignment,
					pabloStatus, mayRegret, dateSistaGiltighetsdag,
					dateAngradTid, dateInlamnadTid);

			consignmentInfos.add(consignmentInfo);
		}

		FindConsignmentsResponse findConsignmentsResponse = new FindConsignmentsResponse(
				consignmentInfos);
		return findConsignmentsResponse;
	}

	/**
	 * Skickar in info till Pablos (operatörens) kundtjänsttjänst att ett antal
	 * order/order-rader angres. Förväntar ok svar för att göra ändringarna av
	 * status-värde i databasen.
	 *
	 * @param regretPurchaseRequest
	 * @throws ItemNotesTechnicalException
	 * @throws ItemNotesInternalFunctionalException
	 * @throws BeanValidationException
	 */
	RegretPurchaseResponse regretPurchase(
			RegretPurchaseRequest regretPurchaseRequest)
			throws ItemNotesTechnicalException,
			ItemNotesInternalFunctionalException, BeanValidationException {

		boolean logCollDetails = this.itemNotesManagerBean
				.logCollectionDetails();

		String bookingIdFromRequest = regretPurchaseRequest.getBookingId();
		List<Consignment> consignmentsToRegret;
		// With a booking id, that booking must have at least one consignment or the call fails
		// with INCONSITENCY_ERROR. Without one, the list starts empty and only the order numbers
		// below fill it.
		if (bookingIdFromRequest != null) {
			consignmentsToRegret = this.itemNotesDAO
					.findConsignments(bookingIdFromRequest);
			if (log.isDebugEnabled()) {
				String msg = "Consignments received from DAO for bookingId '"
						+ bookingIdFromRequest + "': '"
						+ Utils.toString(logCollDetails, consignmentsToRegret)
						+ "'.";
				log.debug(msg);
			}
			if (consignmentsToRegret.size() == 0) {
				String msg = "No consignments exists for the specified bookingId '"
						+ bookingIdFromRequest + "'.";
				log.error(msg);
				ItemNotesInternalFunctionalException itemNotesInternalFunctionalException = new ItemNotesInternalFunctionalException(
						InternalFunctionalErrorStatus.INCONSITENCY_ERROR, msg);
				throw itemNotesInternalFunctionalException;
			}
		} else {
			consignmentsToRegret = new ArrayList<Consignment>();
		}
		List<String> orderNumbersFromRequest = regretPurchaseRequest
				.getOrderNumbers();
		// All requested order numbers are fetched in one DAO call and indexed by order number, so
		// each can be checked. Any number without a consignment fails the whole call before any
		// status is touched.
		if (orderNumbersFromRequest != null
				&& orderNumbersFromRequest.size() > 0) {
			List<Consignment> consignmentsFromDAOForOrderNumbers = this.itemNotesDAO
					.findConsignmentsByOrderNumbers(orderNumbersFromRequest);
			Map<String, Consignment> orderNumbersAndConsignmentsFromDAOForOrderNumbers = new HashMap<String, Consignment>();
			for (Consignment consignmentFromDAO : consignmentsFromDAOForOrderNumbers) {
				orderNumbersAndConsignmentsFromDAOForOrderNumbers.put(
						consignmentFromDAO.getOrderNumber(),
						consignmentFromDAO);
			}
			for (String orderNumberFromRequest : orderNumbersFromRequest) {
				Consignment consignmentFromDAO = orderNumbersAndConsignmentsFromDAOForOrderNumbers
						.get(orderNumberFromRequest);
				if (log.isDebugEnabled()) {
					String msg = "Consignment received from DAO for orderNumber '"
							+ orderNumberFromRequest
							+ "': '"
							+ Utils.toString(logCollDetails,
									consignmentFromDAO) + "'.";
					log.debug(msg);
				}
				if (consignmentFromDAO == null) {
					String msg = "No consignment (order) exists for the specified orderNumber '"
							+ orderNumberFromRequest + "'.";
					log.error(msg);
					ItemNotesInternalFunctionalException itemNotesInternalFunctionalException = new ItemNotesInternalFunctionalException(
							InternalFunctionalErrorStatus.INCONSITENCY_ERROR,
							msg);
					throw itemNotesInternalFunctionalException;
				}
				// Relies on contains, and so on Consignment.equals, to avoid adding a consignment
				// already gathered through the booking id or through a repeated order number.
				if (!consignmentsToRegret.contains(consignmentFromDAO)) {
					consignmentsToRegret.add(consignmentFromDAO);
				}
			}
		}

		// set consignment status to REGRET
		for (Consignment consignment : consignmentsToRegret) {
			// Only PRODUCED consignments may be regretted. REGRET is set on each object as the
			// loop reaches it, before the external call, so an exception later in this loop or
			// after the call finds earlier objects already set to REGRET.
			if (!ConsignmentStatus.PRODUCED.equals(consignment
					.getConsignmentStatus())) {
				String msg = "Not allowed to regret.  The consignment with ordernumber '"
						+ consignment.getOrderNumber()
						+ "' and consignment number '"
						+ consignment.getConsignmentNr()
						+ "' is NOT payed and produced.";
				log.error(msg);
				ItemNotesInternalFunctionalException itemNotesInternalFunctionalException = new ItemNotesInternalFunctionalException(
						InternalFunctionalErrorStatus.ILLEGAL, msg);
				throw itemNotesInternalFunctionalException;
			}
			consignment.setConsignmentStatus(ConsignmentStatus.REGRET);
		}

		// If neither a booking id nor order numbers were given, this list is empty and the
		// external call below is still made with it.
		List<String> listOrdernumbers = new ArrayList<String>();
		for (Consignment consignmentToRegret : consignmentsToRegret) {
			String ordernr = consignmentToRegret.getOrderNumber();
			listOrdernumbers.add(ordernr);
		}

		List<AngraLeveransStatus> listAngraLeveransStatuses = null;
		try {
			if (log.isDebugEnabled()) {
				log.debug("Calls kundtjanstService.regretPurchaseByOrder with input: '"
						+ Utils.toString(logCollDetails, listOrdernumbers)
						+ "'.");
			}
			long startTime = System.currentTimeMillis();
			// Timing works as in findConsignments, except that the end time is taken whether or
			// not debug logging is enabled.
			listAngraLeveransStatuses = this.kundtjanstService
					.regretPurchaseByOrder(listOrdernumbers);
			long endTime = System.currentTimeMillis();
			if (log.isDebugEnabled()) {
				log.debug("Response from kundtjanstService.regretPurchaseByOrder: '"
						+ Utils.toString(false, listAngraLeveransStatuses)
						+ "'.\nResponse time = "
						+ ((endTime - startTime) / 1000.0) + " seconds.");
			}
		} catch (KundtjanstServiceCommunicatorTechnicalException kctExc) {
			// Wraps the connector exception the same way as in findConsignments, naming
			// regretPurchaseByOrder in the text.
			StringBuffer msgBuffer = new StringBuffer(
					"Got exception when calling kundtjanstService.regretPurchaseByOrder with input: '"
							+ Utils.toString(logCollDetails, listOrdernumbers)
							+ "'.");
			String ictMessage = kctExc.getMessage();
			if (ictMessage != null) {
				msgBuffer.append("\n" + ictMessage);
			}
			String msg = msgBuffer.toString();
			ItemNotesTechnicalException itemNotesTechnicalException = new ItemNotesTechnicalException(
					kctExc, msg);
			throw itemNotesTechnicalException;
		}
		// A reply status of zero means success. The first non-zero status aborts the whole regret
		// with an ItemNotesInternalFunctionalException, even if other orders in the same reply
		// succeeded.
		for (AngraLeveransStatus angraLeveransStatus : listAngraLeveransStatuses) {
			int statusFromKundtjanstService = angraLeveransStatus.getStatus();
			if (statusFromKundtjanstService != 0) {
				String statusTextDescription;
				try {
					// The text lookup only enriches the log message, so any Throwable from it is
					// swallowed and the message is built without the text.
					statusTextDescription = this.kundtjanstService
							.createTextMessageFromSvarsStatus(statusFromKundtjanstService);
				} catch (Throwable thr) {
					statusTextDescription = null;
				}
				String ordernr = angraLeveransStatus.getOrdernr();
				StringBuffer msgBuf = new StringBuffer("Received status "
						+ statusFromKundtjanstService + " for ordernr '"
						+ ordernr + "'");
				if (statusTextDescription != null) {
					msgBuf.append(" meaning: '" + statusTextDescription + "'");
				}
				msgBuf.append(", in answer when calling kundtjanstService.regretPurchaseByOrder.  Will treat the whole transaction as error.");
				String msg = msgBuf.toString();
				log.error(msg);
				// For example, status 100 gives ANGRASTATUS_FEL_OKAND_ORDER, while an unlisted 5
				// gives ANGRASTATUS_SERVICE_ERROR.
				InternalFunctionalErrorStatus internalFunctionalErrorStatus = createInternalFunctionalErrorStatusFromKundtjanstServiceReplyStatus(statusFromKundtjanstService);

				ItemNotesInternalFunctionalException itemNotesInternalFunctionalException = new ItemNotesInternalFunctionalException(
						internalFunctionalErrorStatus, msg);
				throw itemNotesInternalFunctionalException;
			}
		}

		// Returns the same consignment objects, now set to REGRET, in the order gathered: booking
		// consignments first, then those added from order numbers.
		RegretPurchaseResponse regretPurchaseResponse = new RegretPurchaseResponse(
				consignmentsToRegret);
		return regretPurchaseResponse;
	}

	/**
	 * Looks the code up in the static table and falls back to ANGRASTATUS_SERVICE_ERROR, so it
	 * never returns null.
	 */
	private static InternalFunctionalErrorStatus createInternalFunctionalErrorStatusFromKundtjanstServiceReplyStatus(
			int status) {
		InternalFunctionalErrorStatus internalFunctionalErrorStatus = mapKundtjanstServiceReplyStatusToInternalFunctionalErrorStatus
				.get(Integer.valueOf(status));
		if (internalFunctionalErrorStatus == null) {
			internalFunctionalErrorStatus = InternalFunctionalErrorStatus.ANGRASTATUS_SERVICE_ERROR;
		}
		return internalFunctionalErrorStatus;
	}

	/**
	 * Uses the same lookup-with-fallback pattern on the delivery status table and never returns
	 * null. It is an instance method although it reads only static state.
	 */
	private PabloStatus createPabloStatusFromPabloLeveransStatus(
			int statusFromPablo) {
		PabloStatus pabloStatus = mapLeveransStatusFromPabloToPabloStatus
				.get(Integer.valueOf(statusFromPablo));
		if (pabloStatus == null) {
			pabloStatus = PabloStatus.LEVERANSSTATUS_UNKNOWN_STATUS;
		}
		return pabloStatus;
	}
}
