package se.brarafen.cisp.internationalizationservice.exception;

/**
 * Internal functional error types
 * 
 * 
 */
public enum InternalFunctionalErrorStatus {
	/**
	 * The only value; the DAO attaches it to every persistence failure.
	 */
	DB_ERROR
}
