package se.brarafen.cisp.app.enduseragreementservice.model.response;

/**
 * Only SUCCESS makes Response drop the message and fault it is given.
 */
public enum ResponseStatus {
	/** allt gick bra */
	SUCCESS,

	/** ogiltig inparameter */
	INVALID_INPUT,

	/** fel från databasen */
	DB_ERROR,

	/** allmänt fel */
	GENERAL_FUNCTIONAL_ERROR,

	/** fel i data */
	INCONSITENCY_ERROR,

	/** olovligt anrop */
	ILLEGAL
}
