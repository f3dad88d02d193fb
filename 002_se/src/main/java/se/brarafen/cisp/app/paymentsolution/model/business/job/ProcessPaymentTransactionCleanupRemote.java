package se.brarafen.cisp.app.paymentsolution.model.business.job;

import javax.ejb.Remote;

/**
 * Remote interface for Session ProcessPaymentTransactionCleanupBean.
 */
@Remote
public interface ProcessPaymentTransactionCleanupRemote {
	
	/**
	 * Job for synchronising initialised, and change state for old reserved, transaction.
	 */
	void paymentTransactionCleanup();
}
