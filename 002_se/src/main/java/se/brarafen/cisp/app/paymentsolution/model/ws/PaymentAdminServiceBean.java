/*
 * SOAP endpoint for payment administration: cancels, credits, transaction queries, receipts,
 * alerts and invoice download. The container handles BASIC authentication against
 * PaymentServiceDomain, restricts calls to the PaymentAdmin role, runs the declared handler chain
 * and wraps each call with the three interceptors. Each operation forwards its request unchanged
 * to PaymentAdminServiceManagerLocal. The cancel and credit operations also pass the caller's user
 * name, which getUserName reads from the SOAP header of the current message through the injected
 * web service context. Query, receipt, rule, alert and invoice operations pass no user name.
 */
package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.interceptor.Interceptors;
import javax.jws.HandlerChain;
import javax.jws.WebService;
import javax.xml.ws.WebServiceContext;

import org.apache.log4j.Logger;
import org.jboss.annotation.security.SecurityDomain;
import org.jboss.ws.annotation.EndpointConfig;
import org.jboss.wsf.spi.annotation.WebContext;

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
import se.brarafen.cisp.app.paymentsolution.model.business.PaymentAdminServiceManagerLocal;
import se.brarafen.cisp.app.paymentsolution.model.util.PostenUtilsLocal;
import se.brarafen.interceptor.utils.Log4jInterceptor;
import se.brarafen.security.utils.interceptors.AuthorityInterceptor;
import se.brarafen.utils.interceptors.ResponseTimeInterceptor;

/**
 * TransactionAttributeType.NEVER makes the container reject a call that arrives inside a
 * transaction, so the manager bean is always entered without one from here.
 */
@Stateless
@WebService(endpointInterface="se.brarafen.cisp.app.paymentsolution.model.ws.PaymentAdminServiceEndpoint",
            portName="PaymentAdminServiceEndpointPort",
            serviceName="PaymentAdminService")
@TransactionAttribute(TransactionAttributeType.NEVER)
@WebContext(contextRoot="/PaymentsolutionService",
            urlPattern="/PaymentAdminService",
            authMethod="BASIC")
@EndpointConfig(configName = ".NET friendly Endpoint")
@HandlerChain(file = "PaymentAdminServiceHandlerChain.xml")
@SecurityDomain("PaymentServiceDomain")
@RolesAllowed( { "PaymentAdmin" })
@Interceptors({AuthorityInterceptor.class, Log4jInterceptor.class, ResponseTimeInterceptor.class})
public class PaymentAdminServiceBean extends PaymentServiceCommon implements PaymentAdminServiceEndpoint
{
    private static final Logger LOGGER = Logger.getLogger(PaymentAdminServiceBean.class);

    @EJB
    protected PaymentAdminServiceManagerLocal paymentAdminServiceManager;

    @EJB
    protected PostenUtilsLocal postenUtils;

    public void initialiseCancel(InitialiseCancelRequest request) throws PaymentServiceException
    {
        // The user name is read from the current message's header on each call, not cached.
        paymentAdminServiceManager.initialiseCancel(request, getUserName());
    }

    public void finaliseCancel(FinaliseCancelRequest request) throws PaymentServiceException
    {
        paymentAdminServiceManager.finaliseCancel(request, getUserName());
    }

    public GetTransactionsResponse getTransactions(GetTransactionsRequest request) throws PaymentServiceException
    {
        // Takes no user name, unlike the cancel and credit operations.
        return paymentAdminServiceManager.getTransactions(request);
    }

    public GetAdminRulesResponse getAdminRules()
            throws PaymentServiceException
    {
        return paymentAdminServiceManager.getAdminRules();
    }

    public GetTransactionDetailsResponse getTransactionDetails(GetTransactionDetailsRequest request)
            throws PaymentServiceException
    {
        return paymentAdminServiceManager.getTransactionDetails(request);
    }

    public void initialiseCredit(InitialiseCreditRequest request) throws PaymentServiceException
    {
        paymentAdminServiceManager.initialiseCredit(request, getUserName());
    }

    public GetInitialisedCreditsResponse getInitialisedCredits() throws PaymentServiceException
    {
        // The only input to the manager is the header user name; the operation takes no request.
        return paymentAdminServiceManager.getInitialisedCredits(getUserName());
    }

    public void finaliseCredit(FinaliseCreditRequest request) throws PaymentServiceException
    {
        paymentAdminServiceManager.finaliseCredit(request, getUserName());
    }

    public GetInitialisedCancelsResponse getInitialisedCancels() throws PaymentServiceException
    {
        return paymentAdminServiceManager.getInitialisedCancels(getUserName());
    }

    public GetAdminReceiptResponse getAdminReceipt(GetAdminReceiptRequest request) throws PaymentServiceException
    {
        return paymentAdminServiceManager.getAdminReceipt(request);
    }

    public void postAdminAlert(PostAdminAlertRequest request)
    {
        // The three alert operations declare no checked exception, so failures reach the caller
        // only as runtime exceptions.
        paymentAdminServiceManager.postAdminAlert(request);
    }

    public GetAdminAlertsResponse getAdminAlerts(GetAdminAlertsRequest request)
    {
        return paymentAdminServiceManager.getAdminAlerts(request);
    }

    public void closeAdminAlert(CloseAdminAlertRequest request)
    {
        paymentAdminServiceManager.closeAdminAlert(request);
    }

    private String getUserName()
    {
        // webServiceContext is inherited from PaymentServiceCommon and must hold a context for the
        // current call, or this line throws NullPointerException.
        final String userName = postenUtils.getUserNameFromHeader(webServiceContext.getMessageContext());
        // Logs at info level on every call that needs the user name.
        LOGGER.info("Using user name: " + userName);
        return userName;
    }

    // Lets code outside the container set the context that getUserName reads.
    protected void setWebServiceContext(WebServiceContext webServiceContext)
    {
        this.webServiceContext = webServiceContext;
    }

    public void downloadAndStoreInvoice(DownloadAndStoreInvoiceRequest request) throws PaymentServiceException
    {
        // Takes no user name; the request is passed on as received.
        paymentAdminServiceManager.downloadAndStoreInvoice(request);
    }

}
