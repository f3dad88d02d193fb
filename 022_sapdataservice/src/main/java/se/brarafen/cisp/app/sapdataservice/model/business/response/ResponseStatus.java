/*
 * Overall outcome of a response; the no-argument Response constructor sets SUCCESS.
 */
package se.brarafen.cisp.app.sapdataservice.model.business.response;

/**
 * 
 * Response status
 * 
 */
public enum ResponseStatus {
    SUCCESS, INVALID_INPUT, FUNCTIONAL_ERROR_FROM_EXTERNAL_SYSTEM;
}
