/*
 * Abstract checked base for the service's technical and internal functional exceptions; it passes
 * message and cause on to Exception.
 */
package se.brarafen.cisp.app.pvtservice.exception;

public abstract class PvtServiceException extends Exception {

	public PvtServiceException() {
		super();
	}

	public PvtServiceException(String message, Throwable cause) {
		super( message, cause );
	}	
	
	public PvtServiceException(String message) {
		super( message );
	}		
	
	public PvtServiceException(Throwable cause) {
		super( cause );
	}		
	
}
