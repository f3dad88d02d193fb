/*
 * A checked exception that carries a ResponseError alongside the usual message and cause. The
 * constructors without a ResponseError argument set it to Failure.
 */
package se.brarafen.cisp.app.usermanagement.exception.bdb;

public class BDBServiceException extends Exception {

    private static final long serialVersionUID = -9182613340626979186L;
    
    ResponseError responseError;
        
    public BDBServiceException () {
        this.responseError=ResponseError.Failure;
    }
    
    /**
     * This is the only constructor that takes a ResponseError; passing null here leaves
     * getResponseError() returning null.
     */
    public BDBServiceException (String message, ResponseError responseError) {
        super(message);
        this.responseError=responseError;
    }
    
    public BDBServiceException (String message, Throwable cause) {
        super(message,cause);
        this.responseError=ResponseError.Failure;
    }
    
    public BDBServiceException (String message) {
        super(message);
        this.responseError=ResponseError.Failure;
    }    
    
    public BDBServiceException (Throwable cause) {
        super(cause);
        this.responseError=ResponseError.Failure;
    }
    
    public ResponseError getResponseError() {
        return responseError;
    }

}
