/*
 * Checked exception that JAX-WS maps to the FinalisePaymentException SOAP fault. The fault bean
 * carrying the error details is kept as given and handed back by getFaultInfo().
 */
package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.xml.ws.WebFault;

@WebFault(name = "FinalisePaymentException", targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/")
public class FinalisePaymentException_Exception
        extends Exception {

    /**
     * Stored as passed, with no copy and no null check, so getFaultInfo() may return null.
     */
    private FinalisePaymentException faultInfo;

    public FinalisePaymentException_Exception(String message, FinalisePaymentException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Same as the two-argument form, but also keeps the underlying cause.
     */
    public FinalisePaymentException_Exception(String message, FinalisePaymentException faultInfo,
            Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * @return returns fault bean: se.brarafen.cisp.app.paymentsolution.model.ws.FinalisePaymentException
     */
    public FinalisePaymentException getFaultInfo() {
        return faultInfo;
    }
}
