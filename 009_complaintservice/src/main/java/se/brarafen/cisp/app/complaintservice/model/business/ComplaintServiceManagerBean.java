/*
 * Acts as the single entry point for complaint operations, routing each call by country and by
 * kind of request to injected collaborators. Swedish registration, complaint search and the
 * registration check go to the complaint-service communicator, after the caller's organization
 * name is mapped to a company code. Parcel details go to the parcel-information communicator and
 * parcel history to the parcel-history bean. Finnish and Danish complaints are handled here: the
 * request becomes two PDFs, one mailed with the customer's attachments to a configured
 * customer-service address and one mailed as a confirmation to the contact person. Those flows
 * share translated mail texts, a date-stamped PDF file name and one failure rule: only a failed
 * customer-service mail aborts the call.
 */
package se.brarafen.cisp.app.complaintservice.model.business;

import com.lowagie.text.DocumentException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.activation.DataSource;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.interceptor.Interceptors;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import se.brarafen.cisp.app.complaintservice.exception.ComplaintServiceException;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Party;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.EmailRequest;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.IsComplaintRegisteredRequest;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.ParcelInformationRequest;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.ParcelStatusRequest;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.SearchComplaintRequest;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ComplaintDetailsResponse;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ComplaintResponseError;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.CompositeFault;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.EmailResponse;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.Fault;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.FaultCode;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.IsComplaintRegisteredResponse;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ParcelInformationResponse;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ParcelStatusResponse;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ResponseStatus;
import se.brarafen.cisp.app.complaintservice.model.api.denmark.request.RegisterDanishComplaintRequest;
import se.brarafen.cisp.app.complaintservice.model.api.denmark.request.RegisterDanishDPDComplaintRequest;
import se.brarafen.cisp.app.complaintservice.model.api.denmark.response.RegisterDanishComplaintResponse;
import se.brarafen.cisp.app.complaintservice.model.api.finland.request.RegisterFinnishComplaintRequest;
import se.brarafen.cisp.app.complaintservice.model.api.finland.response.RegisterFinnishComplaintResponse;
import se.brarafen.cisp.app.complaintservice.model.api.sweden.request.RegisterSwedishComplaintRequest;
import se.brarafen.cisp.app.complaintservice.model.api.sweden.response.RegisterSwedishComplaintResponse;
import se.brarafen.cisp.app.complaintservice.model.integration.ella.ParcelHistoryLocal;
import se.brarafen.cisp.app.complaintservice.model.integration.ntt.NTTPassThruCommunicatorLocal;
import se.brarafen.cisp.app.complaintservice.model.integration.sap.SAPComplaintServiceCommunicatorLocal;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.service.mail.api.MailServiceException;
import se.brarafen.service.mail.business.MailServiceLocalI;
import se.brarafen.utils.ByteDataSource;
import se.brarafen.utils.Parameter;
import se.brarafen.utils.ParameterStatus;
import se.brarafen.utils.attachment.utils.Attachment;
import se.brarafen.utils.http.HttpUtils;
import se.brarafen.utils.interceptors.BeanValidationInterceptor;

/**
 * 
 * Stateless bean implementing the methods available to the user of the Complaint Service
 */
@TransactionAttribute(TransactionAttributeType.NEVER)
@Stateless(name="ComplaintServiceManagerEJB")
@Local(ComplaintServiceManagerLocal.class)
@Interceptors({BeanValidationInterceptor.class})
public class ComplaintServiceManagerBean implements ComplaintServiceManagerLocal {
	
	// Passed as the service namespace to every configuration lookup, so the customer-service
	// recipient keys below are resolved under this name.
	public static final String SERVICE_NAME = "ComplaintService";

	// Base names for ResourceBundle lookups; each is combined with the request's language and
	// country, so for language "da" and country "DK" the most specific variant is tried first and
	// the lookup then falls back through the standard bundle chain.
	private static final String FINNISH_COMPLAINT_BUNDLE_PATH = "bundles/FinnishComplaint";
	private static final String DANISH_COMPLAINT_BUNDLE_PATH = "bundles/DanishComplaint";
	private static final String DANISH_DPD_COMPLAINT_BUNDLE_PATH = "bundles/DanishDPDComplaint";
	// Keys read from whichever bundle a flow uses; the first pair builds the mail to customer
	// service and the second pair the confirmation to the contact person. If a key cannot be read,
	// getTranslation returns the key text itself.
	private static final String BUNDLE_PROPERTY_CUSTOMER_SERVICE_MAIL_SUBJECT = "CustomerServiceComplaintMail.Subject";
	private static final String BUNDLE_PROPERTY_CUSTOMER_SERVICE_MAIL_BODY = "CustomerServiceComplaintMail.Body";
	private static final String BUNDLE_PROPERTY_CUSTOMER_CONFIRMATION_MAIL_SUBJECT = "CustomerComplaintConfirmationMail.Subject";
	private static final String BUNDLE_PROPERTY_CUSTOMER_CONFIRMATION_MAIL_BODY = "CustomerComplaintConfirmationMail.Body";
	// MIME type given to the generated complaint PDF, which is always at slot 0 of the attachment
	// arrays; the confirmation mail reuses it.
	private static final String CONTENT_TYPE_PDF = "application/pdf";
	// Formats the current day in year-month-day order for the PDF file name.
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	// The PDF file name is this prefix, the formatted date and the suffix, and it is the same for
	// both mails of one complaint.
	private static final String COMPLAINT_PDF_PREFIX = "Complaint_" ;
	private static final String COMPLAINT_PDF_SUFFIX = ".pdf" ;

