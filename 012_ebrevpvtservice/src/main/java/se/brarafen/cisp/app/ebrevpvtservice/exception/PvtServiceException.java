/*
 * Abstract checked base for this service's exceptions, so callers can catch one type for all
 * failures.
 */
package se.brarafen.cisp.app.ebrevpvtservice.exception;

public abstract class PvtServiceException extends Exception{ 
	public PvtServiceException() {}

	public PvtServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	public PvtServiceException(String message) {
		super(message);
	}

	public PvtServiceException(Throwable cause) {
		super(cause);
	}
}
