/*
 * Categories that a PostalServiceOrderTechnicalException can be tagged with.
 */
package se.brarafen.cisp.postalserviceorderhandling.exception;

public enum PostalServiceOrderTechnicalError {
	FAILURE,
    TIMEOUT,
    INCONSISTENCY_ERROR,
    INTERNAL_ERROR
}
