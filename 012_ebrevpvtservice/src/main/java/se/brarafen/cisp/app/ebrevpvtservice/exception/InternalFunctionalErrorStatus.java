/*
 * Categories of internal functional failure carried by PvtServiceInternalFunctionalException.
 */
package se.brarafen.cisp.app.ebrevpvtservice.exception;

public enum InternalFunctionalErrorStatus {
	DB_ERROR, GENERAL_FUNCTIONAL_ERROR, FUNCTIONAL_ERROR_FROM_EXTERNAL_SYSTEM, INVALID_INPUT
}
