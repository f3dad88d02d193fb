package se.brarafen.cisp.app.paymentsolution.model.business.job;

import javax.ejb.Local;

/**
 * Local interface for Session ProcessPaymentTransactionCleanupBean.
 */
@Local
public interface ProcessPaymentTransactionCleanupLocal {

	/**
	 * Job for synchronising initialised, and change state for old reserved, transaction.
	 */
	void paymentTransactionCleanup();

}
