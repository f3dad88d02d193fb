package se.brarafen.cisp.app.paymentsolution.model.integration.persistence;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.ejb.Local;

import se.brarafen.cisp.app.paymentsolution.domain.AdminAlert;
import se.brarafen.cisp.app.paymentsolution.domain.Cancel;
import se.brarafen.cisp.app.paymentsolution.domain.Client;
import se.brarafen.cisp.app.paymentsolution.domain.Credit;
import se.brarafen.cisp.app.paymentsolution.domain.FunctionCallLog;
import se.brarafen.cisp.app.paymentsolution.domain.LookupVariable;
import se.brarafen.cisp.app.paymentsolution.domain.PSP;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentMethod;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction;
import se.brarafen.cisp.app.paymentsolution.domain.Receipt;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;

/**
 * Interface for PaymentSolutionManagerDAO
 */
@Local
public interface PaymentSolutionManagerDAOLocal
{

	/**
	 * Get a client by ID
	 * 
	 * @param clientId
	 *            The ID of the client
	 */
	Client getClient(long clientId) throws PaymentServiceException;

	/**
	 * Get all payment methods
	 */
	List<PaymentMethod> getPaymentMethods();

	/**
	 * Get the payment method by ID
	 * 
	 * @param paymentMethodId
	 *            The ID of the payment method
	 */
	PaymentMethod getPaymentMethod(long paymentMethodId) throws PaymentServiceException;

	/**
	 * Get the payment method by name
	 * 
	 * @param name The name of the payment method
	 */
	PaymentMethod getPaymentMethodByName(String name) throws PaymentServiceException;

	/**
	 * Create a PaymentTransaction
	 * 
	 * @param paymentTransaction
	 *            The PaymentTransaction to create (to be persisted)
	 */
	PaymentTransaction createPaymentTransaction(PaymentTransaction paymentTransaction);

	/**
	 * Get a PaymentTransaction by ID
	 * 
	 * @param paymentTransactionId
	 *            The ID of the PaymentTransaction
	 */
	PaymentTransaction getPaymentTransaction(long paymentTransactionId) throws PaymentServiceException;

	/**
	 * Get a Receipt by ID
	 * 
	 * @param receiptId
	 *            The ID of the Receipt
	 */
	Receipt getReceipt(long receiptId) throws PaymentServiceException;

	/**
	 * Get payment transactions connected to a card authorisation code
	 */
	List<PaymentTransaction> getPaymentTransactionsByCardAuthCode(String cardAuthorisationCode);

	/**
	 * Get PaymentTransactions for a set of conditions
	 * 
	 * @param pspNameLike
	 *            The value may contain "%" wild-cards. Pass null to disregard
	 *            condition.
	 * @param stateIdsCsv
	 *            A comma separated list of state-IDs, or a single state-ID. Pass
	 *            null to disregard condition.
	 * @param createdLaterThan
	 *            A time-stamp. Pass null to disregard condition.
	 * @param createdEarlierThan
	 *            A time-stamp. Pass null to disregard condition.
	 * @param minId
	 *            Natural number. Pass 0 to disregard condition.
	 * @param maxId
	 *            Natural number. Pass Long.MAX_VALUE to disregard condition.
	 * @param orderByFields
	 *            Comma separated list of fields. The literal "desc" may appear
	 *            after a column name to define descending order. Pass null
	 *            for default ordering.
	 * @param maxResults
	 *            Natural number. Pass Integer.MAX_VALUE for "all".
	 * @param entityIds
	 *            A collection of known IDs of PaymentTransactions or null.
	 * @return List of PaymentTransactions
	 */
	@SuppressWarnings("unchecked")
	List<PaymentTransaction> getPaymentTransactions(String pspNameLike,
	                                                String stateIdsCsv,
	                                                Date createdLaterThan,
	                                                Date createdEarlierThan,
	                                                long minId,
	                                                long maxId,
	                                                String orderByFields,
	                                                int maxResults,
	                                                Collection<Long> entityIds);

	/**
	 * Update a PaymentTransaction
	 * 
	 * @param paymentTransaction
	 *            A persisted PaymentTransaction
	 * @return The updated PaymentTransaction
	 */
	PaymentTransaction updatePaymentTransaction(PaymentTransaction paymentTransaction);

	/**
	 * Get a PSP by name
	 * 
	 * @param name
	 *            The name of the PSP
	 * @return PSP or null if it does not exist
	 */
	PSP getPsp(String name) throws PaymentServiceException;

	/**
	 * Get a PSP by id
	 * 
	 * @param id
	 *            The ID of the PSP
	 * @return PSP or null if it does not exist
	 */
	PSP getPsp(long id);

	/**
	 * Get all PSPs
	 */
	@SuppressWarnings("unchecked")
	List<PSP> getPsps();

	/**
	 * Create a Receipt
	 * 
	 * @param receipt
	 *            The receipt to create (to be persisted)
	 */
	Receipt createReceipt(Receipt receipt);

	/**
	 * Create a Credit
	 * 
	 * @param credit
	 *            The Credit to create (to be persisted)
	 */
	Credit createCredit(Credit credit);

