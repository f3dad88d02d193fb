/*
 * Fetches a batch of ready deliveries from the skicka service, registers revenue for the matching
 * Item Notes consignments through the delivered service, and reports back which order numbers were
 * not registered. synchronizeRevenueInfo drives the flow.
 * getOrderNumbersToRevenueRegistrateInclDateCommitted supplies the batch id and a map from order
 * number to committed date, and the DAO loads the consignments. createDTDeliveredServiceRequest
 * builds one request for the base service and one for each priced additional service, and
 * revenueRegistrate sends them. Per-consignment failures go to failedToRevenueRegistrate, and a
 * finally block always hands the unregistered order numbers and the batch id to
 * informAboutNotRevenueRegistratedOrderNumbers.
 */
package se.brarafen.cisp.app.itemnotes.model.business;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.activation.DataSource;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.deliveredservicecommunicator.exception.DeliveredServiceCommunicatorTechnicalException;
import se.brarafen.cisp.app.deliveredservicecommunicator.model.business.DeliveredServiceConnectorLocal;
import se.brarafen.cisp.app.itemnotes.domain.ItemNotesDAOLocal;
import se.brarafen.cisp.app.itemnotes.domain.entity.AdditionalService;
import se.brarafen.cisp.app.itemnotes.domain.entity.Consignment;
import se.brarafen.cisp.app.itemnotes.domain.entity.ConsignmentStatus;
import se.brarafen.cisp.app.itemnotes.domain.entity.Price;
import se.brarafen.cisp.app.itemnotes.exception.InternalFunctionalErrorStatus;
import se.brarafen.cisp.app.itemnotes.exception.ItemNotesInternalFunctionalException;
import se.brarafen.cisp.app.itemnotes.exception.ItemNotesTechnicalException;
import se.brarafen.cisp.app.itemnotes.model.business.request.GetConfigurationItemsRequest;
import se.brarafen.cisp.app.itemnotes.model.business.response.GetConfigurationItemsResponse;
import se.brarafen.cisp.app.skickaservicecommunicator.exception.SkickaServiceCommunicatorTechnicalException;
import se.brarafen.cisp.app.skickaservicecommunicator.model.business.SkickaServiceConnectorLocal;
import se.brarafen.pablo.skickaservice.serviceapi.ArrayOfforbrukadLeveransData;
import se.brarafen.pablo.skickaservice.serviceapi.ForbrukadLeveransData;
import se.brarafen.pablo.skickaservice.serviceapi.LeveransBatch;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.service.mail.api.MailBodyContent;
import se.brarafen.service.mail.api.MailServiceException;
import se.brarafen.service.mail.business.MailServiceRemoteI;
import se.brarafen.utils.Utils;
import se.brarafen.ws.drbyran.i_portal_ws.DTDeliveredServiceRequest;

/**
 * Holds no state between calls beyond the collaborators passed to the constructor, so each
 * synchronizeRevenueInfo call works on a fresh batch.
 */
public class SynchronizeRevenueInfoManager 
{
	private final static boolean fakePablo = false;
	
	/**
	 * For testing purposes. Does not call SAP; just refrains from calling deliveredService.revenueRegistrate.
	 */
	private final static boolean fakeSAP = false;

	/** Not mandatory.
	 * Default: 	10002
	 */
	private static final String SENDER_ID = "sender_id";
	/**
	 * Used by createDTDeliveredServiceRequest through the three-argument cs.getString when the
	 * "ItemNotes" configuration has no sender id.
	 */
	private static final String SENDER_ID_DEFAULT = "10002";
	
	/**
	 * Not mandatory. Default: 'revenue@mail.example'.
	 * Specifies a mail sender in case of Revenue Registration fails.
	 */
	private static final String MAIL_FROM_REVENUE_REGISTRATION = "mail_from_rev_reg";
	private static final String MAIL_FROM_REVENUE_REGISTRATION_DEFAULT = "revenue@mail.example";
	
	/**
	 * Specifies a mail recipient in case of Revenue Registration fails.
	 * If not set, no mail is sent.
	 */
	private static final String MAIL_TO_REVENUE_REGISTRATION = "mail_to_rev_reg";
	
