/*
 * Builds a create-customer-opinion request for SAP, sends it through a JAX-WS proxy and turns
 * SAP's confirmation or failure into a CreateCustomerOpinionResponse or a technical exception.
 * Both public entry points feed one internal routine, which fills a V1 and a V2 request object but
 * sends only the one matching the entry point. Before each call that routine puts SAP headers,
 * attachments, endpoint, credentials and timeout on the proxy, reading them from configuration.
 * After the call it checks the confirmation's log severity codes. Throwables raised inside its
 * main try go through handleThrowable, which returns a response only for functional SAP errors.
 * initialize builds the proxy, both handlers and the typeID map once per bean instance.
 */
package se.brarafen.cisp.app.customeropinionservice.model.integration;

import com.sap.xi.basis.global.BasicBusinessDocumentMessageHeader;
import com.sap.xi.basis.global.Log;
import com.sap.xi.basis.global.LogItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceRef;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.http.HTTPException;
import javax.xml.ws.soap.SOAPFaultException;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.jboss.annotation.ejb.PoolClass;
import org.jboss.ejb3.StrictMaxPool;
import org.jboss.ws.core.WSTimeoutException;

import se.brarafen.cisp.app.customeropinionservice.exception.CustomerOpinionServiceException;
import se.brarafen.cisp.app.customeropinionservice.exception.CustomerOpinionServiceInternalFunctionalException;
import se.brarafen.cisp.app.customeropinionservice.exception.CustomerOpinionServiceTechnicalException;
import se.brarafen.cisp.app.customeropinionservice.model.business.CustomerOpinionTechnicalError;
import se.brarafen.cisp.app.customeropinionservice.model.business.request.ContactMethod;
import se.brarafen.cisp.app.customeropinionservice.model.business.request.CreateCustomerOpinionRequest;
import se.brarafen.cisp.app.customeropinionservice.model.business.request.CreateCustomerOpinionRequest2;
import se.brarafen.cisp.app.customeropinionservice.model.business.response.CompositeFault;
import se.brarafen.cisp.app.customeropinionservice.model.business.response.CreateCustomerOpinionResponse;
import se.brarafen.cisp.app.customeropinionservice.model.business.response.Fault;
import se.brarafen.cisp.app.customeropinionservice.model.business.response.FaultCode;
import se.brarafen.cisp.app.customeropinionservice.model.business.response.ResponseStatus;
import se.brarafen.gdt.i_postenglobal.DTCommunication;
import se.brarafen.gdt.i_postenglobal.ExchangeFaultData;
import se.brarafen.gdt.i_postenglobal.StandardMessageFault;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.Utils;
import se.brarafen.utils.attachment.AttachmentHandler;
import se.brarafen.utils.attachment.utils.Attachment;
import se.brarafen.utils.attachment.utils.AttachmentValidator;
import se.brarafen.utils.attachment.utils.AttachmentValidatorException;
import se.brarafen.utils.attachment.utils.AttachmentValidatorReturnCode;
import se.brarafen.utils.http.SOAPUtils;
import se.brarafen.utils.sap.SAPSOAPFaultException;
import se.brarafen.utils.sap.SAPSoapFaultHandler;
import se.brarafen.utils.sap.SAPSoapFaultResponseError;
import se.brarafen.utils.soap.SAPHeaderField;
import se.brarafen.utils.soap.SAPHeadersHandler;
import se.brarafen.ws.opinion.i_portal_ws.CustomerOpinionCRMCreateOs;
import se.brarafen.ws.opinion.i_portal_ws.DTCustomerOpinionCRMCreateConfirmation;
import se.brarafen.ws.opinion.i_portal_ws.DTCustomerOpinionCRMCreateRequest;
import se.brarafen.ws.opinion.i_portal_ws.DTCustomerOpinionCRMCreateRequestV2;
import se.brarafen.ws.opinion.i_portal_ws.P2StandardMessageFault;
import se.brarafen.ws.opinion.i_portal_ws.XIE5940B0C40953B73B9536800Ebba7Eb6Service;

/**
 * Sends a request to SAP, creating a customer opinion case in SAP.
 */
@Stateless
@Local(SapCustomerOpinionConnectorLocal.class)
@PoolClass(value = StrictMaxPool.class, maxSize = 100, timeout = 10000L)
public class SapCustomerOpinionConnectorBean implements SapCustomerOpinionConnectorLocal {

	/** Maximum allowed length of opinion message. Character count. */
	private static final int OPINION_TEXT_MESSAGE_LENGTH = 132;

	/** SAP integration interface address for the test environment. */
	private final static String SAP_CUSTOMER_OPINION_SERVICE_TEST_ADDRESS = "http://sap-pi.example:50000/XISOAPAdapter/MessageServlet?senderParty=&senderService=Srv_DCreateActivity&receiverParty=&receiverService=&interface=CustomerOpinionCRMCreate_os&interfaceNamespace=http://brarafen.se/ws/opinion/i_portal_ws";

	/**
	 * Fallback user name used when configuration has no "sap_user" entry under
	 * "CustomerOpinionService"; the password constant below is the matching fallback for
	 * "sap_password".
	 */
	private final static String SAP_USER_TEST = "sapuser";
	private final static String SAP_PASSWORD_TEST = "CHANGE_ME";
	/**
	 * Default for "sap_timeout", in seconds; setBindingProviderProperties multiplies it by 1000,
	 * so 60 becomes 60000 ms.
	 */
	private final static int DEFAULT_SAP_TIMEOUT_SECS = 60;
	/**
	 * Default comma-separated extension list for "sap_attachment_file_extensions";
	 * readAttachmentConfiguration lowercases whatever value it gets.
	 */
	private final static String SAP_FILE_EXTENSIONS = "pdf,docx,tiff,jpg,png,bmp,doc,txt";
	/**
	 * Default for "sap_max_attachment_kbytes", so 1024 means 1024 kilobytes per the unit noted on
	 * attachmentMaxKbytes.
	 */
	private final static int MAX_ATTACHMENT_SIZE = 1024;

