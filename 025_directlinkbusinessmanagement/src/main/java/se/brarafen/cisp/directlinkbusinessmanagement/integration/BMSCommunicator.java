/*
 * Forwards portal calls to a SOAP 1.2 web-service port: each forwarding method first repoints the
 * port at the url it is given, logs, then calls the same or a similarly named port method and
 * returns its result. The port and its request context are instance state used by all methods, so
 * the endpoint set by one call stays in force until the next setSiteUrl. The container runs
 * initialize after injecting the configuration service, which builds the port and supplies the
 * fallback endpoint and the timeout. Only addPreadviceJob, getCurrentServerDateTime, the list
 * overload of getCustomerList and getInvoiceDocumentsPdf change data on the way.
 */
package se.brarafen.cisp.directlinkbusinessmanagement.integration;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;
import javax.xml.ws.BindingProvider;

import org.apache.log4j.Logger;

import se.brarafen.cisp.directlinkbusinessmanagement.util.ConfigConstants;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.service.dl_portalservice.transport.ws.ArrayOfBase64Binary;
import se.brarafen.service.dl_portalservice.transport.ws.NewsletterResult;
import se.brarafen.service.dl_portalservice.transport.ws.PortalService;
import se.brarafen.service.dl_portalservice.transport.ws.PortalServiceSoap;
import se.brarafen.service.dl_portalservice.transport.ws.StartKitResult;

/**
 * The container may give any pooled instance to a caller; because each forwarding method sets the
 * endpoint itself, no call depends on what an earlier call left in siteUrl.
 */
@Stateless
@Local(BMSCommunicatorLocalI.class)
public class BMSCommunicator implements BMSCommunicatorLocalI {

    /**
     * Injected before initialize runs; read for the endpoint and the timeout, with a built-in
     * default for each when no entry exists.
     */
    @EJB(name = "ejb/configurationService")
    private ConfigurationServiceRemoteI cs;

    private static final Logger log = Logger.getLogger(BMSCommunicator.class);
    /**
     * The generated service and its SOAP 1.2 port are created once in initialize and reused by
     * every call; endpoint and timeout live in the port's request context.
     */
    private se.brarafen.service.dl_portalservice.transport.ws.PortalService portalService;
    private se.brarafen.service.dl_portalservice.transport.ws.PortalServiceSoap portalServicePort;

    /**
     * Endpoint currently applied to the port; null means fall back to the configured service url,
     * which setBindingProviderProperties then stores here.
     */
    private String siteUrl;

    /**
     * Creates a instance of PortalService
     */
    @PostConstruct
    public void initialize() {
        // The port has to exist before any binding property can be set, since those properties
        // live in its request context.
        this.portalService = new PortalService();
        this.portalServicePort = this.portalService.getPortalServiceSoap12();
        // This local siteUrl only feeds the log line below; the field is still null here, so the
        // binding step reads the configured url again and stores it in the field.
        String siteUrl = cs.getString("DirectLinkBusinessManagement", "bms.service.url",
                "http://10.124.10.71/dlbmsno/PortalService.asmx");

        log.debug("Setting service url to: " + siteUrl);

        this.setBindingProviderProperties((BindingProvider) this.portalServicePort);
    }

