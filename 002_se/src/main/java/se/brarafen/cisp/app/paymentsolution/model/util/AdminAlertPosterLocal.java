package se.brarafen.cisp.app.paymentsolution.model.util;

import javax.ejb.Local;

/**
 * Interface for admin alert posters
 */
@Local
public interface AdminAlertPosterLocal {
	
	/**
	 * Key for error descriptions
	 */
	public enum DescriptionResourceKey {
		
		/**
		 * The number is how many MessageFormat arguments the message text expects, and
		 * postAdminAlert warns when the array length differs. The trailing notes give the argument
		 * order, starting at {0}. Renaming a constant changes its lower-cased resource key, so the
		 * resource files must be renamed with it.
		 */
		IllegalParameters(3), // PaymentID, Operation, PSP
		TransactionDoesNotExistInPsp(2), // Status, PSP
		CancelRefused(2), // PaymentID, PSP
		IllegalTransactionStateInPsp(3), // Status, Method-name, PSP
		UnexpectedPspReturnCode(3), // Method-name, Return-code, PSP
		FunctionNotSupported(3), // Operation, PaymentMethod, PSP
		CreditRefused(1), // PSP
		CreditAmountMismatch(4), // PaymentID, CorrID, VatAmount, PSP
		PspCommunicationError(1), // PSP
		GenericError(1), // PSP
		UnexpectedPspCreditState(1), // PSP
		InvoiceDownloadFailed(1); // PSP
		
		private final int numArguments;
		
		private DescriptionResourceKey(int numArguments) {
			this.numArguments = numArguments;
		}
		
		public int getNumArguments() {
			return numArguments;
		}
		
	}
	
	/**
	 * Post a message to the admin alert list
	 * 
	 * @param raisedBy
	 *            The reporter of the alert. Leave null for the system.
	 * @param paymentTransactionId
	 * 			  The payment transaction ID, if applicable. Otherwise leave at 0.
	 * @param resourceKey
	 *            Key for a human-readable description of the problem for
	 *            administrators, localised to the required language. 
	 *		      Do not set any arguments.
	 * @return The human-readable description of the problem.
	 */
	public String postAdminAlert(String raisedBy, long paymentTransactionId, DescriptionResourceKey resourceKey);
	
	/**
	 * Post a message to the admin alert list
	 * 
	 * @param raisedBy
	 *            The reporter of the alert. Leave null for the system.
	 * @param paymentTransactionId
	 * 			  The payment transaction ID, if applicable. Otherwise leave at 0.
	 * @param resourceKey
	 *            Key for a human-readable description of the problem for
	 *            administrators, localised to the required language.
	 * @param arguments
	 *            An array of string arguments.
	 * @return The human-readable description of the problem.
	 */
	public String postAdminAlert(String raisedBy, long paymentTransactionId, DescriptionResourceKey resourceKey, String[] arguments);
	
}
