package se.brarafen.cisp.app.paymentsolution.model.integration.connector.invoicingprovider;

import java.util.List;

import javax.ejb.Local;

import se.brarafen.cisp.app.paymentsolution.domain.Credit;
import se.brarafen.cisp.app.paymentsolution.domain.PSP;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.model.api.Address;
import se.brarafen.cisp.app.paymentsolution.model.business.psp.PspInteractionResult;
import se.brarafen.cisp.app.paymentsolution.model.integration.connector.invoicingprovider.klarna.KlarnaResponse;

/**
 * Facade for Klarna API.
 */
@Local
public interface ExternalInvoiceConnectorLocal {

    /**
     * Reserve amount.
     * 
     * @param paymentTransaction the payment transaction
     * @return the response from the Call to Klarna
     * @throws se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException in case of business problems
     */
    KlarnaResponse reserveAmount(PaymentTransaction paymentTransaction) throws PaymentServiceException;

    /**
     * Activate the reservation.
     * 
     * @param paymentTransaction the payment transaction
     * @param reserveAmountResponse the response from the amount reservation operation
     * @return the response from the Call to Klarna
     * @throws se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException in case of business problems
     */
    KlarnaResponse activateReservation(PaymentTransaction paymentTransaction,
        String reserveAmountResponse) throws PaymentServiceException;

    /**
     * Cancel reservation.
     * 
     * @param paymentTransaction the payment transaction
     * @param activateReservationResponse the response from the reservation activation operation
     * @throws se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException in case of business problems
     */
    void cancelReservation(PaymentTransaction paymentTransaction,
        String activateReservationResponse) throws PaymentServiceException;

    /**
     * Get the credit institute name.
     * @return the name
     */
    String getCreditInstituteName();

    /**
     * Credit.
     * 
     * @param credit the credit
     * @return the result from interaction with PSP.
     * @throws se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException in case of business problems
     */
    PspInteractionResult credit(Credit credit) throws PaymentServiceException;

    /**
     * Get addresses.
     * 
     * @param psp the invoicing provider as PSP
     * @param nationalRegistrationNo the person's national registration number
     * @param country the country
     * @return the addresses
     * @throws se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException in case of business problems
     */
    List<Address> getAddresses(PSP psp, String nationalRegistrationNo, String country)
        throws PaymentServiceException;

    /**
     * Download invoice.
     * 
     * @param paymentTransaction the invoiced payment transaction
     * @return the invoice
     * @throws se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException in case of business problems
     */
    byte[] downloadInvoice(PaymentTransaction paymentTransaction) throws PaymentServiceException;

    /**
     * Return invoice URL.
     * @param paymentTransaction the payment transaction
     * @return the invoice URL
     */
    String getInvoiceUrl(PaymentTransaction paymentTransaction);

}
