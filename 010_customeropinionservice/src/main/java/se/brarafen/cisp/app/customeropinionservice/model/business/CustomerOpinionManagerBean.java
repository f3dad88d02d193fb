/*
 * Handles a customer opinion by country code: Swedish requests, and every createCustomerOpinion2
 * request, go to the injected connector with a normalized organization name, while Danish and
 * Finnish ones are handled here. For those two, the request is rendered to a PDF, mailed with its
 * decoded uploads to a customer-service address read from configuration, and, if the customer gave
 * an e-mail address, the PDF alone is mailed back as confirmation. Both paths run the same steps,
 * differing only in bundle path, PDF manager and configuration key. Failures up to the
 * customer-service mail throw; a failed confirmation only sets the response status.
 */
package se.brarafen.cisp.app.customeropinionservice.model.business;

import com.lowagie.text.DocumentException;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.bouncycastle.util.encoders.Base64;

import se.brarafen.cisp.app.customeropinionservice.exception.CustomerOpinionServiceTechnicalException;
import se.brarafen.cisp.app.customeropinionservice.model.business.request.CreateCustomerOpinionRequest;
import se.brarafen.cisp.app.customeropinionservice.model.business.request.CreateCustomerOpinionRequest2;
import se.brarafen.cisp.app.customeropinionservice.model.business.response.CreateCustomerOpinionResponse;
import se.brarafen.cisp.app.customeropinionservice.model.business.response.ResponseStatus;
import se.brarafen.cisp.app.customeropinionservice.model.integration.SapCustomerOpinionConnectorLocal;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.service.mail.api.MailServiceException;
import se.brarafen.service.mail.business.MailServiceLocalI;
import se.brarafen.utils.attachment.utils.Attachment;
import se.brarafen.utils.interceptors.BeanValidationInterceptor;
import se.brarafen.utils.interceptors.exception.BeanValidationException;

/**
 * Stateless: the container may serve any call with any pooled instance, so per-request data stays
 * in local variables and the fields hold only the logger and injected services. Every business
 * call also passes through BeanValidationInterceptor.
 */
@Stateless(name = "CustomerOpinionServiceManagerEJB")
@Local(CustomerOpinionManagerLocal.class)
@Interceptors(value = { BeanValidationInterceptor.class })
public class CustomerOpinionManagerBean implements CustomerOpinionManagerLocal {
    // Namespace under which the customer-service addresses are read from the configuration
    // service.
    public static final String SERVICE_NAME = "CustomerOpinionService";

    // Base names for ResourceBundle.getBundle; the Danish one equals OPINION_BUNDLE_PATH in
    // DanishPDFManager, so Danish mail texts and PDF labels come from the same bundle.
    private static final String FINNISH_OPINION_BUNDLE_PATH = "bundles/FinnishOpinion";
    private static final String DANISH_OPINION_BUNDLE_PATH = "bundles/DanishOpinion";

    // Configuration key for the Finnish customer-service address; the matching DEFAULT_ constant
    // is passed as the fallback value in the lookup.
    private static final String FINNISH_CUSTOMER_SERVICE_EMAIL = "finnish_customer_service_email";
    private static final String DEFAULT_FINNISH_CUSTOMER_SERVICE_EMAIL = "customer-service@mail.example";
    private static final String DANISH_CUSTOMER_SERVICE_EMAIL = "danish_customer_service_email";
    private static final String DEFAULT_DANISH_CUSTOMER_SERVICE_EMAIL = "customer-service@mail.example";

    enum OpinionPDFBundleId {
        CATEGORY("OpinionPDF.Label.Category", true), SERVICE("OpinionPDF.Label.Service", false), FEEDBACK(
                "OpinionPDF.Label.Feedback", true), NAME("OpinionPDF.Label.Name", true), EMAIL(
                "OpinionPDF.Label.Email", false), TELEPHONE("OpinionPDF.Label.Telephone", false),
        PREFERRED_WAY_OF_CONTACT ("OpinionPDF.Label.ContactPreference", false),
        ATTACHMENTS("OpinionPDF.Label.Attachments", true);
        private String bundleId;
        private boolean header;

        private OpinionPDFBundleId(String bundleId, boolean header) {
            this.header = header;
            this.bundleId = bundleId;
        }

        public String getBundleId() {
            return bundleId;
        }

        public boolean isHeader() {
            return header;
        }
    }

    private Logger log = Logger.getLogger(CustomerOpinionManagerBean.class);

