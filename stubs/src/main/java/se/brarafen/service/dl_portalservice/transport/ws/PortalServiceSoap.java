/*
 * Stand-in for the generated client interface of the Direct Link BMS portal web service
 * (PortalService.asmx, outside this program): the operations that this program calls, written in
 * the wsimport style. se.brarafen.stubs.bms.PortalServiceStandIn is its stand-in server.
 */
package se.brarafen.service.dl_portalservice.transport.ws;

import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.datatype.XMLGregorianCalendar;

@WebService(name = "PortalServiceSoap", targetNamespace = PortalService.NAMESPACE)
public interface PortalServiceSoap {

    String connect();

    XMLGregorianCalendar getCurrentServerDateTime();

    String addPreadviceJob(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "userId") String userId,
            @WebParam(name = "customerCode") String customerCode,
            @WebParam(name = "customerSolutionCode") String customerSolutionCode,
            @WebParam(name = "customerRefNo") String customerRefNo, @WebParam(name = "deliveredBy") String deliveredBy,
            @WebParam(name = "jobInformation") String jobInformation, @WebParam(name = "isPickup") boolean isPickup,
            @WebParam(name = "pickupAddress") String pickupAddress,
            @WebParam(name = "etaOrPickupTime") XMLGregorianCalendar etaOrPickupTime,
            @WebParam(name = "handoverDetails") byte[] handoverDetails,
            @WebParam(name = "jobContents") byte[] jobContents);

    boolean solutionHasTermsDocument(@WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "customerCode") String customerCode,
            @WebParam(name = "customerSolutionCode") String customerSolutionCode);

    byte[] getCustomer(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "customerCode") String customerCode);

    byte[] getCustomerList(@WebParam(name = "sessionId") String sessionId);

    byte[] getCustomers(@WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "customerCodes") String customerCodes);

    String getCustomerName(@WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "customerCode") String customerCode);

    byte[] getCustomerSolutionList(@WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "customerCode") String customerCode);

    byte[] getHandoverDetailRows(@WebParam(name = "sessionId") String sessionId);

    byte[] getJobContentRows(@WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "customerCode") String customerCode,
            @WebParam(name = "customerSolutionCode") String customerSolutionCode);

    byte[] getReceptacleTypeList(@WebParam(name = "sessionId") String sessionId);

    byte[] getInvoiceList(@WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "customerCode") String customerCode);

    byte[] getOpenInvoicesList(@WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "customerCode") String customerCode);

    ArrayOfBase64Binary getInvoiceDocumentsPdf(@WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "invoiceNumber") Integer invoiceNumber);

    byte[] getJobManifestPdf(@WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "manifestCode") String manifestCode);

    byte[] getManifestInfo(@WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "manifestCode") String manifestCode);

    byte[] getProcessedManifestList(@WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "customerCode") String customerCode);

    byte[] getPriceListPdf(@WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "customerCode") String customerCode,
            @WebParam(name = "customerSolutionCode") String customerSolutionCode);

    byte[] getCustomerStatementPdf(@WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "customerCode") String customerCode);

    byte[] getTermsAndConditionsPdf(@WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "customerCode") String customerCode,
            @WebParam(name = "customerSolutionCode") String customerSolutionCode);

    void createNewsletter(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "headline") String headline,
            @WebParam(name = "introduction") String introduction, @WebParam(name = "link") String link);

    void saveNewsletter(@WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "newsletterId") String newsletterId, @WebParam(name = "headline") String headline,
            @WebParam(name = "introduction") String introduction, @WebParam(name = "link") String link);

    NewsletterResult getNewsletter(@WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "newsletterId") String newsletterId);

    void deleteNewsletter(@WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "newsletterId") String newsletterId);

    byte[] getAllNewsletters(@WebParam(name = "sessionId") String sessionId);

    void setNewsletterState(@WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "newsletterId") String newsletterId, @WebParam(name = "state") String state);

    String getNewsletterRecipients(@WebParam(name = "sessionId") String sessionId);

    void saveNewsletterRecipient(@WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "recipientName") String recipientName,
            @WebParam(name = "recipientCompany") String recipientCompany,
            @WebParam(name = "recipientEmail") String recipientEmail);

    void deleteNewsletterRecipient(@WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "email") String email);

    String getWebInvitationText(@WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "ownerCode") String ownerCode);

    void saveInvitationalText(@WebParam(name = "sessionId") String sessionId, @WebParam(name = "text") String text);

    String getCompanyEmail(@WebParam(name = "sessionId") String sessionId);

    StartKitResult getWebStartKit(@WebParam(name = "sessionId") String sessionId);

    void saveWebStartKit(@WebParam(name = "sessionId") String sessionId,
            @WebParam(name = "mailSubject") String mailSubject, @WebParam(name = "mailMessage") String mailMessage,
            @WebParam(name = "customerRepName") String customerRepName,
            @WebParam(name = "customerRepEmail") String customerRepEmail);

    String getDateFormat(@WebParam(name = "sessionId") String sessionId);
}