	/**
	 * Not mandatory. Default: 'Revenue registration failed'.
	 * Specifies the mail subject in case of Revenue Registration fails.
	 */
	private static final String MAIL_SUBJECT_REVENUE_REGISTRATION_FAILS = "mail_subject_rev_reg";
	private static final String MAIL_SUBJECT_REVENUE_REGISTRATION_FAILS_DEFAULT = "Revenue registration failed";
	
	private static Logger log = Logger.getLogger(SynchronizeRevenueInfoManager.class); 
	private ItemNotesDAOLocal itemNotesDAO;
	private DeliveredServiceConnectorLocal deliveredService;
	private ConfigurationServiceRemoteI cs;
	private MailServiceRemoteI mailService;
	/**
	 * Supplies the logCollectionDetails flag that controls how much Utils.toString prints, and the
	 * configuration items (customer ID, tax country) put into every request.
	 */
	private ItemNotesManagerBean itemNotesManagerBean;
	private SkickaServiceConnectorLocal skickaService;
	
	public SynchronizeRevenueInfoManager(
			SkickaServiceConnectorLocal skickaService,
			ItemNotesDAOLocal itemNotesDAO,
			DeliveredServiceConnectorLocal deliveredService,
			ConfigurationServiceRemoteI cs,
			MailServiceRemoteI mailService,
			ItemNotesManagerBean itemNotesManagerBean)
	{
		this.skickaService = skickaService;
		this.itemNotesDAO = itemNotesDAO;
		this.deliveredService = deliveredService;
		this.cs = cs;
		this.mailService = mailService;
		this.itemNotesManagerBean = itemNotesManagerBean;
	}
	