    // Container-injected configuration service, read once per Danish or Finnish opinion to pick
    // the customer-service address.
    @EJB
    ConfigurationServiceRemoteI cs;

    // Injected connector that receives Swedish opinions and all createCustomerOpinion2 requests;
    // its response is returned as is.
    @EJB
    SapCustomerOpinionConnectorLocal sapCustomerOpinionConnector;

    // Injected mail service; each Danish or Finnish opinion makes one call to customer service and
    // at most one confirmation call.
    @EJB
    MailServiceLocalI mailService;

    // Bundle keys for the mail to customer service, looked up with the request's locale before the
    // PDF is built.
    private static final String BUNDLE_PROPERTY_CUSTOMER_SERVICE_MAIL_SUBJECT = "CustomerServiceOpinionMail.Subject";

    private static final String BUNDLE_PROPERTY_CUSTOMER_SERVICE_MAIL_BODY = "CustomerServiceOpinionMail.Body";

    // Bundle keys for the confirmation mail, looked up only when the request carries an e-mail
    // address and inside the try that turns failures into a status.
    private static final String BUNDLE_PROPERTY_CUSTOMER_CONFIRMATION_MAIL_SUBJECT = "CustomerOpinionConfirmationMail.Subject";

    private static final String BUNDLE_PROPERTY_CUSTOMER_CONFIRMATION_MAIL_BODY = "CustomerOpinionConfirmationMail.Body";

    // Content type of attachment slot 0, the generated opinion PDF.
    private static final String CONTENT_TYPE_PDF = "application/pdf";

    // The PDF file name is this prefix, System.currentTimeMillis() and the suffix, e.g. 12345 ms
    // gives Opinion_12345.pdf.
    private static final String OPINION_PDF_PREFIX = "Opinion_";

    private static final String OPINION_PDF_SUFFIX = ".pdf";

    // Dispatches on the request's ISO country, compared case-insensitively, so "dk" and "DK" both
    // reach the Danish path. The checks run SE, DK, FI in turn, and the first match returns.
    @Override
    public CreateCustomerOpinionResponse createCustomerOpinion(
            CreateCustomerOpinionRequest createCustomerOpinionRequest, String organizationName) throws CustomerOpinionServiceTechnicalException,
            BeanValidationException {

        String isoCountry = createCustomerOpinionRequest.getIsoCountry();

        if ("SE".equalsIgnoreCase(isoCountry)) {
            // Only this path normalizes the organization name; the Danish and Finnish paths ignore
            // organizationName.
            return sapCustomerOpinionConnector.createCustomerOpinion(createCustomerOpinionRequest, organizatioNameToCompanyId(organizationName));
        }

        if ("DK".equalsIgnoreCase(isoCountry)) {
            return createDanishCustomerOpinion(createCustomerOpinionRequest);
        }

        if ("FI".equalsIgnoreCase(isoCountry)) {
            return createFinnishCustomerOpinion(createCustomerOpinionRequest);
        }

        // Any other code, including a null country, yields null rather than an exception.
        return null;
    }

    // Has no country dispatch: every request goes to the connector with the normalized
    // organization name and the partner number.
    @Override
    public CreateCustomerOpinionResponse createCustomerOpinion2(
            CreateCustomerOpinionRequest2 createCustomerOpinionRequest2,
            String organizationName, String partnerNo)
            throws CustomerOpinionServiceTechnicalException,
            BeanValidationException {
            return sapCustomerOpinionConnector.createCustomerOpinion2(createCustomerOpinionRequest2,  organizatioNameToCompanyId(organizationName), partnerNo);
    }

    // Maps either the long organization name or the code itself, in any case, to the upper-case
    // code, e.g. "loab" or "Logistik" becomes "LOAB". Null and unrecognized names are returned
    // unchanged.
    private String organizatioNameToCompanyId(String organizationName) {
        if (null == organizationName) {
            return organizationName;
        }

        if ("Logistik".equalsIgnoreCase(organizationName) || "LOAB".equalsIgnoreCase(organizationName)) {
            return "LOAB";
        }

        if ("Meddelande".equalsIgnoreCase(organizationName) || "MEAB".equalsIgnoreCase(organizationName)) {
            return "MEAB";
        }

        return organizationName;
    }