	// Configuration key and fallback value for the Finnish customer-service recipient, passed
	// together to the configuration lookup.
	private static final String FINNISH_CUSTOMER_SERVICE_EMAIL = "finnish_customer_service_email";
	private static final String DEFAULT_FINNISH_CUSTOMER_SERVICE_EMAIL = "support@mailer.example";

	// Key and fallback value for the recipient of ordinary Danish complaints.
	private static final String DANISH_CUSTOMER_SERVICE_EMAIL = "danish_customer_service_email";
	private static final String DEFAULT_DANISH_CUSTOMER_SERVICE_EMAIL = "support@mailer.example";

	// Key and fallback value for the recipient used by registerDanishDPDComplaint, kept apart from
	// the ordinary Danish key.
	private static final String DANISH_DPD_CUSTOMER_SERVICE_EMAIL = "danish_dpd_customer_service_email";
	private static final String DEFAULT_DANISH_DPD_CUSTOMER_SERVICE_EMAIL = "support@mailer.example";

	// Container-injected collaborators: the configuration bean supplies recipient addresses, the
	// mail bean sends every outgoing mail, and the other three answer registration, search and
	// parcel queries.
	@EJB ConfigurationServiceRemoteI cs;
	@EJB SAPComplaintServiceCommunicatorLocal sapComplaintServiceCommunicator;
	@EJB MailServiceLocalI mailService;
	@EJB ParcelHistoryLocal parcelHistory;
	@EJB NTTPassThruCommunicatorLocal nttCommunicator;
	private Logger log = Logger.getLogger(ComplaintServiceManagerBean.class);
	
	// Only Swedish requests are supported. The country is compared case-insensitively with "SE",
	// and the organization name is mapped to a company code before the call is delegated. Any
	// other country, including null, throws ComplaintServiceException with NOT_IMPLEMENTED instead
	// of returning a response.
	@Override
	public IsComplaintRegisteredResponse isComplaintRegistered(IsComplaintRegisteredRequest isComplaintRegisteredRequest, String organizationName) throws Exception
	{
		String isoCountry = isComplaintRegisteredRequest.getIsoCountry();
		IsComplaintRegisteredResponse complaintRegisteredResponse = null;

		if("SE".equalsIgnoreCase(isoCountry)) {
			complaintRegisteredResponse = sapComplaintServiceCommunicator.isComplaintRegistered(isComplaintRegisteredRequest, organizatioNameToCompanyId(organizationName));
		} else {
			String message = "isComplaintRegistered is not implemented for country " + isoCountry;
			throw new ComplaintServiceException(message, ComplaintResponseError.NOT_IMPLEMENTED);
		}
		
		return complaintRegisteredResponse;
	}

	// Builds a Locale from the request's language and country and passes it, with the parcel id
	// and complaint type, to the parcel-information communicator, returning its answer unchanged.
	// Language and country must be non-null, since the Locale constructor rejects null.
	@Override
	public ParcelInformationResponse getParcelInformation(ParcelInformationRequest parcelInformationRequest) throws Exception
	{
		String parcelId = parcelInformationRequest.getParcelId();
		Locale locale = new Locale(parcelInformationRequest.getIsoLanguage(), parcelInformationRequest.getIsoCountry());
		ParcelInformationResponse parcelInformationResponse = nttCommunicator.getParcelInformation(parcelId, locale, parcelInformationRequest.getTypeOfComplaint());
		
		return parcelInformationResponse;
	}

	// Checks run in a fixed order and stop at the first failure: sender address, then receiver
	// address, then country. A request with a bad sender and a bad receiver reports only the
	// sender faults. A non-Swedish request with an incomplete address gets the address fault, not
	// the country fault. Only when all checks pass is the complaint registered through the
	// communicator with the mapped company code.
	@Override
	public RegisterSwedishComplaintResponse registerComplaint(RegisterSwedishComplaintRequest registerComplaintRequest, String organizationName) throws Exception
	{
		String isoCountry = registerComplaintRequest.getIsoCountry();
		RegisterSwedishComplaintResponse response = null;

		// Validate the sender address
		Party sender = registerComplaintRequest.getSender();
		// An empty list means the address is complete or belongs to an existing customer. A
		// non-empty list is wrapped and returned as INVALID_INPUT without contacting any backend.
		List<Fault> senderAddressFaults = validateAddress(sender);
		if(senderAddressFaults != null && senderAddressFaults.size()>0) {
			// The CompositeFault holds every fault of one party, so the caller sees all missing
			// fields of that address in one response.
			CompositeFault compositeFault = new CompositeFault();
			compositeFault.addAll(senderAddressFaults);
			response = new RegisterSwedishComplaintResponse(ResponseStatus.INVALID_INPUT, "Sender address not correct", compositeFault);

			return response;
		}

		// Validate the receiver address
		Party receiver = registerComplaintRequest.getReceiver();
		List<Fault> receiverAddressFaults = validateAddress(receiver);
		if(receiverAddressFaults != null && receiverAddressFaults.size()>0) {
			CompositeFault compositeFault = new CompositeFault();
			compositeFault.addAll(receiverAddressFaults);
			response = new RegisterSwedishComplaintResponse(ResponseStatus.INVALID_INPUT, "Receiver address not correct", compositeFault);

			return response;
		}

		
		// The country is checked only after both addresses. A wrong value yields a single
		// INACCURATE_PARAMETER_IN_ISO_CODE fault that names isoCountry with status NOT_OK.
		if(!"SE".equalsIgnoreCase(isoCountry))
		{
			CompositeFault compositeFault = new CompositeFault();
			Parameter parameter = new Parameter("isoCountry", isoCountry, ParameterStatus.NOT_OK);
			ArrayList<Parameter> paramList = new ArrayList<Parameter>();
			paramList.add(parameter);

			String message = "isoCountry must be 'SE' for swedish complaints.";
			Fault fault = new Fault(paramList, FaultCode.INACCURATE_PARAMETER_IN_ISO_CODE, message);
			compositeFault.add(fault);

			response = new RegisterSwedishComplaintResponse(ResponseStatus.INVALID_INPUT, "Invalid input", compositeFault);
		} else {
			// The organization name is mapped here too, so the communicator receives the same
			// company codes as search and the registration check.
			response = sapComplaintServiceCommunicator.registerComplaint(registerComplaintRequest, organizatioNameToCompanyId(organizationName));
		}

		return response;
	}

