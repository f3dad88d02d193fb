/*
 * Stateless local bean that sends delivered-service revenue requests to a remote web service
 * through the injected communicator and turns every failure into a
 * DeliveredServiceCommunicatorTechnicalException carrying an error category. The public
 * revenueRegistrate fetches a logging flag from configuration and delegates to the package-level
 * overload. That overload times the call, rejects a null response and hands the response log to
 * checkForErrors, which judges the severity codes 1 to 4. Any throwable on that path goes through
 * handleThrowable, which sorts timeouts, SOAP faults, HTTP and validation errors and IO failures
 * into categories. sendTestTransactionToSap runs the same path with a fixed request and reports
 * the outcome as text.
 */
package se.brarafen.cisp.app.deliveredservicecommunicator.model.business;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.soap.Detail;
import javax.xml.soap.DetailEntry;
import javax.xml.soap.SOAPFault;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.http.HTTPException;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.log4j.Logger;
import org.jboss.ws.core.WSTimeoutException;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

import se.brarafen.cisp.app.deliveredservicecommunicator.exception.DeliveredServiceCommunicatorTechnicalException;
import se.brarafen.cisp.app.itemnotes.commons.validate.ValidatorException;
import se.brarafen.gdt.i_postenglobal.Log;
import se.brarafen.gdt.i_postenglobal.LogItem;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.Utils;
import se.brarafen.ws.drbyran.i_portal_ws.DTDeliveredServiceRequest;
import se.brarafen.ws.drbyran.i_portal_ws.DTDeliveredServiceResponse;
import se.brarafen.ws.drbyran.i_portal_ws.SIDeliveredServiceRequestOs;

/**
 * Holds no mutable state besides the two injected references, so any pooled instance can serve any
 * call.
 */
@Stateless
@Local(DeliveredServiceConnectorLocal.class)
@SuppressWarnings("unused")
public class DeliveredServiceConnectorBean implements DeliveredServiceConnectorLocal {

	/**
	 * Consulted only by logCollectionDetails, once per call of the public revenueRegistrate.
	 */
	@EJB
	private ConfigurationServiceRemoteI cs;

	/**
	 * Performs the actual web service call and also supplies the address and port object exposed
	 * by getSapAddress and getsIDeliveredServiceRequestOs.
	 */
	@EJB
	private DeliveredServiceConmmunicatorLocal deliveredServiceConmmunicator;
	
	
	// ----- Constants. -----
	private static final String SAP_TYPE_ID_ALREADY_REGISTRATED = "001(ZFI_PAYMENT_SOLUTION)";
	
	private static final Logger log = Logger.getLogger(DeliveredServiceConnectorBean.class);
	
	/**
	 * Severity codes expected in the response log; convertSAPSeverityCodeToString rejects any
	 * other value.
	 */
	private static final int SAP_OK = 1;
	private static final int SAP_WARNING = 2;
	private static final int SAP_ERROR = 3;
	private static final int SAP_FATAL = 4;
	
