/*
 * Abstract checked base that the service's technical and functional exceptions extend; its four
 * constructors pass message and cause straight to Exception unchanged.
 */
package se.brarafen.cisp.app.sapdataservice.exception;

/**
 * Base class for the Exceptions of Sap Data Service.
 */
public abstract class SapDataServiceException extends Exception {

	public SapDataServiceException() {
		super();
	}
	
	public SapDataServiceException(final String message, final Throwable cause) {
		super(message, cause);
	}
	
	public SapDataServiceException(final String message) {
		super(message);
	}
	
	public SapDataServiceException(final Throwable cause) {
		super(cause);
	}

}
