/*
 * Abstract checked base for this service's exceptions. As an application exception with rollback
 * set, it makes the container roll back the transaction and pass the exception to the client
 * unwrapped.
 */
package se.brarafen.cisp.internationalizationservice.exception;

import javax.ejb.ApplicationException;

/**
 * Internationalization exception
 * 
 * 
 */
@ApplicationException(rollback = true)
public abstract class InternationalizationException extends Exception {
	public InternationalizationException() {
		super();
	}

	public InternationalizationException(final String message, final Throwable cause) {
		super(message, cause);
	}

	public InternationalizationException(final String message) {
		super(message);
	}

	public InternationalizationException(final Throwable cause) {
		super(cause);
	}
}
