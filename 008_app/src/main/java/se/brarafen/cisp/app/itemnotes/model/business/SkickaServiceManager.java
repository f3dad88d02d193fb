/*
 * Records that orders in a paid booking have been produced. produce loads each order's consignment
 * through itemNotesDAO and checks it against the request. It then either fills in new consignments
 * and sends them in one registerPayedBooking call through the connector, or, when the booking was
 * handled before, rebuilds the reply from the stored consignments. Velocity templates stored on
 * each consignment are rendered with bookingId or consignmentNr to give the details text and URLs,
 * and each URL value must be the same for every consignment of the request. Inconsistencies throw
 * ItemNotesInternalFunctionalException with INCONSITENCY_ERROR, template and connector failures
 * become ItemNotesTechnicalException, and nonzero reply statuses are turned into specific error
 * statuses through a static map.
 */
package se.brarafen.cisp.app.itemnotes.model.business;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;

import se.brarafen.cisp.app.itemnotes.domain.ItemNotesDAOLocal;
import se.brarafen.cisp.app.itemnotes.domain.entity.AdditionalService;
import se.brarafen.cisp.app.itemnotes.domain.entity.Address;
import se.brarafen.cisp.app.itemnotes.domain.entity.Consignment;
import se.brarafen.cisp.app.itemnotes.domain.entity.ConsignmentStatus;
import se.brarafen.cisp.app.itemnotes.domain.entity.Price;
import se.brarafen.cisp.app.itemnotes.exception.InternalFunctionalErrorStatus;
import se.brarafen.cisp.app.itemnotes.exception.ItemNotesInternalFunctionalException;
import se.brarafen.cisp.app.itemnotes.exception.ItemNotesTechnicalException;
import se.brarafen.cisp.app.produce.model.business.request.OrderInfo;
import se.brarafen.cisp.app.produce.model.business.request.OrderRowInfo;
import se.brarafen.cisp.app.produce.model.business.request.ProduceRequest;
import se.brarafen.cisp.app.produce.model.business.response.OrderConsignmentInfo;
import se.brarafen.cisp.app.produce.model.business.response.ProduceResponse;
import se.brarafen.cisp.app.skickaservicecommunicator.exception.SkickaServiceCommunicatorTechnicalException;
import se.brarafen.cisp.app.skickaservicecommunicator.model.business.SkickaServiceConnectorLocal;
import se.brarafen.pablo.skickaservice.serviceapi.AdditionalFields;
import se.brarafen.pablo.skickaservice.serviceapi.AdressData;
import se.brarafen.pablo.skickaservice.serviceapi.ArrayOfadditionalService;
import se.brarafen.pablo.skickaservice.serviceapi.BokningSvarsDataDetalj;
import se.brarafen.pablo.skickaservice.serviceapi.PriceData;
import se.brarafen.pablo.skickaservice.serviceapi.SkickaData;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.Utils;

/**
 * Instances keep only the four collaborators given to the constructor, so all per-call state in
 * produce lives in local variables. The static status map is filled once in the static block and
 * only read afterwards, by createInternalFunctionalErrorStatusFromSkickaServiceReplyStatus.
 */
public class SkickaServiceManager {
	
    /**
     * Key read from the "ItemNotes" section of the configuration service in produce. Its value is
     * a comma-separated list of SAP article ids, and each entry is trimmed after the split, so "a,
     * b" gives the two ids "a" and "b".
     */
    private static final String   PAYED_FOR_PRINT_SAP_ARTICLE_IDS =
        "payed_for_print_sap_article_ids";

    /**
     * Fallback passed to cs.getString when the key has no value. It uses the same comma-separated
     * format and gives two ids after the split.
     */
    public static final String   PAYED_FOR_PRINT_SAP_ARTICLE_IDS_DEFAULT =
        "2003743,2003963";
	
	//Product code for "expresspaket", to Skicka Service
    private static final String       EXPRESS_PAKET_PABLO_PRODUCT_CODE = "42";
	 //Id for additional service "sms-avisering"
    private static final String       ADDITIONAL_SERVICE_ID_SMS_AVISERING = "68";
    //ID for additional service "epost-avisering"
    private static final String       ADDITIONAL_SERVICE_ID_MAIL_AVISERING = "67";
    
 	private static Logger             log = Logger.getLogger(SkickaServiceManager.class);
 			
    /**
     * Connector that sends the batched SkickaData in registerPayedBooking and turns a nonzero
     * reply status into readable text for the error message.
     */
    private SkickaServiceConnectorLocal           skickaService;
 	/**
 	 * Configuration source, read once per produce call that contains at least one order.
 	 */
 	private ConfigurationServiceRemoteI         cs;
 	
    /**
     * Looks up a consignment by order number and, for a booking produced before, every consignment
     * under a booking id. Produce changes the returned consignments through their setters.
     */
    private ItemNotesDAOLocal      itemNotesDAO;
    
    /**
     * Used only for logCollectionDetails(). That flag is passed to Utils.toString whenever
     * collections or templates are put into log or exception text.
     */
    private ItemNotesManagerBean      itemNotesManagerBean;
    
	// mapping from status int from Skicka service to InternalFunctionalErrorStatus
    private static final Map<Integer, InternalFunctionalErrorStatus> mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus = new HashMap<Integer, InternalFunctionalErrorStatus>();

    static {
        // Keys are the int values of BokningSvarsDataDetalj.getStatus(). Every code from 401 to
        // 433 is present, together with 100 to 102 and 20, which gives 37 entries in total. A
        // lookup of any other code returns null, and the converter below replaces that null with
        // SKICKA_SERVICE_ERROR.
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(101,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_BEFINTLIGT_BOKNINGID);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(100,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_BEFINTLIGT_ORDERNUMMER);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(102,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_BEFINTLIGT_TRANSAKTIONID);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(412,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_EPOST);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(407,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_ADR1);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(408,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_ADR2);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(406,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_NAMN);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(410,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_POSTNR);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(411,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_POSTORT);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(424,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_BGKONTO);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(403,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_BOKNINGSID);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(401,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_FORSID);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(418,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_LANDKOD);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(429,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MATT_BREDD);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(430,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MATT_DIAMETER);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(431,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MATT_HOJD);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(432,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MATT_LANGD);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(413,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_KVITTENS_EPOST);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(421,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_EPOST);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(419,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_LAND);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(409,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_NAMN);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(414,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_ADR1);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(415,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_ADR2);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(416,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_POSTNR);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(417,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_POSTORT);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(420,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_MOTT_SMS);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(405,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_ORDERNR);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(425,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PF_BELOPP);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(426,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PF_OCR);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(423,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PG_KONTO);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(402,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PRODUKTKOD);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(427,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_PF_REF);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(404,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_TRANSAKTION_ID);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(422,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_TTX);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(433,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_VARDEBELOPP);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(428,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_VIKT);
        mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.put(20,
                InternalFunctionalErrorStatus.SKICKA_SERVICE_SVARSTATUS_PF_BELOPP_FELAKTIGT);
    }
    
