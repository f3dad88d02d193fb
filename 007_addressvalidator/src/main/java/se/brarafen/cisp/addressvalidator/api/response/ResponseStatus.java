package se.brarafen.cisp.addressvalidator.api.response;

/**
 * 
 *         Enum with different status values.
 */
public enum ResponseStatus {
	SUCCESS,
	INVALID_INPUT, 
	DB_ERROR, 
	GENERAL_FUNCTIONAL_ERROR,
	INCONSITENCY_ERROR,

	/**
	 * The request has illegal values for the address validator.
	 */
	ILLEGAL, 
	/**
	 * Returned for any failure while sending the zip via TFS, I/O errors included.
	 */
	TFS_ERROR;
}
