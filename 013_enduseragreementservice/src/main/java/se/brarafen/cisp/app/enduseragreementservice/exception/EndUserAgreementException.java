/*
 * Abstract checked base of the service's exceptions; rollback = true makes the container roll back
 * the transaction when one is thrown from a bean method.
 */
package se.brarafen.cisp.app.enduseragreementservice.exception;

import javax.ejb.ApplicationException;

@ApplicationException(rollback = true)
public abstract class EndUserAgreementException extends Exception {

	public EndUserAgreementException() {
	}

	public EndUserAgreementException(String message, Throwable cause) {
		super(message, cause);
	}

	public EndUserAgreementException(String message) {
		super(message);
	}

	public EndUserAgreementException(Throwable cause) {
		super(cause);
	}

}
