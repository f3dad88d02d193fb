/*
 * Declares the operations BMSCommunicator offers, each forwarding to one portal web-service call.
 * Every method except setSiteUrl takes the target url as its first argument, and the
 * implementation applies it before forwarding, so callers choose the endpoint per call. No method
 * declares a checked exception, and the transport types NewsletterResult and StartKitResult appear
 * in signatures unconverted.
 */
package se.brarafen.cisp.directlinkbusinessmanagement.integration;

import java.util.Date;
import java.util.List;

import se.brarafen.service.dl_portalservice.transport.ws.NewsletterResult;
import se.brarafen.service.dl_portalservice.transport.ws.StartKitResult;

public interface BMSCommunicatorLocalI {

    /**
     * connect and getCurrentServerDateTime take only the url; every other forwarding method also
     * takes a session id as its second argument.
     */
    String connect(String url);

    byte[] getCustomerSolutionList(String url, String sessionId, String customerCode);

    String addPreadviceJob(String url, String sessionId, String userId, String customerCode,
            String customerSolutionCode, String customerRefNo, String deliveredBy, String jobInformation,
            boolean isPickup, String pickupAddress, Date etaOrPickupTime, byte[] handoverDatails, byte[] jobContens);

    boolean solutionHasTermsDocument(String url, String sessionId, String customerCode, String customerSolutionCode);

    Date getCurrentServerDateTime(String url);

    byte[] getCustomer(String url, String sessionId, String user);

    byte[] getCustomerList(String url, String session);

    /**
     * The list is iterated to build a comma-joined string, so it must not be null; an empty list
     * sends an empty string.
     */
    byte[] getCustomerList(String url, String session, List<String> customerList);

    byte[] getHandoverDetailRows(String url, String sessionId);

    byte[] getInvoiceList(String url, String sessionId, String customerCode);

    byte[] getJobContentRows(String url, String sessionId, String customerCode, String customerSolutionCode);

    /**
     * Returns one byte array per document, taken from the service's array wrapper.
     */
    List<byte[]> getInvoiceDocumentsPdf(String url, String sessionId, Integer invoiceNumber);

    byte[] getJobManifestPdf(String url, String sessionId, String manifestCode);

    byte[] getManifestInfo(String url, String sessionId, String manifestCode);

    byte[] getOpenInvoicesList(String url, String sessionId, String customerCode);

    byte[] getPriceListPdf(String url, String sessionId, String customerCode, String customerSolutionCode);

    byte[] getProcessedManifestList(String url, String sessionId, String customerCode);

    byte[] getReceptacleTypeList(String url, String sessionId);

    byte[] getCustomerStatementPdf(String url, String sessionId, String customerCode);

    byte[] getTermsAndConditionsPdf(String url, String sessionId, String customerCode, String customerSolutionCode);

    /**
     * Every forwarding method calls this with its own url, so a value set here is replaced by the
     * next call; null falls back to the configured endpoint.
     */
    void setSiteUrl(String url);

    void createNewsletter(String url, String sessionId, String headline, String introduction, String link);

    void saveNewsletter(String url, String sessionId, String newsletterId, String headline, String introduction,
            String link);

    void saveNewsletterRecipient(String url, String sessionId, String recipientName, String recipientCompany,
            String recipientEmail);

    void deleteNewsletter(String url, String sessionId, String newsletterId);

    void deleteNewsletterRecipient(String url, String sessionId, String email);

    byte[] getAllNewsletters(String url, String sessionId);

    /**
     * getNewsletter, getNewsletterRecipients and setNewsletterStatus are declared here but have no
     * same-named method in BusinessManagementServiceManagerLocalI.
     */
    NewsletterResult getNewsletter(String url, String sessionId, String newsletterId);

    String getNewsletterRecipients(String url, String sessionId);

    void setNewsletterStatus(String url, String sessionId, String newsletterId, String state);

    String getWebInvitationalText(String url, String sessionId, String ownerCode);

    void saveInvitationalText(String url, String sessionId, String text);

    String getCompanyEmail(String url, String sessionId);

    String getCustomerName(String url, String sessionId, String customerCode);

    /**
     * Returns the transport StartKitResult; the business interface's counterpart returns
     * WebStartKit instead.
     */
    StartKitResult getWebStartKit(String url, String sessionId);

    void saveWebStartKit(String url, String sessionId, String mailSubject, String mailMessage, String custRepName,
            String custRepEmail);

    String getDateFormat(String url, String sessionId);

}
