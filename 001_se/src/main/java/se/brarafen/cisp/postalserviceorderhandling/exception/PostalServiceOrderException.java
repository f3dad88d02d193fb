/*
 * Abstract checked base for postal service order errors; its rollback application-exception
 * marking means a thrown instance rolls back the active container transaction.
 */
package se.brarafen.cisp.postalserviceorderhandling.exception;

import javax.ejb.ApplicationException;

@ApplicationException(rollback=true)
public abstract class PostalServiceOrderException extends Exception {
    public PostalServiceOrderException() {
    	super();
    }
    public PostalServiceOrderException(String msg, Throwable thr) {
    	super(msg, thr);
    }
    public PostalServiceOrderException(String msg){
    	super(msg);
    }
    public PostalServiceOrderException(Throwable thr) {
    	super(thr);
    }   
}
