/*
 * Abstract checked base for this module's ISU exceptions; each constructor just forwards message
 * and cause to Exception.
 */
package se.brarafen.cisp.servicepointlocator.exception;

public abstract class ISUException extends Exception {

	public ISUException() {
		super();
	}

	public ISUException(String message, Throwable cause) {
		super(message, cause);
	}

	public ISUException(String message) {
		super(message);
	}

	public ISUException(Throwable cause) {
		super(cause);
	}

}