	private static final String SAP_EXCEPTION_INITIAL_INFO = "Received exception from SAP indicating: ";
	/**
	 * Each key below contains exactly two colons, so it fits whole inside the technical key that
	 * handleThrowable cuts at the third colon of the fault text; matching is by substring.
	 */
	private static final String SAP_EXCEPTION_FIELD_LENGTH_TOO_SMALL = "com.sap.engine.interfaces.messaging.api.exception.MessagingException: com.sap.engine.interfaces.messaging.api.exception.MessageFormatException: cvc-minLength-valid";
	private static final String SAP_EXCEPTION_FIELD_LENGTH_TOO_SMALL_INFO_TEXT = "Empty field (less than the minimum field length)";
	private static final String SAP_EXCEPTION_FIELD_LENGTH_TOO_BIG = "com.sap.engine.interfaces.messaging.api.exception.MessagingException: com.sap.engine.interfaces.messaging.api.exception.MessageFormatException: cvc-maxLength-valid";
	private static final String SAP_EXCEPTION_FIELD_LENGTH_TOO_BIG_INFO_TEXT = "Exceeded maximum field length";
	private static final String SAP_EXCEPTION_MISSING_FIELD = "com.sap.engine.interfaces.messaging.api.exception.MessagingException: com.sap.engine.interfaces.messaging.api.exception.MessageFormatException: cvc-complex-type.2.4.a";
	private static final String SAP_EXCEPTION_MISSING_FIELD_INFO_TEXT = "Missing field/wrong field name";
	private static final String SAP_EXCEPTION_INCORRECT_DATA_TYPE = "com.sap.engine.interfaces.messaging.api.exception.MessagingException: com.sap.engine.interfaces.messaging.api.exception.MessageFormatException: cvc-datatype-valid.1.2.1";
	private static final String SAP_EXCEPTION_INCORRECT_DATA_TYPE_INFO_TEXT = "Incorrect data type";
	private static final String SAP_EXCEPTION_ILLEGAL_ENUM_VALUE = "com.sap.engine.interfaces.messaging.api.exception.MessagingException: com.sap.engine.interfaces.messaging.api.exception.MessageFormatException: cvc-enumeration-valid";
	private static final String SAP_EXCEPTION_ILLEGAL_ENUM_VALUE_INFO_TEXT = "Illegal enumeration value";
	/**
	 * Used when the technical key matches none of the keys above.
	 */
	private static final String SAP_EXCEPTION_OTHER_ERRORS = "Missing data or incorrect data format";
	
	// ----- Constants: end. -----
	

	public void revenueRegistrate(DTDeliveredServiceRequest dtDeliveredServiceRequest) throws DeliveredServiceCommunicatorTechnicalException {
		// The flag is fetched on every call and the overload's response is dropped, so callers
		// learn of problems only through the exception.
		revenueRegistrate(dtDeliveredServiceRequest, logCollectionDetails());
	}
	
	public String getSapAddress() {
		return deliveredServiceConmmunicator.getSapAddress();
	}

	/**
	 * Builds a fixed request, runs it through the public revenueRegistrate and returns "OK" or an
	 * error text; the technical exception is never propagated.
	 */
	public String sendTestTransactionToSap() {
		DTDeliveredServiceRequest dtDeliveredServiceRequest = new DTDeliveredServiceRequest();
		
		DTDeliveredServiceRequest.Header header = new DTDeliveredServiceRequest.Header();
		header.setSenderID("10002");
		dtDeliveredServiceRequest.setHeader(header);
		
		DTDeliveredServiceRequest.Service service = new DTDeliveredServiceRequest.Service();
		// Amount without tax plus tax equals the total: 1000 + 200 = 1200.
		service.setAmountNoTax(1000L);
		service.setArticleID("ABCDE");
		service.setBaseUnitOfMeasure("ST");
		service.setCompanyCode("FO91");
		service.setCurrency("SEK");
		service.setCustomerID("20547566");
		
		Calendar calendar = Calendar.getInstance();
		// The month argument is zero-based, and set keeps the current time of day, which is
		// cleared on the converted value below.
		calendar.set(2010, 10, 11);
		Date dateCommitted = calendar.getTime();
		XMLGregorianCalendar xMLGregorianCalendarDateCommitted;
		try {
			xMLGregorianCalendarDateCommitted = Utils.convertDateToXMLGregorianCalendar(dateCommitted);
		} catch (DatatypeConfigurationException dtcExc) {
			String msg = "Failed to convert date: '" + dateCommitted + "' to XMLGregorianCalendar.";
			log.error(msg);
			return msg;
		}
		// Clearing time zone and time leaves only year, month and day in the value that is sent.
		xMLGregorianCalendarDateCommitted.setTimezone(DatatypeConstants.FIELD_UNDEFINED);
		xMLGregorianCalendarDateCommitted.setTime(DatatypeConstants.FIELD_UNDEFINED, DatatypeConstants.FIELD_UNDEFINED, DatatypeConstants.FIELD_UNDEFINED);
		service.setDateCommitted(xMLGregorianCalendarDateCommitted);
		
		service.setDeliveryID("ABCDE-F");
		service.setExternalID("81630417951SE");
		service.setQuantity(BigDecimal.valueOf(1L));
		service.setTaxAmount(200L);
		service.setTaxCountry("SE");
		service.setTaxRate(BigDecimal.valueOf(200L));
		service.setTotalAmount(1200L);
		
		dtDeliveredServiceRequest.setService(service);
		
		try {
			revenueRegistrate(dtDeliveredServiceRequest);
			return "OK";
		} catch (DeliveredServiceCommunicatorTechnicalException dsctExc) {
			// The message may be null, in which case only the request text is returned.
			String fctMessage = dsctExc.getMessage();
			StringBuffer msgBuffer = new StringBuffer("Got exception when calling deliveredService.revenueRegistrate with input: '" + Utils.toString(true, dtDeliveredServiceRequest) + "'.");
			if (fctMessage != null) {
				msgBuffer.append("\n" + fctMessage);
			}
			String msg = msgBuffer.toString();
			log.error(msg);
			return msg;
		}
	}