	/**
	 * Stores the collaborators without null checks. A missing collaborator only shows up when a
	 * method that uses it runs; for example, cs is first touched by produce when the request has
	 * orders.
	 */
	public SkickaServiceManager(SkickaServiceConnectorLocal skickaService, 
	        ConfigurationServiceRemoteI cs,
	        ItemNotesDAOLocal itemNotesDAO,
	        ItemNotesManagerBean itemNotesManagerBean) {
	    this.skickaService = skickaService;
		this.cs = cs;
		this.itemNotesDAO = itemNotesDAO;
		this.itemNotesManagerBean = itemNotesManagerBean;
	}

	/**
	 * Informs Skicka Service about that a booking has been paid.
	 * Returns consignmentNumbers and other info (received from skicka service) in ProduceResponse.
	 *
	 * @param informProduceRequest the request for the booking which has been paid.
	 */
	ProduceResponse produce(ProduceRequest informProduceRequest)
			throws ItemNotesTechnicalException,
			ItemNotesInternalFunctionalException {
		// A null request gives a null response instead of an empty one, so callers must handle
		// both.
		if (informProduceRequest == null) {
			return null;
		}
		
		String produceOrderConfirmationUrl = null;
		String urlText = null;
		String produceUrl = null;
		List<OrderConsignmentInfo> orderConsignmentInfos;
		
		List<OrderInfo> orderInfosFromRequest = informProduceRequest.getOrders();
		// With no orders, no configuration, DAO or remote call is made. The response then carries
		// an empty list and null for all three URL fields.
		if ((orderInfosFromRequest == null) || (orderInfosFromRequest.size() == 0)) {
			orderConsignmentInfos = new ArrayList<OrderConsignmentInfo>();
		} else {
			// The id list is read on every call, so a configuration change takes effect without a
			// restart of this object. A null value from cs leaves an empty array, which means
			// payedForPrint can never become true.
			String payedForPrintSapArticleIds =
				cs.getString("ItemNotes",PAYED_FOR_PRINT_SAP_ARTICLE_IDS,
						PAYED_FOR_PRINT_SAP_ARTICLE_IDS_DEFAULT);
			String[] payedForPrintSapArticleIdsStrings;
			if (payedForPrintSapArticleIds != null) {
				payedForPrintSapArticleIdsStrings = payedForPrintSapArticleIds.split(",");
				for (int index = 0; index < payedForPrintSapArticleIdsStrings.length; index++) {
					payedForPrintSapArticleIdsStrings[index] = payedForPrintSapArticleIdsStrings[index].trim();
				}
			} else {
				payedForPrintSapArticleIdsStrings = new String[0];
			}
			
			String bookingIdFromRequest = informProduceRequest.getBookingId();
			
			String transactionIdFromRequest = informProduceRequest.getTransactionId();
			String buyerEMailFromRequest = informProduceRequest.getBuyerEMail();
			
			// mapConsignments holds only the consignments that had no booking id before, keyed by
			// order number; only these are sent to the remote service. The two flags make a
			// request either entirely new or entirely produced before, never a mix of both.
			Map<String, Consignment> mapConsignments = new HashMap<String, Consignment>();
			boolean receivedWithEmptyBookingId = false;
			boolean receivedWithBookingId = false;
			for (OrderInfo orderInfoFromRequest : orderInfosFromRequest) {
				String orderNumberFromRequest = orderInfoFromRequest.getOrderNumber();
				// A missing consignment aborts the whole call before any remote call is made.
				// Changes already applied to earlier consignments in this loop are not undone
				// here.
				Consignment consignment = itemNotesDAO.findConsignment(orderNumberFromRequest);
				if (consignment == null) {
					String msg = "Consistency error from request? - There were no consignment with orderNumber :'" + orderNumberFromRequest + "'.";
					log.error(msg);
					ItemNotesInternalFunctionalException itemNotesInternalFunctionalException =
						new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.INCONSITENCY_ERROR,
								msg);
					throw itemNotesInternalFunctionalException;
				}
				String bookingId = consignment.getBookingId();
				// Each flag is checked before the other flag is set, so the error fires at the
				// first order whose state differs from an earlier one. For example, order A
				// without a booking id followed by order B with one throws while handling B.
				if (bookingId == null) {
					if (receivedWithBookingId) {
						handleBothPrevProducedAndNotPrevProduced();
					}
					receivedWithEmptyBookingId = true;
				} else {
					if (receivedWithEmptyBookingId) {
						handleBothPrevProducedAndNotPrevProduced();
					}
					// A stored booking id must match the request's booking id. If
					// bookingIdFromRequest is null, equals returns false and this branch throws.
					if (!bookingId.equals(bookingIdFromRequest)) {
						String msg = "Consistency error from request? - There was already a bookingId ('" + bookingId
							+ "') for specified order number/consignment, which is not the same as specified in request ('" + bookingIdFromRequest
							+ "'), which is NOT allowed.";
						log.error(msg);
						ItemNotesInternalFunctionalException itemNotesInternalFunctionalException =
							new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.INCONSITENCY_ERROR,
								msg);
						throw itemNotesInternalFunctionalException;
					}
					receivedWithBookingId = true;
				}
				// Only consignments without a booking id receive the request's ids, e-mail,
				// payment date and delivery ids. Consignments booked before are left as they are,
				// so a repeated request does not overwrite the first values.
				if (bookingId == null) {
					consignment.setBookingId(bookingIdFromRequest);
					consignment.setTransactionId(transactionIdFromRequest);							
					consignment.setBuyerEMail(buyerEMailFromRequest);							
					Date dateNow = Calendar.getInstance().getTime();
					consignment.setPayedDate(dateNow);
					
					String baseServiceOrderRowNumber = consignment.getBaseServiceOrderRowNumber();
					
					// Indexes the stored additional services by order row number. If two stored
					// services share a row number, only the last one put is kept. Entries are
					// removed once they are matched, which is how the loop below detects rows
					// given twice and services left without a leveransId.
					Map<String, AdditionalService> mapAdditionalServices = new HashMap<String, AdditionalService>();
					Collection<AdditionalService> additionalServices = consignment.getAdditionalServices();
					if (additionalServices != null) {
						for (AdditionalService additionalService : additionalServices) {
							mapAdditionalServices.put(additionalService.getOrderRowNumber(), additionalService);
						}
					}
					
					// Cleared first so that the check after the loop proves the request itself
					// supplied the base service's leveransId, not a value stored earlier.
					consignment.setBaseServiceLeveransId(null);				
					List<OrderRowInfo> orderRowInfosFromRequest = orderInfoFromRequest.getOrderRows();
					// Each request row either matches baseServiceOrderRowNumber or must match a
					// stored additional service that has not been matched yet. For example, base
					// row "1" with stored services "2" and "3" needs rows 1, 2 and 3; a second "2"
					// finds no entry and throws. A repeated base row is accepted, and its last
					// leveransId is the one kept.
					for (OrderRowInfo orderRowInfoFromRequest : orderRowInfosFromRequest) {
						String orderRowNumberFromRequest = orderRowInfoFromRequest.getOrderRowNumber();
						String leveransIdFromRequest = orderRowInfoFromRequest.getLeveransId();
						if (orderRowNumberFromRequest.equals(baseServiceOrderRowNumber)) {
							consignment.setBaseServiceLeveransId(leveransIdFromRequest);						
						} else {
							AdditionalService additionalService = mapAdditionalServices.get(orderRowNumberFromRequest);
							if (additionalService == null) {
								String msg = "Consistency error from request? - The orderRowNumberFromRequest does not exist for base service/article or any additional service/article in DB (or specified twice in request): '"
									+ orderRowNumberFromRequest + "'.";
								log.error(msg);
								ItemNotesInternalFunctionalException itemNotesInternalFunctionalException =
									new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.INCONSITENCY_ERROR,
											msg);
								throw itemNotesInternalFunctionalException;
							}
							additionalService.setLeveransId(leveransIdFromRequest);
							mapAdditionalServices.remove(orderRowNumberFromRequest);
						}
					}	
					// Throws when no request row matched the base service's row number.
					if (consignment.getBaseServiceLeveransId() == null) {
						String msg = "Consistency error from request? - There were no leveransId for the Base service with order row number:'"
							+ consignment.getBaseServiceOrderRowNumber() + "'.";
						log.error(msg);
						ItemNotesInternalFunctionalException itemNotesInternalFunctionalException =
							new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.INCONSITENCY_ERROR,
									msg);
						throw itemNotesInternalFunctionalException;
					}
					// Entries still in the map are stored services that the request gave no row
					// for.
					if (mapAdditionalServices.size() > 0) {
						boolean logCollDetails = itemNotesManagerBean.logCollectionDetails();
						String msg = "Consistency error from request? - There are additional services in DB which have not received any leveransId from request ('"
							+ Utils.toString(logCollDetails, mapAdditionalServices.values()) + "').";
						log.error(msg);
						ItemNotesInternalFunctionalException itemNotesInternalFunctionalException =
							new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.INCONSITENCY_ERROR,
									msg);
						throw itemNotesInternalFunctionalException;
					}
		
					// The consignment is recorded for sending only after every row check has
					// passed.
					mapConsignments.put(orderNumberFromRequest, consignment);
					
					// These services are added after the leveransId checks, so they need no row in
					// the request: each takes the base service's leveransId, the delivery id its
					// revenue is posted under. Their prices are added to the consignment total, and null
					// amounts are skipped. Example: a total amount of 10000 with added services of
					// 2500 and 500 gives 13000. amountNoVat is summed the same way.
					List<se.brarafen.cisp.app.produce.model.business.request.AdditionalService> additionalAdditionalServices =
						orderInfoFromRequest.getAdditionalAdditionalServices(); 
					// Starts as false for each consignment and is written back even when no
					// services are added. It becomes true as soon as any added service's
					// sapProductId equals one of the configured ids.
					boolean payedForPrint = false;
					if (additionalAdditionalServices != null) {
						// Both totals are read once, summed in local variables and written back
						// after the loop. A total with an amount of 10000 and added services
						// priced 2500 and 500 ends at 13000.
						Price totalPrice = consignment.getTotalPrice();
						Long totalPriceAmount = totalPrice.getAmount();
						Long totalPriceAmountNoVat = totalPrice.getAmountNoVat();							
						for (se.brarafen.cisp.app.produce.model.business.request.AdditionalService additionalService : additionalAdditionalServices) {
							AdditionalService additionalAdditionalService = 
								new AdditionalService(additionalService, consignment);
							additionalAdditionalService.setLeveransId(consignment.getBaseServiceLeveransId());
							// Added to the collection fetched at the start of this branch. These
							// services are created after mapAdditionalServices was emptied, so no
							// request row is needed or checked for them.
							additionalServices.add(additionalAdditionalService);
							
							Price additionalAdditionalServicePrice = additionalAdditionalService.getPrice();
							Long amount = additionalAdditionalServicePrice.getAmount();
							if (amount != null) {
								totalPriceAmount += amount;
							}
							Long amountNoVat = additionalAdditionalServicePrice.getAmountNoVat();
							if (amountNoVat != null) {
								totalPriceAmountNoVat += amountNoVat;
							}

							String sapProductId = additionalAdditionalService.getSapProductId();
							if (sapProductId != null) {
								// The loop condition stops scanning the id list after the first
								// match. Later services are still summed, but they cannot change
								// payedForPrint back.
								for (int index = 0; (!payedForPrint) && 
									(index < payedForPrintSapArticleIdsStrings.length); index++) {
									if (sapProductId.equals(payedForPrintSapArticleIdsStrings[index])) {
										payedForPrint = true;
									}
								}
							}
						}
						totalPrice.setAmount(totalPriceAmount);
						totalPrice.setAmountNoVat(totalPriceAmountNoVat);							
					}
					consignment.setPayedForPrint(payedForPrint);
				}
			}

			// A booking produced before is not sent to the remote service again; the reply is
			// rebuilt from every consignment stored under the booking id. The request must name as
			// many orders as the DB holds for that booking: 3 stored consignments against 2
			// request orders throws.
			if (receivedWithBookingId) {
				List<Consignment> consignments =
					itemNotesDAO.findConsignments(bookingIdFromRequest);
				if (consignments.size() != orderInfosFromRequest.size()) {
					String msg = "Consistency error from request? - There are more consignments (in DB) with the specified booking id ('"
						+ bookingIdFromRequest + "') from request.";
					log.error(msg);
					ItemNotesInternalFunctionalException itemNotesInternalFunctionalException =
						new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.INCONSITENCY_ERROR,
								msg);
					throw itemNotesInternalFunctionalException;
				}
				
				orderConsignmentInfos = new ArrayList<OrderConsignmentInfo>();
				// The consignmentNr stored by the first produce call is rendered into the details
				// again, so a repeated call returns the same details text as the first one.
				for (Consignment consignment : consignments) {
	                String produceDetails = createProduceDetails(consignment.getDetails(),
	                		consignment.getConsignmentNr());
					OrderConsignmentInfo consignmentInfo =
					    new OrderConsignmentInfo(consignment.getOrderNumber(), produceDetails);

					orderConsignmentInfos.add(consignmentInfo);
										
					// Each helper keeps the first value it sees and throws as soon as a later
					// consignment yields a different one.
					urlText = getUrlText(consignment.getUrlText(), urlText);
					
					String bookingId = consignment.getBookingId();
					produceOrderConfirmationUrl = getProduceOrderConfirmationUrl(consignment.getOrderConfirmationUrl(), bookingId,
							produceOrderConfirmationUrl);
					
					produceUrl = getProduceUrl(consignment.getUrl(), bookingId, produceUrl);					
				}
			} else {
				// A copy is taken before the remote call because callSkickaServiceToInformProduce
				// removes each matched entry from mapConsignments. The values view of the map
				// would be empty by the time this loop ran.
				Collection<Consignment> consignments = new ArrayList<Consignment>();
				consignments.addAll(mapConsignments.values());
				
				// Throws on a failed call, a nonzero status or mismatched order numbers, so the
				// URL checks below only run after a successful batch.
				orderConsignmentInfos = callSkickaServiceToInformProduce(mapConsignments);
				
				for (Consignment consignment : consignments) {
					urlText = getUrlText(consignment.getUrlText(), urlText);
					
					String bookingId = consignment.getBookingId();
					produceOrderConfirmationUrl = getProduceOrderConfirmationUrl(consignment.getOrderConfirmationUrl(), bookingId,
							produceOrderConfirmationUrl);

					produceUrl = getProduceUrl(consignment.getUrl(), bookingId,
							produceUrl);					
				}
			}
		}
		// For a request without orders the three URL fields are still null here.
		ProduceResponse informProduceResponse =
			new ProduceResponse(orderConsignmentInfos, produceOrderConfirmationUrl, urlText, produceUrl);
		return informProduceResponse;
	}

	/**
	 * Accumulates a single url text across consignments. A null stored text keeps the accumulator
	 * null, so the next consignment's text is accepted as if it were the first. A null after a
	 * non-null value throws, because equals(null) is false. For example, texts "A","A" return "A",
	 * while "A","B" throws.
	 */
	private String getUrlText(String consignmentUrlText, String prevUrlText)
		throws ItemNotesInternalFunctionalException
	{
		if (prevUrlText == null) {
			prevUrlText = consignmentUrlText;
		} else {
			if (!prevUrlText.equals(consignmentUrlText)) {
				String msg = "Consistency error? - There are consignments with different urlTexts ('" + prevUrlText
					+ "', '" + consignmentUrlText + "').";
				log.error(msg);
				ItemNotesInternalFunctionalException itemNotesInternalFunctionalException =
					new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.INCONSITENCY_ERROR,
			                msg);
				throw itemNotesInternalFunctionalException;
			}
		}
		return prevUrlText;
	}

	/**
	 * Works like getUrlText but compares rendered URLs. Two templates that differ as text yet
	 * render the same for this booking id are therefore accepted.
	 */
	private String getProduceOrderConfirmationUrl(String consignmentOrderConfirmationUrl,
			String bookingId, String prevProduceOrderConfirmationUrl)
		throws ItemNotesTechnicalException, ItemNotesInternalFunctionalException
	{
		String produceOrderConfirmationUrl = createProduceOrderConfirmationUrl(consignmentOrderConfirmationUrl, bookingId);
		if (prevProduceOrderConfirmationUrl == null) {
			prevProduceOrderConfirmationUrl = produceOrderConfirmationUrl;
		} else {
			if (!prevProduceOrderConfirmationUrl.equals(produceOrderConfirmationUrl)) {
				String msg = "Consistency error? - There are consignments with different orderConfirmationUrls ('"
					+ prevProduceOrderConfirmationUrl + "', '" + produceOrderConfirmationUrl + "').";
				log.error(msg);
				ItemNotesInternalFunctionalException itemNotesInternalFunctionalException =
					new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.INCONSITENCY_ERROR,
			                msg);
				throw itemNotesInternalFunctionalException;
			}
		}
		return prevProduceOrderConfirmationUrl;
	}

	/**
	 * Renders the stored template through Velocity with $bookingId in the context. For example,
	 * "confirm/$bookingId" with booking id "B1" gives "confirm/B1". "logTag" is the name Velocity
	 * uses for this evaluation in its log output. Any Throwable, Errors included, is logged and
	 * wrapped as an ItemNotesTechnicalException with INTERNAL_ERROR.
	 */
	private String createProduceOrderConfirmationUrl(String consignmentOrderConfirmationUrl, String bookingId)
		throws ItemNotesTechnicalException
	{
		VelocityContext context = new VelocityContext();
		context.put("bookingId", bookingId);
		StringWriter out = new StringWriter();
		
		try {
			Velocity.evaluate(context, out, "logTag", consignmentOrderConfirmationUrl);
			out.close();
		} catch (Throwable thr) {
			boolean logCollDetails = itemNotesManagerBean.logCollectionDetails();
			String msg = "Got throwable when using Velocity with consignmentOrderConfirmationUrl:"
				+ Utils.toString(logCollDetails, consignmentOrderConfirmationUrl);
			log.error(msg, thr);
            ItemNotesTechnicalException itemNotesTechnicalException =
                    new ItemNotesTechnicalException(thr, msg,
                    		ItemNotesTechnicalError.INTERNAL_ERROR);
            throw itemNotesTechnicalException;
		}
		return out.toString();
	}

	/**
	 * Renders the consignment's URL template with the booking id and requires every consignment to
	 * yield the same result. The first value is kept, and a differing one throws
	 * INCONSITENCY_ERROR.
	 */
	private String getProduceUrl(String consignmentUrl, String bookingId, String prevUrl)
		throws ItemNotesTechnicalException, ItemNotesInternalFunctionalException
	{
		String produceUrl = createProduceUrl(consignmentUrl, bookingId);
		if (prevUrl == null) {
			prevUrl = produceUrl;
		} else {
			if (!prevUrl.equals(produceUrl)) {
				String msg = "Consistency error? - There are consignments with different urls ('"
					+ prevUrl + "', '" + produceUrl + "').";
				log.error(msg);
				ItemNotesInternalFunctionalException itemNotesInternalFunctionalException =
					new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.INCONSITENCY_ERROR,
			                msg);
				throw itemNotesInternalFunctionalException;
			}
		}
		return prevUrl;
	}

	/**
	 * Same rendering as createProduceOrderConfirmationUrl, but the context holds $consignmentNr.
	 * It is called only after a consignment number is known, either from the remote reply or from
	 * an earlier produce.
	 */
	private String createProduceDetails(String consignmentDetails, String consignmentNr)
		throws ItemNotesTechnicalException
	{
		VelocityContext context = new VelocityContext();
		context.put("consignmentNr", consignmentNr);
		StringWriter out = new StringWriter();
				
		try {
			Velocity.evaluate( context, out, "logTag", consignmentDetails);
			out.close();
		} catch (Throwable thr) {
			boolean logCollDetails = itemNotesManagerBean.logCollectionDetails();
			String msg = "Got throwable when using Velocity with consignmentDetails:"
				+ Utils.toString(logCollDetails, consignmentDetails);
			log.error(msg, thr);
            ItemNotesTechnicalException itemNotesTechnicalException =
                    new ItemNotesTechnicalException(thr, msg,
                    		ItemNotesTechnicalError.INTERNAL_ERROR);
            throw itemNotesTechnicalException;
		}
		return out.toString();
	}

	/**
	 * Same rendering as createProduceOrderConfirmationUrl, applied to the consignment's url
	 * template with $bookingId in the context.
	 */
	private String createProduceUrl(String consignmentUrl, String bookingId)
		throws ItemNotesTechnicalException
	{
		VelocityContext context = new VelocityContext();
		context.put("bookingId", bookingId);
		StringWriter out = new StringWriter();
		
		try {
			Velocity.evaluate(context, out, "logTag", consignmentUrl);
			out.close();
		} catch (Throwable thr) {
			boolean logCollDetails = itemNotesManagerBean.logCollectionDetails();
			String msg = "Got throwable when using Velocity with consignmentUrl:"
				+ Utils.toString(logCollDetails, consignmentUrl);
			log.error(msg, thr);
            ItemNotesTechnicalException itemNotesTechnicalException =
                    new ItemNotesTechnicalException(thr, msg,
                    		ItemNotesTechnicalError.INTERNAL_ERROR);
            throw itemNotesTechnicalException;
		}
		return out.toString();
	}

	/**
	 * Always throws. It is called from either flag branch in produce as soon as new and previously
	 * produced orders appear together.
	 */
	private void handleBothPrevProducedAndNotPrevProduced()
			throws ItemNotesInternalFunctionalException {
		String msg = "Consistency error from request? - There are order number(s) which already have bookingId and there are also order number(s) without bookingId, which is not allowed.";
		log.error(msg);
		ItemNotesInternalFunctionalException itemNotesInternalFunctionalException =
			new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.INCONSITENCY_ERROR,
					msg);
		throw itemNotesInternalFunctionalException;
	}

	/**
	 * Builds one SkickaData per consignment, sends them all in a single registerPayedBooking call,
	 * checks every reply status, then matches replies back to consignments by order number.
	 * mapConsignments is emptied as replies match, so the caller must not rely on its contents
	 * after this returns.
	 */
	private List<OrderConsignmentInfo> callSkickaServiceToInformProduce(Map<String, Consignment> mapConsignments)
		throws ItemNotesTechnicalException, ItemNotesInternalFunctionalException
	{
		List<OrderConsignmentInfo> orderConsignmentInfos = new ArrayList<OrderConsignmentInfo>();
		
		// This is a live view of the map's values, so the finally block sees only entries not yet
		// removed. Removed entries were already set to PRODUCED.
		Collection<Consignment> consignments = mapConsignments.values();
		try {
			List<SkickaData> listSkickaDataForSkickaService = new ArrayList<SkickaData>();
			for (Consignment consignment : consignments) {
				SkickaData skickaDataForSkickaService = 
					createSkickaDataFromConsignment(consignment);		
				listSkickaDataForSkickaService.add(skickaDataForSkickaService);
			}
		

			boolean callSkickaService = true;
			
			if (callSkickaService) {
				// Fetched once and reused in both the debug message and the exception message.
				boolean logCollDetails = itemNotesManagerBean.logCollectionDetails();
				
				List<BokningSvarsDataDetalj> listBokningSvarsDataDetalj = null;
				try {
					if (log.isDebugEnabled()) {
						log.debug("Calls skickaService.registerPayedBooking with input: '"
							+ Utils.toString(logCollDetails, listSkickaDataForSkickaService) + "'.");						
					}
					// The elapsed time is reported only in the debug branch and is converted from
					// milliseconds to seconds by dividing by 1000.0.
					long startTime = System.currentTimeMillis();
					
					listBokningSvarsDataDetalj = skickaService.registerPayedBooking(listSkickaDataForSkickaService);
					if (log.isDebugEnabled()) {
						// Only called if debug.
						long endTime = System.currentTimeMillis();
						log.debug("Response from skickaService.registerPayedBooking: '"
							+ Utils.toString(false /* don't use logCollectionDetails here, just make a log.debug. */, listBokningSvarsDataDetalj) + "'.\nResponse time = "
							+ ((endTime - startTime) / 1000.0) + " seconds.");
					}
				} catch (SkickaServiceCommunicatorTechnicalException lsctExc) {
					// The connector exception is wrapped with the serialized input, plus its own
					// message if there is one. No status mapping applies here, and the finally
					// block then marks every consignment PRODUCE_FAILED.
					String lsctMessage = lsctExc.getMessage();
					StringBuffer msgBuffer =
						new StringBuffer("Got exception when calling skickaService.registerPayedBooking with input: '"
								+ Utils.toString(logCollDetails, listSkickaDataForSkickaService) + "'.");
					if (lsctMessage != null) {
						msgBuffer.append("\n" + lsctMessage);
					}
					String msg = msgBuffer.toString();
		            ItemNotesTechnicalException itemNotesTechnicalException =
		                    new ItemNotesTechnicalException(lsctExc, msg);
		            throw itemNotesTechnicalException;					
				}
		
				// Statuses are checked before any matching. A single nonzero status anywhere in
				// the reply fails the whole batch, and no consignment receives a consignmentNr.
				checkStatusFromBokningSvarsDataDetaljList(listBokningSvarsDataDetalj);
				
				for (BokningSvarsDataDetalj bokningSvarsDataDetalj : listBokningSvarsDataDetalj) {
					String orderNumberFromSkickaService = bokningSvarsDataDetalj.getOrderNumber();
					
					// Each matched order is removed below, so a second reply for the same order
					// number finds null here and throws.
					Consignment consignment = mapConsignments.get(orderNumberFromSkickaService);
					if (consignment == null) {
						String msg = "Consistency error from SkickaService? - Got information from SkickaService about an unknown orderNumber (or specified twice from SkickaService): '"
							+ orderNumberFromSkickaService + "'.";
						log.error(msg);
						ItemNotesInternalFunctionalException itemNotesInternalFunctionalException =
							new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.INCONSITENCY_ERROR,
									msg);
						throw itemNotesInternalFunctionalException;
					}
					
					String consignmentNrFromSkickaService = bokningSvarsDataDetalj.getConsignmentNr();

					consignment.setConsignmentNr(consignmentNrFromSkickaService);
					// PRODUCED is set before the details are rendered. If rendering throws, this
					// consignment keeps PRODUCED in the finally block even though it stays in the
					// map.
					consignment.setConsignmentStatus(ConsignmentStatus.PRODUCED);

					String produceDetails = createProduceDetails(consignment.getDetails(),
							consignmentNrFromSkickaService);

					OrderConsignmentInfo consignmentInfo =
					    new OrderConsignmentInfo(orderNumberFromSkickaService, produceDetails);

					orderConsignmentInfos.add(consignmentInfo);									
					
					mapConsignments.remove(orderNumberFromSkickaService);
				}
				
				// Entries left in the map are consignments the reply did not mention. The finally
				// block then marks them PRODUCE_FAILED, while matched ones keep PRODUCED.
				if (mapConsignments.size() > 0) {
					String msg = "Consistency error from SkickaService? - There are consignments in map/DB which have not received any consignmentNr/kolliNr from SkickaService ('"
						+ mapConsignments.values() + "').";
					log.error(msg);
					ItemNotesInternalFunctionalException itemNotesInternalFunctionalException =
						new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.INCONSITENCY_ERROR,
								msg);
					throw itemNotesInternalFunctionalException;
				}
			} else {
				consignments = mapConsignments.values();				
				for (Consignment consignment : consignments) {
					String consignmentNr = "ConsignmentNr";
					consignment.setConsignmentNr(consignmentNr);
					consignment.setConsignmentStatus(ConsignmentStatus.PRODUCED);

					String orderNumber = consignment.getOrderNumber();
					
					OrderConsignmentInfo consignmentInfo =
					    new OrderConsignmentInfo(orderNumber, consignmentNr);
	
					orderConsignmentInfos.add(consignmentInfo);									
				}
			}
			
		} finally {
			// Runs on success and on every exception. Every consignment still in the view that is
			// not PRODUCED is set to PRODUCE_FAILED, so none is left in its earlier status after a
			// failed attempt.
			for (Consignment consignment : consignments) {
				if (!ConsignmentStatus.PRODUCED.equals(consignment.getConsignmentStatus())) {
					consignment.setConsignmentStatus(ConsignmentStatus.PRODUCE_FAILED);
				}
			}
		}
		return orderConsignmentInfos;
	}

	/**
	 * Copies a consignment field by field into the remote request type without validating it, and
	 * null prices or addresses stay null. The recipient's mobile number and e-mail are used twice:
	 * they are copied into AdditionalFields, and a non-empty value also adds a notification entry
	 * to the additional services.
	 */
	static SkickaData createSkickaDataFromConsignment(Consignment consignment) {
		SkickaData skickaDataForSkickaService = new SkickaData();

		Price baseArticlePrice = consignment.getBaseArticlePrice();
		PriceData baseArticlePriceForSkickaService = createPriceForSkickaService(baseArticlePrice);
		skickaDataForSkickaService.setBaseArticlePrice(baseArticlePriceForSkickaService);

		String baseServiceLeveransId = consignment.getBaseServiceLeveransId();
		skickaDataForSkickaService.setBaseServiceLeveransId(baseServiceLeveransId);

		String baseServiceSapProductId = consignment.getBaseServiceSapProductId();
		skickaDataForSkickaService.setBaseServiceSapProductId(baseServiceSapProductId);
		
		String baseServiceId = consignment.getBaseServiceId();
		skickaDataForSkickaService.setBaseServiceId(baseServiceId);
		String baseServiceName = consignment.getBaseServiceName();
		skickaDataForSkickaService.setBaseServiceName(baseServiceName);

		String bookingId = consignment.getBookingId(); 
		skickaDataForSkickaService.setBookingId(bookingId);

		Integer diameter = consignment.getDiameter();
		skickaDataForSkickaService.setDiameter(diameter);
		
		AdressData fromAddressForSkickaService =
			createAddressForSkickaService(consignment.getFromAddress());
		skickaDataForSkickaService.setFromAddress(fromAddressForSkickaService);
		
		Integer height = consignment.getHeight();								
		skickaDataForSkickaService.setHeight(height);

		Integer kolliNrSeriesType = consignment.getKolliNrSeriesType();								
		skickaDataForSkickaService.setKolliNrSeriesType(kolliNrSeriesType);
		
		Integer length = consignment.getLength();								
		skickaDataForSkickaService.setLength(length);

		String orderNumber = consignment.getOrderNumber();								
		skickaDataForSkickaService.setOrderNumber(orderNumber);
						
		Boolean payedForPrint = consignment.getPayedForPrint();								
		skickaDataForSkickaService.setPayedForPrint(payedForPrint);

		String pabloProductCode = consignment.getPabloPoductCode();								
		skickaDataForSkickaService.setProductCode(pabloProductCode);
		
		
		String transactionId = consignment.getTransactionId();
		skickaDataForSkickaService.setTransactionId(transactionId);

		Integer weight = consignment.getWeight();								
		skickaDataForSkickaService.setWeight(weight);

		Integer width = consignment.getWidth();								
		skickaDataForSkickaService.setWidth(width);
		
		Price totalPrice = consignment.getTotalPrice();
		PriceData totalPriceForSkickaService = createPriceForSkickaService(totalPrice);
		skickaDataForSkickaService.setTotalPrice(totalPriceForSkickaService);

		// Always created and attached, even when every value in it is null.
		AdditionalFields additionalFields = new AdditionalFields();
		
		Address toAddress = consignment.getToAddress();
		AdressData toAddressForSkickaService =
			createAddressForSkickaService(toAddress);
		skickaDataForSkickaService.setToAddress(toAddressForSkickaService);									
		// Without a recipient address, the notification fields stay unset and no notification
		// entries are added further down.
		if (toAddress != null) {							
			String mobileNrForSmsAviseringString = toAddress.getMobile();
			additionalFields.setMobileNrForSmsAvisering(mobileNrForSmsAviseringString);
			
			String eMailForAvisering = toAddress.getEMail();
			additionalFields.setEMailForAvisering(eMailForAvisering);
		}
			
		String postforskottKontoNr = consignment.getPostforskottKontoNr();
		additionalFields.setPostforskottKontoNr(postforskottKontoNr);

		Boolean plusgiro = consignment.getPlusgiro();
		additionalFields.setPlusgiro(plusgiro);
			
		String postforskottPaymentReference = consignment.getPostforskottPaymentReference();
		additionalFields.setPostforskottPaymentReference(postforskottPaymentReference);
			
		Long postforskottAmount = consignment.getPostforskottAmount();
		additionalFields.setPostforskottAmount(postforskottAmount);
			
		Long worthAmount = consignment.getWorthAmount();					
		additionalFields.setWorthAmount(worthAmount);
			
		Long insuranceAmount = consignment.getInsuranceAmount();					
		additionalFields.setInsuranceAmount(insuranceAmount);
			
		String passwordCollecting = consignment.getPasswordCollecting();
		additionalFields.setPasswordCollecting(passwordCollecting);
				
		skickaDataForSkickaService.setAdditionalFields(additionalFields);

		// Items are added to the list returned by getItem(). The array object is attached only at
		// the end, after the notification entries have been appended.
		ArrayOfadditionalService arrayOfAdditionalServiceForSkickaService =
			new ArrayOfadditionalService();
		Collection<AdditionalService> additionalServices = consignment.getAdditionalServices(); 
		
		List<se.brarafen.pablo.skickaservice.serviceapi.AdditionalService> listAdditionalServiceForSkickaService =
			arrayOfAdditionalServiceForSkickaService.getItem();
		if (additionalServices != null) {
			// Each stored service is copied with its leveransId, price, SAP product id, id and
			// name; serviceId is sent as the id field.
			for (AdditionalService additionalService : additionalServices) {
				se.brarafen.pablo.skickaservice.serviceapi.AdditionalService additionalServiceForSkickaService =
					new se.brarafen.pablo.skickaservice.serviceapi.AdditionalService();
				String leveransId = additionalService.getLeveransId();
				additionalServiceForSkickaService.setLeveransId(leveransId);
				Price price = additionalService.getPrice();
				PriceData priceForSkickaService = createPriceForSkickaService(price);
				additionalServiceForSkickaService.setPrice(priceForSkickaService);
				String sapProductId = additionalService.getSapProductId();
				additionalServiceForSkickaService.setSapProductId(sapProductId);
				String serviceId = additionalService.getServiceId();
				additionalServiceForSkickaService.setId(serviceId);
				String name = additionalService.getName();
				additionalServiceForSkickaService.setName(name);
				listAdditionalServiceForSkickaService.add(additionalServiceForSkickaService);	
			}
		}
		
		String externalMarketPlace = consignment.getExternalMarketPlace();
		skickaDataForSkickaService.setMarketPlaceId(externalMarketPlace);

        String externalMarketPlaceBookingId = consignment.getExternalMarketPlaceBookingId();
        skickaDataForSkickaService.setMarketPlaceBookingId(externalMarketPlaceBookingId);
		
		// add additionalService "sms-avisering" and "epost-avisering" to skickaDataForSkickaService
		// if given (only for information to Pablo Skicka Service).
		if (toAddress != null) {
			// The SMS avisering should not be sent for product "Expresspaket", if ordered
			if (!pabloProductCode.equals(EXPRESS_PAKET_PABLO_PRODUCT_CODE)) {
				// A recipient with both a mobile number and an e-mail gets two entries, unless the
				// product code equals EXPRESS_PAKET_PABLO_PRODUCT_CODE, in which case only the
				// e-mail entry is added.
				String mobileNrForSmsAviseringString =
					toAddress.getMobile();
				// A null or empty mobile string counts as absent.
				if ((mobileNrForSmsAviseringString != null) && (mobileNrForSmsAviseringString.length() > 0)) {
					if (log.isDebugEnabled()) {
						log.debug("Shall add additional service for \"sms-avisering\" for consignment '"
							+ consignment + "' (only in information to Pablo).");
					}
		            se.brarafen.pablo.skickaservice.serviceapi.AdditionalService additionalServiceForSkickaService =
		              new se.brarafen.pablo.skickaservice.serviceapi.AdditionalService();
		            
		            additionalServiceForSkickaService.setId(ADDITIONAL_SERVICE_ID_SMS_AVISERING);
		            additionalServiceForSkickaService.setName("sms-avisering");
		            // All other parameters are null.
		            additionalServiceForSkickaService.setLeveransId(null);
		            additionalServiceForSkickaService.setPrice(null);
		            additionalServiceForSkickaService.setSapProductId(null);
		            
		            listAdditionalServiceForSkickaService.add(additionalServiceForSkickaService);													
				}
			}
			
			// The e-mail entry does not depend on the product code. As with the mobile number, an
			// empty string counts as absent.
			String eMailForAvisering = toAddress.getEMail();
			if ((eMailForAvisering != null) && (eMailForAvisering.length() > 0)) {
				if (log.isDebugEnabled()) {
					log.debug("Shall add additional service for \"epost-avisering\" for consignment '"
						+ consignment + "' (only in information to Pablo).");
				}
	            se.brarafen.pablo.skickaservice.serviceapi.AdditionalService additionalServiceForSkickaService =
	              new se.brarafen.pablo.skickaservice.serviceapi.AdditionalService();
	            
	            additionalServiceForSkickaService.setId(ADDITIONAL_SERVICE_ID_MAIL_AVISERING);
	            additionalServiceForSkickaService.setName("epost-avisering");
	            // All other parameters are null.
	            additionalServiceForSkickaService.setLeveransId(null);
	            additionalServiceForSkickaService.setPrice(null);
	            additionalServiceForSkickaService.setSapProductId(null);
	            
	            listAdditionalServiceForSkickaService.add(additionalServiceForSkickaService);													
			}
		}

		// Attached last so that it includes both the stored services and any notification entries.
		skickaDataForSkickaService.setAdditionalServices(arrayOfAdditionalServiceForSkickaService);
		
		return skickaDataForSkickaService;
	}

	/**
	 * A null price maps to null. Otherwise currency, amount, amountNoVat and vat are copied
	 * unchanged, with no rounding or unit conversion.
	 */
	private static PriceData createPriceForSkickaService(Price price) {
		if (price == null) {
			return null;
		}
		PriceData priceForSkickaService = new PriceData();
		String currency = price.getCurrency();
		priceForSkickaService.setCurrency(currency);
		Long amount = price.getAmount();
		priceForSkickaService.setAmount(amount);
		Long amountNoVat = price.getAmountNoVat();
		priceForSkickaService.setAmountNoVat(amountNoVat);
		Double vat = price.getVat();
		priceForSkickaService.setVat(vat);
		return priceForSkickaService;
	}
	
	/**
	 * A null address maps to null. Every field is copied under the same name, except doorCode,
	 * which goes to entryCode.
	 */
	private static AdressData createAddressForSkickaService(Address address) {
		if (address == null) {
			return null;
		}
		AdressData addressForSkickaService = new AdressData();
		String city = address.getCity();
		addressForSkickaService.setCity(city);
		String company = address.getCompany();
		addressForSkickaService.setCompany(company);
		String country = address.getCountry();
		addressForSkickaService.setCountry(country);
		String eMail = address.getEMail();
		addressForSkickaService.setEmail(eMail);
		String fullName =address.getFullName(); 
		addressForSkickaService.setFullName(fullName);
		String mobile = address.getMobile();
		addressForSkickaService.setMobile(mobile);		
		String phone = address.getPhone();
		addressForSkickaService.setPhone(phone);
		String street = address.getStreet();
		addressForSkickaService.setStreet(street);
		String street2 = address.getStreet2();
		addressForSkickaService.setStreet2(street2);
		String zip = address.getZip();
		addressForSkickaService.setZip(zip);
		String doorCode = address.getDoorCode();
		addressForSkickaService.setEntryCode(doorCode);
		
		return addressForSkickaService;						
	}
	
	/**
	 * Throws ItemNotesInternalFunctionalException if any status is found which is not 0 (0 is OK).
	 * @param listBokningSvarsDataDetalj
	 * @throws ItemNotesInternalFunctionalException
	 */
	private void checkStatusFromBokningSvarsDataDetaljList(List<BokningSvarsDataDetalj> listBokningSvarsDataDetalj) 
			throws ItemNotesInternalFunctionalException {
		
        // Stops at the first nonzero status, so later entries are never inspected; an empty list
        // passes without error.
        for (BokningSvarsDataDetalj bokningSvarsDataDetalj : listBokningSvarsDataDetalj) {
        	int statusFromPabloSkickaService = bokningSvarsDataDetalj.getStatus();
        	if (statusFromPabloSkickaService != 0) {
        		String statusTextDescription;
        		try { 
        			statusTextDescription = 
        				skickaService.createTextMessageFromSvarsStatus(statusFromPabloSkickaService);
        		} catch (Throwable thr) {
        			statusTextDescription = null;
        		}
        		
        		StringBuffer msgBuf =
        			new StringBuffer("Received status " + statusFromPabloSkickaService);
        		if (statusTextDescription != null) {
        			msgBuf.append(" meaning: '" + statusTextDescription + "'");
        		}
        		msgBuf.append(", in answer when calling skickaService.registerPayedBooking."
        				+ "  Will treat the whole transaction to Skicka Service as error.");
        		String msg = msgBuf.toString();
        		log.error(msg);

        		// The exception carries the mapped status, so callers can tell the specific
        		// failure apart from the generic INCONSITENCY_ERROR.
        		InternalFunctionalErrorStatus internalFunctionalErrorStatus = 
        			createInternalFunctionalErrorStatusFromSkickaServiceReplyStatus(statusFromPabloSkickaService);
        		ItemNotesInternalFunctionalException itemNotesInternalFunctionalException =
        			new ItemNotesInternalFunctionalException(internalFunctionalErrorStatus, msg);
        		throw itemNotesInternalFunctionalException;
        	}
        }
	}

    /**
     * Looks the status up in the static map and falls back to SKICKA_SERVICE_ERROR. For example,
     * 412 gives SKICKA_SERVICE_SVARSTATUS_FEL_VID_GENERERING_AV_TRANSAKTION_AVS_EPOST, and an
     * unmapped 500 gives SKICKA_SERVICE_ERROR.
     */
    private static InternalFunctionalErrorStatus
			    createInternalFunctionalErrorStatusFromSkickaServiceReplyStatus(int status) {
        InternalFunctionalErrorStatus internalFunctionalErrorStatus =
        	mapSkickaServiceReplyStatusToInternalFunctionalErrorStatus.get(status);
        if (internalFunctionalErrorStatus == null) {
        	internalFunctionalErrorStatus = InternalFunctionalErrorStatus.SKICKA_SERVICE_ERROR;
        }
        return internalFunctionalErrorStatus;
    }
}