	// Returns one Fault per missing part of the address, so the list holds zero to four entries.
	// For example, a party with no names and a blank city yields two faults: one listing both name
	// fields and one listing city. The party must be non-null, since its id is read first. A
	// non-blank id marks an existing customer and returns the empty list at once, skipping every
	// field check.
	private List<Fault> validateAddress(Party party)
	{
		List<Fault> faultList = new ArrayList<Fault>();
		String explanation = null;
		FaultCode faultCode = null;
		List<Parameter> parameters = null;
		Fault fault;

		// If 'party' is an existing costumer don't check for mandatory fields
		if(StringUtils.isNotBlank(party.getId()))
			return faultList;
		
		// Name
		if(StringUtils.isBlank(party.getFirstName()) && StringUtils.isBlank(party.getLastName())) {
			// Names pass if either the first or the last name is non-blank. Only when both are
			// blank is one fault raised, listing both fields with status MISSING.
			explanation = "Name missing in address";
			faultCode = FaultCode.ONE_FIELD_MUST_BE_SET;
			parameters = new ArrayList<Parameter>();
			parameters.add(new Parameter("firstName", party.getFirstName(), ParameterStatus.MISSING));
			parameters.add(new Parameter("lasttName", party.getLastName(), ParameterStatus.MISSING));
			fault = new Fault(parameters, faultCode, explanation);
			faultList.add(fault);
		}

		// Postal code
		if(StringUtils.isBlank(party.getPostalCode())) {
			// Postal code and city are checked independently, so each missing one adds its own
			// fault.
			explanation = "Postal code missing in address";
			faultCode = FaultCode.ONE_FIELD_MUST_BE_SET;
			parameters = new ArrayList<Parameter>();
			parameters.add(new Parameter("postalCode", party.getPostalCode(), ParameterStatus.MISSING));
			fault = new Fault(parameters, faultCode, explanation);
			faultList.add(fault);
		}

		// City 
		if(StringUtils.isBlank(party.getCity())) {
			explanation = "City missing in address";
			faultCode = FaultCode.ONE_FIELD_MUST_BE_SET;
			parameters = new ArrayList<Parameter>();
			parameters.add(new Parameter("city", party.getCity(), ParameterStatus.MISSING));
			fault = new Fault(parameters, faultCode, explanation);
			faultList.add(fault);
		}

		// Country
		if(party.getCountry() == null || StringUtils.isBlank(party.getCountry().getCode())) {
			// A null country object and a country with a blank code are reported the same way. The
			// conditional in the parameter value avoids reading a code from a missing country.
			explanation = "CountryCode missing in address";
			faultCode = FaultCode.ONE_FIELD_MUST_BE_SET;
			parameters = new ArrayList<Parameter>();
			parameters.add(new Parameter("countryCode", party.getCountry()==null?null:party.getCountry().getCode(), ParameterStatus.MISSING));
			fault = new Fault(parameters, faultCode, explanation);
			faultList.add(fault);
		}
		
		return faultList;
	}

	// Maps the caller's organization name to the company code expected by the complaint-service
	// communicator. Matching ignores case, and either spelling in each pair yields that pair's
	// code. Null and any unrecognised name are returned unchanged, so an unknown name is passed
	// through as its own code.
	private String organizatioNameToCompanyId(String organizationName)
	{
		if(null == organizationName)
			return organizationName;

		if("Logistik".equalsIgnoreCase(organizationName) || "LOAB".equalsIgnoreCase(organizationName))
			return "LOAB";
			
		if("Meddelande".equalsIgnoreCase(organizationName) || "MEAB".equalsIgnoreCase(organizationName))
			return "MEAB";

		return organizationName;
	}
	
