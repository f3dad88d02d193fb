/*
 * Checked exception pairing a SAP SOAP fault with its classification; SAPSoapFaultHandler builds
 * it with the original SOAPFaultException as cause, so callers can branch on the classification.
 */
package se.brarafen.utils.sap;

/**
 * A SOAP fault from SAP, classified.
 */
public class SAPSOAPFaultException extends Exception {

    private static final long serialVersionUID = 1L;

    private final SAPSoapFaultResponseError sapSoapFaultResponseError;

    public SAPSOAPFaultException(String message, SAPSoapFaultResponseError sapSoapFaultResponseError, Throwable cause) {
        super(message, cause);
        this.sapSoapFaultResponseError = sapSoapFaultResponseError;
    }

    public SAPSoapFaultResponseError getSAPSoapFaultResponseError() {
        return sapSoapFaultResponseError;
    }
}
