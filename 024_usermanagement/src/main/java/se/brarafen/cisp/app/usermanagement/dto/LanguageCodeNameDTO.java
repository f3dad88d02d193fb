package se.brarafen.cisp.app.usermanagement.dto;

/**
 * A row of the LANGUAGE table: the language's ISO code and its name.
 */
public class LanguageCodeNameDTO {

	private String languageCode;

	private String languageName;

	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public String getLanguageName() {
		return languageName;
	}

	public void setLanguageName(String languageName) {
		this.languageName = languageName;
	}
}