	/**
	 * Returns true whenever it returns normally: a false answer from the inform call is turned
	 * into an ItemNotesInternalFunctionalException instead of being returned. Failures of single
	 * consignments do not stop the run; they only leave that order number out of the registered
	 * list.
	 */
	public boolean synchronizeRevenueInfo() 
	throws ItemNotesTechnicalException, ItemNotesInternalFunctionalException
	{
		log.debug("Shall synchronize RevenueInfo (Pablo is the source and SAP shall also be updated).");
		boolean ok = true;

		// Fetched before the try block, so if the batch cannot be read no inform call is made and
		// the technical exception propagates directly.
		InfoAboutOrderNumbersToRevenueRegistrate infoAboutOrderNumbersToRevenueRegistrate =
			getOrderNumbersToRevenueRegistrateInclDateCommitted();
		Map<String, Date> orderNumbersToRevenueRegistrateToDateCommitted =
			infoAboutOrderNumbersToRevenueRegistrate.getMapOrderNumbersToRevenueRegistrateInclDateCommitted();
		String batchId = infoAboutOrderNumbersToRevenueRegistrate.getBatchId();
		List<String> revenueRegistratedOrderNumbers = new ArrayList<String>();
		// A key-set view of the batch map, so an order number that appeared twice in the batch is
		// handled once.
		Set<String> orderNumbersToRevenueRegistrate = orderNumbersToRevenueRegistrateToDateCommitted.keySet();

		// Read once and passed down so every log call in this run uses the same detail level.
		boolean logCollDetails = itemNotesManagerBean.logCollectionDetails();
		
		try {
			log.debug("gets information about OrderNumbers from DAO.");		
	        List<Consignment> consignmentsToRevenueRegistrate = 
	        	itemNotesDAO.findConsignmentsByOrderNumbers(orderNumbersToRevenueRegistrate);
	        // Index used only for the missing-consignment check below; the registration loop walks
	        // the DAO list itself.
	        Map<String, Consignment> orderNumbersAndConsignments = new HashMap<String, Consignment>();
	        for (Consignment consignmentFromDAO : consignmentsToRevenueRegistrate) {
	        	orderNumbersAndConsignments.put(consignmentFromDAO.getOrderNumber(), consignmentFromDAO);
	        }
	        
	        // Check and report about orderNumbersToRevenueRegistrate for which we do NOT have the 
	        // corresponding consignment (order) in Item Notes DB:
			for (String orderNumber : orderNumbersToRevenueRegistrate) {				
				// Order numbers without a consignment are only logged; because they never reach
				// revenueRegistratedOrderNumbers, they end up in the not-registered list reported
				// in the finally block.
				Consignment consignmentFromDAO = orderNumbersAndConsignments.get(orderNumber);			
				if (consignmentFromDAO == null) {
					String msg = "No consignment (order) exists, in Item Notes DB, for the specified " +
							"orderNumber '" + orderNumber + "'.  This should NOT happen " +
							"in a production environment.";
					log.warn(msg);
					continue;
				}				
		 		if (log.isDebugEnabled()) {
		 			String msg = "Consignment received from DAO for orderNumber '" + orderNumber + "':" + 
		 				Utils.toString(logCollDetails, consignmentFromDAO);
					log.debug(msg);    				
		 		}
			}
			
			// Revenue registrate each consignment in delivered service (SAP):
	        for (Consignment consignmentFromDAO : consignmentsToRevenueRegistrate) {
	        	String orderNumberFromDAO = consignmentFromDAO.getOrderNumber();
	        	// The date comes from the batch entry with the same order number that was used to
	        	// load this consignment.
	        	Date dateCommitted = orderNumbersToRevenueRegistrateToDateCommitted.get(orderNumberFromDAO);
	        	XMLGregorianCalendar xMLGregorianCalendarDateCommitted;
	        	// A conversion failure throws out of the whole loop, so later consignments are not
	        	// attempted; the finally block still runs and reports them.
	        	try {
		        	xMLGregorianCalendarDateCommitted =
		        		Utils.convertDateToXMLGregorianCalendar(dateCommitted);
	        	}
	        	catch (DatatypeConfigurationException dtcExc) {
	        		String msg = "Failed to convert date: '" + dateCommitted + "' to " +
	        			"XMLGregorianCalendar.";
	        		log.error(msg);
	        		ItemNotesInternalFunctionalException itemNotesInternalFunctionalException = 
	        			new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.GENERAL_FUNCTIONAL_ERROR, msg);
	        		throw itemNotesInternalFunctionalException;
	        	}
	        	// Clearing the timezone and the time fields leaves a date-only value, so the
	        	// committed date is sent without a time of day or offset.
	        	xMLGregorianCalendarDateCommitted.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
	        	xMLGregorianCalendarDateCommitted.setTime(DatatypeConstants.FIELD_UNDEFINED, 
	        			DatatypeConstants.FIELD_UNDEFINED, DatatypeConstants.FIELD_UNDEFINED);
	        	// Initialised to null because it is assigned inside the try block but read after
	        	// it.
	        	DTDeliveredServiceRequest dtDeliveredServiceRequest = null; 
	        	// Tracks the three stages of one consignment (base request, additional requests,
	        	// sending); a failure in any stage marks the consignment through
	        	// failedToRevenueRegistrate and skips the later stages.
	        	boolean continueWithCurrentConsignment; 
	        	
		        try {
		        	// The base request uses the consignment's own base price, product id and
		        	// delivery id; a null price makes the builder throw, so the consignment fails
		        	// here.
		        	dtDeliveredServiceRequest = 
		        		createDTDeliveredServiceRequest(consignmentFromDAO, 
		        			consignmentFromDAO.getBaseArticlePrice(), 
		        			consignmentFromDAO.getBaseServiceSapProductId(), 
		        			consignmentFromDAO.getBaseServiceLeveransId(), 
		        			xMLGregorianCalendarDateCommitted, logCollDetails);
		        	continueWithCurrentConsignment = true;
		        }
		        catch (Exception exc) {
		        	failedToRevenueRegistrate(consignmentFromDAO, exc);
		        	continueWithCurrentConsignment = false;
		        }		        	
	        	
	        	if (continueWithCurrentConsignment) {      	
		        	log.debug("Shall create DTDeliveredServiceRequests for additional services.");
					Collection<AdditionalService> additionalServices =
						consignmentFromDAO.getAdditionalServices();
					List<DTDeliveredServiceRequest> addDtDeliveredServiceRequests =
						new ArrayList<DTDeliveredServiceRequest>();
			        try { 
						// A null collection would fail inside this try and be handled like any
						// other build failure for the consignment.
						for (AdditionalService additionalService : additionalServices) {
							Price price = additionalService.getPrice();
							// Only a non-null price with amount zero is skipped. A null price is
							// passed on and rejected by the builder as an inconsistency, failing
							// the whole consignment.
							if ((price != null) && (price.getAmount().longValue() == 0)) {
								log.debug("Skips additional service with price (amount) = 0 ==> " +
										"No revenue registration is done to SAP for current additional " +
										"service.");
								continue;
							}
				    		DTDeliveredServiceRequest addDtDeliveredServiceRequest =
					    		createDTDeliveredServiceRequest(consignmentFromDAO, 
					    			price, additionalService.getSapProductId(), 
					    			additionalService.getLeveransId(), xMLGregorianCalendarDateCommitted,
					    			logCollDetails);
					    	// All requests are built before any is sent, so a build failure means
					    	// nothing is sent for this consignment.
					    	addDtDeliveredServiceRequests.add(addDtDeliveredServiceRequest);	
						}
			        }
			        catch (Exception exc) {
			        	failedToRevenueRegistrate(consignmentFromDAO, exc);
			        	continueWithCurrentConsignment = false;
			        }
			        if (continueWithCurrentConsignment) {
				        try {
			        		log.debug("Shall Revenue registrate (current Consignment).");
					    	// The base request goes first, then the additional ones in collection
					    	// order. If a later send fails, the earlier ones have already gone
					    	// out, but the consignment is still marked as an error and not counted
					    	// as registered.
					    	revenueRegistrate(dtDeliveredServiceRequest);
					    	for (DTDeliveredServiceRequest addDtDeliveredServiceRequest : addDtDeliveredServiceRequests)
					    		revenueRegistrate(addDtDeliveredServiceRequest);
			    			// Set on the entity returned by the DAO; the same status field is
			    			// overwritten with the error status by failedToRevenueRegistrate.
			    			consignmentFromDAO.setConsignmentStatus(ConsignmentStatus.REVENUE_REGISTRATED_OK);
			        		// The only place an order number counts as registered, and only after
			        		// every request of the consignment was sent without an exception.
			        		revenueRegistratedOrderNumbers.add(orderNumberFromDAO);
				        } 		       
				        catch (Exception exc) {
				        	failedToRevenueRegistrate(consignmentFromDAO, exc);
				        }	        
			        }
	        	} // if (continueWithCurrentConsignment)   
	        }        
		}
		finally {			
			// Computed as the batch order numbers minus the registered ones. Example: batch {A, B,
			// C}, A sent, B failing, C missing from the DB gives [B, C]; order follows the map's
			// key set.
			List<String> orderNumbersNotRevenueRegistrated = new ArrayList<String>();		
			orderNumbersNotRevenueRegistrated.addAll(orderNumbersToRevenueRegistrate);
			orderNumbersNotRevenueRegistrated.removeAll(revenueRegistratedOrderNumbers);

			if (log.isDebugEnabled()) {
				log.debug("Order numbers to Revenue registrate: " +
					Utils.toString(logCollDetails, orderNumbersToRevenueRegistrate) +
					"\nRevenue registrated order numbers: " +
					Utils.toString(logCollDetails, revenueRegistratedOrderNumbers) + 
					"\nNOT Revenue registrated order numbers: " + 
					Utils.toString(logCollDetails, orderNumbersNotRevenueRegistrated));
			}	        
	
			// Runs even when the try block threw, so the skicka service is told about every order
			// number left unregistered.
			ok = informAboutNotRevenueRegistratedOrderNumbers(
					batchId, orderNumbersNotRevenueRegistrated, logCollDetails);
			
			if (!ok) {
				String msg = "Failed to inform about NOT revenue registrated " +
					"order numbers.";
				log.error(msg);
				ItemNotesInternalFunctionalException itemNotesInternalFunctionalException = 
					new ItemNotesInternalFunctionalException(InternalFunctionalErrorStatus.GENERAL_FUNCTIONAL_ERROR, msg);
				throw itemNotesInternalFunctionalException;		
			}
		}
		return ok;
	}	
	
	/**
	 * Returns the service's own boolean answer; only the communicator's technical exception is
	 * caught and rethrown as an ItemNotesTechnicalException with the batch id in the message.
	 */
	private boolean informAboutNotRevenueRegistratedOrderNumbers(
		String batchId, List<String> orderNumbersNotUsedToRevenueRegistrate,
		boolean logCollDetails)
	throws ItemNotesTechnicalException
	{
		if (log.isDebugEnabled()) {
			log.debug("Shall inform about NOT Revenue registrated Order Numbers: " + 
				Utils.toString(logCollDetails, orderNumbersNotUsedToRevenueRegistrate));
		}
		
		try {
			log.debug("Calls skickaService.informHandledDeliveries with batchId = '" + batchId + "'.");
			// The timing is computed only when debug logging is on, so it costs nothing otherwise.
			long startTime = System.currentTimeMillis();
			boolean okAnswer = 
				skickaService.informHandledDeliveries(batchId, orderNumbersNotUsedToRevenueRegistrate);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("Response from skickaService.informHandledDeliveries: '" + okAnswer + "'." +
				"\nResponse time = " + (endTime - startTime)/1000.0 + " seconds.");
			}
			return okAnswer;
		}
		catch (SkickaServiceCommunicatorTechnicalException ssctExc) {
			String ssctMessage = ssctExc.getMessage();
			StringBuffer msgBuffer = new StringBuffer("Got exception when calling " +
				"skickaService.informHandledDeliveries with batchId = '" + batchId + "'.");
			// Appends the cause's message only when present, so the text never ends in "null".
			if (ssctMessage != null) {
				msgBuffer.append("\n" + ssctMessage);
			}
			String msg = msgBuffer.toString();
			ItemNotesTechnicalException itemNotesTechnicalException = 
				new ItemNotesTechnicalException(ssctExc, msg);
			throw itemNotesTechnicalException;				
		}
	}
	
	/**
	 * Marks the consignment as a revenue registration error, logs it with the cause, and mails a
	 * configured recipient. A mail failure is only logged, so this method never stops the caller's
	 * loop.
	 */
	private void failedToRevenueRegistrate(Consignment consignment, Exception exception) {
		consignment.setConsignmentStatus(ConsignmentStatus.REVENUE_REGISTRATION_ERROR);
		boolean logCollDetails = itemNotesManagerBean.logCollectionDetails();
		String msg = "Failed to Revenue registrate for the " +
			"consignment:" + Utils.toString(logCollDetails, consignment);
		if (exception == null) {
			log.error(msg);
		}
		else {
			log.error(msg, exception);
		}
		
		// Read without a default: a null or empty value means no mail is sent at all, while sender
		// and subject fall back to their defaults.
		String mailTo = cs.getString("ItemNotes", MAIL_TO_REVENUE_REGISTRATION);
		log.debug("mailTo: '" + mailTo + "'.");
		if (mailTo != null && mailTo.length() > 0) {
			String mailFrom = cs.getString("ItemNotes", 
					MAIL_FROM_REVENUE_REGISTRATION, MAIL_FROM_REVENUE_REGISTRATION_DEFAULT);
			String subject = cs.getString("ItemNotes", 
					MAIL_SUBJECT_REVENUE_REGISTRATION_FAILS, MAIL_SUBJECT_REVENUE_REGISTRATION_FAILS_DEFAULT);
			String eMailBody = 
				"Failed to Revenue registrate for order number '" + consignment.getOrderNumber() + "'.\n" +
				"See log file(s) for more information.";
			// A single UTF-8 plain-text body part with one recipient; cc, bcc and attachments are
			// passed as null.
			MailBodyContent[] mailBodyContents = new MailBodyContent[1];
			String bodyContentMimeType = "text/plain; charset=\"utf-8\"";
			mailBodyContents[0] = new MailBodyContent(eMailBody, bodyContentMimeType);
			String from = mailFrom;
			List<String> cc = null;
			List<String> toAddresses = new ArrayList<String>();
			toAddresses.add(mailTo);
			List<String> bcc = null;
			DataSource[] dataSources = null;
			String[] attachmentFileNames = null;			
			try {
				mailService.sendMailAsync(from, toAddresses, cc, bcc, 
					subject, mailBodyContents, dataSources, attachmentFileNames);
				if (log.isDebugEnabled()) {
					msg = "Sent mail:\n" +
						"from:" + from + "\n" +
						"to:" + Utils.toString(logCollDetails, toAddresses) + "\n" + 
						"subject:" + subject + "\n" +
						"body:\n" + eMailBody;
					log.debug(msg);
				}
			}
			catch (MailServiceException msExc) {
				// Logs the full mail input with the cause so the failed notification can be
				// reconstructed from the log.
				msg = "Got exception when calling mailService.sendMailAsync with input:\n" +
					"from:" + from + "\n" +
					"to:" + Utils.toString(logCollDetails, toAddresses) + "\n" + 
					"subject:" + subject + "\n" +
					"body:\n" + eMailBody;				
				log.error(msg, msExc);
			}
		}
	}
	
	/**
	 * Sends one request. With fakeSAP set the call is skipped but the method still returns
	 * normally, so the caller counts the consignment as registered.
	 */
	private void revenueRegistrate(DTDeliveredServiceRequest dtDeliveredServiceRequest) 
		throws ItemNotesTechnicalException
	{
		boolean logCollDetails = itemNotesManagerBean.logCollectionDetails();		
		try {
			if (log.isDebugEnabled()) {
				String msg = "Calls deliveredService.revenueRegistrate with input: " +
					"'" + Utils.toString(logCollDetails, dtDeliveredServiceRequest) + "'.";
				log.debug(msg);				
			}
			long startTime = System.currentTimeMillis();
			if (!fakeSAP)
				deliveredService.revenueRegistrate(dtDeliveredServiceRequest);
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("Called deliveredService.revenueRegistrate." + "'.\n" +
					"Response time = " + (endTime - startTime)/1000.0 + " seconds.");
			}
		}
		catch (DeliveredServiceCommunicatorTechnicalException dsctExc) {
			// The communicator exception is wrapped with the request text; the caller catches it
			// as a plain Exception and marks the consignment as failed.
			String fctMessage = dsctExc.getMessage();
			StringBuffer msgBuffer = new StringBuffer("Got exception when calling " +
				"deliveredService.revenueRegistrate with input: " +
				"'" + Utils.toString(logCollDetails, dtDeliveredServiceRequest) + "'.");
			if (fctMessage != null) {
				msgBuffer.append("\n" + fctMessage);
			}
			String msg = msgBuffer.toString();
			ItemNotesTechnicalException itemNotesTechnicalException = 
				new ItemNotesTechnicalException(dsctExc, msg);
			throw itemNotesTechnicalException;
		}
	}

	/**
	 * Builds one request with a header carrying the sender id and a service part carrying
	 * customer, tax, amount, article and delivery data. Every failure leaves as an
	 * ItemNotesInternalFunctionalException.
	 */
	private DTDeliveredServiceRequest createDTDeliveredServiceRequest(
			Consignment consignment, Price price, 
			String articleID, String deliveryID, 
			XMLGregorianCalendar xMLGregorianCalendarDateCommitted,
			boolean logCollDetails)
	throws ItemNotesInternalFunctionalException 	
	{
		try {
	    	DTDeliveredServiceRequest dtDeliveredServiceRequest = new DTDeliveredServiceRequest();
	     	DTDeliveredServiceRequest.Header header = new DTDeliveredServiceRequest.Header();
	    	DTDeliveredServiceRequest.Service service = new DTDeliveredServiceRequest.Service();
	    	
			// Checked before any other work; this is the exception the base and additional request
			// paths rely on for a missing price.
			if (price == null) {
				String msg = "Price is null - should NOT happen. " +
					"The consignment:" + Utils.toString(logCollDetails, consignment);
				log.error(msg);
	    		ItemNotesInternalFunctionalException itemNotesInternalFunctionalException = 
	    			new ItemNotesInternalFunctionalException(
	    				InternalFunctionalErrorStatus.INCONSITENCY_ERROR, msg);
	    		throw itemNotesInternalFunctionalException;
			}    	
	        
	        // Fetched again for every request, so one consignment with two priced additional
	        // services makes three configuration calls.
	        GetConfigurationItemsResponse getConfigurationItemsResponse = 
	        	itemNotesManagerBean.getConfigurationItems(new GetConfigurationItemsRequest());
	        
	        String customerID = getConfigurationItemsResponse.getCustomerID();
	        service.setCustomerID(customerID);
	        
	        String taxCountry = getConfigurationItemsResponse.getTaxCountry();
	        service.setTaxCountry(taxCountry);
	        
			String senderID = cs.getString("ItemNotes", SENDER_ID, SENDER_ID_DEFAULT);
			header.setSenderID(senderID);
			
			String companyCode = consignment.getCompanyCode();
			service.setCompanyCode(companyCode);
			
			service.setExternalID(consignment.getConsignmentNr());
			// Each request registers exactly one unit of its article.
			service.setQuantity(BigDecimal.ONE);
			service.setBaseUnitOfMeasure("ST");

			service.setDateCommitted(xMLGregorianCalendarDateCommitted);

			Long totalAmount = price.getAmount();
			String currency = price.getCurrency();
			Long amountNoTax = price.getAmountNoVat();
			// Tax is derived, not read: an amount of 12500 with 10000 excluding VAT gives a tax
			// amount of 2500. A null amount or amount excluding VAT fails on unboxing and is
			// wrapped below.
			Long taxAmount = totalAmount - amountNoTax;
			
			Double vat = price.getVat();
			
			service.setAmountNoTax(amountNoTax);
			service.setTotalAmount(totalAmount);
			service.setCurrency(currency);
			service.setTaxAmount(taxAmount);
			// BigDecimal.valueOf uses the double's string form, so a VAT of 25.0 becomes 25.0
			// rather than a long binary fraction; a null VAT fails here and is wrapped.
			BigDecimal taxRate = BigDecimal.valueOf(vat.doubleValue());
			service.setTaxRate(taxRate);
							
			service.setArticleID(articleID);
			service.setDeliveryID(deliveryID);
						
			dtDeliveredServiceRequest.setHeader(header);
			dtDeliveredServiceRequest.setService(service);	
			
			return dtDeliveredServiceRequest;
		}
		catch (Exception exc) {
			ItemNotesInternalFunctionalException itemNotesInternalFunctionalException;
    		// Rethrows the inconsistency exception raised above unchanged instead of wrapping it
    		// again as a general error.
    		if (exc instanceof ItemNotesInternalFunctionalException) {
    			itemNotesInternalFunctionalException = (ItemNotesInternalFunctionalException)exc;
    		}
    		else {
    			String msg = "Failed to create DTDeliveredServiceRequest for consignment:" + 
    				Utils.toString(logCollDetails, consignment);
    			log.error(msg);
    			itemNotesInternalFunctionalException = new ItemNotesInternalFunctionalException(
    				InternalFunctionalErrorStatus.GENERAL_FUNCTIONAL_ERROR, msg, exc);					
    		}
    		throw itemNotesInternalFunctionalException;					
		}
	}
	
	/**
	 * Pairs the batch id with the order-number-to-date map so both come back from one fetch; the
	 * batch id is needed later to report unregistered order numbers.
	 */
	private static class InfoAboutOrderNumbersToRevenueRegistrate {
		private Map<String, Date> mapOrderNumbersToRevenueRegistrateInclDateCommitted;
		private String batchId;
		
		public InfoAboutOrderNumbersToRevenueRegistrate (
				Map<String, Date> mapOrderNumbersToRevenueRegistrateInclDateCommitted,
				String batchId)
		{
			this.mapOrderNumbersToRevenueRegistrateInclDateCommitted = mapOrderNumbersToRevenueRegistrateInclDateCommitted;
			this.batchId = batchId;
		}
				
		public Map<String, Date> getMapOrderNumbersToRevenueRegistrateInclDateCommitted() {
			return mapOrderNumbersToRevenueRegistrateInclDateCommitted;
		}
		public String getBatchId() {
			return batchId;
		}		
	}
	
	/**
	 * Calls getReadyDeliveries once and converts the batch into the holder. A missing delivery
	 * list or a null entry is skipped, so an empty batch yields an empty map.
	 */
	private InfoAboutOrderNumbersToRevenueRegistrate getOrderNumbersToRevenueRegistrateInclDateCommitted()
	throws ItemNotesTechnicalException
	{    		
		boolean logCollDetails = itemNotesManagerBean.logCollectionDetails();
		Map<String, Date> mapOrderNumbersToRevenueRegistrateInclDateCommitted = new HashMap<String, Date>();
		
		LeveransBatch leveransBatch = null;		
		try {
			log.debug("Calls skickaService.getReadyDeliveries.");
			long startTime = System.currentTimeMillis();
			// The service call is the only step guarded here; its technical exception is rethrown
			// with the call name in the message.
			leveransBatch = skickaService.getReadyDeliveries();
			if (log.isDebugEnabled()) {
				long endTime = System.currentTimeMillis();
				log.debug("Response from skickaService.getReadyDeliveries: " +
					"'" + Utils.toString(logCollDetails, leveransBatch) + "'.\n" +
					"Response time = " + (endTime - startTime)/1000.0 + " seconds.");
			}
		}
		catch (SkickaServiceCommunicatorTechnicalException ssctExc) {
			String ssctMessage = ssctExc.getMessage();
			StringBuffer msgBuffer = new StringBuffer("Got exception when calling " +
				"skickaService.getReadyDeliveries.");
			if (ssctMessage != null) {
				msgBuffer.append("\n" + ssctMessage);
			}
			String msg = msgBuffer.toString();
			ItemNotesTechnicalException itemNotesTechnicalException = 
				new ItemNotesTechnicalException(ssctExc, msg);
			throw itemNotesTechnicalException;				
		}
		String batchId = leveransBatch.getBatchid();
		ArrayOfforbrukadLeveransData arrayOfforbrukadLeveransData = leveransBatch.getLeveranser();		
		// With no deliveries the map stays empty, nothing is registered, and the inform call
		// receives an empty list.
		if (arrayOfforbrukadLeveransData != null) {
			List<ForbrukadLeveransData> listForbrukadLeveransData = 
				arrayOfforbrukadLeveransData.getLeveranser();
			if (listForbrukadLeveransData != null) {
				String orderNr;
				Date dateForbrukadTid;
				for (ForbrukadLeveransData forbrukadLeveransData : listForbrukadLeveransData) {
					if (forbrukadLeveransData != null) {
						// The order number is used as the map key and later as the DAO lookup key.
						orderNr = forbrukadLeveransData.getOrdernr();
						XMLGregorianCalendar forbrukadTid = forbrukadLeveransData.getForbrukadTid();
						// The consumed time from each delivery becomes the committed date sent in
						// the request after being cut down to a date.
						dateForbrukadTid = Utils.convertXMLGregorianCalendarToDate(forbrukadTid);
						// If the same order number appears twice, the later entry's date replaces
						// the earlier one.
						mapOrderNumbersToRevenueRegistrateInclDateCommitted.put(orderNr, dateForbrukadTid);				
					}
				}
			}
		}
 		if (log.isDebugEnabled()) {
 			String msg = "Order numbers received, incl. Date committed, from Pablo to revenue registrate " +
 					"(batchId = '" + batchId + "'): " +
 					Utils.toString(logCollDetails, mapOrderNumbersToRevenueRegistrateInclDateCommitted);
 			log.debug(msg);    				
 		}
        InfoAboutOrderNumbersToRevenueRegistrate infoAboutOrderNumbersToRevenueRegistrate = 
        	new InfoAboutOrderNumbersToRevenueRegistrate(
        		mapOrderNumbersToRevenueRegistrateInclDateCommitted, batchId);
        return infoAboutOrderNumbersToRevenueRegistrate;
	}	
}