	// Registers a Danish complaint without any backend. After the country check it renders two
	// PDFs, mails the customer-service PDF with the customer's attachments, then mails the
	// confirmation PDF to the contact person. A failure to build a PDF or to send the
	// customer-service mail throws ComplaintServiceException with FAILED_TO_CREATE_COMPLAINT. A
	// failed confirmation mail is only reported in the returned status, because the complaint has
	// already reached customer service by then.
	@Override
	public RegisterDanishComplaintResponse registerDanishComplaint(RegisterDanishComplaintRequest registerComplaintRequest) throws ComplaintServiceException
    {
		RegisterDanishComplaintResponse response = null;
		
		// Compared case-insensitively, so "dk" is accepted. Any other value, null included,
		// returns INVALID_INPUT before any PDF or mail work is done.
		if(!"DK".equalsIgnoreCase(registerComplaintRequest.getIsoCountry()))
		{
			CompositeFault compositeFault = new CompositeFault();
			Parameter parameter = new Parameter("isoCountry", registerComplaintRequest.getIsoCountry(), ParameterStatus.NOT_OK);
			ArrayList<Parameter> paramList = new ArrayList<Parameter>();
			paramList.add(parameter);

			String message = "isoCountry must be 'DK' for danish complaints.";
			Fault fault = new Fault(paramList, FaultCode.INACCURATE_PARAMETER_IN_ISO_CODE, message);
			compositeFault.add(fault);

			response = new RegisterDanishComplaintResponse(ResponseStatus.INVALID_INPUT, "Invalid input", compositeFault);
			return response;
		}

		// The locale drives both the bundle lookups and the PDF rendering, so language and country
		// must be non-null here.
		Locale locale = new Locale(registerComplaintRequest.getIsoLanguage(), registerComplaintRequest.getIsoCountry());
		// This freshly constructed response is what the caller receives on full success; it is
		// replaced only when the confirmation mail fails.
		response = new RegisterDanishComplaintResponse();

		// Find translated complaint mail/confirmation subject/body
		String customerServiceMailSubject = getTranslation(DANISH_COMPLAINT_BUNDLE_PATH, BUNDLE_PROPERTY_CUSTOMER_SERVICE_MAIL_SUBJECT, locale);
		String customerServiceMailBody = getTranslation(DANISH_COMPLAINT_BUNDLE_PATH, BUNDLE_PROPERTY_CUSTOMER_SERVICE_MAIL_BODY, locale);
		
		// Create complaint PDFs
		byte[] customerServiceMailContent = null;
		byte[] customerConfirmationMailContent = null;
		// Both PDFs are built before any mail is sent, so a rendering failure aborts the call with
		// nothing sent. The two mail types select the customer-service and confirmation versions
		// of the same request. DocumentException and IOException are logged and rethrown with the
		// same message and error code.
		try
		{
			DanishPDFManager pdfManager = new DanishPDFManager();
			customerServiceMailContent = pdfManager.createDanishComplaintPDF(registerComplaintRequest, locale, TypeOfMail.COMPLAINT_TO_CUSTOMER_SERVICE);
			customerConfirmationMailContent = pdfManager.createDanishComplaintPDF(registerComplaintRequest, locale, TypeOfMail.CONFIRMATION_TO_CUSTOMER);
		} catch (DocumentException e) {
			String message = "Failed to create complaint.";
			log.error(message, e);
			ComplaintServiceException complaintServiceException = new ComplaintServiceException(message, ComplaintResponseError.FAILED_TO_CREATE_COMPLAINT);
			throw complaintServiceException;
		} catch (IOException e) {
			String message = "Failed to create complaint.";
			log.error(message, e);
			ComplaintServiceException complaintServiceException = new ComplaintServiceException(message, ComplaintResponseError.FAILED_TO_CREATE_COMPLAINT);
			throw complaintServiceException;
		}

		 // Get mail address of Danish customer service
		String finnishCustomerServiceEmail = cs.getString(SERVICE_NAME, DANISH_CUSTOMER_SERVICE_EMAIL, DEFAULT_DANISH_CUSTOMER_SERVICE_EMAIL);
		// The recipient comes from configuration under the Danish key, with the default constant
		// handed over as the fallback value. It is the only address on the customer-service mail.
		String customerServiceMailAddress = finnishCustomerServiceEmail;

		// Prepare attachments
		List<Attachment> attachmentList = registerComplaintRequest.getAttachmentList();
		// A missing attachment list is treated as empty, so the arrays below then have length one
		// and carry only the generated PDF.
		if(attachmentList == null)
			attachmentList = new ArrayList<Attachment>();
		// The three arrays run in parallel and are one longer than the customer's list, with slot
		// 0 reserved for the complaint PDF. With two customer attachments, each array has length
		// 3: the PDF at index 0 and the attachments at indexes 1 and 2, in list order.
		byte[][] attachmentContentArray = new byte[attachmentList.size() +1][];
		String[] attachmentContentTypeArray = new String[attachmentList.size()+1];
		String[] attachmentContentFilenameArray = new String[attachmentList.size() +1];

		attachmentContentArray[0] = customerServiceMailContent;
		attachmentContentTypeArray[0] = CONTENT_TYPE_PDF;
		
		registerComplaintRequest.getPackageId();
		Calendar calendar = Calendar.getInstance();
		// Because the file name uses only the day, two complaints mailed on the same day carry the
		// same PDF file name.
		String currentDate = dateFormat.format(calendar.getTime()); 
		attachmentContentFilenameArray[0] = COMPLAINT_PDF_PREFIX + currentDate + COMPLAINT_PDF_SUFFIX;
		
		// Starts at 1 so customer attachments never overwrite the PDF in slot 0.
		int attachmentIndex = 1;
		Base64 base64 = new Base64();
		for(Attachment attachment: attachmentList)
		{
			// Attachments arrive Base64-encoded and are decoded to raw bytes here; each keeps its
			// own content type and file name at the same index.
			attachmentContentArray[attachmentIndex] = base64.decode(attachment.getAttachmentAsBase64EncodedString());
			attachmentContentTypeArray[attachmentIndex] = attachment.getAttachmentContentType();
			attachmentContentFilenameArray[attachmentIndex] = attachment.getAttachmentFilename();
			attachmentIndex++;
		}

		List<String> customerService = new ArrayList<String>();
		customerService.add(customerServiceMailAddress);
		
		try
		{
			// Sent from a fixed no-reply sender with the PDF and all customer attachments. A
			// MailServiceException here is logged and rethrown, so the confirmation step is never
			// reached when customer service was not informed.
			mailService.sendMail("donotreply@mailer.example", customerService, customerServiceMailSubject, customerServiceMailBody, attachmentContentArray, attachmentContentTypeArray, attachmentContentFilenameArray);
		} catch (MailServiceException e) {
			String message = "Failed to send complaint confirmation mail to customer.";
			log.error(message, e);
			ComplaintServiceException complaintServiceException = new ComplaintServiceException(message, ComplaintResponseError.FAILED_TO_CREATE_COMPLAINT);
			throw complaintServiceException;
		}

		// This step catches only MailServiceException and turns it into a
		// FAILED_TO_SEND_CONFIRMATION_MAIL status, because the complaint itself was already
		// delivered.
		try
		{
			String customerConfirmationMailSubject = getTranslation(DANISH_COMPLAINT_BUNDLE_PATH, BUNDLE_PROPERTY_CUSTOMER_CONFIRMATION_MAIL_SUBJECT, locale);
			String customerConfirmationMailBody = getTranslation(DANISH_COMPLAINT_BUNDLE_PATH, BUNDLE_PROPERTY_CUSTOMER_CONFIRMATION_MAIL_BODY, locale);
			List<String> contactPerson = new ArrayList<String>();
			contactPerson.add(registerComplaintRequest.getContactPerson().getEmail());
			// The confirmation carries only the confirmation PDF, reusing the PDF content type and
			// the dated file name from slot 0. Customer attachments are not sent back.
			mailService.sendMail("donotreply@mailer.example", contactPerson, customerConfirmationMailSubject, customerConfirmationMailBody, new byte[][] {customerConfirmationMailContent}, new String[] {attachmentContentTypeArray[0]}, new String[] {attachmentContentFilenameArray[0]});
		} catch (MailServiceException e) {
			String message = "Failed to send complaint confirmation mail to customer (Complaint sent ok to customer service).";
			log.warn(message, e);
			// A new response replaces the success one, so the caller sees the warning status and
			// message instead of success.
			response = new RegisterDanishComplaintResponse();
			response.setStatus(ResponseStatus.FAILED_TO_SEND_CONFIRMATION_MAIL);
			response.setStatusMsg(message);
		}

		return response;
    }

