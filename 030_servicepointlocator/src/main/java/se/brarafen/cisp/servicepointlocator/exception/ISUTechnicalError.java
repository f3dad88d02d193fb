/*
 * Codes classifying a technical failure; ISUTechnicalException stores one when built with its
 * three-argument constructor.
 */
package se.brarafen.cisp.servicepointlocator.exception;

public enum ISUTechnicalError {

	FAILURE, 
	TIMEOUT, 
	INCONSITENCY_ERROR, 
	UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM, 
	FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM, 
	INTERNAL_ERROR, 
	EXTERNAL_SYSTEM_INTERNAL_ERROR, 
	ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM

}
