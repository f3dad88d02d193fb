/*
 * Failure categories attached to SkickaServiceCommunicatorTechnicalException; the communicator
 * shown raises only FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM.
 */
package se.brarafen.cisp.app.skickaservicecommunicator.model.business;

public enum SkickaServiceCommunicatorTechnicalError {
		FAILURE,
		TIMEOUT,
		TIMEOUT_COM_WITH_EXTERNAL_SYSTEM,
		SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM,
		INCONSITENCY_ERROR,
		UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM,
		FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM,
		INTERNAL_ERROR, EXTERNAL_SYSTEM_INTERNAL_ERROR, ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM
}