	/**
	 * Configuration key for the flag passed to Utils.toString when the SAP request and response
	 * are logged; the default below applies when the key is absent.
	 */
	public final static String LOG_COLLECTION_DETAILS = "log_collection_details";
	public final static boolean LOG_COLLECTION_DETAILS_DEFAULT = true;

	// All types of Severity Codes, from SAP
	private final static int SAP_OK = 1;
	/**
	 * Only codes 1 and 2 let a call succeed; a log item with 3 or 4 ends in a functional error,
	 * and any other number makes convertSAPSeverityCodeToString throw.
	 */
	private final static int SAP_WARNING = 2;
	private final static int SAP_ERROR = 3;
	private final static int SAP_FATAL = 4;

	/**
	 * Default for "sap_max_nr_of_attachments"; it is also the count quoted in the
	 * too-many-attachments error message.
	 */
	private final static Integer MAX_NR_OF_ATTACHMENTS = 1;

	// Preamble of error-info for special SAP errors, identified by typeID
	private final static String SAP_SPECIAL_ERROR_INITIAL_INFO = "Received error from SAP indicating: ";

	/**
	 * Placeholder sent for blank V2 contact fields, a blank type and the Logistik service group.
	 */
	private final static String NOT_AVAILABLE = "N/A";
	/**
	 * Service group sent for the Meddelande organisation.
	 */
	private final static String OTHER = "OTHER";

	/**
	 * Maps a three-character typeID prefix to an error text; any non-OK log item whose typeID
	 * starts with a key aborts with a FAILURE technical exception. All keys are distinct and three
	 * characters long, so at most one can match a given typeID.
	 */
	private Map<String, String> errorTypeToErrorInfo;

	/**
	 * Proxy created once in initialize and reused by every call on this instance. Its request
	 * context, headers and attachments are rewritten before each SAP call, so their values always
	 * come from the current request.
	 */
	private CustomerOpinionCRMCreateOs customerOpinionCRMCreateOs;

	/**
	 * Configuration service. Every setting this bean reads is looked up under the
	 * "CustomerOpinionService" component with a code default.
	 */
	@EJB
	ConfigurationServiceRemoteI cs;

	private static Logger log = Logger.getLogger(SapCustomerOpinionConnectorBean.class);

	// WSDL service class for the web service SAP exposes for customer opinions.
	@WebServiceRef(wsdlLocation = "Srv_DCreateActivity_CustomerOpinionCRMCreate_os.wsdl")
	XIE5940B0C40953B73B9536800Ebba7Eb6Service customerOpinionService;

	/** In kilobytes. */
	private Integer attachmentMaxKbytes;

	/**
	 * Lowercased extension list, refreshed by readAttachmentConfiguration on every request.
	 */
	private String attachmentFileExtensions;

	/**
	 * Maximum attachment count, refreshed by readAttachmentConfiguration on every request.
	 */
	private Integer attachmentMaxNrAttachments;

	/**
	 * Handler class which handles incoming targetHeaders, and which can
	 * add/modify targetHeaders to any outgoing SOAP-message.
	 */
	private Handler<?> sapHeaderHandler;

	/**
	 * Handler which handles attachments, setting any incoming attachment(s)
	 * and/or adding attachment(s) to outgoing SOAP-message.
	 */
	private Handler<?> attachmentHandler;

	/**
	 * Creates a proxy for accessing the web service.
	 */
	@PostConstruct
	public void initialize() {
		// Any RuntimeException is logged and rethrown, so a bean whose map or proxy could not be
		// built is not put into service.
		try {
			log.debug("Enters 'initialize'.");
			long startTime = System.currentTimeMillis();

			// Known SAP error typeIDs and their descriptions
			errorTypeToErrorInfo = new HashMap<String, String>();
			// Only the key matters for matching; the value is appended to
			// SAP_SPECIAL_ERROR_INITIAL_INFO to form the exception message.
			errorTypeToErrorInfo.put("007", "Got error from SAP incl. typeId = 007 : Synpunkt & har skapats");
			errorTypeToErrorInfo.put("008", "Got error from SAP incl. typeId = 008 : &");
			errorTypeToErrorInfo.put("009", "Got error from SAP incl. typeId = 009 : Felaktig processtype (&) har angivits");
			errorTypeToErrorInfo.put("010", "Got error from SAP incl. typeId = 010 : Felaktig parameter i ISO kod (&)");
			errorTypeToErrorInfo.put("012", "Got error from SAP incl. typeId = 012 : Ett fel uppstod när epost meddelande skulle skickas");
			errorTypeToErrorInfo.put("013", "Got error from SAP incl. typeId = 013 : Epost meddelande har sänts till kund");
			errorTypeToErrorInfo.put("014", "Got error from SAP incl. typeId = 014 : Bifogat dokument är över max storlek");
			errorTypeToErrorInfo.put("019", "Got error from SAP incl. typeId = 019 : Synpunkt skapades inte på grund av fel");

			// Creates a proxy for accessing the web service.
			setCustomerOpinionCRMCreateOs(customerOpinionService.getHTTPPort());

			// The logged time covers only the map and getHTTPPort, because the two handlers are
			// created after it.
			long endTime = System.currentTimeMillis();
			double secs = ((double) (endTime - startTime)) / 1000;
			log.info("Time for 'initialize' = " + secs + " seconds.");

			// Created once per instance; setBindingProviderProperties attaches them to the proxy's
			// handler chain before each SAP call.
			sapHeaderHandler = new SAPHeadersHandler();
			attachmentHandler = new AttachmentHandler();

		} catch (RuntimeException rtExc) {
			log.error("Failed to initialize.", rtExc);
			throw rtExc;
		}
	}

