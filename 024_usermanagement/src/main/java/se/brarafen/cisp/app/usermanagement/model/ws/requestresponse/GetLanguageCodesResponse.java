/*
 * Carries a list of language code and name pairs plus the code messages inherited from Response;
 * the schema type name is fixed by @XmlType rather than taken from the class name.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.usermanagement.dto.LanguageCodeName;

/**
 * Response with a list of LanguageCodeName:s which are objects that contains a language code and a language name.
 * 
 */
@XmlType(name = "GetLanguageCodesResponse")
@XmlAccessorType(XmlAccessType.NONE)
public class GetLanguageCodesResponse extends Response implements Serializable {

	private static final long serialVersionUID = 9092481894973555961L;

	/**
	 * Null until set; the setter keeps the caller's list itself, so changes made to it afterwards
	 * appear in the marshalled response.
	 */
	@XmlElement(required = true)
	private List<LanguageCodeName> languageCodeNameList;

	public List<LanguageCodeName> getLanguageCodeNameList() {
		return languageCodeNameList;
	}

	public void setLanguageCodeNameList(List<LanguageCodeName> languageCodeNameList) {
		this.languageCodeNameList = languageCodeNameList;
	}
}
