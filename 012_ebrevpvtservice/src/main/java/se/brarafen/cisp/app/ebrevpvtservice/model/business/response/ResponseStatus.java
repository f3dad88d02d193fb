package se.brarafen.cisp.app.ebrevpvtservice.model.business.response;

/**
 * This class represents the status of a {@link Response}. It is a much broader status view than the {@link FaultCode}.
 * E.g. when an error of the service occurs, it's sufficient to use the broadest enum-value.
 * 
 *
 */
public enum ResponseStatus {
    /**
     * Everything is OK, no errors occurred
     */
    SUCCESS,
    /**
     * Input was invalid to a service call
     */
    INVALID_INPUT,

    /**
     * A functional error came from an external system and prevented the call from completing
     */
    FUNCTIONAL_ERROR_FROM_EXTERNAL_SYSTEM,
    /**
     * An internal error occurred, e.g. when an external system could not be contacted
     */
    INTERNAL_ERROR,
    /**
     * A functional error in the logic of this service occurred.
     */
    GENERAL_FUNCTIONAL_ERROR,
    /**
     * Error in database, e.g. update, insert, read
     */
    DB_ERROR
}