	/**
	 * V1 entry point: the single name goes in as first name, and last name, street, postal code,
	 * city, company name and partner number are passed as null.
	 */
	@Override
	public CreateCustomerOpinionResponse createCustomerOpinion(CreateCustomerOpinionRequest request, String organizationName)
			throws CustomerOpinionServiceTechnicalException {
		return createCustomerOpinionResponseInternal(1, request.getAttachmentList(), request.getIsoLanguage(), request.getIsoCountry(), request.getName(), null,
				request.getPhone(), request.getEmail(), null, null, null, request.getOpinion(), request.getOpinionCause(), request.getPreferredContactMethod(),
				request.getReference(), request.getSapService(), request.getType(), request.getUuid(), organizationName, null, null);
	}

	/**
	 * V2 entry point: passes the split name, the address, the company name and the caller-given
	 * partner number.
	 */
	@Override
	public CreateCustomerOpinionResponse createCustomerOpinion2(CreateCustomerOpinionRequest2 request, String organizationName, String partnerNo)
			throws CustomerOpinionServiceTechnicalException {
		return createCustomerOpinionResponseInternal(2, request.getAttachmentList(), request.getIsoLanguage(), request.getIsoCountry(), request.getFirstName(),
				request.getLastName(), request.getPhone(), request.getEmail(), request.getStreet(), request.getPostalCode(), request.getCity(),
				request.getOpinion(), request.getOpinionCause(), request.getPreferredContactMethod(), request.getReference(), request.getSapService(),
				request.getType(), request.getUuid(), organizationName, request.getCompanyName(), partnerNo);
	}

