/*
 * SOAP contract for PaymentJobRunnerBean: three no-argument, no-result operations, one per batch
 * job.
 */
package se.brarafen.cisp.app.paymentsolution.model.ws;

import java.rmi.Remote;

import javax.jws.WebMethod;
import javax.jws.WebService;

@WebService
public interface PaymentJobRunnerEndpoint extends Remote
{
    @WebMethod
    public void processPaidTransactions();
    @WebMethod
    public void paymentTransactionCleanup();
    @WebMethod
    public void processInvoiceSettlements();
    
    
}
