/*
 * Checked exception for technical failures when talking to the external delivered-service system,
 * carrying an optional DeliveredServiceCommunicatorTechnicalError code next to the usual message
 * and cause. Constructors that take an error code store it through the setter after the superclass
 * is built, and the others leave it null, so a catcher must allow for a missing code. The
 * communicator throws it with FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM when it cannot
 * fill in its request context.
 */
package se.brarafen.cisp.app.deliveredservicecommunicator.exception;

import se.brarafen.cisp.app.deliveredservicecommunicator.model.business.DeliveredServiceCommunicatorTechnicalError;

public class DeliveredServiceCommunicatorTechnicalException extends
		DeliveredServiceCommunicatorException {

	/**
	 * Stays null unless it is set by a constructor given an error code, by the copy constructor or
	 * by the setter.
	 */
	private DeliveredServiceCommunicatorTechnicalError deliveredServiceCommunicatorTechnicalError = null;

	public DeliveredServiceCommunicatorTechnicalException(String errorMsg,
			DeliveredServiceCommunicatorTechnicalError deliveredServiceCommunicatorTechnicalError) {
		super(errorMsg);
		setdeliveredServiceCommunicatorTechnicalError(deliveredServiceCommunicatorTechnicalError);

	}

	public DeliveredServiceCommunicatorTechnicalException(Throwable cause,
			DeliveredServiceCommunicatorTechnicalError deliveredServiceCommunicatorTechnicalError) {
		super(cause);
		setdeliveredServiceCommunicatorTechnicalError(deliveredServiceCommunicatorTechnicalError);
	}

	public DeliveredServiceCommunicatorTechnicalException(Throwable cause,
			String message, DeliveredServiceCommunicatorTechnicalError deliveredServiceCommunicatorTechnicalError) {
		super(message, cause);
		setdeliveredServiceCommunicatorTechnicalError(deliveredServiceCommunicatorTechnicalError);

	}

	public DeliveredServiceCommunicatorTechnicalException(
			DeliveredServiceCommunicatorTechnicalError deliveredServiceCommunicatorTechnicalError) {
		super();
		setdeliveredServiceCommunicatorTechnicalError(deliveredServiceCommunicatorTechnicalError);
	}

	public DeliveredServiceCommunicatorTechnicalException() {
		super();

	}

	public DeliveredServiceCommunicatorTechnicalException(String message,
			Throwable cause) {
		super(message, cause);
	}

	public DeliveredServiceCommunicatorTechnicalException(String message) {
		super(message);
	}

	public DeliveredServiceCommunicatorTechnicalException(Throwable cause) {
		super(cause);
	}

	/**
	 * Copies the message, cause and error code from another instance. The stack trace is new,
	 * taken where this copy is built, and the cause is the source's own cause rather than the
	 * source itself.
	 */
	public DeliveredServiceCommunicatorTechnicalException(
			DeliveredServiceCommunicatorTechnicalException deliveredServiceCommunicatorTechnicalException) {
		super(deliveredServiceCommunicatorTechnicalException.getMessage(),
				deliveredServiceCommunicatorTechnicalException.getCause());
		setdeliveredServiceCommunicatorTechnicalError(deliveredServiceCommunicatorTechnicalException
				.getdeliveredServiceCommunicatorTechnicalError());
	}

	public DeliveredServiceCommunicatorTechnicalError getdeliveredServiceCommunicatorTechnicalError() {
		return deliveredServiceCommunicatorTechnicalError;
	}

	public void setdeliveredServiceCommunicatorTechnicalError(
			DeliveredServiceCommunicatorTechnicalError deliveredServiceCommunicatorTechnicalError) {
		this.deliveredServiceCommunicatorTechnicalError = deliveredServiceCommunicatorTechnicalError;
	}
}
