package se.brarafen.cisp.app.itemnotes.domain.entity;

/**
 * Anger om etiketten skall vara av typ blankett (ex. en samlingsetikett) eller ej. 
 */
public enum LabelType {
	/**
	 * Renaming a constant changes its name() and breaks valueOf() lookups by the old name.
	 */
	BLANKETT,
	FORPACKNING;
}