    /**
     * Writes endpoint and timeout into the port's request context; it runs from initialize and
     * from every setSiteUrl, so the timeout is read from configuration again on each call.
     */
    private void setBindingProviderProperties(BindingProvider bindingProvider) {

        // Get endpoint address and timeout for web service from configuration service, but get default value from constant class if it does not exist in
        // configuration service.
        int bmsTimeoutSeconds = cs.getInteger("DirectLinkBusinessManagement", "bms.timeout.secs",
                ConfigConstants.DEFAULT_BMS_SERVICE_TIMEOUT_SECS);

        // A null field, either before the first call or after setSiteUrl(null), is replaced by the
        // configured url, so passing null reverts to the configured endpoint.
        if (this.siteUrl == null) {
            siteUrl = getBmsServiceUrl();
        }

        log.info("SETTING BINDING PROVIDER PROPERTIES");
        log.info("BMS service address = '" + siteUrl);
        log.info("BMS service timeout (in seconds) = " + bmsTimeoutSeconds);

        // Multiplying by the long 1000L makes the product a long, so large second values do not
        // wrap as int arithmetic would; for example 30 seconds gives 30000 milliseconds.
        long parTimeoutMillis = bmsTimeoutSeconds * 1000L;

        Map<String, Object> map = bindingProvider.getRequestContext();
        // The port reads these request-context entries on each later invocation;
        // org.jboss.ws.timeout is given the millisecond value.
        map.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, siteUrl);
        map.put("org.jboss.ws.timeout", parTimeoutMillis);
    }

    @Override
    public void setSiteUrl(String siteUrl) {
        // The field is written before the binding step so that step sees the new value; in the
        // other order the port would keep the previous endpoint.
        this.siteUrl = siteUrl;
        log.info("SetSiteUrl = " + siteUrl);
        this.setBindingProviderProperties((BindingProvider) this.portalServicePort);
    }

    @Override
    public String addPreadviceJob(String url, String sessionId, String userId, String customerCode,
            String customerSolutionCode, String customerRefNo, String deliveredBy, String jobInformation,
            boolean isPickup, String pickupAddress, Date etaOrPickupTime, byte[] handoverDatails, byte[] jobContens) {
        // The Date is copied into a GregorianCalendar because DatatypeFactory builds an
        // XMLGregorianCalendar from a GregorianCalendar, not from a Date.
        setSiteUrl(url);
        log.info("Delegating addPreadviceJob -> " + this.siteUrl);
        Calendar cal = Calendar.getInstance();
        cal.setTime(etaOrPickupTime);

        GregorianCalendar gCal = (GregorianCalendar) GregorianCalendar.getInstance();
        gCal.setTime(cal.getTime());
        // The XML value carries gCal's JVM default time zone offset, so the instant is preserved
        // on the wire.
        // The JDK's internal XMLGregorianCalendarImpl is not exported on Java 9+; DatatypeFactory
        // makes the same value.
        XMLGregorianCalendar xmlGCal;
        try {
            xmlGCal = DatatypeFactory.newInstance().newXMLGregorianCalendar(gCal);
        } catch (DatatypeConfigurationException e) {
            // The checked factory exception is rethrown unchecked, so this method declares no
            // exception to its callers.
            throw new IllegalStateException(e);
        }
        return this.portalServicePort.addPreadviceJob(sessionId, userId, customerCode, customerSolutionCode,
                customerRefNo, deliveredBy, jobInformation, isPickup, pickupAddress, xmlGCal, handoverDatails,
                jobContens);
    }

    @Override
    public String connect(String url) {
        setSiteUrl(url);

        log.info("Delegating connect -> " + this.siteUrl);
        // The session id from the port is returned unchanged; the log records only that it
        // arrived, not its value.
        String sessionId = this.portalServicePort.connect();
        log.info("Session id received");
        return sessionId;
    }

    @Override
    public boolean solutionHasTermsDocument(String url, String sessionId, String customerCode,
            String customerSolutionCode) {
        setSiteUrl(url);
        log.info("Delegating sloutionHasTermsDocument -> " + this.siteUrl);
        return this.portalServicePort.solutionHasTermsDocument(sessionId, customerCode, customerSolutionCode);
    }

    @Override
    public Date getCurrentServerDateTime(String url) {
        setSiteUrl(url);
        log.info("Delegating getCurrentServerDateTime -> " + this.siteUrl);
        // The server's XML timestamp carries its own offset, and toGregorianCalendar keeps it, so
        // getTime gives the same instant as a Date.
        XMLGregorianCalendar cal = this.portalServicePort.getCurrentServerDateTime();
        Calendar target = cal.toGregorianCalendar();
        return target.getTime();
    }

    @Override
    public byte[] getCustomer(String url, String sessionId, String user) {
        setSiteUrl(url);
        log.info("Delegating getCustomer -> " + this.siteUrl);
        return this.portalServicePort.getCustomer(sessionId, user);
    }

    @Override
    public byte[] getCustomerList(String url, String session) {
        setSiteUrl(url);
        log.info("Delegating getCustomerList -> " + this.siteUrl);
        return this.portalServicePort.getCustomerList(session);
    }

    @Override
    public byte[] getCustomerList(String url, String session, List<String> customerList) {
        setSiteUrl(url);
        log.info("Delegating getCustomerList (getCustomers) -> " + this.siteUrl + " " + customerList);
        // Codes are joined with commas and no separator before the first: [A, B, C] becomes A,B,C,
        // a single code is sent alone, and an empty list sends an empty string.
        StringBuilder customerCodes = new StringBuilder();
        boolean first = true;
        for (String customerCode : customerList) {
            if (!first) {
                customerCodes.append(",");
            }
            else {
                first = false;
            }
            customerCodes.append(customerCode);
        }
        // The remote operation is getCustomers, not getCustomerList; the comma-joined string is
        // its only filter argument.
        byte[] result = this.portalServicePort.getCustomers(session, customerCodes.toString());
        return result;
    }

    @Override
    public byte[] getCustomerSolutionList(String url, String sessionId, String customerCode) {
        setSiteUrl(url);
        log.info("Delegating getCustomerSolutionList -> " + this.siteUrl);
        return this.portalServicePort.getCustomerSolutionList(sessionId, customerCode);
    }

    @Override
    public byte[] getHandoverDetailRows(String url, String sessionId) {
        setSiteUrl(url);
        log.info("Delegating getHandoverDetailRows -> " + this.siteUrl);
        return this.portalServicePort.getHandoverDetailRows(sessionId);
    }

    @Override
    public byte[] getInvoiceList(String url, String sessionId, String customerCode) {
        setSiteUrl(url);
        log.info("Delegating getInvoiceList -> " + this.siteUrl);
        return this.portalServicePort.getInvoiceList(sessionId, customerCode);
    }

    @Override
    public byte[] getJobContentRows(String url, String sessionId, String customerCode, String customerSolutionCode) {
        setSiteUrl(url);
        log.info("Delegating getJobContentRows -> " + this.siteUrl);
        return this.portalServicePort.getJobContentRows(sessionId, customerCode, customerSolutionCode);
    }

    @Override
    public List<byte[]> getInvoiceDocumentsPdf(String url, String sessionId, Integer invoiceNumber) {
        setSiteUrl(url);
        log.info("Delegating getJobInvoicePdf -> " + this.siteUrl);
        // The service wraps the PDFs in ArrayOfBase64Binary; getBase64Binary gives its list of
        // byte arrays, one per document.
        ArrayOfBase64Binary data = this.portalServicePort.getInvoiceDocumentsPdf(sessionId, invoiceNumber);
        return data.getBase64Binary();
    }

    @Override
    public byte[] getJobManifestPdf(String url, String sessionId, String manifestCode) {
        setSiteUrl(url);
        log.info("Delegating getJobManifestPdf -> " + this.siteUrl);
        return this.portalServicePort.getJobManifestPdf(sessionId, manifestCode);
    }

    @Override
    public byte[] getManifestInfo(String url, String sessionId, String manifestCode) {
        setSiteUrl(url);
        log.info("Delegating getManifestInfo -> " + this.siteUrl);
        return this.portalServicePort.getManifestInfo(sessionId, manifestCode);
    }

    @Override
    public byte[] getOpenInvoicesList(String url, String sessionId, String customerCode) {
        setSiteUrl(url);
        log.info("Delegating getOpenInvoicesList -> " + this.siteUrl);
        return this.portalServicePort.getOpenInvoicesList(sessionId, customerCode);
    }

    @Override
    public byte[] getPriceListPdf(String url, String sessionId, String customerCode, String customerSolutionCode) {
        setSiteUrl(url);
        log.info("Delegating getPriceListPdf -> " + this.siteUrl);
        return this.portalServicePort.getPriceListPdf(sessionId, customerCode, customerSolutionCode);
    }

    @Override
    public byte[] getProcessedManifestList(String url, String sessionId, String customerCode) {
        setSiteUrl(url);
        log.info("Delegating getProcessedManifestList -> " + this.siteUrl);
        return this.portalServicePort.getProcessedManifestList(sessionId, customerCode);
    }

    @Override
    public byte[] getReceptacleTypeList(String url, String sessionId) {
        setSiteUrl(url);
        log.info("Delegating getReceptacleTypeList -> " + this.siteUrl);
        return this.portalServicePort.getReceptacleTypeList(sessionId);
    }

    @Override
    public byte[] getCustomerStatementPdf(String url, String sessionId, String customerCode) {
        setSiteUrl(url);
        log.info("Delegating getCustomerStatementPdf -> " + this.siteUrl);
        return this.portalServicePort.getCustomerStatementPdf(sessionId, customerCode);
    }

    @Override
    public byte[] getTermsAndConditionsPdf(String url, String sessionId, String customerCode,
            String customerSolutionCode) {
        setSiteUrl(url);
        log.info("Delegating getTermsAndConditionsPdf -> " + this.siteUrl);
        return this.portalServicePort.getTermsAndConditionsPdf(sessionId, customerCode, customerSolutionCode);
    }

    @Override
    public void createNewsletter(String url, String sessionId, String headline, String introduction, String link) {
        setSiteUrl(url);
        log.info("Delegating createNewsletter -> " + this.siteUrl);
        this.portalServicePort.createNewsletter(sessionId, headline, introduction, link);
    }

    /**
     * Returns the transport NewsletterResult as is; this method and getNewsletterRecipients have
     * no same-named method in BusinessManagementServiceManagerLocalI.
     */
    @Override
    public NewsletterResult getNewsletter(String url, String sessionId, String newsletterId) {
        setSiteUrl(url);
        log.info("Delegating getNewsletter -> " + this.siteUrl);
        return this.portalServicePort.getNewsletter(sessionId, newsletterId);
    }

    @Override
    public String getNewsletterRecipients(String url, String sessionId) {
        setSiteUrl(url);
        log.info("Delegating getNewsletterRecipients -> " + this.siteUrl);
        return this.portalServicePort.getNewsletterRecipients(sessionId);
    }

    @Override
    public void deleteNewsletter(String url, String sessionId, String newsletterId) {
        setSiteUrl(url);
        log.info("Delegating deleteNewsletter -> " + this.siteUrl);
        this.portalServicePort.deleteNewsletter(sessionId, newsletterId);
    }

    @Override
    public void deleteNewsletterRecipient(String url, String sessionId, String email) {
        setSiteUrl(url);
        log.info("Delegating deleteNewsletterRecipient -> " + this.siteUrl);
        this.portalServicePort.deleteNewsletterRecipient(sessionId, email);
    }

    @Override
    public byte[] getAllNewsletters(String url, String sessionId) {
        setSiteUrl(url);
        log.info("Delegating getAllNewsletters -> " + this.siteUrl);
        return this.portalServicePort.getAllNewsletters(sessionId);
    }

    @Override
    public void saveNewsletter(String url, String sessionId, String newsletterId, String headline, String introduction,
            String link) {
        setSiteUrl(url);
        log.info("Delegating saveNewsletter -> " + this.siteUrl);
        this.portalServicePort.saveNewsletter(sessionId, newsletterId, headline, introduction, link);
    }

    @Override
    public void saveNewsletterRecipient(String url, String sessionId, String recipientName, String recipientCompany,
            String recipientEmail) {
        setSiteUrl(url);
        log.info("Delegating saveNewsletterRecipient -> " + this.siteUrl);
        this.portalServicePort.saveNewsletterRecipient(sessionId, recipientName, recipientCompany, recipientEmail);
    }

    /**
     * Forwards to the port's setNewsletterState; state is passed on as a plain string with no
     * checking here.
     */
    @Override
    public void setNewsletterStatus(String url, String sessionId, String newsletterId, String state) {
        setSiteUrl(url);
        log.info("Delegating setNewsletterStatus -> " + this.siteUrl);
        this.portalServicePort.setNewsletterState(sessionId, newsletterId, state);
    }

    /**
     * Forwards to the port's getWebInvitationText under a different method name.
     */
    @Override
    public String getWebInvitationalText(String url, String sessionId, String ownerCode) {
        setSiteUrl(url);
        log.info("Delegating getWebInvitationalText -> " + this.siteUrl);
        return this.portalServicePort.getWebInvitationText(sessionId, ownerCode);
    }

    @Override
    public void saveInvitationalText(String url, String sessionId, String text) {
        setSiteUrl(url);
        log.info("Delegating saveInvitationalText -> " + this.siteUrl);
        this.portalServicePort.saveInvitationalText(sessionId, text);
    }

    @Override
    public String getCompanyEmail(String url, String sessionID) {
        setSiteUrl(url);
        log.info("Delegating GetCompanyEmail -> " + this.siteUrl);
        return this.portalServicePort.getCompanyEmail(sessionID);
    }

    @Override
    public String getCustomerName(String url, String sessionID, String customerCode) {
        setSiteUrl(url);
        log.info("Delegating GetCustomerName -> " + this.siteUrl);
        return this.portalServicePort.getCustomerName(sessionID, customerCode);
    }

    /*
     * Get WebStartKitResult data. Used for transfering mail data and user +name and email.
     */
    @Override
    public StartKitResult getWebStartKit(String url, String sessionId) {
        // Returns the transport StartKitResult unconverted, while the business interface's
        // getWebStartKit returns the api WebStartKit bean.
        setSiteUrl(url);
        log.info("Delegating getWebStartKit -> " + this.siteUrl);
        return this.portalServicePort.getWebStartKit(sessionId);
    }

    /*
     * Save WebStartKit transfer data.
     */
    @Override
    public void saveWebStartKit(String url, String sessionId, String mailSubject, String mailMessage,
            String custRepName, String custRepEmail) {
        // The four strings go to the port in the same order as WebStartKit's constructor: subject,
        // message, rep name, rep email.
        setSiteUrl(url);
        log.info("Delegating saveWebStartKit -> " + this.siteUrl);
        this.portalServicePort.saveWebStartKit(sessionId, mailSubject, mailMessage, custRepName, custRepEmail);

    }

    @Override
    public String getDateFormat(String url, String sessionId) {
        // Returns the format string the port gives for the session; nothing here parses or checks
        // it.
        setSiteUrl(url);
        log.info("Delegating saveWebStartKit -> " + this.siteUrl);
        return this.portalServicePort.getDateFormat(sessionId);

    }

    /**
     * Same configuration key and default as in initialize; it is read again each time siteUrl is
     * null rather than cached.
     */
    private final String getBmsServiceUrl() {
        return cs.getString("DirectLinkBusinessManagement", "bms.service.url",
                "http://10.124.10.71/dlbmsno/PortalService.asmx");
    }

}
