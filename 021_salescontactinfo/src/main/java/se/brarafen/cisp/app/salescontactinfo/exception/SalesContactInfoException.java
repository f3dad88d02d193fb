/*
 * Checked exception that carries a SalesContactInfoResponseError code beside the usual message or
 * cause, so that layers further up can tell invalid input, connection failures and general
 * failures apart.
 */
package se.brarafen.cisp.app.salescontactinfo.exception;

public class SalesContactInfoException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Set by either constructor and not checked for null.
     */
    SalesContactInfoResponseError salesInfoResponseError;
    
    public SalesContactInfoException(String message, SalesContactInfoResponseError salesContactInfoResponseError) {
        super(message);
        this.salesInfoResponseError = salesContactInfoResponseError;
    }
    
    public SalesContactInfoException(Throwable cause, SalesContactInfoResponseError salesContactInfoResponseError) {
        super(cause);
        this.salesInfoResponseError = salesContactInfoResponseError;
    }

    public SalesContactInfoResponseError getSalesInfoResponseError() {
        return salesInfoResponseError;
    }
}
