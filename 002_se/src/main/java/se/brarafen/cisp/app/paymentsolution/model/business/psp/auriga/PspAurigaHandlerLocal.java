package se.brarafen.cisp.app.paymentsolution.model.business.psp.auriga;

import javax.ejb.Local;

import se.brarafen.cisp.app.paymentsolution.domain.PSP;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;

/**
 * PSP handling operations for Auriga.
 */
@Local
public interface PspAurigaHandlerLocal {

    /**
     * Get the URL to forward to PSP.
     *
     * @param paymentTransaction the payment transaction
     * @return the URL
     * @throws PaymentServiceException in case of any errors such as security misconfiguration
     */
    String getPaymentUrl(PaymentTransaction paymentTransaction) throws PaymentServiceException;

    /**
     * Get the payment transaction identifier that is given in the response url.
     *
     * @param url the response url
     * @return the payment transaction identifier
     * @throws PaymentServiceException in case of any invalid url
     */
    long derivePaymentTransactionId(String url) throws PaymentServiceException;

    /**
     * Validate the response url. Fails if MAC does not match calculated MAC.
     *
     * @param responseUrl the response url
     * @param psp         the PSP
     * @throws PaymentServiceException in case of any invalid url or MAC violation
     */
    void validateResponseUrl(String responseUrl, PSP psp) throws PaymentServiceException;

}
