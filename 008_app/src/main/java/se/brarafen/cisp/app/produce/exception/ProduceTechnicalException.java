/*
 * Carries a ProduceTechnicalError code alongside the usual message and cause, so callers of the
 * produce service can see what kind of technical failure happened. Constructors set the code in
 * one of three ways: directly from an argument, derived from a communicator exception through a
 * static lookup table, or copied from another instance. Constructors that take no code leave it
 * null. Because it is a rollback application exception, an EJB container passes it to the caller
 * as it is and marks any active transaction for rollback.
 */
package se.brarafen.cisp.app.produce.exception;

import java.util.HashMap;
import java.util.Map;

import javax.ejb.ApplicationException;

import se.brarafen.cisp.app.produce.model.business.ProduceTechnicalError;
import se.brarafen.cisp.app.skickaservicecommunicator.exception.SkickaServiceCommunicatorTechnicalException;
import se.brarafen.cisp.app.skickaservicecommunicator.model.business.SkickaServiceCommunicatorTechnicalError;

@ApplicationException(rollback=true)
public class ProduceTechnicalException extends Exception {

	/**
	 * Maps each communicator error to the produce error of the same name. It is filled once when
	 * the class loads and is only read afterwards. Any value missing from it is resolved to a
	 * fallback code in the converter below.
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
	 * Stays null unless a constructor or the public setter supplies a code.
	 */
	private ProduceTechnicalError produceTechnicalError = null;

	/**
	 * Only the communicator exception's error code is carried over, translated through the table.
	 * The exception itself is not passed to super, so getCause() returns null and errorMsg becomes
	 * the message.
	 */
	public ProduceTechnicalException(SkickaServiceCommunicatorTechnicalException lscExc, String errorMsg) {
		super(errorMsg);
		SkickaServiceCommunicatorTechnicalError skickaServiceCommunicatorTechnicalError = lscExc.getSkickaServiceCommunicatorTechnicalError();
		this.setProduceTechnicalError(ProduceTechnicalException.convertSkickaServiceCommunicatorTechnicalErrorToProduceTechnicalError(skickaServiceCommunicatorTechnicalError));
	}

	public ProduceTechnicalException(String errorMsg, ProduceTechnicalError produceTechnicalError) {
		super(errorMsg);
		this.setProduceTechnicalError(produceTechnicalError);
	}
	public ProduceTechnicalException(Throwable cause, ProduceTechnicalError produceTechnicalError) {
		super(cause);
		this.setProduceTechnicalError(produceTechnicalError);
	}
	public ProduceTechnicalException(Throwable cause, String message, ProduceTechnicalError produceTechnicalError) {
		super(message, cause);
		this.setProduceTechnicalError(produceTechnicalError);
	}

	public ProduceTechnicalException(ProduceTechnicalError produceTechnicalError) {
		this.setProduceTechnicalError(produceTechnicalError);
	}

	public ProduceTechnicalException() {
	
	}

	public ProduceTechnicalException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public ProduceTechnicalException(String message)
	{
		super(message);
	}

	public ProduceTechnicalException(Throwable cause)
	{
		super(cause);
	}

	/**
	 * Copies the message, the cause and the error code of the given exception. A fresh stack trace
	 * is still recorded at this point of construction.
	 */
	public ProduceTechnicalException(ProduceTechnicalException itemNotesException) {
		super(itemNotesException.getMessage(), itemNotesException.getCause());
		this.setProduceTechnicalError(itemNotesException.getProduceTechnicalError());
	}

	/**
	 * Looks the error up in the table and falls back when nothing is found. For example, TIMEOUT
	 * gives TIMEOUT, while any value not in the table, including null, gives
	 * UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM.
	 */
	private static ProduceTechnicalError convertSkickaServiceCommunicatorTechnicalErrorToProduceTechnicalError(SkickaServiceCommunicatorTechnicalError skickaServiceCommunicatorTechnicalError) {
		ProduceTechnicalError produceTechnicalError = ProduceTechnicalException.mapSkickaServiceCommunicatorTechnicalErrorToDeliveredServiceCommunicatorTechnicalError.get(skickaServiceCommunicatorTechnicalError);
		if(produceTechnicalError == null) {
			produceTechnicalError = ProduceTechnicalError.UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM;
		}
		return produceTechnicalError;
	}

	/**
	 * Public, so the code can be replaced after construction, for instance after the copy
	 * constructor has run.
	 */
	public void setProduceTechnicalError(ProduceTechnicalError produceTechnicalError) {
		this.produceTechnicalError = produceTechnicalError;
	}

	public ProduceTechnicalError getProduceTechnicalError() {
		return produceTechnicalError;
	}

}
