/*
 * Checked technical failure passed up from the communicator through the manager; rollback = true
 * makes the container roll back the active transaction when it propagates out of a bean.
 */
package se.brarafen.cisp.servicepointlocator.exception;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = true)
public class ISUTechnicalException extends ISUException {

	/**
	 * Stays null unless the three-argument constructor or setPARResponseError supplies an
	 * ISUTechnicalError.
	 */
	private ISUTechnicalError parResponseError = null;

	public ISUTechnicalException() {
		super();
	}

	public ISUTechnicalException(String message, Throwable cause) {
		super(message, cause);
	}

	public ISUTechnicalException(String message) {
		super(message);
	}

	public ISUTechnicalException(Throwable cause) {
		super(cause);
	}

	public ISUTechnicalException(Throwable cause, String message, ISUTechnicalError parResponseError) {
		super(message, cause);
		setPARResponseError(parResponseError);
	}

	public void setPARResponseError(ISUTechnicalError parResponseError) {
		this.parResponseError = parResponseError;
	}

}
