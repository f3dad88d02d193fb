package se.brarafen.cisp.app.itemnotes.domain.entity;

/**
 * Constants are persisted or compared by name or ordinal only outside this file; reordering them
 * changes ordinal() values.
 */
public enum ConsignmentStatus {

	PUT_IN_CART,

	/**
	 * Tecknet är producerat.
	 */
	PRODUCED,

	/**
	 * Tecknet kunde inte produceras.
	 */
	PRODUCE_FAILED,

	/**
	 * Ordern stoppas i sin värdeflödeskedja.
	 * Mottagaren skall inte få leverans.
	 */
	REGRET,

	/**
	 * Intäktsregistrering OK.
	 */
	REVENUE_REGISTRATED_OK,

	/**
	 * Intäktsregistreringen har inte tagits emot.
	 */
	REVENUE_REGISTRATION_ERROR,
	
}
