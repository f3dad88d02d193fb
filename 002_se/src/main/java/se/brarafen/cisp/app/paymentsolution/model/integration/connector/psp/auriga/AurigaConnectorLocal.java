/*
 * Local EJB contract for the Auriga connector: cancel, capture and credit each report a
 * PspInteractionResult, and any of the four calls may throw PaymentServiceException.
 */
package se.brarafen.cisp.app.paymentsolution.model.integration.connector.psp.auriga;

import javax.ejb.Local;

import se.brarafen.cisp.app.paymentsolution.domain.Credit;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.model.business.psp.PspInteractionResult;

/**
 * Local interface of the Auriga connector.
 */
@Local
public interface AurigaConnectorLocal
{

    PspInteractionResult cancel(final PaymentTransaction paymentTransaction) throws PaymentServiceException;

    PspInteractionResult capture(final PaymentTransaction paymentTransaction) throws PaymentServiceException;

    /**
     * Returns the richer AurigaTransaction, which adds card, batch, crediting and state-mapping
     * data to the status.
     */
    AurigaTransaction query(final PaymentTransaction paymentTransaction) throws PaymentServiceException;

    PspInteractionResult credit(final Credit credit) throws PaymentServiceException;

}
