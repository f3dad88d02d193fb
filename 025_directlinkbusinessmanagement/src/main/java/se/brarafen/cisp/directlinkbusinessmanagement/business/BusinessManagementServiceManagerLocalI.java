/*
 * Declares the business-level operations for the portal: session connection, customers and
 * solutions, invoices, manifests and their PDFs, newsletters and their recipients, invitation text
 * and start-kit mail settings. Every method declares FailureException, while the
 * BMSCommunicatorLocalI methods declare no checked exception. Results mostly come back as byte
 * arrays, strings or booleans. Several methods here take no url, although their
 * BMSCommunicatorLocalI counterpart takes one as its first argument, so for those the caller
 * cannot pick the endpoint through this contract.
 */
package se.brarafen.cisp.directlinkbusinessmanagement.business;

import java.util.Date;
import java.util.List;

import se.brarafen.cisp.directlinkbusinessmanagement.api.WebStartKit;
import se.brarafen.cisp.directlinkbusinessmanagement.exception.FailureException;

public interface BusinessManagementServiceManagerLocalI {

    /**
     * connect, connectToSite and connectWithUrl all take one url and return a String; only connect
     * has a same-named method in BMSCommunicatorLocalI.
     */
    String connect(String url) throws FailureException;

    public String connectToSite(String url) throws FailureException;

    public String connectWithUrl(String url) throws FailureException;

    /**
     * Takes no url, unlike BMSCommunicatorLocalI.getCustomerSolutionList, which takes the url as
     * its first argument.
     */
    byte[] getCustomerSolutionList(String sessionId, String customerCode) throws FailureException;

    /**
     * Same parameters as BMSCommunicatorLocalI.addPreadviceJob without its leading url; there the
     * Date is turned into an XML calendar before it goes to the web service.
     */
    public String addPreadviceJob(String sessionId, String userId, String customerCode, String customerSolutionCode,
            String customerRefNo, String deliveredBy, String jobInformation, boolean isPickup, String pickupAddress,
            java.util.Date etaOrPickupTime, byte[] handoverDatails, byte[] jobContens) throws FailureException;

    boolean solutionHasTermsDocument(String sessionId, String customerCode, String customerSolutionCode)
            throws FailureException;

    public Date getCurrentServerDateTime(String url) throws FailureException;

    public byte[] getCustomer(String sessionId, String user) throws FailureException;

    public byte[] getCustomerList(String url, String session) throws FailureException;

    /**
     * Narrows the result to the given customer codes; BMSCommunicator sends them to the service as
     * one comma-joined string.
     */
    public byte[] getCustomerList(String url, String session, List<String> customerList) throws FailureException;

    public byte[] getHandoverDetailRows(String url, String sessionId) throws FailureException;

    public byte[] getInvoiceList(String sessionId, String customerCode) throws FailureException;

    public byte[] getJobContentRows(String sessionId, String customerCode, String customerSolutionCode) throws FailureException;

    /**
     * Returns one byte array per document, the same list shape that BMSCommunicator unwraps from
     * the service's array type.
     */
    public List<byte[]> getInvoiceDocumentsPdf(String url, String sessionId, Integer invoiceNumber) throws FailureException;

    public byte[] getJobManifestPdf(String url, String sessionId, String manifestCode) throws FailureException;

    public byte[] getManifestInfo(String url, String sessionId, String manifestCode) throws FailureException;

    public byte[] getOpenInvoicesList(String sessionId, String customerCode) throws FailureException;

    public byte[] getPriceListPdf(String sessionId, String customerCode, String customerSolutionCode) throws FailureException;

    public byte[] getProcessedManifestList(String sessionId, String customerCode) throws FailureException;

    public byte[] getReceptacleTypeList(String url, String sessionId) throws FailureException;

    public byte[] getCustomerStatementPdf(String url, String sessionId, String customerCode) throws FailureException;

    public byte[] getTermsAndConditionsPdf(String sessionId, String customerCode, String customerSolutionCode)
            throws FailureException;

    public void saveNewsletterRecipient(String url, String sessionId, String recipientName, String recipientCompany,
            String recipientEmail) throws FailureException;

    public void saveNewsletter(String url, String sessionId, String newsletterId, String headline, String introduction,
            String link) throws FailureException;

    public byte[] getAllNewsletters(String url, String sessionId) throws FailureException;

    public void deleteNewsletter(String url, String sessionId, String newsletterId) throws FailureException;

    public void deleteNewsletterRecipient(String url, String sessionId, String email) throws FailureException;

    public void createNewsletter(String url, String sessionId, String headline, String introduction, String link)
            throws FailureException;

    /**
     * Returns a boolean and has no same-named method in BMSCommunicatorLocalI, as is also true of
     * sendNewsletter.
     */
    public boolean testSendNewsletter(String url, String sessionId, String newsletterId, String recipientEmail)
            throws FailureException;

    public boolean sendNewsletter(String url, String sessionId, String newsletterId) throws FailureException;

    String getWebInvitationalText(String url, String sessionId, String ownerCode) throws FailureException;

    void saveInvitationalText(String url, String sessionId, String text) throws FailureException;

    /**
     * Takes saveNewsletter's arguments, plus recipientEmail in this test variant, and returns a
     * boolean.
     */
    public boolean saveAndTestSendNewsletter(String url, String sessionId, String newsletterId, String headline,
            String introduction, String link, String recipientEmail) throws FailureException;

    public boolean saveAndSendNewsletter(String url, String sessionId, String newsletterId, String headline,
            String introduction, String link) throws FailureException;

    public boolean sendInterestForm(String url, String sessionId) throws FailureException;

    /**
     * Takes an array of recipient addresses, so one call covers several recipients for the given
     * owner code.
     */
    boolean sendWebInvitation(String url, String sessionId, String ownerCode, String[] recipientEmails)
            throws FailureException;

    String getCompanyEmail(String url, String sessionId) throws FailureException;

    String getCustomerName(String sessionId, String customerCode) throws FailureException;

    /**
     * Returns the serializable api WebStartKit bean, whereas BMSCommunicator.getWebStartKit yields
     * the transport StartKitResult.
     */
    WebStartKit getWebStartKit(String url, String sessionId) throws FailureException;

    /**
     * Takes the four WebStartKit fields as separate strings, in the same order as that bean's
     * four-argument constructor.
     */
    void saveWebStartKit(String url, String sessionId, String mailSubject, String mailMessage, String custRepName,
            String custRepEmail) throws FailureException;

    String getDateFormat(String url, String sessionId) throws FailureException;
}
