package se.brarafen.cisp.app.paymentsolution.model.business;

import javax.ejb.EJB;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction;
import se.brarafen.cisp.app.paymentsolution.domain.Receipt;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException.ErrorSpec;
import se.brarafen.cisp.app.paymentsolution.model.business.psp.PspHandlerLocal;
import se.brarafen.cisp.app.paymentsolution.model.business.psp.PspInteractionResult;
import se.brarafen.cisp.app.paymentsolution.model.integration.persistence.PaymentSolutionManagerDAOLocal;
import se.brarafen.cisp.app.paymentsolution.model.util.AdminAlertPosterLocal;
import se.brarafen.cisp.app.paymentsolution.model.util.AdminAlertPosterLocal.DescriptionResourceKey;

public abstract class PaymentManagerCommon {

	@EJB
	protected PaymentSolutionManagerDAOLocal paymentSolutionManagerDAO;

	@EJB
	protected PspHandlerLocal pspHandler;

	@EJB
	protected AdminAlertPosterLocal adminAlertPoster;

	@EJB
	protected PaymentServiceManagerLocal paymentServiceManager;

	private static final Logger LOGGER = Logger.getLogger(PaymentManagerCommon.class);

	/**
	 * @param receiptId
	 *            id of retrieved Receipt
	 * @param receiptPassword
	 *            Password to validate that received Receipt id is known
	 * @throws PaymentServiceException
	 *             if validation of receiptPassword failed
	 * @return base64 encoded receipt for the transaction specified by receiptId
	 */
	protected String getReceiptInternal(Long receiptId, String receiptPassword) throws PaymentServiceException {
		Receipt receipt = paymentSolutionManagerDAO.getReceipt(receiptId);
		if ((receiptPassword != null) && !receiptPassword.equals(receipt.getReceiptPassword())) {
			throw new PaymentServiceException(ErrorSpec.ReceiptPasswordMismatch);
		}
		return receipt.getPdfDataAsBase64();
	}

	/**
	 * Validates that the provided payment transaction is in the expected state.
	 * 
	 * @param paymentTransaction
	 *            Transaction to validate
	 * @param expectedState
	 *            Expected state
	 * @throws PaymentServiceException
	 *             "WrongPaymentTransactionState" if transaction isn't in expected state
	 */
	protected void validateIsInState(PaymentTransaction paymentTransaction, final long expectedState)
			throws PaymentServiceException {
		String method = "validateIsInState: ";

		final long actualState = paymentTransaction.getCurrentState();
		LOGGER.debug(method + "Shall validate that transaction is in expected state. Transaction id: '"
				+ paymentTransaction.getPaymentTransactionId() + "' (expectedState = " + expectedState
				+ ", actualState = " + actualState + ").");
		if (actualState != expectedState) {
			throw new PaymentServiceException(ErrorSpec.WrongPaymentTransactionState, "Expected: " + expectedState + " ; Was: "
					+ actualState);
		}
	}

	/**
	 * Checks and throws if an illegal parameter error have occurred.
	 * 
	 * @param interactionResult
	 *            Result from interaction with the PSP.
	 * @param adminAlertSource
	 *            Name of the calling method used as event source if an admin alert needs to be raised.
	 */
	protected void validateNotIllegalParameters(PspInteractionResult interactionResult, String adminAlertSource,
			ErrorSpec errorSpec) throws PaymentServiceException {
		validateNotIllegalParameters(interactionResult, adminAlertSource, errorSpec, null);
	}

	/**
	 * Checks and throws if an illegal parameter error have occurred.
	 * 
	 * @param interactionResult
	 *            Result from interaction with the PSP.
	 * @param adminAlertSource
	 *            Name of the calling method used as event source if an admin alert needs to be raised.
	 */
	protected void validateNotIllegalParameters(PspInteractionResult interactionResult, String adminAlertSource,
			ErrorSpec errorSpec, PaymentTransaction paymentTransaction) throws PaymentServiceException {
		if (interactionResult.isIllegalParametersError()) {
			adminAlertPoster.postAdminAlert(adminAlertSource, interactionResult.getPaymentTransactionId(),
					DescriptionResourceKey.IllegalParameters, new String[] {
							interactionResult.getSubsystemFunctionName(), interactionResult.getSubsystemName(),
							interactionResult.getSubsystemStatus() });
			if (paymentTransaction != null) {
				paymentSolutionManagerDAO.changeState(paymentTransaction, 1000L, interactionResult.getSubsystemStatus(), 
						adminAlertSource);
			}			
			throw new PaymentServiceException(errorSpec);
		}
	}

	/**
	 * Checks and throws if the called function is not supprted.
	 * 
	 * @param interactionResult
	 *            Result from interaction with the PSP.
	 * @param adminAlertSource
	 *            Name of the calling method used as event source if an admin alert needs to be raised.
	 */
	protected void validateFunctionNotSupported(PspInteractionResult interactionResult, String adminAlertSource,
			ErrorSpec errorSpec) throws PaymentServiceException {
		if (interactionResult.isFunctionNotSupportedError()) {

			adminAlertPoster.postAdminAlert(adminAlertSource, interactionResult.getPaymentTransactionId(),
					DescriptionResourceKey.FunctionNotSupported, new String[] {
							interactionResult.getSubsystemFunctionName(), interactionResult.getSubsystemName(),
							interactionResult.getSubsystemStatus() });
			throw new PaymentServiceException(errorSpec);
		}
	}

