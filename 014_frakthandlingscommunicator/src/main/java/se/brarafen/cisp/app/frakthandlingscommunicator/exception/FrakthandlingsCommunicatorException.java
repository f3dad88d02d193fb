/*
 * Abstract checked base type for the communicator's errors, so callers can catch all of them as
 * one type; each constructor only forwards to the matching Exception constructor.
 */
package se.brarafen.cisp.app.frakthandlingscommunicator.exception;

/**
 * 
 * Abstract super class for all Frakthandling exceptions
 * 
 */
public abstract class FrakthandlingsCommunicatorException extends Exception {

	public FrakthandlingsCommunicatorException() {
		super();
	}

	public FrakthandlingsCommunicatorException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public FrakthandlingsCommunicatorException(final String msg) {
		super(msg);
	}

	public FrakthandlingsCommunicatorException(final Throwable cause) {
		super(cause);
	}

}
