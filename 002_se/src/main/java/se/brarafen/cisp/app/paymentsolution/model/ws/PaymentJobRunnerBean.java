/*
 * Unauthenticated-by-annotation SOAP endpoint at /PaymentsolutionService/PaymentJobRunner that
 * lets an external scheduler trigger batch jobs. Each operation calls one injected job bean and
 * returns nothing. The NEVER transaction attribute means each job starts outside any caller
 * transaction.
 */
package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebService;

import org.jboss.ws.annotation.EndpointConfig;
import org.jboss.wsf.spi.annotation.WebContext;

import se.brarafen.cisp.app.paymentsolution.model.business.job.ProcessInvoiceSettlementsLocal;
import se.brarafen.cisp.app.paymentsolution.model.business.job.ProcessPaidTransactionsLocal;
import se.brarafen.cisp.app.paymentsolution.model.business.job.ProcessPaymentTransactionCleanupLocal;

@Stateless
@WebService(endpointInterface="se.brarafen.cisp.app.paymentsolution.model.ws.PaymentJobRunnerEndpoint",
            portName="PaymentJobRunnerEndpointPort",
            serviceName="PaymentJobRunner")
@TransactionAttribute(TransactionAttributeType.NEVER)
@WebContext(contextRoot="/PaymentsolutionService",
            urlPattern="/PaymentJobRunner")
@EndpointConfig(configName = ".NET friendly Endpoint")
public class PaymentJobRunnerBean implements PaymentJobRunnerEndpoint
{
    @EJB
    private ProcessPaidTransactionsLocal processPaidTransactions;

    @EJB
    private ProcessPaymentTransactionCleanupLocal processPaymentTransactionCleanup;

    @EJB
    private ProcessInvoiceSettlementsLocal processInvoiceSettlements;

    
    /**
     * Delegates to the paid-transactions job bean.
     */
    public void processPaidTransactions()
    {
        processPaidTransactions.processPaidTransactions();
    }
   
    /**
     * Delegates to the transaction-cleanup job bean.
     */
    public void paymentTransactionCleanup()
    {
        processPaymentTransactionCleanup.paymentTransactionCleanup();
    }

    /**
     * Runs the job that fetches the latest invoice settlements and loads them into the database.
     */
    public void processInvoiceSettlements()
    {
        processInvoiceSettlements.getLatestInvoiceSettlementsAndLoadDb();
    }
}