	/**
	 * Checks so that the transaction exists in PSP, and changes the state in Payment solution to 
	 * state 2000 if it doesn't.
	 * 
	 * @param paymentTransaction
	 *            Transaction to change state on.
	 * @param pspInteractionResult
	 *            Result from interaction with the PSP.
	 * @throws PaymentServiceException
	 *             If the transaction doesn't exist in PSP database.
	 */
	protected void validateExists(PaymentTransaction paymentTransaction, PspInteractionResult pspInteractionResult,
			String adminAlertSource, ErrorSpec errorSpec) throws PaymentServiceException {
		validateExists(paymentTransaction, pspInteractionResult, adminAlertSource, errorSpec, true);
	}
	
	/**
	 * Checks so that the transaction exists in PSP, and changes the state in Payment solution to 
	 * state 2000 if it doesn't.
	 * 
	 * @param paymentTransaction
	 *            Transaction to change state on.
	 * @param pspInteractionResult
	 *            Result from interaction with the PSP.
	 * @param raiseAlert
	 *            Boolean condition to raise admin alert or not
	 * @throws PaymentServiceException
	 *             If the transaction doesn't exist in PSP database.
	 */
	protected void validateExists(PaymentTransaction paymentTransaction, PspInteractionResult pspInteractionResult,
			String adminAlertSource, ErrorSpec errorSpec, boolean raiseAlert) throws PaymentServiceException {
		if (pspInteractionResult.isTransactionDoesNotExistError()) {
			if (raiseAlert) {
				adminAlertPoster.postAdminAlert(adminAlertSource, pspInteractionResult.getPaymentTransactionId(),
						DescriptionResourceKey.TransactionDoesNotExistInPsp, new String[] {
								pspInteractionResult.getSubsystemName(),
								pspInteractionResult.getSubsystemStatus() });
			}
			paymentSolutionManagerDAO.changeState(paymentTransaction, 2000L,
					pspInteractionResult.getSubsystemStatus(), adminAlertSource);
			throw new PaymentServiceException(errorSpec);
		}
	}
		
	/**
	 * Checks so that the transaction exists in PSP, but doesnt change the state in Payment solution 
	 * if it doesn't.
	 * 
	 * @param paymentTransaction
	 *            Transaction the check concerns.
	 * @param pspInteractionResult
	 *            Result from interaction with the PSP.
	 * @throws PaymentServiceException
	 *             If the transaction doesn't exist in PSP database.
	 */
	protected void validateExistsButDontChangeState(PaymentTransaction paymentTransaction, PspInteractionResult pspInteractionResult,
			String adminAlertSource, ErrorSpec errorSpec) throws PaymentServiceException {
		if (pspInteractionResult.isTransactionDoesNotExistError()) {
			adminAlertPoster.postAdminAlert(adminAlertSource, pspInteractionResult.getPaymentTransactionId(),
						DescriptionResourceKey.TransactionDoesNotExistInPsp, new String[] {
								pspInteractionResult.getSubsystemName(),
								pspInteractionResult.getSubsystemStatus() });
			throw new PaymentServiceException(errorSpec);
		}		
	}	

	/**
	 * Posts an admin alert for an unexpected return code received from the PSP and throws.
	 * 
	 * @param interactionResult
	 *            Result from interaction with the PSP.
	 * @param adminAlertSource
	 *            Name of the calling method used as event source.
	 */
	protected void processUnexpectedReturnCode(PspInteractionResult interactionResult, String adminAlertSource,
			ErrorSpec errorSpec) throws PaymentServiceException {
		processUnexpectedReturnCode(interactionResult, adminAlertSource, errorSpec, null);
	}
	
	/**
	 * Posts an admin alert for an unexpected return code received from the PSP and throws.
	 *
	 * @param interactionResult
	 *            Result from interaction with the PSP.
	 * @param adminAlertSource
	 *            Name of the calling method used as event source.
	 */
	protected void processUnexpectedReturnCode(PspInteractionResult interactionResult, String adminAlertSource,
			ErrorSpec errorSpec, PaymentTransaction paymentTransaction) throws PaymentServiceException {
		adminAlertPoster.postAdminAlert(adminAlertSource, interactionResult.getPaymentTransactionId(),
				DescriptionResourceKey.UnexpectedPspReturnCode, new String[] {
						interactionResult.getSubsystemFunctionName(), interactionResult.getSubsystemName(),
						interactionResult.getSubsystemStatus() });
		throw new PaymentServiceException(errorSpec);
	}

	/**
	 * Checks and throws if the transaction is an illegal state in PSP.
	 * 
	 * @param interactionResult
	 *            Result from interaction with the PSP.
	 * @param adminAlertSource
	 *            Name of the calling method used as event source.
	 */
	protected void validateLegalState(PspInteractionResult interactionResult, String adminAlertSource, ErrorSpec errorSpec)
			throws PaymentServiceException {
		if (interactionResult.isIllegalTransactionStateError()) {
			processIllegalState(interactionResult, adminAlertSource, errorSpec);
		}
	}

	/**
	 * Posts admin alert and throws.
	 * 
	 * @param interactionResult
	 *            Result from interaction with the PSP.
	 * @param adminAlertSource
	 *            Name of the calling method used as event source for the alert.
	 */
	protected void processIllegalState(PspInteractionResult interactionResult, String adminAlertSource, ErrorSpec errorSpec)
			throws PaymentServiceException {
		adminAlertPoster.postAdminAlert(adminAlertSource, interactionResult.getPaymentTransactionId(),
				DescriptionResourceKey.IllegalTransactionStateInPsp, new String[] {
						interactionResult.getSubsystemName(), interactionResult.getSubsystemFunctionName(),
						interactionResult.getSubsystemStatus() });
		throw new PaymentServiceException(errorSpec);
	}

}
