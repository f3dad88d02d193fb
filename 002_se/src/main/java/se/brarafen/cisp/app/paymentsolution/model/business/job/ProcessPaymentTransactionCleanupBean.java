/*
 * Runs a cleanup job over stale payment transactions: it reads two age limits from live
 * configuration, then for each enabled limit loads the transactions held in one state past that
 * age and handles them one at a time. A private StateCleanup callback supplies the state code, the
 * age and the action for each transaction, so performCleanup holds the shared load-and-loop logic.
 * Transactions in the state logged as INITIALISED are handed to paymentServiceManager for
 * synchronisation, and errors for each transaction are logged and swallowed. Transactions in the
 * state logged as RESERVED are moved to state 80 through the DAO. A PaymentServiceException
 * escaping either pass ends the run, skipping the second pass if the first fails, and is logged
 * rather than rethrown.
 */
package se.brarafen.cisp.app.paymentsolution.model.business.job;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction;
import se.brarafen.cisp.app.paymentsolution.domain.StateChangeHistory;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.model.business.PaymentServiceManagerLocal;
import se.brarafen.cisp.app.paymentsolution.model.business.psp.PspHandlerLocal;
import se.brarafen.cisp.app.paymentsolution.model.business.psp.PspTransaction;
import se.brarafen.cisp.app.paymentsolution.model.integration.persistence.PaymentSolutionManagerDAOLocal;
import se.brarafen.cisp.app.paymentsolution.model.pdf.PdfReceiptGeneratorLocal;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationCommon;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationLocal;

/**
 * Session Bean implementation class ProcessPaymentTransactionCleanupBean.
 */