	/**
	 * Returns the port object's string form, or null when the communicator has none.
	 */
	public String getsIDeliveredServiceRequestOs() {
		SIDeliveredServiceRequestOs siIDeliveredServiceRequestOs = deliveredServiceConmmunicator.getsIDeliveredServiceRequestOs();
		if (siIDeliveredServiceRequestOs == null) {
			return null;
		} else {
			return siIDeliveredServiceRequestOs.toString();
		}
	}

	/**
	 * Returns the response only when it is non-null and its log passes checkForErrors; in every
	 * other case a DeliveredServiceCommunicatorTechnicalException is thrown.
	 */
	DTDeliveredServiceResponse revenueRegistrate(DTDeliveredServiceRequest dtDeliveredServiceRequest, boolean logCollDetails) throws DeliveredServiceCommunicatorTechnicalException {
		DTDeliveredServiceResponse dTDeliveredServiceResponse = null;
		try {
			
			if (log.isDebugEnabled()) {
				log.debug("Calls 'sIDeliveredServiceRequestOs.siDeliveredServiceRequestOs' with input = '" + Utils.toString(dtDeliveredServiceRequest, "se.brarafen", "  ", true, logCollDetails) + "'.");
			}
			
			long startTime = System.currentTimeMillis();
			
			// handleThrowable always throws, so after a failed call the timing and response checks
			// below are skipped and the translated exception reaches the outer catch.
			try {
				dTDeliveredServiceResponse = deliveredServiceConmmunicator.siDeliveredServiceRequestOs(dtDeliveredServiceRequest);
			} catch (Throwable thr) {
				log.error("Got uncontrolled throwable when making 'siDeliveredServiceRequestOs' call, with parameter '" + Utils.toString(dtDeliveredServiceRequest, "se.brarafen", "  ", true, logCollDetails) + "', to SAP Delivered Service.", thr);
				handleThrowable(thr);
			}
			
			long endTime = System.currentTimeMillis();
			
			if (log.isDebugEnabled()) {
				// Elapsed milliseconds divided by 1000D give seconds, e.g. 1530 ms is logged as
				// 1.53 seconds.
				String msg = "Response from SAP Delivered Service ('sIDeliveredServiceRequestOs.siDeliveredServiceRequestOs'): '" + Utils.toString(dTDeliveredServiceResponse, "se.brarafen", "  ", true, logCollDetails) +  "\nResponse time = " + (endTime-startTime)/1000D + " seconds.";
				log.debug(msg);
			}
			
			// A null response is treated as a format error of the external system; the exception
			// thrown here passes through the outer catch unchanged.
			if (dTDeliveredServiceResponse == null) {
				// It is a general error if 'null' is returned.
				String info = "Received null answer from Delivered Service ('siDeliveredServiceRequestOs').";
				log.error(info);
				throw new DeliveredServiceCommunicatorTechnicalException(info, DeliveredServiceCommunicatorTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
			}
			
			Log sapLog = dTDeliveredServiceResponse.getLog();
			
			// Throws when the response log reports an error; a missing log is accepted.
			checkForErrors(sapLog);
		} catch (Throwable thr) {
			// Catches failures from debug logging, the null check and checkForErrors as well;
			// exceptions already of the technical type are rethrown as they are.
			handleThrowable(thr);
		}
		
		return dTDeliveredServiceResponse;
	}
	
	/**
	 * Passed as the last argument to the Utils.toString calls that render request and response for
	 * the logs.
	 */
	private boolean logCollectionDetails() {
		return cs.getBoolean("DeliveredServiceCommunicator", "log_collection_details", true);
	}
	
	/**
	 * Never returns normally: each branch throws at once or builds an exception that is logged and
	 * thrown at the end.
	 */
	private void handleThrowable(Throwable thr) throws DeliveredServiceCommunicatorTechnicalException {
		DeliveredServiceCommunicatorTechnicalException deliveredServiceCommunicatorTechnicalException;
		if (thr instanceof DeliveredServiceCommunicatorTechnicalException) {
			// Just throw.
			throw (DeliveredServiceCommunicatorTechnicalException) thr;
		} else if (thr instanceof WSTimeoutException) {
			deliveredServiceCommunicatorTechnicalException = new DeliveredServiceCommunicatorTechnicalException(thr.getMessage(), DeliveredServiceCommunicatorTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM);
		} else if (thr instanceof SOAPFaultException) {
			// SOAPFaultException and HTTPException are both subclasses of WebServiceException, so
			// this branch must precede the WebServiceException branch to be reached.
			SOAPFaultException sOAPFaultException = (SOAPFaultException) thr;
			SOAPFault sOAPFault = sOAPFaultException.getFault();
			
			Detail detail = sOAPFault.getDetail();
			
			// getDetail may give null; the helper then returns null for all three fields.
			String text = getTextContentFromDetailForElement(detail, "text");
			
			String context = getTextContentFromDetailForElement(detail, "context");
			String code = getTextContentFromDetailForElement(detail, "code");
			
			if (log.isDebugEnabled()) {
				log.debug("Info. in SOAPFault:\n"
						+ "context:\n  '" + context + "'"
						+ "\ncode:\n  '" + code + "'"
						+ "\ntext:\n  '" + text + "'"
						);
			}
			
			// Find the position of (at most) the third ':' in the text; the part before it is the technical key.
			int fromIndex = -1;
			int nrOfSearchesDone = 0;
			int nrOfSearchesToDo = 3;
			// Example: text "a:b:c:d" has colons at 1, 3 and 5, giving key "a:b:c" and log text
			// "d". With fewer than three colons the last found is used; with none, or a lone colon
			// at index 0, fromIndex stays at most 0.
			while (true) {
				if (nrOfSearchesDone >= nrOfSearchesToDo || text == null) {
					break;
				}
				int nextFromIndex = text.indexOf(":", fromIndex + 1);
				// indexOf returns -1 once no colon remains, which ends the search.
				if (nextFromIndex <= fromIndex) {
					break;
				}
				fromIndex = nextFromIndex;
				nrOfSearchesDone++;
			}
			if (fromIndex > 0) {
				String technicalKey = text.substring(0, fromIndex);
				String logText = text.substring(fromIndex + 1);
				log.warn("SOAPFault text:\n"
						+ "technicalKey:\n  '" + technicalKey + "'"
						+ "\nlogText:\n  '" + logText + "'"
						);
				// Every matching branch throws INCONSITENCY_ERROR directly with its own message,
				// logged only at warn and bypassing the final error log; the first key found wins.
				if (technicalKey.indexOf(SAP_EXCEPTION_FIELD_LENGTH_TOO_SMALL) >= 0) {
					String info = SAP_EXCEPTION_INITIAL_INFO + SAP_EXCEPTION_FIELD_LENGTH_TOO_SMALL_INFO_TEXT;
					log.warn(info);
					throw new DeliveredServiceCommunicatorTechnicalException(info, DeliveredServiceCommunicatorTechnicalError.INCONSITENCY_ERROR);
				} else if (technicalKey.indexOf(SAP_EXCEPTION_FIELD_LENGTH_TOO_BIG) >= 0) {
					String info = SAP_EXCEPTION_INITIAL_INFO + SAP_EXCEPTION_FIELD_LENGTH_TOO_BIG_INFO_TEXT;
					log.warn(info);
					throw new DeliveredServiceCommunicatorTechnicalException(info, DeliveredServiceCommunicatorTechnicalError.INCONSITENCY_ERROR);
				} else if (technicalKey.indexOf(SAP_EXCEPTION_MISSING_FIELD) >= 0) {
					String info = SAP_EXCEPTION_INITIAL_INFO + SAP_EXCEPTION_MISSING_FIELD_INFO_TEXT;
					log.warn(info);
					throw new DeliveredServiceCommunicatorTechnicalException(info, DeliveredServiceCommunicatorTechnicalError.INCONSITENCY_ERROR);
				} else if (technicalKey.indexOf(SAP_EXCEPTION_INCORRECT_DATA_TYPE) >= 0) {
					String info = SAP_EXCEPTION_INITIAL_INFO + SAP_EXCEPTION_INCORRECT_DATA_TYPE_INFO_TEXT;
					log.warn(info);
					throw new DeliveredServiceCommunicatorTechnicalException(info, DeliveredServiceCommunicatorTechnicalError.INCONSITENCY_ERROR);
				} else if (technicalKey.indexOf(SAP_EXCEPTION_ILLEGAL_ENUM_VALUE) >= 0) {
					String info = SAP_EXCEPTION_INITIAL_INFO + SAP_EXCEPTION_ILLEGAL_ENUM_VALUE_INFO_TEXT;
					log.warn(info);
					throw new DeliveredServiceCommunicatorTechnicalException(info, DeliveredServiceCommunicatorTechnicalError.INCONSITENCY_ERROR);
				} else {
					String info = SAP_EXCEPTION_INITIAL_INFO + SAP_EXCEPTION_OTHER_ERRORS;
					log.warn(info);
					throw new DeliveredServiceCommunicatorTechnicalException(info, DeliveredServiceCommunicatorTechnicalError.INCONSITENCY_ERROR);
				}
			} else {
				// No usable colon in the text, or no text at all, so the fault keeps its own
				// message.
				deliveredServiceCommunicatorTechnicalException = new DeliveredServiceCommunicatorTechnicalException(thr.getMessage(), DeliveredServiceCommunicatorTechnicalError.SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM);
			}
		} else if (thr instanceof WebServiceException) {
			Throwable cause = thr.getCause();
			// A timeout may arrive wrapped as the cause of a WebServiceException and gets the same
			// category as a direct one.
			if ((cause != null) && (cause instanceof WSTimeoutException)) {
				// Timeout.
				deliveredServiceCommunicatorTechnicalException = new DeliveredServiceCommunicatorTechnicalException(thr.getMessage(), DeliveredServiceCommunicatorTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM);
			} else {
				if (thr instanceof HTTPException) {
					HTTPException httpException = (HTTPException) thr;
					int status = httpException.getStatusCode();
					// Only status 500 and 503 count as internal errors of the external system;
					// every other status is unknown.
					if ((status == 500) || (status == 503)) {
						deliveredServiceCommunicatorTechnicalException = new DeliveredServiceCommunicatorTechnicalException(thr.getMessage(), DeliveredServiceCommunicatorTechnicalError.EXTERNAL_SYSTEM_INTERNAL_ERROR);
					} else {
						deliveredServiceCommunicatorTechnicalException = new DeliveredServiceCommunicatorTechnicalException(thr.getMessage(), DeliveredServiceCommunicatorTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
					}
				} else {
					// The message comes from the cause of the ValidatorException: a
					// WebServiceException wrapping a ValidatorException that wraps X reports X's
					// message.
					if (cause instanceof ValidatorException) {
						// Error when trying to validate the message.
						Throwable error = cause.getCause();
						String msg;
						if (error == null) {
							msg = "Error when validating.";
						} else {
							msg = error.getMessage();
						}
						deliveredServiceCommunicatorTechnicalException = new DeliveredServiceCommunicatorTechnicalException(msg, DeliveredServiceCommunicatorTechnicalError.SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM);
					} else {
						deliveredServiceCommunicatorTechnicalException = new DeliveredServiceCommunicatorTechnicalException(thr.getMessage(), DeliveredServiceCommunicatorTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
					}
				}
			}
		} else if (thr instanceof IOException) {
			// Got error when establishing (or keeping) the connection with the external system.
			deliveredServiceCommunicatorTechnicalException = new DeliveredServiceCommunicatorTechnicalException(thr.getMessage(), DeliveredServiceCommunicatorTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
		} else {
			deliveredServiceCommunicatorTechnicalException = new DeliveredServiceCommunicatorTechnicalException(thr.getMessage(), DeliveredServiceCommunicatorTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
		}
		
		// Reached only by branches that assigned an exception rather than throwing inside.
		log.error("Will throw deliveredServiceCommunicatorTechnicalException", deliveredServiceCommunicatorTechnicalException);
		throw deliveredServiceCommunicatorTechnicalException;
	}
	
    /**
     * Returns the value of the first Text child of the first element named elementName found under
     * the detail entries, in iteration order, or null when there is none.
     */
    private static String getTextContentFromDetailForElement(Detail detail, String elementName) {
    	if (detail != null) {
    		Iterator iteratorDetailEntries = detail.getDetailEntries();
    		while (iteratorDetailEntries.hasNext()) {
    			DetailEntry detailEntry = (DetailEntry) iteratorDetailEntries.next();
    			// getElementsByTagName searches all descendants of the entry, not just its direct
    			// children.
    			NodeList nodeList = detailEntry.getElementsByTagName(elementName);
    			if (nodeList != null) {
	                int length = nodeList.getLength();
	                for (int index = 0; index < length; index++) {
	                	Node node = nodeList.item(index);
	                	if (node instanceof Element) {
	                		NodeList nodeListChildren = node.getChildNodes();
	                		if (nodeListChildren != null) {
	            				int lengthChildren = nodeListChildren.getLength();
	            				for (int i = 0; i < lengthChildren; i++) {
	            					Node nodeChild = nodeListChildren.item(i);
	            					if (nodeChild instanceof Text) {
	            						String textContent = nodeChild.getNodeValue();
	            						// Only the first Text child is taken, so content split
	            						// over several text nodes yields its first piece.
	            						return textContent;
	            					}
	            				}
	                		}
	                	}
	                }
    			}
    		}
    	}
    	return null;
    }
    
    /**
     * Accepts a missing log or missing maximum code; otherwise the maximum code and, when it is
     * not 1, each item's code must be an integer in 1 to 4.
     */
    @SuppressWarnings("unused")
	private static void checkForErrors(Log sapLog) throws DeliveredServiceCommunicatorTechnicalException {
    	if (sapLog == null) {
    		return;
    	}
    	
		//  Get maximumLogItemSeverityCode.
    	String maximumLogItemSeverityCode = sapLog.getMaximumLogItemSeverityCode();
		log.debug("maximumLogItemSeverityCode = '" + maximumLogItemSeverityCode + "'.");
		// Without a maximum code the response counts as successful.
		if (maximumLogItemSeverityCode == null) {
			return;
		}
		
		// maximumLogItemSeverityCode != null.
		int maxLogItemSeverityCode;
		try {
			maxLogItemSeverityCode = Integer.parseInt(maximumLogItemSeverityCode);
		} catch (NumberFormatException nfExc) {
			String info = "maximumLogItemSeverityCode is not an integer ('" + maximumLogItemSeverityCode + "').";
			log.warn(info);
			throw new DeliveredServiceCommunicatorTechnicalException(info, DeliveredServiceCommunicatorTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
		}
		// A maximum of 1 passes without inspecting any item.
		if (maxLogItemSeverityCode != SAP_OK) {
			StringBuffer strBuf = new StringBuffer("maximumLogItemSeverityCode = " + maximumLogItemSeverityCode + " (");
			// Throws for an unknown maximum code, e.g. 5, before any item is read.
			strBuf.append(convertSAPSeverityCodeToString(maxLogItemSeverityCode));
			strBuf.append(").");
			
	    	// Get all logItems.
	    	List<LogItem> listLogItems = sapLog.getItem();
			int maxLogItemSeverityCodeCalculated = 1;
			if (listLogItems != null) {
				for (LogItem logItem : listLogItems) {
					String severityCode = logItem.getSeverityCode();
					
					int sevCode;
					try {
						// parseInt also throws NumberFormatException for null, so an item without
						// a code is reported as a format error.
						sevCode = Integer.parseInt(severityCode);
					} catch (NumberFormatException nfExc) {
						String info = "severityCode is not an integer ('" + severityCode + "').";
						log.warn(info);
						throw new DeliveredServiceCommunicatorTechnicalException(info, DeliveredServiceCommunicatorTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
					}
					if (sevCode != SAP_OK) {
				    	String typeID = logItem.getTypeID();
				    	strBuf.append("\nseverityCode = " + severityCode + ", typeID = '" + typeID + "' (");
				    	// Called before the type check, so an unknown code throws even on an item
				    	// of the already-registered type.
				    	strBuf.append(convertSAPSeverityCodeToString(sevCode));
				    	strBuf.append(").");
				    	// An already-registered item is skipped whatever its severity: maximum "3"
				    	// with items ("2", other id) and ("3", this id) passes without an
				    	// exception.
				    	if (SAP_TYPE_ID_ALREADY_REGISTRATED.equals(typeID)) {
				    		log.warn("Got answer from SAP indicating already revenue registrated.");
				    		continue;
				    	} else if (sevCode == SAP_WARNING) {
							// Warnings are only recorded; they do not stop the registration.
							maxLogItemSeverityCodeCalculated = Math.max(maxLogItemSeverityCodeCalculated, sevCode);
				    		continue;
				    	} else {
				    		// Error or fatal.
							String faultMsg = "Error from SAP: severityCode = " + severityCode + ", typeID = '" + typeID + "'.";
							// Codes 3 and 4 on any other type abort at the first such item, before
							// the collected text is logged.
							log.warn(faultMsg);
							throw new DeliveredServiceCommunicatorTechnicalException(faultMsg, DeliveredServiceCommunicatorTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
				    	}
					}
				}
			}
			log.debug(strBuf.toString());
			if (maxLogItemSeverityCodeCalculated > SAP_WARNING) {
				String faultMsg = "Calculated maxLogItemSeverityCode from SAP = " + maxLogItemSeverityCodeCalculated + " (" + convertSAPSeverityCodeToString(maxLogItemSeverityCodeCalculated) + ").";
				log.warn(faultMsg);
				throw new DeliveredServiceCommunicatorTechnicalException(faultMsg, DeliveredServiceCommunicatorTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
			}
		}
	}
    
	/**
	 * Doubles as a range check: any code outside 1 to 4 throws an
	 * ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM exception.
	 */
	private static String convertSAPSeverityCodeToString(int severityCode) throws DeliveredServiceCommunicatorTechnicalException {
		if (severityCode == SAP_OK) {
			return "Ok";
		}
		if (severityCode == SAP_WARNING) {
			return "Warning";
		}
		if (severityCode == SAP_ERROR) {
			return "Error";
		}
		if (severityCode == SAP_FATAL) {
			return "Fatal";
		}
		String info = "SeverityCode is unknown ('" + severityCode + "').";
		log.warn(info);
		throw new DeliveredServiceCommunicatorTechnicalException(info, DeliveredServiceCommunicatorTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
	}
}