	/**
	 * The main logic for the 2 createCustomerOpinion service methods.
	 * 
	 * @param feedback The way the customer wants to receive answer.
	 */
	private CreateCustomerOpinionResponse createCustomerOpinionResponseInternal(final int invocationType,
			final List<Attachment> attachments, final String isoLanguage, final String isoCountry, final String firstName, final String lastName,
			final String telephone, final String email, final String street, final String postalCode, final String city, final String message,
			final String causeId, final ContactMethod feedback, final String reference, final String service, final String itsType, final String itsUUID,
			final String organizationName, final String companyName, final String partnerNo) throws CustomerOpinionServiceTechnicalException {

		// Only 1 (V1 request) and 2 (V2 request) are valid; the check runs before the try, so the
		// exception bypasses handleThrowable.
		if (invocationType != 1 && invocationType != 2) {
			throw new CustomerOpinionServiceTechnicalException("Invalid invocationType " + invocationType, CustomerOpinionTechnicalError.INTERNAL_ERROR);
		}

		String customerOpinionId = null;
		CreateCustomerOpinionResponse response = new CreateCustomerOpinionResponse();

		// Any Throwable from here on, checked or not, reaches the outer catch and is translated by
		// handleThrowable.
		try {

			// Setup request object
			DTCustomerOpinionCRMCreateRequest requestV1 = new DTCustomerOpinionCRMCreateRequest();
			// Both request shapes are filled on every call, though only the one selected by
			// invocationType is sent.
			DTCustomerOpinionCRMCreateRequest.CustomerOpinion customerOpinionV1 = new DTCustomerOpinionCRMCreateRequest.CustomerOpinion();
			DTCommunication communicationV1 = new DTCommunication();
			customerOpinionV1.setCommunication(communicationV1);
			requestV1.setCustomerOpinion(customerOpinionV1);

			DTCustomerOpinionCRMCreateRequestV2 requestV2 = new DTCustomerOpinionCRMCreateRequestV2();
			DTCustomerOpinionCRMCreateRequestV2.CustomerOpinion customerOpinionV2 = new DTCustomerOpinionCRMCreateRequestV2.CustomerOpinion();
			DTCustomerOpinionCRMCreateRequestV2.CustomerOpinion.Communication communicationV2 = new DTCustomerOpinionCRMCreateRequestV2.CustomerOpinion.Communication();
			customerOpinionV2.setCommunication(communicationV2);
			requestV2.setCustomerOpinion(customerOpinionV2);

			// One header object is shared by both requests, so its UUID holds for whichever is
			// sent.
			BasicBusinessDocumentMessageHeader messageHeader = new BasicBusinessDocumentMessageHeader();
			requestV1.setMessageHeader(messageHeader);
			requestV2.setMessageHeader(messageHeader);

			messageHeader.setUUID(itsUUID);

			// For Meddelande the codes are renamed, case-insensitively: "z001" becomes "COMPLAINT"
			// and "Z002" becomes "IDEA"; other values and other organisations pass through
			// unchanged.
			String t = itsType;

			if (isMeddelande(organizationName)) {
				if ("Z001".equalsIgnoreCase(t)) {
					t = "COMPLAINT";
				} else if ("Z002".equalsIgnoreCase(t)) {
					t = "IDEA";
				}
			}

			// A null or whitespace-only type is sent as "N/A".
			if (StringUtils.isBlank(t)) {
				t = NOT_AVAILABLE;
			}

			customerOpinionV1.setType(t);
			customerOpinionV2.setType(t);

			// The current time is used as the creation date in both requests.
			Date creationDate = Calendar.getInstance().getTime();
			customerOpinionV1.setCreationDate(Utils.convertDateToXMLGregorianCalendar(creationDate));
			customerOpinionV2.setCreationDate(Utils.convertDateToXMLGregorianCalendar(creationDate));

			// Meddelande requests never send a service.
			String s = service;
			if (isMeddelande(organizationName)) {
				s = null;
			}
			customerOpinionV1.setService(s);
			customerOpinionV2.setService(s);

			// Meddelande gets "OTHER", Logistik gets "N/A", and every other organisation gets
			// null; the two name sets are disjoint, so at most one branch applies.
			String sg = null;
			if (isMeddelande(organizationName)) {
				sg = OTHER;
			}
			if (isLogistik(organizationName)) {
				sg = NOT_AVAILABLE;
			}
			customerOpinionV1.setServiceGroup(sg);
			customerOpinionV2.setServiceGroup(sg);

			// The cause goes in the V1 service-ID field, while V1's cause ID stays null; V2
			// carries it as the cause ID. Meddelande sends null in both.
			String cId = causeId;
			if (isMeddelande(organizationName)) {
				cId = null;
			}
			customerOpinionV1.setServiceId(cId);
			customerOpinionV1.setCauseId(null);
			customerOpinionV2.setCauseId(cId);

			// Meddelande replaces the caller's reference with a fixed text.
			String itsReference = reference;
			if (isMeddelande(organizationName)) {
				itsReference = "Synpunkt från Meddelandeportalen";
			}
			customerOpinionV1.setReference(itsReference);
			customerOpinionV2.setReference(itsReference);

			// V1 and V2 get the same message text through differently named setters.
			customerOpinionV1.setMessage(message);
			customerOpinionV2.setMessages(message);

			// Only V2 carries a partner number; on the V1 path it is null anyway.
			customerOpinionV2.setPartnerNo(partnerNo);

			// Blank names become "" in V1 and "N/A" in V2.
			communicationV1.setFirstName(valueOrEmpty(firstName));
			communicationV1.setLastName(valueOrEmpty(lastName));
			communicationV2.setFirstName(valueOrNA(firstName));
			communicationV2.setLastName(valueOrNA(lastName));

			// feedback is dereferenced without a check; a null would raise a NullPointerException,
			// which handleThrowable maps to UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM.
			communicationV1.setFeedback(feedback.getSapString());
			communicationV2.setFeedback(feedback.getSapString());

			// V1 sends blank email and telephone as "" but blank street, city and postal code as a
			// single space.
			communicationV1.setEmail(valueOrEmpty(email));
			communicationV1.setStreet(valueOrOneSpace(street));
			communicationV1.setCity(valueOrOneSpace(city));
			communicationV1.setPostalCode(valueOrOneSpace(postalCode));
			communicationV1.setTelephone(valueOrEmpty(telephone));

			// V2 sends every blank contact field as "N/A".
			communicationV2.setEmail(valueOrNA(email));
			communicationV2.setStreet(valueOrNA(street));
			communicationV2.setCity(valueOrNA(city));
			communicationV2.setPostalCode(valueOrNA(postalCode));
			communicationV2.setTelephone(valueOrNA(telephone));

			communicationV2.setCompanyName(valueOrNA(companyName));

			// For example "sv" and "SE" give "sv_SE" in the header below; a null language or
			// country makes the Locale constructor throw a NullPointerException.
			Locale locale = new Locale(isoLanguage, isoCountry);

			// Header 1 carries the company ID ("LOAB", "MEAB" or the name unchanged) and header 2
			// carries the locale string.
			SAPHeadersHandler.addSAPHeaderToRequest((BindingProvider) customerOpinionCRMCreateOs, SAPHeaderField.XHEADERNAME1, organizatioNameToCompanyId(organizationName));
			SAPHeadersHandler.addSAPHeaderToRequest((BindingProvider) customerOpinionCRMCreateOs, SAPHeaderField.XHEADERNAME2, locale.toString());

			// Drops any attachments left on the reused proxy by an earlier call before this
			// request adds its own.
			AttachmentHandler.clearAllAttachments((BindingProvider) customerOpinionCRMCreateOs);

			// Limits are read on every call, so configuration changes affect the next request.
			readAttachmentConfiguration();
			// With no attachments the validator is skipped and no limits are checked.
			if (attachments != null && attachments.size() > 0) {
				try {
					AttachmentValidator.addAttachmetsToRequest(attachments, (BindingProvider) customerOpinionCRMCreateOs, attachmentMaxNrAttachments,
							attachmentMaxKbytes, attachmentFileExtensions);
				} catch (AttachmentValidatorException avExc) {
					String errorMsg = null;
					ResponseStatus status;
					// Too many attachments maps to INVALID_INPUT; any other validation failure
					// (size, extension and so on) maps to INVALID_ATTACHMENT.
					if (AttachmentValidatorReturnCode.TOO_MANY_ATTACHMENTS.equals(avExc.getAttachmentValidatorReturnCode())) {
						errorMsg = "Number of attachments exceeds maximum amount, no more than " + attachmentMaxNrAttachments + " attachments are allowed.";
						status = ResponseStatus.INVALID_INPUT;
					} else {
						errorMsg = "Error when validating attachment(s) (" + avExc.getMessage() + ").";
						status = ResponseStatus.INVALID_ATTACHMENT;
					}
					// Returns an error response without calling SAP.
					return new CreateCustomerOpinionResponse(status, errorMsg);
				}
			}

			// Must run before the call so the endpoint, credentials, timeout and handlers are in
			// place on the proxy.
			setBindingProviderProperties();

			// Read once so the request log, the error log and the response log all use the same
			// setting.
			boolean logCollDetails = logCollectionDetails();

			// Calls SAP
			if (invocationType == 1) {
				log.info("Calls 'customerOpinionCRMCreateOs' with input = '" + Utils.toString(logCollDetails, requestV1) + "'.");
			} else {
				log.info("Calls 'customerOpinionCRMCreateOs' with input = '" + Utils.toString(logCollDetails, requestV2) + "'.");
			}
			// Stays null only if the proxy returns null, a case checkForCreateConfirmationErrors
			// turns into a technical exception.
			DTCustomerOpinionCRMCreateConfirmation dTCustomerOpinionCRMCreateConfirmation = null;
			long startTime = System.currentTimeMillis();

			// This inner catch exists to log the exact request that failed. The exception
			// handleThrowable throws here is caught by the outer catch, whose second
			// handleThrowable pass rethrows it unchanged.
			try {
				if (invocationType == 1) {
					dTCustomerOpinionCRMCreateConfirmation = customerOpinionCRMCreateOs.customerOpinionCRMCreateOs(requestV1);
				} else {
					dTCustomerOpinionCRMCreateConfirmation = customerOpinionCRMCreateOs.customerOpinionCRMCreateV2Os(requestV2);
				}
			} catch (Throwable thr) {
				if (invocationType == 1) {
					log.error("Got throwable when making 'customerOpinionCRMCreateOs' call, with parameter '" + Utils.toString(logCollDetails, requestV1)
							+ "', to SAP.", thr);
				} else {
					log.error("Got throwable when making 'customerOpinionCRMCreateOs' call, with parameter '" + Utils.toString(logCollDetails, requestV2)
							+ "', to SAP.", thr);
				}
				return handleThrowable(thr);
			}

			// Elapsed time of the SAP call alone, for example 1500 ms logged as 1.5 seconds.
			long endTime = System.currentTimeMillis();
			double secs = ((double) (endTime - startTime)) / 1000;

			String msg = "Response from SAP ('" + "customerOpinionCRMCreateOs" + "'): '"
					+ Utils.toString(dTCustomerOpinionCRMCreateConfirmation, "se.brarafen", "  ", true, logCollDetails) + "\nResponse time = " + secs + " seconds.";
			log.info(msg);

			// Throws on a null confirmation, an unparseable or unknown severity, a special typeID
			// or an error-level log; warnings alone let processing continue.
			checkForCreateConfirmationErrors(dTCustomerOpinionCRMCreateConfirmation);

			// A null at any step of this chain raises a NullPointerException, which becomes
			// UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM. The parse below likewise throws for
			// non-digits or values above Integer.MAX_VALUE; "0000" becomes "0".
			customerOpinionId = dTCustomerOpinionCRMCreateConfirmation.getCustomerOpinion().getID().getValue();

			// Convert to Integer, and back to String, in order to
			// remove any zeroes that might appear in front of the string
			// (like"00000123").
			customerOpinionId = "" + Integer.parseInt(customerOpinionId);

			// Only the ID is set; the status stays whatever a new CreateCustomerOpinionResponse
			// holds.
			response.setCustomerOpinionId(customerOpinionId);

			// Cleared only on success; after an early return or exception the clear at the start
			// of the next call removes leftovers.
			AttachmentHandler.clearAllAttachments((BindingProvider) customerOpinionCRMCreateOs);

		} catch (Throwable thr) {
			// Functional SAP errors come back as a response here; all other throwables leave as
			// CustomerOpinionServiceTechnicalException.
			return handleThrowable(thr);
		}

		return response;
	}

