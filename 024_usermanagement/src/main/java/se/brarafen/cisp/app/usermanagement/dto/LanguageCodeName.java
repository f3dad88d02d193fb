/*
 * Serializable JAXB form of a language code and its name. LanguageCodeNameDTO holds the same two
 * fields without XML binding or Serializable, so moving a language between them is a
 * field-by-field copy. Under XmlAccessType.NONE only the two annotated fields appear in XML.
 */
package se.brarafen.cisp.app.usermanagement.dto;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A language: its ISO code and its name.
 */
@XmlType(name = "LanguageCodeName")
@XmlAccessorType(XmlAccessType.NONE)
public class LanguageCodeName implements Serializable {

	private static final long serialVersionUID = 1L;

	@XmlElement(required = true)
	private String languageCode;

	@XmlElement(required = true)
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
