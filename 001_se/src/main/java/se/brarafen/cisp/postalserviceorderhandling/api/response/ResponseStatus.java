/*
 * Outcome of a request. Only SUCCESS gets special handling in Response, which drops the message
 * and faults for it.
 */
package se.brarafen.cisp.postalserviceorderhandling.api.response;

public enum ResponseStatus {
	SUCCESS,
	INVALID_INPUT,
	DB_ERROR,
	GENERAL_FUNCTIONAL_ERROR,
	INCONSITENCY_ERROR,
	ILLEGAL;
}
