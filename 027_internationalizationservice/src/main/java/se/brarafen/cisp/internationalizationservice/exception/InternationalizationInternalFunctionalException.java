/*
 * Checked exception raised by the DAO when a query fails, carrying an optional status naming the
 * kind of failure. Only the three-argument constructor sets the status; the others leave it null,
 * so callers reading it must allow for null.
 */
package se.brarafen.cisp.internationalizationservice.exception;

import javax.ejb.ApplicationException;

/**
 * Internationalization internal functional exception
 * 
 * 
 */
@ApplicationException(rollback = true)
public class InternationalizationInternalFunctionalException extends InternationalizationException {
	private InternalFunctionalErrorStatus internalFunctionalErrorStatus = null;

	public InternationalizationInternalFunctionalException(final String message) {
		super(message);
	}

	public InternationalizationInternalFunctionalException(final String message, final Throwable cause) {
		super(message, cause);
	}

	/**
	 * The DAO uses this constructor with DB_ERROR.
	 */
	public InternationalizationInternalFunctionalException(final InternalFunctionalErrorStatus internalFunctionalErrorStatus, final String message, final Throwable cause) {
		super(message, cause);
		this.internalFunctionalErrorStatus = internalFunctionalErrorStatus;
	}

	/**
	 * 
	 * @return InternalFunctionalErrorStatus is the indicator of what type of internal functional exception that has occurred
	 */
	public InternalFunctionalErrorStatus getInternalFunctionalErrorStatus() {
		return internalFunctionalErrorStatus;
	}
}
