/*
 * Checked technical error for postal service orders, with an optional
 * PostalServiceOrderTechnicalError category set at construction or later through the setter. Its
 * rollback application-exception marking makes the container pass it through unwrapped and roll
 * back the transaction.
 */
package se.brarafen.cisp.postalserviceorderhandling.exception;

import javax.ejb.ApplicationException;

//In the case some communication related error happened.
@ApplicationException(rollback=true)
public class PostalServiceOrderTechnicalException extends PostalServiceOrderException {
    
    private PostalServiceOrderTechnicalError postalServiceOrderTechnicalError=null;
    
    public PostalServiceOrderTechnicalException() {
    	super();
    }
    
    public PostalServiceOrderTechnicalException(String msg,
                                     Throwable thr) {
        super(msg, thr);
    }
    
    public PostalServiceOrderTechnicalException(String msg){
        super(msg);
    }
    
    public PostalServiceOrderTechnicalException(Throwable thr){
        super(thr);
    }
    
    /**
     * Without a message argument, Exception takes the cause's toString as the message, or null if
     * the cause is null.
     */
    public PostalServiceOrderTechnicalException(Throwable thr,PostalServiceOrderTechnicalError postalServiceOrderTechnicalError) {
        super(thr);
        setPostalServiceOrderTechnicalError(postalServiceOrderTechnicalError);
    }
    
    public PostalServiceOrderTechnicalException(Throwable thr,String msg,PostalServiceOrderTechnicalError postalServiceOrderTechnicalError) {
        super(msg, thr);
        setPostalServiceOrderTechnicalError(postalServiceOrderTechnicalError);
    }
    
    /**
     * Public, so a category can be attached after construction or replaced; passing null clears
     * it.
     */
    public void setPostalServiceOrderTechnicalError(PostalServiceOrderTechnicalError postalServiceOrderTechnicalError) {
        this.postalServiceOrderTechnicalError=postalServiceOrderTechnicalError;
    }
}
