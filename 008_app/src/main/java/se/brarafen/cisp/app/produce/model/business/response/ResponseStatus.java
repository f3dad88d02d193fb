package se.brarafen.cisp.app.produce.model.business.response;

/**
 * Class containing different status codes for a service response.
 */
public enum ResponseStatus
{
    /**
     * Status code for logically successful executed service call 
     */
    SUCCESS,
    /**
     * Status code for invalid invocation. Often involving malformed parameters.
     */
    INVALID_INPUT,
    /**
     * Status code for DB error.
     */
    DB_ERROR,
    /**
     * General functional error.
     */
    GENERAL_FUNCTIONAL_ERROR,

    /**
     * Inconsitency error
     */
    INCONSITENCY_ERROR,
    
    /**
     * Only SUCCESS makes Response drop the message and fault. Every other value, this one
     * included, keeps them.
     */
    ILLEGAL
}
