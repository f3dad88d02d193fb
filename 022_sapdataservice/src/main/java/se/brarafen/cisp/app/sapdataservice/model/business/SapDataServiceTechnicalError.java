package se.brarafen.cisp.app.sapdataservice.model.business;

/**
 *
 * Enumeration for SapDataServiceTechnicalError
 *
 */
public enum SapDataServiceTechnicalError {

	/**
	 * General failure
	 */
	FAILURE,
	
	/**
	 * Timeout error
	 */
	TIMEOUT,
	
	/**
	 * It was not possible to establish a connection.
	 */
	FAILED_ESTABLISH_CONNECTION,
	
	/**
	 * Invalid input was given
	 */
	INVALID_INPUT,
	
	/**
	 * An inconsistency was detected
	 */
	INCONSITENCY_ERROR,
	
	/**
	 * An unknown error occurred when communicating with an external system
	 */
	UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM,

	/**
	 * Could not establish a connection to external system
	 */
	FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM,
	
	/**
	 * An internal error occurred
	 */
	INTERNAL_ERROR,
	
	/**
	 * An internal error occurred in the external system
	 */
	EXTERNAL_SYSTEM_INTERNAL_ERROR,
	
	/**
	 * Illegal format from external system
	 */
	ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM
	
}
