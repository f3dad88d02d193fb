/*
 * Abstract checked base for ISU post box errors. Each constructor passes its message and cause
 * unchanged to Exception and adds no state.
 */
package se.brarafen.cisp.postalserviceorderhandling.exception;

public abstract class ISUPostBoxException extends Exception {
    public ISUPostBoxException() {
    	super();
    }
    public ISUPostBoxException(String msg, Throwable thr) {
    	super(msg, thr);
    }
    public ISUPostBoxException(String msg) {
    	super(msg);
    }
    public ISUPostBoxException(Throwable thr) {
    	super(thr);
    }   
}
