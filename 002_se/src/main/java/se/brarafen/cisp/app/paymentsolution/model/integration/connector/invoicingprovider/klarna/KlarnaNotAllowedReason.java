package se.brarafen.cisp.app.paymentsolution.model.integration.connector.invoicingprovider.klarna;

/**
 *
 * Enum representing reason why payment has not been accepted by Klarna.
 *
 */
public enum KlarnaNotAllowedReason {

    /** Payment explicitly denied by Klarna. */
    DENIED,

    /** Payment pending by Klarna. */
    PENDING;

}