@Stateless(name = "ProcessPaymentTransactionCleanupEJB")
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class ProcessPaymentTransactionCleanupBean implements ProcessPaymentTransactionCleanupRemote, ProcessPaymentTransactionCleanupLocal {
	
	private static final Logger LOGGER = Logger.getLogger(ProcessPaymentTransactionCleanupBean.class);
	
	@EJB
	protected ConfigurationLocal configuration;

	@EJB
	protected PaymentSolutionManagerDAOLocal paymentSolutionManagerDAO;
	
	@EJB
	protected PspHandlerLocal pspHandler;
	
	@EJB
	protected PdfReceiptGeneratorLocal pdfReceiptGenerator;
	
	@EJB
	protected PaymentServiceManagerLocal paymentServiceManager;
	
	/**
	 * Default constructor. 
	 */
	public ProcessPaymentTransactionCleanupBean() {
	}
	
	/*
	 * (non-Javadoc)
	 * @see se.brarafen.cisp.app.paymentsolution.model.business.job.ProcessPaymentTransactionCleanupRemote#paymentTransactionCleanup()
	 */
	public void paymentTransactionCleanup() {
		
		LOGGER.info("Starting Payment Transaction Cleanup");
		LOGGER.info("Reading configuration values");
		try {
			// Both values are read before any cleanup runs, so an unparsable second value stops
			// the job before the first pass touches anything.
			int cleanupInitialisedTransactionAge = getIntegerConfigurationValue(ConfigurationCommon.Key.CleanupInitialisedTransactionAge);
			// Integer.MIN_VALUE is the parse-failure sentinel, so a configured value of exactly
			// -2147483648 also aborts the job.
			if(cleanupInitialisedTransactionAge == Integer.MIN_VALUE) {
				//Something went wrong in trying to get the configuration value
				//The error is logged by the getIntegerConfigurationValue method
				return;
			}
			int cleanupReservedTransactionAge = getIntegerConfigurationValue(ConfigurationCommon.Key.CleanupReservedTransactionAge);
			if(cleanupReservedTransactionAge == Integer.MIN_VALUE) {
				//Something went wrong in trying to get the configuration value
				//The error is logged by the getIntegerConfigurationValue method
				return;
			}
			
			LOGGER.info("Done reading configuration values");
			// Only -1 disables a pass; any other value, including 0 or other negatives, is passed
			// on as the age for the DAO query.
			if (cleanupInitialisedTransactionAge != -1) {
				cleanupInitialisedTransactions(cleanupInitialisedTransactionAge);
			}
			else {
				LOGGER.info("Cleanup of transactions in state INITIALISED is disabled");
			}
			if (cleanupReservedTransactionAge != -1) {
				cleanupReservedTransactions(cleanupReservedTransactionAge);
			}
			else {
				LOGGER.info("Cleanup of transactions in state RESERVED is disabled");
			}
		}
		catch (PaymentServiceException ex) {
			LOGGER.error("An error occurred during Payment Transaction Cleanup",ex);
		}
		LOGGER.info("Done with Payment Transaction Cleanup");
	}

	/**
	 * Parses the live configuration value as an int; a non-numeric value such as "abc" is logged
	 * with its key and yields Integer.MIN_VALUE instead of an exception. Integer.parseInt throws
	 * NumberFormatException for a null string too, so a missing value takes the same path.
	 */
	private int getIntegerConfigurationValue(final ConfigurationCommon.Key key) {
		try {
			return Integer.parseInt(configuration.getLiveValue(key));
		} catch (final NumberFormatException t) {
			LOGGER.error("Error getting configuration value for: " + key);
			return Integer.MIN_VALUE;
		}
	}

	/**
	 * @throws PaymentServiceException
	 */
	protected void cleanupInitialisedTransactions(final int cleanupInitialisedTransactionAge) throws PaymentServiceException {
		// Cleanup state INITIALISED
		performCleanup(new StateCleanup() {

			// State code used to select transactions for this pass; the log messages name it
			// INITIALISED.
			public Long getCleanupState() {
				return 10L;
			}

			public int getCleanupTime() {
				return cleanupInitialisedTransactionAge;
			}

			// Errors are caught for each transaction, so one failed synchronisation does not stop
			// the rest of the batch or reach the job's catch. The error is logged only when the
			// transaction's current state, read after the failure, is not 2000.
			public void performCleanup(final PaymentTransaction paymentTransaction) {
				try {
					paymentServiceManager.synchroniseInitialisedTransaction(paymentTransaction);
				}
				catch (PaymentServiceException ex) {
					if (paymentTransaction.getCurrentState().longValue() != 2000L) {
						LOGGER.error(
								"An error occurred while synchronising transaction '" + paymentTransaction.getPaymentTransactionId() + "'", ex);
					}
				}
				
			}
		});
	}

	/**
	 * @throws PaymentServiceException
	 */
	protected void cleanupReservedTransactions(final int cleanupReservedTransactionAge) throws PaymentServiceException {
		// Cleanup state RESERVED
		performCleanup(new StateCleanup() {

			public Long getCleanupState() {
				return 20L;
			}

			public int getCleanupTime() {
				return cleanupReservedTransactionAge;
			}

			// Moves the transaction straight to state 80 without contacting the PSP, passing no
			// PSP result. Any exception propagates and ends the whole run.
			public void performCleanup(final PaymentTransaction paymentTransaction) throws PaymentServiceException {
				changeToState(paymentTransaction, 80L, null, "cleanupReservedTransactions");

			}
		});
	}

	/**
	 * @throws PaymentServiceException
	 */
	private void performCleanup(final StateCleanup stateCleanup) throws PaymentServiceException {
		if (LOGGER.isInfoEnabled()) {
			LOGGER.info("Starting cleanup of transactions in state " + StateChangeHistory.getStateName(stateCleanup.getCleanupState()));
		}
		// The DAO receives the state code and the cleanup age; a null result is treated as nothing
		// to do.
		List<PaymentTransaction> paymentTransactions = this.paymentSolutionManagerDAO.findPaymentTransactionsByState(stateCleanup.getCleanupState(),
				stateCleanup.getCleanupTime());
		if (paymentTransactions != null) {
			for (PaymentTransaction paymentTransaction : paymentTransactions) {
				if (LOGGER.isInfoEnabled()) {
					LOGGER.info("Payment Transaction id: " + paymentTransaction.getPaymentTransactionId() + "; Time stamp: "
							+ paymentTransaction.getCurrentStateTimestamp());
				}
				// Transactions are handled in list order; an exception thrown here leaves the
				// remaining ones untouched in this run.
				stateCleanup.performCleanup(paymentTransaction);
			}
		}
		if (LOGGER.isInfoEnabled()) {
			LOGGER.info("Done wih cleanup of transactions in state " + StateChangeHistory.getStateName(stateCleanup.getCleanupState()));
		}
	}

	/**
	 * Callback describing one cleanup pass: the state code to select, the age limit for the DAO
	 * query, and the action applied to each match.
	 */
	private interface StateCleanup {
		Long getCleanupState();

		int getCleanupTime();

		void performCleanup(PaymentTransaction paymentTransaction) throws PaymentServiceException;
	}

	/**
	 * Changes the state of a transaction.
	 * 
	 * @param paymentTransaction
	 * @param newState
	 * @param pspTrans
	 *            may be null, i.e. no reason to save the PSPTransaction results.
	 */
	private void changeToState(final PaymentTransaction paymentTransaction, final Long newState, final PspTransaction pspTrans, final String transitionComment) {
		// Only the subsystem status of pspTrans reaches the DAO, and null is sent when pspTrans is
		// null, as it is for the only caller here.
		LOGGER.info("Changing transaction state to " + StateChangeHistory.getStateName(newState) + " (" + newState + ")");
		// Save result in DB
		this.paymentSolutionManagerDAO.changeState(paymentTransaction, newState, pspTrans != null ? pspTrans.getSubsystemStatus() : null, transitionComment);
	}

}
