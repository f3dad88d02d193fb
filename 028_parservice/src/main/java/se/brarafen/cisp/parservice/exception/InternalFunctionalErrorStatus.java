package se.brarafen.cisp.parservice.exception;

/**
 * Enum specifying the different internal error statuses available.
 */
public enum InternalFunctionalErrorStatus {
	/**
	 * The only status so far.
	 */
	DB_ERROR,
}
