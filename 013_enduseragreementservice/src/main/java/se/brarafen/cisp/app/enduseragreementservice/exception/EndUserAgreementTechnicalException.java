/*
 * Checked exception for technical failures, carrying an EndUserAgreementTechnicalError code.
 * Unlike the functional exception, the service bean throws it on to the web-service client. Other
 * throwables are wrapped with FAILURE, or with INCONSISTENCY_ERROR when a Hibernate
 * ConstraintViolationException is in the cause chain. An instance already of this type is rethrown
 * unchanged.
 */
package se.brarafen.cisp.app.enduseragreementservice.exception;

import javax.ejb.ApplicationException;

import se.brarafen.cisp.app.enduseragreementservice.model.EndUserAgreementTechnicalError;

@ApplicationException(rollback = true)
public class EndUserAgreementTechnicalException extends EndUserAgreementException {

	private EndUserAgreementTechnicalError endUserAgreementTechnicalError = null;

	public EndUserAgreementTechnicalException() {
		super();
	}

	public EndUserAgreementTechnicalException(String errorMsg, EndUserAgreementTechnicalError endUserAgreementTechnicalError) {
		super(errorMsg);
		setEndUserAgreementTechnicalError(endUserAgreementTechnicalError);
	}

	/**
	 * With only a cause, Throwable takes cause.toString() as the message.
	 */
	public EndUserAgreementTechnicalException(Throwable cause, EndUserAgreementTechnicalError endUserAgreementTechnicalError) {
		super(cause);
		setEndUserAgreementTechnicalError(endUserAgreementTechnicalError);
	}

	public EndUserAgreementTechnicalException(Throwable cause, String message, EndUserAgreementTechnicalError endUserAgreementTechnicalError) {
		super(message, cause);
		setEndUserAgreementTechnicalError(endUserAgreementTechnicalError);
	}

	public EndUserAgreementTechnicalException(EndUserAgreementTechnicalError endUserAgreementTechnicalError) {
		super();
		setEndUserAgreementTechnicalError(endUserAgreementTechnicalError);
	}

	/**
	 * This and the next two constructors leave the error code null.
	 */
	public EndUserAgreementTechnicalException(String message, Throwable cause) {
		super(message, cause);
	}

	public EndUserAgreementTechnicalException(String message) {
		super(message);
	}

	public EndUserAgreementTechnicalException(Throwable cause) {
		super(cause);
	}

	/**
	 * Copies message, error code and the other's cause, but the copied exception itself is not
	 * linked as cause, and a new stack trace is recorded here.
	 */
	public EndUserAgreementTechnicalException(EndUserAgreementTechnicalException endUserAgreementException) {
		super(endUserAgreementException.getMessage(), endUserAgreementException.getCause());
		setEndUserAgreementTechnicalError(endUserAgreementException.getEndUserAgreementTechnicalError());
	}

	public EndUserAgreementTechnicalError getEndUserAgreementTechnicalError() {
		return endUserAgreementTechnicalError;
	}

	public void setEndUserAgreementTechnicalError(EndUserAgreementTechnicalError endUserAgreementTechnicalError) {
		this.endUserAgreementTechnicalError = endUserAgreementTechnicalError;
	}

}
