/*
 * Status values a Response carries; its no-argument constructor defaults to SUCCESS.
 */
package se.brarafen.cisp.app.pvtservice.model.business.response;

/**
 * 
 * Status codes.
 * 
 * 
 */

public enum ResponseStatus {
	SUCCESS, INVALID_INPUT, FUNCTIONAL_ERROR_FROM_EXTERNAL_SYSTEM, INTERNAL_ERROR, GENERAL_FUNCTIONAL_ERROR, DB_ERROR;
}
