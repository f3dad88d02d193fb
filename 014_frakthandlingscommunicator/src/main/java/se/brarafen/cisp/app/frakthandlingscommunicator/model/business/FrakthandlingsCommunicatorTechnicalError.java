package se.brarafen.cisp.app.frakthandlingscommunicator.model.business;

/**
 * 
 * Frakthandling app specific technical errors
 * 
 */
public enum FrakthandlingsCommunicatorTechnicalError {
	/**
	 * Generic internal error
	 */
	FAILURE,

	/**
	 * A request timed out.
	 */
	TIMEOUT,

	/**
	 * Timeout when communicating with an external system.
	 */
	TIMEOUT_COM_WITH_EXTERNAL_SYSTEM,

	/**
	 * A SOAP Fault from an external system.
	 */
	SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM,

	/**
	 * A result that is not considered consistent.
	 */
	INCONSITENCY_ERROR,

	/**
	 * All unforeseen errors when communicating with an external system.
	 */
	UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM,

	/**
	 * Failure to establish a connection with an external system.
	 */
	FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM,

	/**
	 * Error in our own app.
	 */
	INTERNAL_ERROR,

	/**
	 * Internal error in an external system.
	 */
	EXTERNAL_SYSTEM_INTERNAL_ERROR,

	/**
	 * Data provided from an external system has an illegal/unsupported format.
	 */
	ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM
}
