/*
 * Internal failure categories, each mapped one-to-one to a ResponseStatus.
 */
package se.brarafen.cisp.app.enduseragreementservice.exception;

public enum InternalFunctionalErrorStatus {

	DB_ERROR, GENERAL_FUNCTIONAL_ERROR, INCONSISTENCY_ERROR, ILLEGAL;

}
