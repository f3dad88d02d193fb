/*
 * Checked exception for technical failures, optionally tagged with a PARTechnicalError. As an
 * application exception with rollback, it reaches EJB callers unwrapped and marks the current
 * container transaction for rollback.
 */
package se.brarafen.cisp.parservice.exception;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = true)
public class PARTechnicalException extends PARException {

	/**
	 * Null unless one of the category-taking constructors or the setter supplies a value.
	 */
	private PARTechnicalError parResponseError = null;

	public PARTechnicalException() {
	}

	public PARTechnicalException(String message, Throwable cause) {
		super(message, cause);
	}

	public PARTechnicalException(String message) {
		super(message);
	}

	public PARTechnicalException(Throwable cause) {
		super(cause);
	}

	public PARTechnicalException(Throwable cause, String message,
			PARTechnicalError parResponseError) {
		super(message, cause);
		setPARResponseError(parResponseError);
	}

	public PARTechnicalException(String message,
			PARTechnicalError parResponseError) {
		super(message);
		setPARResponseError(parResponseError);
	}

	public void setPARResponseError(PARTechnicalError parResponseError) {
		this.parResponseError = parResponseError;
	}
}
