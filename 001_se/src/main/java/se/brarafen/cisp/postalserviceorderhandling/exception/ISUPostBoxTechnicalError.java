package se.brarafen.cisp.postalserviceorderhandling.exception;

/**
 * Cause codes for ISUPostBoxTechnicalException. The bean uses FAILURE for every failed order call.
 */
public enum ISUPostBoxTechnicalError {
	//When this enum is modified, then corresponding entries displaying error messages should be updated in the messages*.properties files.
	//For searching: result_details.
	FAILURE,
    TIMEOUT,
    INCONSITENCY_ERROR,
    UNKNOWN_ERROR_WHEN_COM_WITH_EXTERNAL_SYSTEM,
    /**
     * Attached when the ISU request context cannot be filled in before a call.
     */
    FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM,
    INTERNAL_ERROR,
    /**Any kind of unexpected errors indicated from ISU*/
    EXTERNAL_SYSTEM_INTERNAL_ERROR,
    /**When, for example, the error code from ISU could not be interpreted.*/
    ILLEGAL_FORMAT_FROM_EXTERNAL_SYSTEM
}
