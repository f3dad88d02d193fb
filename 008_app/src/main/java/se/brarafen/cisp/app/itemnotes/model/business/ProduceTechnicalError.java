package se.brarafen.cisp.app.itemnotes.model.business;

/**
 * The different kind of technical errors that can occur when trying to produce product/service item.
 */
public enum ProduceTechnicalError {

	/**
	 * Reordering constants changes their ordinal() values. Names must stay exact for valueOf
	 * lookups.
	 */
	FAILURE, TIMEOUT, INCONSITENCY_ERROR,

	// For errors when communication with external systems:
	UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM, FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM, INTERNAL_ERROR,

	// Errors from the external system:
	EXTERNAL_SYSTEM_INTERNAL_ERROR, ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM, SOAP_FAULT_COM_WITH_EXTERNAL_SYSTEM, TIMEOUT_COM_WITH_EXTERNAL_SYSTEM

}
