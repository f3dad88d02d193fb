package se.brarafen.cisp.app.opspvtservice.exception;

/**
 * Each value maps to the ResponseStatus of the same name in PvtServiceBean; a value added without
 * a mapping reaches the client as GENERAL_FUNCTIONAL_ERROR.
 */
public enum InternalFunctionalErrorStatus {
	
	DB_ERROR,
	GENERAL_FUNCTIONAL_ERROR,
	FUNCTIONAL_ERROR_FROM_EXTERNAL_SYSTEM, // Ett fel som vi fått från något externt system och vi vill "slussa vidare" till konsumenten.
	INVALID_INPUT
}