    // The order of steps matters: texts and PDF first, then the customer-service mail, then the
    // optional confirmation. This way the customer is confirmed only after customer service has
    // been sent the opinion.
    private CreateCustomerOpinionResponse createFinnishCustomerOpinion(
            CreateCustomerOpinionRequest createCustomerOpinionRequest) throws CustomerOpinionServiceTechnicalException {
        // Locale built from the request's language and country, e.g. "fi" and "FI"; it is used for
        // every bundle lookup here and handed to the PDF manager.
        Locale locale = new Locale(createCustomerOpinionRequest.getIsoLanguage(),
                createCustomerOpinionRequest.getIsoCountry());

        CreateCustomerOpinionResponse response = new CreateCustomerOpinionResponse();

        // ResourceBundle lookups throw an unchecked MissingResourceException for a missing bundle
        // or key, which propagates before anything is mailed.
        String customerServiceMailSubject = getTranslation(FINNISH_OPINION_BUNDLE_PATH,
                BUNDLE_PROPERTY_CUSTOMER_SERVICE_MAIL_SUBJECT, locale);
        String customerServiceMailBody = getTranslation(FINNISH_OPINION_BUNDLE_PATH,
                BUNDLE_PROPERTY_CUSTOMER_SERVICE_MAIL_BODY, locale);

        byte[] opinionDataPDF = null;

        // The PDF is built before any mail, so a rendering failure aborts the whole request. Both
        // checked exceptions are logged and rethrown as a FAILURE technical exception.
        try {
            FinnishPDFManager manager = new FinnishPDFManager();
            opinionDataPDF = manager.createOpinionDataPDF(createCustomerOpinionRequest, locale);
        } catch (DocumentException e) {
            String message = "Failed to create complaint.";
            log.error(message, e);
            CustomerOpinionServiceTechnicalException opinionServiceException = new CustomerOpinionServiceTechnicalException(
                    message, CustomerOpinionTechnicalError.FAILURE);
            throw opinionServiceException;
        } catch (IOException e) {
            String message = "Failed to create complaint.";
            log.error(message, e);
            CustomerOpinionServiceTechnicalException opinionServiceException = new CustomerOpinionServiceTechnicalException(
                    message, CustomerOpinionTechnicalError.FAILURE);
            throw opinionServiceException;
        }

        String customerServiceMailAddress;

        // Sole recipient of the full opinion; read by key under SERVICE_NAME, with the default
        // constant passed as the fallback.
        String finnishCustomerServiceEmail = cs.getString(SERVICE_NAME, FINNISH_CUSTOMER_SERVICE_EMAIL,
                DEFAULT_FINNISH_CUSTOMER_SERVICE_EMAIL);
        customerServiceMailAddress = finnishCustomerServiceEmail;

        // A null list is treated as empty, so the arrays below still hold the PDF in slot 0.
        List<Attachment> attachmentList = createCustomerOpinionRequest.getAttachmentList();
        if (attachmentList == null) {
            attachmentList = new ArrayList<Attachment>();
        }

        // Three parallel arrays with one slot per upload plus the PDF. With 2 uploads each array
        // has length 3: slot 0 holds the PDF and slots 1 and 2 hold the uploads in list order. The
        // mail service receives the three arrays index-aligned.
        byte[][] attachmentContentArray = new byte[attachmentList.size() + 1][];
        String[] attachmentContentTypeArray = new String[attachmentList.size() + 1];
        String[] attachmentContentFilenameArray = new String[attachmentList.size() + 1];

        attachmentContentArray[0] = opinionDataPDF;
        attachmentContentTypeArray[0] = CONTENT_TYPE_PDF;
        attachmentContentFilenameArray[0] = OPINION_PDF_PREFIX + System.currentTimeMillis() + OPINION_PDF_SUFFIX;

        int attachmentIndex = 1;
        for (Attachment attachment : attachmentList) {
            // Uploads arrive as Base64 text; the decoded bytes are what gets attached, while the
            // content type and file name are copied unchanged.
            String attachmentAsBase64EncodedString = attachment.getAttachmentAsBase64EncodedString();
            byte[] attachmentString = Base64.decode(attachmentAsBase64EncodedString.getBytes());
            attachmentContentArray[attachmentIndex] = attachmentString;
            attachmentContentTypeArray[attachmentIndex] = attachment.getAttachmentContentType();
            attachmentContentFilenameArray[attachmentIndex] = attachment.getAttachmentFilename();
            attachmentIndex++;
        }

        // A MailServiceException here is rethrown as FAILURE, so no confirmation is attempted when
        // customer service did not get the opinion.
        List<String> customerService = new ArrayList<String>();
        customerService.add(customerServiceMailAddress);
        try {
            mailService.sendMail("noreply@mail.example", customerService, customerServiceMailSubject, customerServiceMailBody,
                    attachmentContentArray, attachmentContentTypeArray, attachmentContentFilenameArray);
        } catch (MailServiceException e) {
            String message = "Failed to send opinion confirmation mail to customer.";
            log.error(message, e);
            CustomerOpinionServiceTechnicalException opinionServiceException = new CustomerOpinionServiceTechnicalException(
                    message, CustomerOpinionTechnicalError.FAILURE);
            throw opinionServiceException;
        }

        String contactPersonEmail = createCustomerOpinionRequest.getEmail();
        // isNotEmpty is false for null and "", so both skip the confirmation; a blank value such
        // as " " still triggers a send attempt.
        if (StringUtils.isNotEmpty(contactPersonEmail)) {
            try {
                String customerConfirmationMailSubject = getTranslation(FINNISH_OPINION_BUNDLE_PATH,
                        BUNDLE_PROPERTY_CUSTOMER_CONFIRMATION_MAIL_SUBJECT, locale);
                String customerConfirmationMailBody = getTranslation(FINNISH_OPINION_BUNDLE_PATH,
                        BUNDLE_PROPERTY_CUSTOMER_CONFIRMATION_MAIL_BODY, locale);
                List<String> contactPerson = new ArrayList<String>();
                contactPerson.add(createCustomerOpinionRequest.getEmail());
                // The confirmation carries only slot 0, the generated PDF, wrapped in one-element
                // arrays; the customer's own uploads are not sent back.
                mailService.sendMail("noreply@mail.example", contactPerson, customerConfirmationMailSubject, customerConfirmationMailBody,
                        new byte[][] { attachmentContentArray[0] }, new String[] { attachmentContentTypeArray[0] },
                        new String[] { attachmentContentFilenameArray[0] });
            } catch (Exception e) {
                // Any exception, including a missing bundle key, lands here after customer service
                // already has the opinion. The caller therefore gets a fresh response with
                // FAILED_TO_SEND_CONFIRMATION_MAIL and this message instead of an exception.
                String message = "Failed to send complaint confirmation mail to customer (Complaint sent ok to customer service).";
                log.warn(message, e);
                response = new CreateCustomerOpinionResponse();
                response.setStatus(ResponseStatus.FAILED_TO_SEND_CONFIRMATION_MAIL);
                response.setStatusMsg(message);
            }
        } else {
            log.info("Contact person e-mail missing, not sending confirmation to customer");
        }

        // Either the response created at the start or, after a failed confirmation, the one
        // carrying the failure status.
        return response;
    }

