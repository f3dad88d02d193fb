/*
 * Checked exception for failures while registering an order with SAP; its four constructors mirror
 * Exception's message and cause forms.
 */
package se.brarafen.cisp.ebrevproduce.sap;

public class SAPServiceException extends Exception {

    public SAPServiceException(Throwable cause) {
        super(cause);
    }

    public SAPServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public SAPServiceException(String message) {
        super(message);
    }

    public SAPServiceException() {
        super();
    }

}