	// Follows the Danish flow step for step, with the Finnish bundle, the Finnish PDF manager and
	// the Finnish recipient key, and with the country required to be "FI". The difference is the
	// sender of the customer-service mail: it is the contact person's own address instead of the
	// fixed no-reply sender.
	@Override
	public RegisterFinnishComplaintResponse registerFinnishComplaint(RegisterFinnishComplaintRequest registerComplaintRequest) throws ComplaintServiceException
    {
		RegisterFinnishComplaintResponse response = new RegisterFinnishComplaintResponse();

		// Case-insensitive like the other country checks. A mismatch returns INVALID_INPUT in
		// place of the response created above.
		if(!"FI".equalsIgnoreCase(registerComplaintRequest.getIsoCountry()))
		{
			CompositeFault compositeFault = new CompositeFault();
			Parameter parameter = new Parameter("isoCountry", registerComplaintRequest.getIsoCountry(), ParameterStatus.NOT_OK);
			ArrayList<Parameter> paramList = new ArrayList<Parameter>();
			paramList.add(parameter);

			String message = "isoCountry must be 'FI' for finnish complaints.";
			Fault fault = new Fault(paramList, FaultCode.INACCURATE_PARAMETER_IN_ISO_CODE, message);
			compositeFault.add(fault);

			response = new RegisterFinnishComplaintResponse(ResponseStatus.INVALID_INPUT, "Invalid input", compositeFault);
			return response;
		}

		Locale locale = new Locale(registerComplaintRequest.getIsoLanguage(), registerComplaintRequest.getIsoCountry());
		response = new RegisterFinnishComplaintResponse();
		
		// Find translated complaint mail/confirmation subject/body

    	final String path = FINNISH_COMPLAINT_BUNDLE_PATH;
		
		// Only the texts for the customer-service mail are read up front; the confirmation texts
		// are read later, inside the confirmation block.
		String customerServiceMailSubject = getTranslation(path, BUNDLE_PROPERTY_CUSTOMER_SERVICE_MAIL_SUBJECT, locale);
		String customerServiceMailBody = getTranslation(path, BUNDLE_PROPERTY_CUSTOMER_SERVICE_MAIL_BODY, locale);

		int month = Calendar.getInstance().MONTH;
		int dayOfMonth = Calendar.getInstance().DAY_OF_MONTH;
		int year = Calendar.getInstance().YEAR;
		String dateString = year + "-" + month + "-" + dayOfMonth;
		
		// Create complaint PDFs
		byte[] customerServiceMailContent = null;
		byte[] customerConfirmationMailContent = null;
		// As in the Danish flow, both PDFs exist before any mail goes out, so a rendering failure
		// means no mail is sent at all.
		try
		{
			FinnishPDFManager pdfManager = new FinnishPDFManager();
			customerServiceMailContent = pdfManager.createComplaintPDF(registerComplaintRequest, locale, FinnishPDFManager.TypeOfMail.COMPLAINT_TO_CUSTOMER_SERVICE);
			customerConfirmationMailContent = pdfManager.createComplaintPDF(registerComplaintRequest, locale, FinnishPDFManager.TypeOfMail.CONFIRMATION_TO_CUSTOMER);
		} catch (DocumentException e) {
			String message = "Failed to create complaint.";
			log.error(message, e);
			ComplaintServiceException complaintServiceException = new ComplaintServiceException(message, ComplaintResponseError.FAILED_TO_CREATE_COMPLAINT);
			throw complaintServiceException;
		} catch (IOException e) {
			String message = "Failed to create complaint.";
			log.error(message, e);
			ComplaintServiceException complaintServiceException = new ComplaintServiceException(message, ComplaintResponseError.FAILED_TO_CREATE_COMPLAINT);
			throw complaintServiceException;
		}

		 // Get mail address of Finnish customer service
		String finnishCustomerServiceEmail = cs.getString(SERVICE_NAME, FINNISH_CUSTOMER_SERVICE_EMAIL, DEFAULT_FINNISH_CUSTOMER_SERVICE_EMAIL);
		String customerServiceMailAddress = finnishCustomerServiceEmail;

		// Prepare attachments
		List<Attachment> attachmentList = registerComplaintRequest.getAttachmentList();
		if(attachmentList == null)
			attachmentList = new ArrayList<Attachment>();
		// Same layout as the Danish flow: slot 0 holds the complaint PDF and slots 1 to n hold the
		// customer's attachments in list order.
		byte[][] attachmentContentArray = new byte[attachmentList.size() +1][];
		String[] attachmentContentTypeArray = new String[attachmentList.size()+1];
		String[] attachmentContentFilenameArray = new String[attachmentList.size() +1];

		attachmentContentArray[0] = customerServiceMailContent;
		attachmentContentTypeArray[0] = CONTENT_TYPE_PDF;
		
		registerComplaintRequest.getPackageId();
		Calendar calendar = Calendar.getInstance();
		String currentDate = dateFormat.format(calendar.getTime());
		attachmentContentFilenameArray[0] = COMPLAINT_PDF_PREFIX + currentDate + COMPLAINT_PDF_SUFFIX;
		
		int attachmentIndex = 1;
		Base64 base64 = new Base64();
		for(Attachment attachment: attachmentList)
		{
			attachmentContentArray[attachmentIndex] = base64.decode(attachment.getAttachmentAsBase64EncodedString());
			attachmentContentTypeArray[attachmentIndex] = attachment.getAttachmentContentType();
			attachmentContentFilenameArray[attachmentIndex] = attachment.getAttachmentFilename();
			attachmentIndex++;
		}

		List<String> customerService = new ArrayList<String>();
		customerService.add(customerServiceMailAddress);
		
		try
		{
			// The contact person's email is the From address of the mail to customer service.
			mailService.sendMail(registerComplaintRequest.getContactPerson().getEmail(), customerService, customerServiceMailSubject, customerServiceMailBody, attachmentContentArray, attachmentContentTypeArray, attachmentContentFilenameArray);
		} catch (MailServiceException e) {
			String message = "Failed to send complaint confirmation mail to customer.";
			log.error(message, e);
			ComplaintServiceException complaintServiceException = new ComplaintServiceException(message, ComplaintResponseError.FAILED_TO_CREATE_COMPLAINT);
			throw complaintServiceException;
		}

		try
		{
			String customerConfirmationMailSubject = getTranslation(path, BUNDLE_PROPERTY_CUSTOMER_CONFIRMATION_MAIL_SUBJECT, locale);
			String customerConfirmationMailBody = getTranslation(path, BUNDLE_PROPERTY_CUSTOMER_CONFIRMATION_MAIL_BODY, locale);
			List<String> contactPerson = new ArrayList<String>();
			contactPerson.add(registerComplaintRequest.getContactPerson().getEmail());
			// The confirmation still comes from the no-reply sender and carries only the
			// confirmation PDF, under the dated file name.
			mailService.sendMail("donotreply@mailer.example", contactPerson, customerConfirmationMailSubject, customerConfirmationMailBody, new byte[][] {customerConfirmationMailContent}, new String[] {attachmentContentTypeArray[0]}, new String[] {attachmentContentFilenameArray[0]});
		} catch (MailServiceException e) {
			String message = "Failed to send complaint confirmation mail to customer (Complaint sent ok to customer service).";
			log.warn(message, e);
			response = new RegisterFinnishComplaintResponse();
			response.setStatus(ResponseStatus.FAILED_TO_SEND_CONFIRMATION_MAIL);
			response.setStatusMsg(message);
		}

		return response;
    }

