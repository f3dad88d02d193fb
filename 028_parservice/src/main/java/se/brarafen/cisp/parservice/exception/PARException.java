/*
 * Checked base type for this service's exceptions; being abstract, it is thrown only through
 * subclasses such as PARTechnicalException.
 */
package se.brarafen.cisp.parservice.exception;

public abstract class PARException extends Exception {

	public PARException() {
	}

	public PARException(String message, Throwable cause) {
		super(message, cause);
	}

	public PARException(String message) {
		super(message);
	}

	public PARException(Throwable cause) {
		super(cause);
	}

}
