/*
 * Checked exception that can carry a FrakthandlingsCommunicatorTechnicalError category next to the
 * usual message and cause. Callers read the category through the getter to decide how to react
 * without parsing messages. The constructors differ only in which of message, cause and category
 * they take. A category can be set through a constructor or, because the setter is public, changed
 * at any later time. Constructors that take no category leave it null, so a reader of the getter
 * must handle null.
 */
package se.brarafen.cisp.app.frakthandlingscommunicator.exception;

import se.brarafen.cisp.app.frakthandlingscommunicator.model.business.FrakthandlingsCommunicatorTechnicalError;

/**
 * 
 * Thrown in case any kind of technical error occurs within Frakthandling app.
 */
public class FrakthandlingsCommunicatorTechnicalException extends FrakthandlingsCommunicatorException {

	/**
	 * Stays null unless a category-taking constructor or the setter assigns it.
	 */
	private FrakthandlingsCommunicatorTechnicalError frakthandlingsCommunicatorTechnicalError = null;

	public FrakthandlingsCommunicatorTechnicalException(final String errorMsg,
			final FrakthandlingsCommunicatorTechnicalError frakthandlingsCommunicatorTechnicalError) {
		super(errorMsg);
		setFrakthandlingsCommunicatorTechnicalError(frakthandlingsCommunicatorTechnicalError);
	}

	public FrakthandlingsCommunicatorTechnicalException(final Throwable cause,
			final FrakthandlingsCommunicatorTechnicalError frakthandlingsCommunicatorTechnicalError) {
		// Throwable(cause) sets the message to cause.toString() when cause is non-null, so this
		// exception still has a readable message.
		super(cause);
		setFrakthandlingsCommunicatorTechnicalError(frakthandlingsCommunicatorTechnicalError);
	}

	public FrakthandlingsCommunicatorTechnicalException(final Throwable cause, final String errorMsg,
			final FrakthandlingsCommunicatorTechnicalError frakthandlingsCommunicatorTechnicalError) {
		super(errorMsg, cause);
		setFrakthandlingsCommunicatorTechnicalError(frakthandlingsCommunicatorTechnicalError);
	}

	/**
	 * The implicit super() leaves both the message and the cause null; only the category is set.
	 */
	public FrakthandlingsCommunicatorTechnicalException(
			final FrakthandlingsCommunicatorTechnicalError frakthandlingsCommunicatorTechnicalError) {
		setFrakthandlingsCommunicatorTechnicalError(frakthandlingsCommunicatorTechnicalError);
	}

	public FrakthandlingsCommunicatorTechnicalException() {
		super();
	}

	public FrakthandlingsCommunicatorTechnicalException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public FrakthandlingsCommunicatorTechnicalException(final String message) {
		super(message);
	}

	public FrakthandlingsCommunicatorTechnicalException(final Throwable cause) {
		super(cause);
	}

	/**
	 * Copies message, cause and technical error of the given exception.
	 * 
	 * @param frakthandlingsCommunicatorTechnicalException
	 */
	public FrakthandlingsCommunicatorTechnicalException(
			final FrakthandlingsCommunicatorTechnicalException frakthandlingsCommunicatorTechnicalException) {
		// Passing the message and cause to super copies those two, but the new exception records
		// its own stack trace at construction rather than taking over the given one.
		super(frakthandlingsCommunicatorTechnicalException.getMessage(),
				frakthandlingsCommunicatorTechnicalException.getCause());
		setFrakthandlingsCommunicatorTechnicalError(
				frakthandlingsCommunicatorTechnicalException.getFrakthandlingsCommunicatorTechnicalError());
	}

	public FrakthandlingsCommunicatorTechnicalError getFrakthandlingsCommunicatorTechnicalError() {
		return frakthandlingsCommunicatorTechnicalError;
	}

	public void setFrakthandlingsCommunicatorTechnicalError(
			final FrakthandlingsCommunicatorTechnicalError frakthandlingsCommunicatorTechnicalError) {
		this.frakthandlingsCommunicatorTechnicalError = frakthandlingsCommunicatorTechnicalError;
	}
}
