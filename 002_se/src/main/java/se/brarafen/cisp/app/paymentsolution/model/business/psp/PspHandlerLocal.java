package se.brarafen.cisp.app.paymentsolution.model.business.psp;

import javax.ejb.Local;

import se.brarafen.cisp.app.paymentsolution.domain.Credit;
import se.brarafen.cisp.app.paymentsolution.domain.PSP;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentMethod;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;

/**
 * Local interface for PspHandlerBean.
 */
@Local
public interface PspHandlerLocal {

	/**
	 * @param paymentMethod
	 * @return PSP to use.
	 * @throws PaymentServiceException
	 */
	PSP getPspToUse(PaymentMethod paymentMethod) throws PaymentServiceException;

	/**
	 * @param paymentTransaction
	 * @return url
	 * @throws PaymentServiceException
	 */
	String getPaymentUrl(PaymentTransaction paymentTransaction) throws PaymentServiceException;

	/**
	 * Extracts the Payment Transaction Id from the responseUrl. Returns -1 if not possible.
	 * 
	 * @param responseUrl
	 * @return paymentTransactionId
	 */
	long derivePaymentTransactionId(String responseUrl);

	/**
	 * @param responseUrl
	 * @param psp
	 * @throws PaymentServiceException
	 */
	void validateResponseUrl(String responseUrl, PSP psp) throws PaymentServiceException;

	/**
	 * @param paymentTransaction
	 * @return result
	 * @throws PaymentServiceException
	 */
	PspInteractionResult cancel(PaymentTransaction paymentTransaction) throws PaymentServiceException;

	/**
	 * @param paymentTransaction
	 * @return result
	 * @throws PaymentServiceException
	 */
	PspInteractionResult capture(final PaymentTransaction paymentTransaction) throws PaymentServiceException;

	/**
	 * @param paymentTransaction
	 * @return result
	 * @throws PaymentServiceException
	 */
	PspTransaction query(PaymentTransaction paymentTransaction) throws PaymentServiceException;

	/**
	 * @param credit
	 * @return result
	 * @throws PaymentServiceException
	 */
	PspInteractionResult credit(final Credit credit) throws PaymentServiceException;

}
