/*
 * Abstract checked exception that serves as the common supertype for this communicator's failures;
 * each constructor passes its message and cause unchanged to Exception.
 */
package se.brarafen.cisp.app.skickaservicecommunicator.exception;

public abstract class SkickaServiceCommunicatorException extends Exception{

	public SkickaServiceCommunicatorException() {
	}

	public SkickaServiceCommunicatorException(String message, Throwable cause) {
		super(message, cause);
	}

	public SkickaServiceCommunicatorException(String message) {
		super(message);
	}

	public SkickaServiceCommunicatorException(Throwable cause) {
		super(cause);
	}
}
