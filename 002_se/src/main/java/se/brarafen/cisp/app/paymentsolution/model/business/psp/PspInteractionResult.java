package se.brarafen.cisp.app.paymentsolution.model.business.psp;

/**
 * 
 * Encapsuates different error/success replies from a PSP interaction.
 *
 */
public interface PspInteractionResult {
	
	/**
	 * @return PSP subsystem name.
	 */
	String getSubsystemName();

	/**
	 * @return function invoked (command).
	 */
	String getSubsystemFunctionName();

	/**
	 * @return PSP subsystem status.
	 */
	String getSubsystemStatus();
	
	/**
	 * @return the payment transaction ID.
	 */
	long getPaymentTransactionId();
	
	/**
	 * @return the reference ID.
	 */
	long getReferenceId();
	
	/**
	 * @return true if the call is successful.
	 */
	boolean isCallSuccessful();
	
	/**
	 * @return true if the status indicate an annul transaction.
	 */
	boolean isAnnulled();
	
	/**
	 * @return true if the status indicate an pending transaction.
	 */
	boolean isPending();
	
	/**
	 * @return true if the status indicate an confirmed transaction.
	 */
	boolean isConfirmedButNotPaid();

	/**
	 * @return true if the status indicate an illegal parameters error.
	 */
	boolean isIllegalParametersError();

	/**
	 * @return true if the status indicate an transaction does not exist error.
	 */
	boolean isTransactionDoesNotExistError();
	
	/**
	 * @return true if the status indicate an illegal transaction state error.
	 */
	boolean isIllegalTransactionStateError();

	/**
	 * @return true if the status indicate an function not supported error.
	 */
	boolean isFunctionNotSupportedError();

	/**
	 * @return true if the status indicate a denied payment.
	 */
	boolean isPaymentDenied();

	/**
	 * @return true if the status indicate a is authorised payment.
	 */
	boolean isPaymentAuthorised();

	/**
	 * @return true if the status indicate a payment was committed.
	 */
	boolean isPaymentComitted();

	/**
	 * @return true if the status indicate a cancelled payment.
	 */
	boolean isCancelledOk();

	/**
	 * @return true if the status indicate a refused cancel payment.
	 */
	boolean isCancelledRefused();

	/**
	 * @return true if the status indicate a  captured payment.
	 */
	boolean isCapturedOk();

	/**
	 * @return true if the status indicate a credited payment.
	 */
	boolean isCreditedOk();

	/**
	 * @return true if the status indicate a refused credit payment.
	 */
	boolean isCreditRefused();

}
