/*
 * Checked exception that carries a ProduceTechnicalError code. One constructor takes a
 * SkickaServiceCommunicatorTechnicalException and translates its communicator error into a
 * ProduceTechnicalError through a static lookup table. Codes missing from the table fall back to a
 * generic unknown-error code, so that path always yields a non-null code. The other constructors
 * set the code directly or leave it null, and a copy constructor re-wraps an existing instance.
 * When thrown from an EJB, it makes the container roll back the transaction.
 */
package se.brarafen.cisp.app.itemnotes.exception;

import java.util.HashMap;
import java.util.Map;

import javax.ejb.ApplicationException;

import se.brarafen.cisp.app.itemnotes.model.business.ProduceTechnicalError;
import se.brarafen.cisp.app.skickaservicecommunicator.exception.SkickaServiceCommunicatorTechnicalException;
import se.brarafen.cisp.app.skickaservicecommunicator.model.business.SkickaServiceCommunicatorTechnicalError;

@ApplicationException(rollback=true)
public class ProduceTechnicalException extends Exception {

	/**
	 * Filled once in the static block when the class loads and only read afterwards, by the
	 * converter. Each communicator error is mapped to the ProduceTechnicalError constant of the
	 * same name. A communicator error with no entry here gets the converter's fallback code
	 * instead.
	 */
	private static final Map<SkickaServiceCommunicatorTechnicalError, ProduceTechnicalError> mapSkickaServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError = new HashMap<SkickaServiceCommunicatorTechnicalError, ProduceTechnicalError>();

	static {
		mapSkickaServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(SkickaServiceCommunicatorTechnicalError.EXTERNAL_SYSTEM_INTERNAL_ERROR, ProduceTechnicalError.EXTERNAL_SYSTEM_INTERNAL_ERROR);
		mapSkickaServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(SkickaServiceCommunicatorTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM, ProduceTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
		mapSkickaServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(SkickaServiceCommunicatorTechnicalError.FAILURE, ProduceTechnicalError.FAILURE);
		mapSkickaServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(SkickaServiceCommunicatorTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM, ProduceTechnicalError.ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM);
		mapSkickaServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(SkickaServiceCommunicatorTechnicalError.INCONSITENCY_ERROR, ProduceTechnicalError.INCONSITENCY_ERROR);
		mapSkickaServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(SkickaServiceCommunicatorTechnicalError.INTERNAL_ERROR, ProduceTechnicalError.INTERNAL_ERROR);
		mapSkickaServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(SkickaServiceCommunicatorTechnicalError.SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM, ProduceTechnicalError.SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM);
		mapSkickaServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(SkickaServiceCommunicatorTechnicalError.TIMEOUT, ProduceTechnicalError.TIMEOUT);
		mapSkickaServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.put(SkickaServiceCommunicatorTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM, ProduceTechnicalError.TIMEOUT_COM_WITH_EXTERNAL_SYSTEM);
	}


	/**
	 * Stays null when a constructor that takes no ProduceTechnicalError is used, such as the plain
	 * message or cause ones.
	 */
	private ProduceTechnicalError produceTechnicalError = null;

	/**
	 * Uses errorMsg as the message and translates the communicator exception's error code. lscExc
	 * itself is not set as the cause, and a null lscExc throws NullPointerException at the getter
	 * call.
	 */
	public ProduceTechnicalException(
			final SkickaServiceCommunicatorTechnicalException lscExc
			, final String errorMsg) {
		super(errorMsg);
		final SkickaServiceCommunicatorTechnicalError skickaServiceCommunicatorTechnicalError = lscExc.getSkickaServiceCommunicatorTechnicalError();
		this.setProduceTechnicalError(convertSkickaServiceCommunicatorTechnicalErrorToProduceTechnicalError(skickaServiceCommunicatorTechnicalError));
	}


	
	public ProduceTechnicalException(
			  final String pMessage
			, final ProduceTechnicalError pProduceTechnicalError) {
		super(pMessage);
		this.setProduceTechnicalError(pProduceTechnicalError);
	}

	public ProduceTechnicalException(
			  final Throwable pThrowable
			, final ProduceTechnicalError pProduceTechnicalError) {
		super(pThrowable);
		this.setProduceTechnicalError(pProduceTechnicalError);
	}


	public ProduceTechnicalException(
			  final Throwable pThrowable
			, final String pMessage
			, final ProduceTechnicalError pProduceTechnicalError) {
		super(pMessage, pThrowable);
		this.setProduceTechnicalError(pProduceTechnicalError);
	}

	/**
	 * Message and cause stay null because of the implicit super() call.
	 */
	public ProduceTechnicalException(
			  final ProduceTechnicalError pProduceTechnicalError) {
		this.setProduceTechnicalError(pProduceTechnicalError);
	}

	public ProduceTechnicalException() {
		super();
	}
	public ProduceTechnicalException(String message, Throwable cause) {
		super(message, cause);
	}
	public ProduceTechnicalException(String message) {
		super(message);
	}
	public ProduceTechnicalException(Throwable cause) {
		super(cause);
	}
	
	/**
	 * Copies the message, cause and error code of another instance. The stack trace belongs to
	 * this new exception, not to the copied one, and a null argument throws NullPointerException.
	 */
	public ProduceTechnicalException(final ProduceTechnicalException itemNotesException) {
		super(itemNotesException.getMessage(), itemNotesException.getCause());
		this.setProduceTechnicalError(itemNotesException.getProduceTechnicalError());
	}
	
	/**
	 * Looks the code up in the table. For example, TIMEOUT gives ProduceTechnicalError.TIMEOUT,
	 * while a null or unmapped input gives UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM, so the
	 * result is never null.
	 */
	private static ProduceTechnicalError convertSkickaServiceCommunicatorTechnicalErrorToProduceTechnicalError(
			final SkickaServiceCommunicatorTechnicalError skickaServiceCommunicatorTechnicalError) {
		ProduceTechnicalError deliverServiceCommunicatorTechnicalError = mapSkickaServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.get(skickaServiceCommunicatorTechnicalError);
		// Fallback till att alltid returnera ett värde
		if(deliverServiceCommunicatorTechnicalError == null) {
			deliverServiceCommunicatorTechnicalError = ProduceTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM;
		}
		return deliverServiceCommunicatorTechnicalError;
	}
	
	/**
	 * Public, so callers can replace or clear the code after construction.
	 */
	public void setProduceTechnicalError(
			final ProduceTechnicalError pProduceTechnicalError) {
		this.produceTechnicalError = pProduceTechnicalError;
	}
	public ProduceTechnicalError getProduceTechnicalError() {
		return this.produceTechnicalError;
	}
	
	
	
	
}