	// Looks up a property in the bundle for the given locale. On any failure, such as a missing
	// bundle or key, it logs a warning and returns the property key itself. For example, a missing
	// subject entry makes the mail subject read "CustomerServiceComplaintMail.Subject".
	// Registration therefore never fails because a translation is missing.
	private String getTranslation(String bundle, String property, Locale locale)
	{
		try
		{
			ResourceBundle rb = ResourceBundle.getBundle(bundle, locale);
			return rb.getString(property);
		} catch (Exception e) {
			log.warn("Failed to get translation from bundle for '" + property + "' ", e);
			return property; // Return same property if translation is missing
		}
	}


	// Runs the same steps as registerDanishComplaint, with its own request type, bundle, PDF
	// manager and recipient key. The country must still be "DK", and the result uses the Danish
	// response type, so callers see the same status values for both Danish flows.
	@Override
	public RegisterDanishComplaintResponse registerDanishDPDComplaint(RegisterDanishDPDComplaintRequest registerDPDComplaintRequest) throws ComplaintServiceException
    {
		RegisterDanishComplaintResponse response = null;
		
		if(!"DK".equalsIgnoreCase(registerDPDComplaintRequest.getIsoCountry()))
		{
			CompositeFault compositeFault = new CompositeFault();
			Parameter parameter = new Parameter("isoCountry", registerDPDComplaintRequest.getIsoCountry(), ParameterStatus.NOT_OK);
			ArrayList<Parameter> paramList = new ArrayList<Parameter>();
			paramList.add(parameter);

			String message = "isoCountry must be 'DK' for danish complaints.";
			Fault fault = new Fault(paramList, FaultCode.INACCURATE_PARAMETER_IN_ISO_CODE, message);
			compositeFault.add(fault);

			response = new RegisterDanishComplaintResponse(ResponseStatus.INVALID_INPUT, "Invalid input", compositeFault);
			return response;
		}

		Locale locale = new Locale(registerDPDComplaintRequest.getIsoLanguage(), registerDPDComplaintRequest.getIsoCountry());
		response = new RegisterDanishComplaintResponse();

		// Find translated complaint mail/confirmation subject/body
		String customerServiceMailSubject = getTranslation(DANISH_DPD_COMPLAINT_BUNDLE_PATH, BUNDLE_PROPERTY_CUSTOMER_SERVICE_MAIL_SUBJECT, locale);
		String customerServiceMailBody = getTranslation(DANISH_DPD_COMPLAINT_BUNDLE_PATH, BUNDLE_PROPERTY_CUSTOMER_SERVICE_MAIL_BODY, locale);
		
		// Create complaint PDFs
		byte[] customerServiceMailContent = null;
		byte[] customerConfirmationMailContent = null;
		try
		{
			// The PDF manager for this variant is chosen here; it takes the same two mail types as
			// the Danish manager.
			DanishDPDPDFManager pdfManager = new DanishDPDPDFManager();
			customerServiceMailContent = pdfManager.createDanishComplaintPDF(registerDPDComplaintRequest, locale, TypeOfMail.COMPLAINT_TO_CUSTOMER_SERVICE);
			customerConfirmationMailContent = pdfManager.createDanishComplaintPDF(registerDPDComplaintRequest, locale, TypeOfMail.CONFIRMATION_TO_CUSTOMER);
		} catch (DocumentException e) {
			String message = "Failed to create complaint.";
			log.error(message, e);
			ComplaintServiceException complaintServiceException = new ComplaintServiceException(message, ComplaintResponseError.FAILED_TO_CREATE_COMPLAINT);
			throw complaintServiceException;
		} catch (IOException e) {
			String message = "Failed to create complaint.";
			log.error(message, e);
			ComplaintServiceException complaintServiceException = new ComplaintServiceException(message, ComplaintResponseError.FAILED_TO_CREATE_COMPLAINT);
			throw complaintServiceException;
		}

		 // Get mail address of Danish customer service
		String danishCustomerServiceEmail = cs.getString(SERVICE_NAME, DANISH_DPD_CUSTOMER_SERVICE_EMAIL, DEFAULT_DANISH_DPD_CUSTOMER_SERVICE_EMAIL);
		// Looked up under its own key, so complaints from this variant can go to a different
		// customer-service mailbox than ordinary Danish ones.
		String customerServiceMailAddress = danishCustomerServiceEmail;

		// Prepare attachments
		List<Attachment> attachmentList = registerDPDComplaintRequest.getAttachmentList();
		if(attachmentList == null)
			attachmentList = new ArrayList<Attachment>();
		// Same parallel-array layout: complaint PDF at slot 0, customer attachments after it in
		// list order.
		byte[][] attachmentContentArray = new byte[attachmentList.size() +1][];
		String[] attachmentContentTypeArray = new String[attachmentList.size()+1];
		String[] attachmentContentFilenameArray = new String[attachmentList.size() +1];

		attachmentContentArray[0] = customerServiceMailContent;
		attachmentContentTypeArray[0] = CONTENT_TYPE_PDF;
		
		registerDPDComplaintRequest.getPackageId();
		Calendar calendar = Calendar.getInstance();
		String currentDate = dateFormat.format(calendar.getTime()); 
		attachmentContentFilenameArray[0] = COMPLAINT_PDF_PREFIX + currentDate + COMPLAINT_PDF_SUFFIX;
		
		int attachmentIndex = 1;
		Base64 base64 = new Base64();
		for(Attachment attachment: attachmentList)
		{
			attachmentContentArray[attachmentIndex] = base64.decode(attachment.getAttachmentAsBase64EncodedString());
			attachmentContentTypeArray[attachmentIndex] = attachment.getAttachmentContentType();
			attachmentContentFilenameArray[attachmentIndex] = attachment.getAttachmentFilename();
			attachmentIndex++;
		}

		List<String> customerService = new ArrayList<String>();
		customerService.add(customerServiceMailAddress);
		
		try
		{
			// A failure here aborts the call with FAILED_TO_CREATE_COMPLAINT. On success the flow
			// moves on to the confirmation, whose failure only changes the returned status.
			mailService.sendMail("donotreply@mailer.example", customerService, customerServiceMailSubject, customerServiceMailBody, attachmentContentArray, attachmentContentTypeArray, attachmentContentFilenameArray);
		} catch (MailServiceException e) {
			String message = "Failed to send complaint confirmation mail to customer.";
			log.error(message, e);
			ComplaintServiceException complaintServiceException = new ComplaintServiceException(message, ComplaintResponseError.FAILED_TO_CREATE_COMPLAINT);
			throw complaintServiceException;
		}

		try
		{
			String customerConfirmationMailSubject = getTranslation(DANISH_DPD_COMPLAINT_BUNDLE_PATH, BUNDLE_PROPERTY_CUSTOMER_CONFIRMATION_MAIL_SUBJECT, locale);
			String customerConfirmationMailBody = getTranslation(DANISH_DPD_COMPLAINT_BUNDLE_PATH, BUNDLE_PROPERTY_CUSTOMER_CONFIRMATION_MAIL_BODY, locale);
			List<String> contactPerson = new ArrayList<String>();
			contactPerson.add(registerDPDComplaintRequest.getContactPerson().getEmail());
			mailService.sendMail("donotreply@mailer.example", contactPerson, customerConfirmationMailSubject, customerConfirmationMailBody, new byte[][] {customerConfirmationMailContent}, new String[] {attachmentContentTypeArray[0]}, new String[] {attachmentContentFilenameArray[0]});
		} catch (MailServiceException e) {
			String message = "Failed to send complaint confirmation mail to customer (Complaint sent ok to customer service).";
			log.warn(message, e);
			response = new RegisterDanishComplaintResponse();
			response.setStatus(ResponseStatus.FAILED_TO_SEND_CONFIRMATION_MAIL);
			response.setStatusMsg(message);
		}

		return response;
    }

