/*
 * Abstract base for this module's checked exceptions; its four constructors only pass the message
 * and cause through to Exception, so callers can catch every communicator failure with one type.
 */
package se.brarafen.cisp.app.deliveredservicecommunicator.exception;

public abstract class DeliveredServiceCommunicatorException extends Exception {

	public DeliveredServiceCommunicatorException() {
		super();
	}

	public DeliveredServiceCommunicatorException(String message, Throwable cause) {
		super(message, cause);
	}

	public DeliveredServiceCommunicatorException(String message) {
		super(message);
	}

	public DeliveredServiceCommunicatorException(Throwable cause) {
		super(cause);
	}
}
