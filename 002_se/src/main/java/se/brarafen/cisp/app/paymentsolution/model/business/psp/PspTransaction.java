package se.brarafen.cisp.app.paymentsolution.model.business.psp;

/**
 * Interface for a PSP transaction that has been paid, and contains payment info.
 */
public interface PspTransaction extends PspInteractionResult {

	/**
	 * @return if is captured or not.
	 */
	boolean isCaptured();

	/**
	 * @return batchId.
	 */
	String getBatchId();

	/**
	 * @return if payment should now be done via bank.
	 */
	boolean isBankPayment();

	/**
	 * @param asAurigaState
	 * @return state enum.
	 */
	long getTransactionState(boolean asAurigaState);

	/**
	 * @return card name.
	 */
	String getCardName();

	/**
	 * @return card number.
	 */
	String getCardNumber();

	/**
	 * @return card expired date.
	 */
	String getCardExpiryDate();

	/**
	 * @return auth code.
	 */
	String getAuthCode();

	/**
	 * @return bank name.
	 */
	String getBankName();

	/**
	 * @return amount credited.
	 */
	long getAmountCredited();

	/**
	 * @return true if it hasn't been credited.
	 */
	boolean hasNotBeenCredited();

	/**
	 * @return true if it is credited.
	 */
	boolean isCredited();

	/**
	 * @return subsystem crediting status.
	 */
	String getSubsystemCreditingStatus();

}
