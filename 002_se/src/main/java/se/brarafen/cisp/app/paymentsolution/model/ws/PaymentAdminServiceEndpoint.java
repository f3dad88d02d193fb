/*
 * Service endpoint interface that defines the SOAP operations published by
 * PaymentAdminServiceBean, which names it in its endpointInterface attribute. It extends
 * java.rmi.Remote. Every operation except the three alert operations can throw
 * PaymentServiceException to the client.
 */
package se.brarafen.cisp.app.paymentsolution.model.ws;

import java.rmi.Remote;

import javax.jws.WebMethod;
import javax.jws.WebService;

import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.model.api.CloseAdminAlertRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.DownloadAndStoreInvoiceRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.FinaliseCancelRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.FinaliseCreditRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.GetAdminAlertsRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.GetAdminAlertsResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.GetAdminReceiptRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.GetAdminReceiptResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.GetAdminRulesResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.GetInitialisedCancelsResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.GetInitialisedCreditsResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.GetTransactionDetailsRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.GetTransactionDetailsResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.GetTransactionsRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.GetTransactionsResponse;
import se.brarafen.cisp.app.paymentsolution.model.api.InitialiseCancelRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.InitialiseCreditRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.PostAdminAlertRequest;

@WebService
public interface PaymentAdminServiceEndpoint extends Remote
{
    /**
     * Takes no request; the implementing bean scopes the result by the caller's user name.
     */
    @WebMethod
    public GetInitialisedCancelsResponse getInitialisedCancels() throws PaymentServiceException;

    /**
     * Starts a cancel; finaliseCancel completes it, and the bean passes the caller's user name to
     * both.
     */
    @WebMethod
    public void initialiseCancel(InitialiseCancelRequest request) throws PaymentServiceException;

    @WebMethod
    public void finaliseCancel(FinaliseCancelRequest request) throws PaymentServiceException;

    /**
     * Search of transactions driven entirely by the request.
     */
    @WebMethod
    public GetTransactionsResponse getTransactions(GetTransactionsRequest request) throws PaymentServiceException;

    /**
     * Takes no input and returns the rules defined for administrators.
     */
    @WebMethod
    public GetAdminRulesResponse getAdminRules() throws PaymentServiceException;

    @WebMethod
    public GetTransactionDetailsResponse getTransactionDetails(GetTransactionDetailsRequest request) throws PaymentServiceException;

    /**
     * Starts a credit; finaliseCredit completes it, and getInitialisedCredits lists the started
     * credits for the caller.
     */
    @WebMethod
    public void initialiseCredit(InitialiseCreditRequest request) throws PaymentServiceException;

    @WebMethod
    public GetInitialisedCreditsResponse getInitialisedCredits() throws PaymentServiceException;

    @WebMethod
    public void finaliseCredit(FinaliseCreditRequest request) throws PaymentServiceException;

    @WebMethod
    public GetAdminReceiptResponse getAdminReceipt(GetAdminReceiptRequest request) throws PaymentServiceException;

    /**
     * Alert operations carry no declared checked exception, so the generated contract lists no
     * fault for them.
     */
    @WebMethod
    public void postAdminAlert(PostAdminAlertRequest request);

    @WebMethod
    public GetAdminAlertsResponse getAdminAlerts(GetAdminAlertsRequest request);

    @WebMethod
    public void closeAdminAlert(CloseAdminAlertRequest request);

    /**
     * Asks the server to fetch an invoice and store it; nothing is returned to the client.
     */
    @WebMethod
    public void downloadAndStoreInvoice(DownloadAndStoreInvoiceRequest request) throws PaymentServiceException;
}
