/*
 * Abstract base of the service's checked exceptions; its four constructors only pass message and
 * cause on to Exception and add no state.
 */
package se.brarafen.cisp.app.customeropinionservice.exception;

abstract public class CustomerOpinionServiceException extends Exception {

	public CustomerOpinionServiceException() {
        super();
    }

	public CustomerOpinionServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	public CustomerOpinionServiceException(String message) {
		super(message);
	}

	public CustomerOpinionServiceException(Throwable cause) {
		super(cause);
	}
}
