/*
 * Local EJB contract for payment administration: two-step cancel and credit operations tagged with
 * the acting operator's id, transaction searches and detail lookups, admin rules and receipts,
 * admin alerts and invoice download. Every method except the alert ones declares
 * PaymentServiceException, so callers handle failures as that checked exception.
 */
package se.brarafen.cisp.app.paymentsolution.model.business;

import javax.ejb.Local;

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

@Local
public interface PaymentAdminServiceManagerLocal {

    /**
     * Cancel and credit each come as an initialise and a finalise call, all returning nothing and
     * taking the operator id alongside the request.
     */
    public void initialiseCancel(InitialiseCancelRequest request, String operatorId) throws PaymentServiceException;

    public void finaliseCancel(FinaliseCancelRequest request, String operatorId) throws PaymentServiceException;

    public void initialiseCredit(InitialiseCreditRequest request, String operatorId) throws PaymentServiceException;

    public void finaliseCredit(FinaliseCreditRequest request, String operatorId) throws PaymentServiceException;

    public GetTransactionsResponse getTransactions(GetTransactionsRequest getTransactionsRequest) throws PaymentServiceException;

    public GetAdminRulesResponse getAdminRules() throws PaymentServiceException;

    public GetTransactionDetailsResponse getTransactionDetails(GetTransactionDetailsRequest getTransactionDetailsRequest) throws PaymentServiceException;

    /**
     * Both listing calls take an operator string rather than a request object.
     */
    public GetInitialisedCreditsResponse getInitialisedCredits(String operator) throws PaymentServiceException;

    public GetInitialisedCancelsResponse getInitialisedCancels(String operator) throws PaymentServiceException;

    public GetAdminReceiptResponse getAdminReceipt(GetAdminReceiptRequest getAdminReceiptRequest) throws PaymentServiceException;

    /**
     * This overload takes the alert type, transaction id and message directly, while the other one
     * takes a PostAdminAlertRequest.
     */
    public void postAdminAlert(String alertType, long paymentTransactionId, String message);

    /**
     * None of the alert methods declares a checked exception, so callers need no handling for
     * PaymentServiceException here.
     */
    public GetAdminAlertsResponse getAdminAlerts(GetAdminAlertsRequest getAdminAlertsRequest);

    public void closeAdminAlert(CloseAdminAlertRequest closeAdminAlertRequest);

    public void postAdminAlert(PostAdminAlertRequest postAdminAlertRequest);

    /**
     * Returns nothing, so a caller learns about failure only through the thrown
     * PaymentServiceException.
     */
    public void downloadAndStoreInvoice(DownloadAndStoreInvoiceRequest downloadAndStoreInvoiceRequest) throws PaymentServiceException;

}
