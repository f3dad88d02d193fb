/*
 * Outcome codes for a Response. SUCCESS is the default set by its no-argument constructor.
 */
package se.brarafen.cisp.app.customeropinionservice.model.business.response;

public enum ResponseStatus {
    SUCCESS,
    INVALID_INPUT,
    INVALID_ATTACHMENT,
    FUNCTIONAL_ERROR_FROM_EXTERNAL_SYSTEM,
    FAILED_TO_SEND_CONFIRMATION_MAIL
}
