/*
 * Kinds of technical failure an InternationalizationTechnicalException can record.
 */
package se.brarafen.cisp.internationalizationservice.exception;

/**
 * Internationalization technical error types
 * 
 * 
 */
public enum InternationalizationTechnicalError {
	FAILURE, TIMEOUT, INCONSISTENCY_ERROR, INTERNAL_ERROR
}
