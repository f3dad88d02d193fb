/*
 * Checked exception for technical failures, optionally tagged with an
 * InternationalizationTechnicalError kind. The constructors mirror the base class's, and two of
 * them also take the kind and store it through the public setter, which callers may also use after
 * construction. Like its base, it rolls back the current transaction when thrown from a bean.
 */
package se.brarafen.cisp.internationalizationservice.exception;

import javax.ejb.ApplicationException;

/**
 * Internationalization technical exception
 * 
 * 
 */
@ApplicationException(rollback = true)
public class InternationalizationTechnicalException extends InternationalizationException {

	private InternationalizationTechnicalError internationalizationTechnicalError = null;

	public InternationalizationTechnicalException() {
		super();
	}

	public InternationalizationTechnicalException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public InternationalizationTechnicalException(final String message) {
		super(message);
	}

	public InternationalizationTechnicalException(final Throwable cause) {
		super(cause);
	}

	public InternationalizationTechnicalException(final Throwable cause, final InternationalizationTechnicalError internationalizationTechnicalError) {
		super(cause);
		setInternationalizationTechnicalError(internationalizationTechnicalError);
	}

	/**
	 * Takes the cause before the message, the reverse of the two-argument constructor above.
	 */
	public InternationalizationTechnicalException(final Throwable cause, final String message, final InternationalizationTechnicalError internationalizationTechnicalError) {
		super(message, cause);
		setInternationalizationTechnicalError(internationalizationTechnicalError);
	}

	/**
	 * @param internationalizationTechnicalError
	 *            is the indicator of what type of technical exception that has occurred
	 */
	public void setInternationalizationTechnicalError(final InternationalizationTechnicalError internationalizationTechnicalError) {
		this.internationalizationTechnicalError = internationalizationTechnicalError;
	}
}