	/**
	 * Checks the DTCustomerOpinionCRMCreateConfirmation for possible errors and warnings.
	 * 
	 * @param confirmation The return object from the CustomerOpinionCRMCreate call(s).
	 * 
	 * @return The maxLogItemSeverityCode, if less than 3. Otherwise, exception is thrown.
	 * 
	 * @throws CustomerOpinionServiceException
	 */
	private int checkForCreateConfirmationErrors(final DTCustomerOpinionCRMCreateConfirmation confirmation) throws CustomerOpinionServiceException {

		// A null confirmation is treated as a malformed answer from SAP, not as success.
		if (confirmation == null) {
			String info = "Received null answer from SAP ('dTCustomerOpinionCRMCreateConfirmation').";
			throw new CustomerOpinionServiceTechnicalException(info, CustomerOpinionTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
		}

		// A missing log counts as OK inside checkForErrorsInSAPLog.
		Log sapLog = confirmation.getLog();
		return checkForErrorsInSAPLog(sapLog);
	}

	/**
	 * @throws CustomerOpinionServiceTechnicalException Illegal severity code
	 * from SAP.
	 * @throws CustomerOpinionServiceInternalFunctionalException CompositeFault
	 * and listTypeIDsWithError have set values.
	 */
	private int checkForErrorsInSAPLog(final Log sapLog) throws CustomerOpinionServiceException {

		// No log, or below no maximum code, means SAP reported nothing, so the call counts as
		// successful.
		if (sapLog == null) {
			return SAP_OK;
		}

		String maximumLogItemSeverityCode = sapLog.getMaximumLogItemSeverityCode();

		log.info("maximumLogItemSeverityCode = '" + maximumLogItemSeverityCode + "'.");

		if (maximumLogItemSeverityCode == null) {
			return SAP_OK;
		}

		// For example "2" parses to 2; "W" or " 2" fails and becomes an
		// ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM exception.
		int maxLogItemSeverityCode;
		try {
			maxLogItemSeverityCode = Integer.parseInt(maximumLogItemSeverityCode);
		} catch (NumberFormatException nfExc) {
			String info = "maximumLogItemSeverityCode is not an integer ('" + maximumLogItemSeverityCode + "').";
			log.warn(info);
			throw new CustomerOpinionServiceTechnicalException(info, CustomerOpinionTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
		}

		// With a maximum of 1 the items are not inspected at all, so special typeIDs are only
		// found when the maximum is above OK.
		if (maxLogItemSeverityCode == SAP_OK) {
			return maxLogItemSeverityCode;
		}

		// Building this summary already calls convertSAPSeverityCodeToString, so a maximum of 5
		// throws here before any item is examined.
		StringBuffer strBuf = new StringBuffer("maximumLogItemSeverityCode = " + maximumLogItemSeverityCode + " (");
		strBuf.append(convertSAPSeverityCodeToString(maxLogItemSeverityCode));
		strBuf.append(").");

		List<LogItem> listLogItems = sapLog.getItem();

		List<String> listTypeIDsWithError = new ArrayList<String>();
		CompositeFault compositeFault = null;

		// compositeFault exists only when SAP sent an item list; with a maximum of 3 and no list,
		// the functional exception carries a null composite fault.
		if (listLogItems != null) {
			compositeFault = new CompositeFault();
			for (LogItem logItem : listLogItems) {
				String severityCode = logItem.getSeverityCode();
				log.info("SeverityCode = '" + severityCode + "'.");

				int sevCode;
				try {
					// Each item's code must parse as an integer, otherwise the whole check fails
					// as a technical error.
					sevCode = Integer.parseInt(severityCode);
				} catch (NumberFormatException nfExc) {
					String info = "severityCode is not an integer ('" + severityCode + "').";
					log.warn(info);
					throw new CustomerOpinionServiceTechnicalException(info, CustomerOpinionTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
				}

				// OK items are skipped, including for special typeID matching.
				if (sevCode == SAP_OK) {
					continue;
				}

				String typeID = logItem.getTypeID();
				strBuf.append("\nseverityCode = " + severityCode + ", typeID = '" + typeID + "' (");
				strBuf.append(convertSAPSeverityCodeToString(sevCode));
				strBuf.append(").");

				// Reached only with 3 or 4, because any other non-OK value already threw in
				// convertSAPSeverityCodeToString just above.
				if (sevCode != SAP_WARNING) {
					listTypeIDsWithError.add(typeID);

					String faultMsg = "Error from SAP: severityCode = " + severityCode + ", typeID = '" + typeID + "'.";
					Fault fault = new Fault((List) null, FaultCode.ERROR_FROM_SAP, faultMsg);
					compositeFault.add(fault);
				}

				// Applies to warnings as well as errors. For example a typeID "014X" matches "014"
				// and throws FAILURE at once; faults gathered so far are dropped and later items
				// are not examined.
				if (typeID != null) {
					Set<String> sapTypeIdPrefixKeys = errorTypeToErrorInfo.keySet();
					for (String sapTypeIdPrefix : sapTypeIdPrefixKeys) {
						if (typeID.startsWith(sapTypeIdPrefix)) {
							String info = SAP_SPECIAL_ERROR_INITIAL_INFO + errorTypeToErrorInfo.get(sapTypeIdPrefix);
							log.error(info);
							throw new CustomerOpinionServiceTechnicalException(info, CustomerOpinionTechnicalError.FAILURE);
						}
					}
				}
			}

		}

		// The summary is logged only when no special typeID was hit.
		log.info(strBuf.toString());

		// Warning-only outcome: for example a maximum of "2" with items at 1 and 2 returns 2 and
		// the create succeeds. If an item reports 3 while the maximum says 2, the list is
		// non-empty and the functional exception below is thrown.
		if (maxLogItemSeverityCode == SAP_WARNING && listTypeIDsWithError.size() == 0) {
			return maxLogItemSeverityCode;
		}

		// Reached with a maximum of 3 or 4, or 2 with error items; handleThrowable turns this
		// exception into a FUNCTIONAL_ERROR_FROM_EXTERNAL_SYSTEM response carrying the composite
		// fault.
		String info = "maxLogItemSeverityCode from SAP = " + maxLogItemSeverityCode + " (" + convertSAPSeverityCodeToString(maxLogItemSeverityCode) + ").";
		log.warn(info);
		CustomerOpinionServiceInternalFunctionalException customerOpinionServiceInternalFunctionalException = new CustomerOpinionServiceInternalFunctionalException(
				info, compositeFault, listTypeIDsWithError);
		throw customerOpinionServiceInternalFunctionalException;
	}

	/**
	 * Converts int severityCode-values from SAP (1-4), to a readable string.
	 * 
	 * @throws CustomerOpinionServiceTechnicalException Illegal severity code
	 * from SAP.
	 */
	private static String convertSAPSeverityCodeToString(final int severityCode) throws CustomerOpinionServiceTechnicalException {
		// Maps 1 to "Ok", 2 to "Warning", 3 to "Error" and 4 to "Fatal"; for example 0 or 5
		// throws.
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
		throw new CustomerOpinionServiceTechnicalException(info, CustomerOpinionTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
	}

	/**
	 * Retrieves SAP-related properties, and sets them to the request context.
	 */
	private void setBindingProviderProperties() {
		// The cast relies on the JAX-WS port proxy also implementing BindingProvider.
		BindingProvider bindingProvider = (BindingProvider) customerOpinionCRMCreateOs;

		// Each setting falls back to the class constant when configuration lacks it; all are read
		// on every call.
		String sapAddress = cs.getString("CustomerOpinionService", "sap_opinionservice_url", SAP_CUSTOMER_OPINION_SERVICE_TEST_ADDRESS);
		String sapUser = cs.getString("CustomerOpinionService", "sap_user", SAP_USER_TEST);
		String sapPassword = cs.getString("CustomerOpinionService", "sap_password", SAP_PASSWORD_TEST);
		int sapTimeOutSecs = cs.getInteger("CustomerOpinionService", "sap_timeout", DEFAULT_SAP_TIMEOUT_SECS);

		log.info("SAP Customeropinion Service adress = '" + sapAddress + "'.");
		log.info("SAP user =                '" + sapUser + "'.");
		// The password is masked in the log, and a null password is logged as null.
		log.info("SAP password =            '" + (sapPassword == null ? null : "****") + "'.");
		log.info("SAP timeout (seconds) =   '" + sapTimeOutSecs + "'.");

		// Sets the timeout in miliseconds
		Long sapTimeOutMilliSecs = new Long(sapTimeOutSecs * 1000);

		// Sets the connectivity to SAP
		try {
			// Settings go into the per-proxy request context, so they apply to every later call on
			// this proxy until overwritten.
			Map<String, Object> map = bindingProvider.getRequestContext();
			map.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, sapAddress);
			map.put(BindingProvider.USERNAME_PROPERTY, sapUser);
			map.put(BindingProvider.PASSWORD_PROPERTY, sapPassword);

			// Sets the SAP timeout.
			map.put("org.jboss.ws.timeout", sapTimeOutMilliSecs);
		} catch (Throwable thr) {
			// A failure here is only logged; the SAP call still goes ahead with whatever the
			// context already holds.
			log.error("Failed to establish contact with SAP using address '" + sapAddress + "'.");
		}

		// Header handler first, then attachment handler; both are the instances created in
		// initialize.
		SOAPUtils.addHandlerToChain(bindingProvider, sapHeaderHandler);

		SOAPUtils.addHandlerToChain(bindingProvider, attachmentHandler);
	}

	/**
	 * Translates throwable to a TechnicalException. Except for
	 * CustomerOpinionServiceInternalFunctionalException, which translates to a
	 * CreateCustomerOpinionResponse.
	 */
	private static CreateCustomerOpinionResponse handleThrowable(Throwable thr) throws CustomerOpinionServiceTechnicalException {

		CustomerOpinionServiceTechnicalException customerOpinionServiceTechnicalException;

		// The only case that yields a return value: the SAP log's composite fault is passed to the
		// caller as a functional-error response.
		if (thr instanceof CustomerOpinionServiceInternalFunctionalException) {

			CustomerOpinionServiceInternalFunctionalException customerOpinionServiceInternalException = (CustomerOpinionServiceInternalFunctionalException) thr;
			CompositeFault compositeFault = customerOpinionServiceInternalException.getCompositeFault();
			CreateCustomerOpinionResponse createCustomerOpinionResponse = new CreateCustomerOpinionResponse(
					ResponseStatus.FUNCTIONAL_ERROR_FROM_EXTERNAL_SYSTEM, "Functional error from SAP", compositeFault);
			return createCustomerOpinionResponse;

		} else if (thr instanceof CustomerOpinionServiceTechnicalException) {
			// Already-classified technical errors are rethrown as they are, without further
			// logging.
			throw (CustomerOpinionServiceTechnicalException) thr;
		}

		StandardMessageFault standardMessageFault = null;

		// All handled exceptions that give us a specific, known reason to
		// throw 'CustomerOpinionServiceTechnicalException' are caught below.
		if (thr instanceof P2StandardMessageFault) {
			// The message combines a fixed prefix with SAP's fault text when it is present, or a
			// note that the fault data was null.
			P2StandardMessageFault p2StandardMessageFault = (P2StandardMessageFault) thr;
			standardMessageFault = p2StandardMessageFault.getFaultInfo();

			StringBuffer info = new StringBuffer("Got \"controlled\" SAP Exception indicating internal SAP error.");

			if (standardMessageFault != null) {
				ExchangeFaultData exchangeFaultData = standardMessageFault.getStandard();
				if (exchangeFaultData == null) {
					info.append("exchangeFaultData from SAP: '" + exchangeFaultData + "'.");
				} else {
					String faultText = exchangeFaultData.getFaultText();
					info.append("faultText from SAP: '" + faultText + "'.");
				}
			} else {
				info.append("standardMessageFault from SAP: '" + standardMessageFault + "'.");
			}

			log.error(info.toString());

			customerOpinionServiceTechnicalException = new CustomerOpinionServiceTechnicalException(thr, info.toString(),
					CustomerOpinionTechnicalError.EXTERNAL_SYSTEM_INTERNAL_ERROR);
		} else if (thr instanceof WSTimeoutException) {
			// A direct timeout maps to TIMEOUT without keeping the cause.
			customerOpinionServiceTechnicalException = new CustomerOpinionServiceTechnicalException(CustomerOpinionTechnicalError.TIMEOUT);
		} else if (thr instanceof SOAPFaultException) {

			// This check must come before the WebServiceException branch, because
			// SOAPFaultException is a subclass of WebServiceException.
			SAPSOAPFaultException sAPSOAPFaultException = SAPSoapFaultHandler.handleSOAPFaultFromSAP((SOAPFaultException) thr);

			String errorExplanationMessage = sAPSOAPFaultException.getMessage();

			SAPSoapFaultResponseError sAPSoapFaultResponseError = sAPSOAPFaultException.getSAPSoapFaultResponseError();

			// Only the two recognised SAP fault kinds get an error code; any other kind leaves it
			// null.
			CustomerOpinionTechnicalError customerOpinionResponseError = null;
			if (SAPSoapFaultResponseError.INCONSITENCY_ERROR.equals(sAPSoapFaultResponseError)) {
				customerOpinionResponseError = CustomerOpinionTechnicalError.INCONSITENCY_ERROR;
			} else if (SAPSoapFaultResponseError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM.equals(sAPSoapFaultResponseError)) {
				customerOpinionResponseError = CustomerOpinionTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM;
			}

			customerOpinionServiceTechnicalException = new CustomerOpinionServiceTechnicalException(errorExplanationMessage, customerOpinionResponseError);
		} else if (thr instanceof WebServiceException) {
			// A timeout wrapped inside a WebServiceException also maps to TIMEOUT.
			Throwable cause = thr.getCause();
			if (cause != null && cause instanceof WSTimeoutException) {
				customerOpinionServiceTechnicalException = new CustomerOpinionServiceTechnicalException(CustomerOpinionTechnicalError.TIMEOUT);
			} else if (thr instanceof HTTPException) {
				int status = ((HTTPException) thr).getStatusCode();
				// 500 and 503 count as SAP internal errors; 400 and every other status map to
				// UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM.
				if (status == 500 || status == 503) {
					customerOpinionServiceTechnicalException = new CustomerOpinionServiceTechnicalException(
							CustomerOpinionTechnicalError.EXTERNAL_SYSTEM_INTERNAL_ERROR);
				} else if (status == 400) {
					customerOpinionServiceTechnicalException = new CustomerOpinionServiceTechnicalException(
							CustomerOpinionTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
				} else {
					customerOpinionServiceTechnicalException = new CustomerOpinionServiceTechnicalException(
							CustomerOpinionTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
				}
			} else {
				customerOpinionServiceTechnicalException = new CustomerOpinionServiceTechnicalException(
						CustomerOpinionTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
			}
		} else if (thr instanceof IOException) {
			// I/O failures are reported as a connection failure to the external system.
			customerOpinionServiceTechnicalException = new CustomerOpinionServiceTechnicalException(
					CustomerOpinionTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
		} else {
			// Any other throwable is kept as the cause of a generic communication error.
			customerOpinionServiceTechnicalException = new CustomerOpinionServiceTechnicalException(thr, CustomerOpinionTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM);
		}

		// Logged once here; the outer catch's second pass takes the rethrow branch and does not
		// log again.
		log.warn("Will throw CustomerOpinionServiceTechnicalException", customerOpinionServiceTechnicalException);
		throw customerOpinionServiceTechnicalException;
	}

	/**
	 * Read on every call, so toggling the flag takes effect on the next request.
	 */
	private boolean logCollectionDetails() {
		return cs.getBoolean("CustomerOpinionService", LOG_COLLECTION_DETAILS, LOG_COLLECTION_DETAILS_DEFAULT);
	}

	private void setCustomerOpinionCRMCreateOs(CustomerOpinionCRMCreateOs customerOpinionCRMCreateOs) {
		this.customerOpinionCRMCreateOs = customerOpinionCRMCreateOs;
	}

	/**
	 * Reads attachment related properties from config.
	 */
	private void readAttachmentConfiguration() {
		// Falls back to one attachment, 1024 kilobytes and the default extension list when the
		// keys are absent.
		attachmentMaxNrAttachments = cs.getInteger("CustomerOpinionService", "sap_max_nr_of_attachments", MAX_NR_OF_ATTACHMENTS);
		attachmentMaxKbytes = cs.getInteger("CustomerOpinionService", "sap_max_attachment_kbytes", MAX_ATTACHMENT_SIZE);
		attachmentFileExtensions = cs.getString("CustomerOpinionService", "sap_attachment_file_extensions", SAP_FILE_EXTENSIONS).toLowerCase();
	}

	/**
	 * Case-insensitive, so "meddelande" and "MEAB" both match; null never matches.
	 */
	private boolean isMeddelande(String organizationName) {
		if ("Meddelande".equalsIgnoreCase(organizationName) || "MEAB".equalsIgnoreCase(organizationName)) {
			return true;
		}
		return false;
	}

	/**
	 * Case-insensitive, so "logistik" and "loab" both match; null never matches.
	 */
	private boolean isLogistik(String organizationName) {
		if ("Logistik".equalsIgnoreCase(organizationName) || "LOAB".equalsIgnoreCase(organizationName)) {
			return true;
		}
		return false;
	}

	/**
	 * Normalises either known spelling to its code, for example "Meddelande" gives "MEAB"; unknown
	 * names and null are returned as given.
	 */
	private String organizatioNameToCompanyId(String in) {
		if ("Logistik".equalsIgnoreCase(in) || "LOAB".equalsIgnoreCase(in)) {
			return "LOAB";
		} else if ("Meddelande".equalsIgnoreCase(in) || "MEAB".equalsIgnoreCase(in)) {
			return "MEAB";
		}
		return in;
	}

	/**
	 * Blank means null, empty or whitespace only; for example "  " becomes "N/A" and " x " stays "
	 * x ".
	 */
	private String valueOrNA(String in) {
		if (StringUtils.isNotBlank(in)) {
			return in;
		}
		return NOT_AVAILABLE;
	}

	/**
	 * Turns null or whitespace-only input into "", so the V1 request never carries null in these
	 * fields.
	 */
	private String valueOrEmpty(String in) {
		if (StringUtils.isNotBlank(in)) {
			return in;
		}
		return "";
	}

	/**
	 * Turns null or whitespace-only input into a single space, as used for the V1 address fields.
	 */
	private String valueOrOneSpace(String value) {
		if (StringUtils.isNotBlank(value)) {
			return value;
		}
		return " ";
	}

}