	/**
	 * Update a Receipt
	 * 
	 * @param receipt
	 *            The receipt (persisted) to update
	 * @return The updated receipt
	 */
	Receipt updateReceipt(Receipt receipt);

	/**
	 * Get LookupVariable by key
	 *
	 * @param key
	 *            The key of the LookupVariable
	 * @return The LookupVariable or null if it does not exist
	 */
	LookupVariable getLookupVariableByKey(String key) throws PaymentServiceException;

	/**
	 * Get LookupVariable by key (creating it with a provided value if it does not exist)
	 *
	 * @param key
	 *            The key of the LookupVariable
	 * @param value
	 *            The value to assign to it if it does not exist
	 * @return The LookupVariable
	 */
	LookupVariable getLookupVariableByKeyCreateIfNotExists(String key, String value) 
	                throws PaymentServiceException;

	/**
	 * Update a LookupVariable
	 * 
	 * @param lookupVariable
	 *            A persisted LookupVariable
	 * @return The updated LookupVariable
	 */
	LookupVariable updateLookupVariable(LookupVariable lookupVariable);
	
	/**
	 * Create a LookupVariable
	 * 
	 * @param key The key of the LookupVariable to create 
	 * @param value The value of the LookupVariable to create
	 */
	LookupVariable createLookupVariable(String key, String value);

	/**
	 * Change the state of a PaymentTransaction
	 * 
	 * @param paymentTransaction
	 *            The PaymentTransaction (persisted or transient)
	 * @param newStateId
	 *            The ID of the new state
	 * @param reason
	 *            An optional reason for finalising, or null
	 * @param changedBy The user that causes the change, or null
	 * @return The updated transaction. Note that it is likely that a
	 *         transaction not already persisted will still be transient after
	 *         calling this method
	 */
	PaymentTransaction changeState(PaymentTransaction paymentTransaction, long newStateId, String reason,
	                               String changedBy);

	/**
	 * Find transactions in a certain state
	 * 
	 * @param stateId
	 *            The state
	 * @param maxAgeInDays
	 *            Only consider transactions created no more than these many days
	 *            ago (or all if negative)
	 * @throws PaymentServiceException
	 *             If a PSP can not be resolved for a state
	 * @return The list of PaymentTransactions that have been in or entered the
	 *         given state before the given time
	 */
	List<PaymentTransaction> findPaymentTransactionsByState(Long stateId, long maxAgeInDays)
	                throws PaymentServiceException;

	/**
	 * Find transactions in a certain state
	 * 
	 * @param stateId
	 *            The state
	 * @throws PaymentServiceException
	 *             If a PSP can not be resolved for a state
	 * @return The list of PaymentTransactions that are in the given state
	 */
	List<PaymentTransaction> findPaymentTransactionsByState(Long stateId) throws PaymentServiceException;

	/**
	 * List credits in the initialised state for a given PSP
	 * 
	 * @param psp
	 *            The PSP
	 */
	List<Credit> getInitialisedCredits(String psp) throws PaymentServiceException;

	/**
	 * List cancellations in the initialised state for a given PSP
	 * 
	 * @param psp
	 *            The PSP
	 */
	List<Cancel> getInitialisedCancels(String psp) throws PaymentServiceException;

	/**
	 * Find a Credit in the DB by its ID
	 * 
	 * @param creditId The ID of the credit
	 */
	Credit getCredit(long creditId) throws PaymentServiceException;

	/**
	 * Find a Cancel in the DB by its ID
	 * 
	 * @param cancelId The ID of the cancel 
	 */
	Cancel getCancel(long cancelId) throws PaymentServiceException;

	/**
	 * Log an attempt to invoke a function call on a PSP
	 */
	FunctionCallLog logFunctionCall(String functionName, String bankName, long paymentTransactionId, long identifier, 
	                                Throwable error);

	/**
	 * Create a Cancel
	 * 
	 * @param cancel A transient entity
	 */
	Cancel createCancel(Cancel cancel);
	
	/**
	 * Persist a new admin alert
	 * 
	 * @param reporter
	 *            The reporter of the alert. Leave null for the system.
	 * @param paymentTransactionId
	 *            The payment transaction ID, if applicable. Otherwise leave at 0.
	 * @param description
	 *            A human-readable description of the problem.
	 * @return The persisted alert
	 */
	AdminAlert createAdminAlert(String reporter, long paymentTransactionId, String description);
	
	/**
	 * Get all admin alerts
	 * 
	 * @param onlyOpen If this is true, only open alerts will be returned
	 * @return The alerts
	 */
	List<AdminAlert> getAdminAlerts(boolean onlyOpen);
	
	/**
	 * Close an alert
	 * 
	 * @param adminAlertId The ID of the alert
	 */
	void closeAdminAlert(long adminAlertId);
	
	/**
	 * Get a list of payment transactions using a certain bank or references
	 * 
	 * @param bankName The bank name, or null for all banks
	 * @param references The references, or null for all references
	 */
	List<PaymentTransaction> getPaymentTransactionsForBankAndReferences(String bankName, List<Long> references);

	/**
	 * Delete a payment transaction
	 * 
	 * @param paymentTransaction The payment transaction to delete
	 */
	public void deletePaymentTransaction(PaymentTransaction paymentTransaction);

}
