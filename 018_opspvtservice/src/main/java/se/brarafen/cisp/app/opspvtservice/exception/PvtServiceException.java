/*
 * Abstract checked base exception for the service; its constructors only forward message and cause
 * to Exception, and both the functional and technical exceptions extend it.
 */
package se.brarafen.cisp.app.opspvtservice.exception;

public abstract class PvtServiceException extends Exception {
	
	public PvtServiceException(){
		
    }

    public PvtServiceException(String message, Throwable cause){
        super(message, cause);
    }

    public PvtServiceException(String message){
        super(message);
    }

    public PvtServiceException(Throwable cause){
        super(cause);
    }
	
}