    // Danish counterpart of createFinnishCustomerOpinion, with the same step order and failure
    // handling. It uses the Danish bundle, DanishPDFManager and the Danish configuration key.
    private CreateCustomerOpinionResponse createDanishCustomerOpinion(
            CreateCustomerOpinionRequest createCustomerOpinionRequest) throws CustomerOpinionServiceTechnicalException {
        Locale locale = new Locale(createCustomerOpinionRequest.getIsoLanguage(),
                createCustomerOpinionRequest.getIsoCountry());

        CreateCustomerOpinionResponse response = new CreateCustomerOpinionResponse();

        String customerServiceMailSubject = getTranslation(DANISH_OPINION_BUNDLE_PATH,
                BUNDLE_PROPERTY_CUSTOMER_SERVICE_MAIL_SUBJECT, locale);
        String customerServiceMailBody = getTranslation(DANISH_OPINION_BUNDLE_PATH,
                BUNDLE_PROPERTY_CUSTOMER_SERVICE_MAIL_BODY, locale);

        byte[] opinionDataPDF = null;
        try {
            DanishPDFManager manager = new DanishPDFManager();
            opinionDataPDF = manager.createOpinionDataPDF(createCustomerOpinionRequest, locale);
        } catch (DocumentException e) {
            String message = "Failed to create complaint.";
            log.error(message, e);
            CustomerOpinionServiceTechnicalException opinionServiceException = new CustomerOpinionServiceTechnicalException(
                    message, CustomerOpinionTechnicalError.FAILURE);
            throw opinionServiceException;
        } catch (IOException e) {
            String message = "Failed to create complaint.";
            log.error(message, e);
            CustomerOpinionServiceTechnicalException opinionServiceException = new CustomerOpinionServiceTechnicalException(
                    message, CustomerOpinionTechnicalError.FAILURE);
            throw opinionServiceException;
        }

        String customerServiceMailAddress;

        // Danish key and fallback; everything after this matches the Finnish path.
        String danishCustomerServiceEmail = cs.getString(SERVICE_NAME, DANISH_CUSTOMER_SERVICE_EMAIL,
                DEFAULT_DANISH_CUSTOMER_SERVICE_EMAIL);
        customerServiceMailAddress = danishCustomerServiceEmail;

        List<Attachment> attachmentList = createCustomerOpinionRequest.getAttachmentList();
        if (attachmentList == null) {
            attachmentList = new ArrayList<Attachment>();
        }

        byte[][] attachmentContentArray = new byte[attachmentList.size() + 1][];
        String[] attachmentContentTypeArray = new String[attachmentList.size() + 1];
        String[] attachmentContentFilenameArray = new String[attachmentList.size() + 1];

        attachmentContentArray[0] = opinionDataPDF;
        attachmentContentTypeArray[0] = CONTENT_TYPE_PDF;
        attachmentContentFilenameArray[0] = OPINION_PDF_PREFIX + System.currentTimeMillis() + OPINION_PDF_SUFFIX;

        int attachmentIndex = 1;
        for (Attachment attachment : attachmentList) {
            String attachmentAsBase64EncodedString = attachment.getAttachmentAsBase64EncodedString();
            byte[] attachmentString = Base64.decode(attachmentAsBase64EncodedString.getBytes());
            attachmentContentArray[attachmentIndex] = attachmentString;
            attachmentContentTypeArray[attachmentIndex] = attachment.getAttachmentContentType();
            attachmentContentFilenameArray[attachmentIndex] = attachment.getAttachmentFilename();
            attachmentIndex++;
        }

        List<String> customerService = new ArrayList<String>();
        customerService.add(customerServiceMailAddress);
        try {
            mailService.sendMail("noreply@mail.example", customerService, customerServiceMailSubject, customerServiceMailBody,
                    attachmentContentArray, attachmentContentTypeArray, attachmentContentFilenameArray);
        } catch (MailServiceException e) {
            String message = "Failed to send opinion confirmation mail to customer.";
            log.error(message, e);
            CustomerOpinionServiceTechnicalException opinionServiceException = new CustomerOpinionServiceTechnicalException(
                    message, CustomerOpinionTechnicalError.FAILURE);
            throw opinionServiceException;
        }

        String contactPersonEmail = createCustomerOpinionRequest.getEmail();
        if (StringUtils.isNotEmpty(contactPersonEmail)) {
            try {
                String customerConfirmationMailSubject = getTranslation(DANISH_OPINION_BUNDLE_PATH,
                        BUNDLE_PROPERTY_CUSTOMER_CONFIRMATION_MAIL_SUBJECT, locale);
                String customerConfirmationMailBody = getTranslation(DANISH_OPINION_BUNDLE_PATH,
                        BUNDLE_PROPERTY_CUSTOMER_CONFIRMATION_MAIL_BODY, locale);
                List<String> contactPerson = new ArrayList<String>();
                contactPerson.add(createCustomerOpinionRequest.getEmail());
                mailService.sendMail("noreply@mail.example", contactPerson, customerConfirmationMailSubject, customerConfirmationMailBody,
                        new byte[][] { attachmentContentArray[0] }, new String[] { attachmentContentTypeArray[0] },
                        new String[] { attachmentContentFilenameArray[0] });
            } catch (Exception e) {
                String message = "Failed to send complaint confirmation mail to customer (Complaint sent ok to customer service).";
                log.warn(message, e);
                response = new CreateCustomerOpinionResponse();
                response.setStatus(ResponseStatus.FAILED_TO_SEND_CONFIRMATION_MAIL);
                response.setStatusMsg(message);
            }
        } else {
            log.info("Contact person e-mail missing, not sending confirmation to customer");
        }

        return response;
    }

    // Loads the bundle for the locale through ResourceBundle's fallback chain (less specific
    // locales, then the default locale, then the base bundle) and returns the value for the key.
    private String getTranslation(String bundle, String property, Locale locale) {
        ResourceBundle rb = ResourceBundle.getBundle(bundle, locale);
        return rb.getString(property);
    }

    // Takes the text's bytes in the platform default charset and reads them back as ISO-8859-1,
    // one character per byte. With a UTF-8 default, "ä" (two bytes) becomes two characters. Null
    // is returned as is, and on an encoding error the failure is logged and the input is returned
    // unchanged.
    private String convertToIso8859_1(String text) {
        if (text != null) {
            try {
                text = new String(text.getBytes(), "ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                log.warn("Failed to encode to ISO-8859-1", e);
            }
        }
        return text;
    }
}
