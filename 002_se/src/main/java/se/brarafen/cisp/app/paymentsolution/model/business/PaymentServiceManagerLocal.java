package se.brarafen.cisp.app.paymentsolution.model.business;

import javax.ejb.Local;

import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction;
import se.brarafen.cisp.app.paymentsolution.domain.Receipt;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;

@Local
public interface PaymentServiceManagerLocal extends PaymentServiceManagerCommon {
	
	/**
	 * Synchronises an initialised transaction with a new payment transaction with the new details
	 * after a successful payment in PSP
	 * 
	 * @param paymentTransaction
	 * @return synchronised Receipt
	 * @throws PaymentServiceException
	 */
	public Receipt synchroniseInitialisedTransaction(PaymentTransaction paymentTransaction) throws PaymentServiceException;
	
	public String getConnectionConfigurationInfo(String subsystem);
}
