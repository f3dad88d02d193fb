package se.brarafen.cisp.postalserviceorderhandling.exception;

/**
 * Status codes for the internal functional exceptions, where the status may be null.
 */
public enum InternalFunctionalErrorStatus {
    //When this enum is modified, then corresponding entries displaying error messages should be updated in the messages*.properties files.
    //For searching: result_details.
    /**Database error*/ 
    DB_ERROR,
    GENERAL_FUNCTIONAL_ERROR,
    INCONSISTENCY_ERROR,
    ILLEGAL
}