	// Encodes the text with the platform default charset and decodes those bytes as ISO-8859-1, so
	// each byte becomes one character. With a UTF-8 default, a two-byte character such as "é"
	// becomes two Latin-1 characters. Null is returned as is, and if ISO-8859-1 were unsupported
	// the original text is kept after a warning.
	private String convertToIso8859_1(String text)
	{
		if(text != null)
		{
			try{
				text = new String(text.getBytes(), "ISO-8859-1");
			} catch (UnsupportedEncodingException e){
	            log.warn("Failed to encode to ISO-8859-1", e);
			}
		}

		return text;
	}

	// Maps the organization name to a company code and returns the list the communicator gives
	// back for the search.
	@Override
	public List<ComplaintDetailsResponse> searchComplaint(SearchComplaintRequest searchComplaintRequest, String organizationName) throws ComplaintServiceException {
		List<ComplaintDetailsResponse> complaintResponse = new ArrayList<ComplaintDetailsResponse>(); 
		complaintResponse = sapComplaintServiceCommunicator.searchComplaint(searchComplaintRequest, organizatioNameToCompanyId(organizationName));
		return complaintResponse;
	}

	// Sends a mail on the caller's behalf. With a null or empty attachment list, the plain
	// four-argument send is used. Otherwise the attachments become data sources and file names in
	// two arrays that share one index order. A MailServiceException is logged and wrapped. Any
	// other exception, for example from Base64 decoding, has its stack trace printed and is
	// wrapped the same way. Callers therefore only see ComplaintServiceException with
	// FAILED_TO_CREATE_COMPLAINT.
	@Override
	public EmailResponse sendMail(EmailRequest mailRequest) throws ComplaintServiceException {
		EmailResponse response = null;
		try {
			if(mailRequest.getMailAttachment() == null || mailRequest.getMailAttachment().size() == 0) {
				mailService.sendMail(mailRequest.getFromAddr(), mailRequest.getToAddr(), mailRequest.getMailSubject(), mailRequest.getMailBody());
			} else {
				DataSource[] datasources = readDatasources(mailRequest.getMailAttachment());
				String[] filenames = readFilenames(mailRequest.getMailAttachment());
				mailService.sendMail(mailRequest.getFromAddr(), mailRequest.getToAddr(), mailRequest.getMailSubject(), mailRequest.getMailBody(), datasources, filenames);				
			}
			// Created only after the send call returned, so receiving a response means the mail
			// service accepted the message.
			response = new EmailResponse();
		} catch (MailServiceException e) {
			String message = "Failed to send complaint confirmation mail to customer.";
			log.error(message, e);
			ComplaintServiceException complaintServiceException = new ComplaintServiceException(message, ComplaintResponseError.FAILED_TO_CREATE_COMPLAINT);
			throw complaintServiceException;
		} catch (Exception ex){
			ex.printStackTrace();
			String message = "Failed to send complaint confirmation mail to customer.";
			ComplaintServiceException complaintServiceException = new ComplaintServiceException(message, ComplaintResponseError.FAILED_TO_CREATE_COMPLAINT);
			throw complaintServiceException;
		}
		return response;
	}
	

