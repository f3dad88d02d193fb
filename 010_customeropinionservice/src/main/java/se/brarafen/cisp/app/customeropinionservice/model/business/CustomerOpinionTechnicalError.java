/*
 * Error codes carried by CustomerOpinionServiceTechnicalException; the manager bean shown raises
 * only FAILURE.
 */
package se.brarafen.cisp.app.customeropinionservice.model.business;

public enum CustomerOpinionTechnicalError {
    FAILURE, 
    TIMEOUT, 
    INCONSITENCY_ERROR, 
    UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM, 
    FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM, 
    INTERNAL_ERROR, 
    EXTERNAL_SYSTEM_INTERNAL_ERROR, 
    ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM
}
