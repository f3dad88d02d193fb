package se.brarafen.cisp.app.opspvtservice.model.business.response;

/**
 * Required in every Response. SUCCESS is the no-arg default.
 */
public enum ResponseStatus {
	SUCCESS,
	// A business specific validation did not validate
	INVALID_INPUT,
	FUNCTIONAL_ERROR_FROM_EXTERNAL_SYSTEM,
	INTERNAL_ERROR,
	GENERAL_FUNCTIONAL_ERROR,
	DB_ERROR;
}
