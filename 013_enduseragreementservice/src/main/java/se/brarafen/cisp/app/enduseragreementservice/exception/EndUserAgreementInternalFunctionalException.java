/*
 * Checked exception for functional and database failures, carrying an
 * InternalFunctionalErrorStatus and optionally a CompositeFault. The service bean does not rethrow
 * it to the client. It turns it into a Response built from the mapped status, the message and the
 * composite fault. A null or unmapped status becomes ResponseStatus.GENERAL_FUNCTIONAL_ERROR.
 */
package se.brarafen.cisp.app.enduseragreementservice.exception;

import javax.ejb.ApplicationException;

import se.brarafen.cisp.app.enduseragreementservice.model.response.CompositeFault;

@ApplicationException(rollback = true)
public class EndUserAgreementInternalFunctionalException extends EndUserAgreementException {

	/**
	 * Internal functional outcome to be transposed into classical response
	 * status.
	 */
	private InternalFunctionalErrorStatus internalFunctionalErrorStatus = null;

	/**
	 * Normally not used on query transactions.
	 */
	private CompositeFault compositeFault = null;

	/**
	 * Status stays null here, so the response status becomes GENERAL_FUNCTIONAL_ERROR.
	 */
	public EndUserAgreementInternalFunctionalException(String message, CompositeFault compositeFault) {
		super(message);
		setCompositeFault(compositeFault);
	}

	/**
	 * Status stays null, giving GENERAL_FUNCTIONAL_ERROR; the cause is kept for logging.
	 */
	public EndUserAgreementInternalFunctionalException(String message, Throwable cause, CompositeFault compositeFault) {
		super(message, cause);
		setCompositeFault(compositeFault);
	}

	public EndUserAgreementInternalFunctionalException(String message, Throwable cause) {
		super(message, cause);
	}

	public EndUserAgreementInternalFunctionalException(InternalFunctionalErrorStatus internalFunctionalErrorStatus, String message, Throwable cause) {
		super(message, cause);
		this.internalFunctionalErrorStatus = internalFunctionalErrorStatus;
	}

	public EndUserAgreementInternalFunctionalException(InternalFunctionalErrorStatus internalFunctionalErrorStatus, String message) {
		// Delegates with a null cause.
		this(internalFunctionalErrorStatus, message, null);
	}

	/**
	 * Message, status and fault all stay null.
	 */
	public EndUserAgreementInternalFunctionalException() {
	}

	public CompositeFault getCompositeFault() {
		return compositeFault;
	}

	public void setCompositeFault(CompositeFault compositeFault) {
		this.compositeFault = compositeFault;
	}

	public InternalFunctionalErrorStatus getInternalFunctionalErrorStatus() {
		return internalFunctionalErrorStatus;
	}

	public void setInternalFunctionalErrorStatus(InternalFunctionalErrorStatus internalFunctionalErrorStatus) {
		this.internalFunctionalErrorStatus = internalFunctionalErrorStatus;
	}

}