	// Turns each Base64 attachment into an in-memory data source that carries its content type, at
	// the same index as in the input. Null or empty input gives an empty array. Decoding errors
	// propagate to sendMail, which wraps them.
	private DataSource[] readDatasources(List<Attachment> attachments) throws Exception {
		if(attachments == null || attachments.size()==0){
			return new DataSource[0];
		}
		DataSource[] ret = new DataSource[attachments.size()];
		for(int i=0; i < attachments.size(); i++){
			byte[]bytes = HttpUtils.base64DecodeToArray(attachments.get(i).getAttachmentAsBase64EncodedString());
			ByteDataSource dataSource = new ByteDataSource(bytes);
			dataSource.setContentType(attachments.get(i).getAttachmentContentType());	
			ret[i] = dataSource;
		}
		return ret;
	}

	// Collects file names in input order, so entry i names data source i from readDatasources.
	// Null or empty input gives an empty array.
	private String[] readFilenames(List<Attachment> attachments) {
		if(attachments == null || attachments.size()==0){
			return new String[0];
		}
		String[] ret = new String[attachments.size()];
		for(int i=0; i < attachments.size(); i++){
			ret[i] = attachments.get(i).getAttachmentFilename();
		}
		return ret;
	}

	// Passes the request straight to the parcel-history bean and returns its list unchanged.
	@Override
	public List<ParcelStatusResponse> getParcelHistory(ParcelStatusRequest parcelStatusRequest) throws ComplaintServiceException
	{		
		List<ParcelStatusResponse> parcelStatusResponse = parcelHistory.getParcelHistory(parcelStatusRequest);
		return parcelStatusResponse;
	}

}
