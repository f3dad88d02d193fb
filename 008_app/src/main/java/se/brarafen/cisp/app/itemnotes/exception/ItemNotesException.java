/*
 * Abstract checked exception that subclasses extend; its constructors only forward message and
 * cause to Exception and add no state of their own.
 */
package se.brarafen.cisp.app.itemnotes.exception;

import javax.ejb.ApplicationException;

/**
 * Marks it as an EJB application exception whose throw makes the container roll back the current
 * transaction.
 */
@ApplicationException(rollback=true)
public abstract class ItemNotesException extends Exception {

	public ItemNotesException() {
		super();
	}
	public ItemNotesException(String message, Throwable cause) {
		super(message, cause);
	}
	public ItemNotesException(String message) {
		super(message);
	}
	public ItemNotesException(Throwable cause) {
		super(cause);
	}

}
