package se.brarafen.cisp.postalserviceorderhandling.api.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The language and country of the caller, which choose the labels of the answer and the
 * notification. Both are optional.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RequestBase implements Serializable {

	private static final long serialVersionUID = 1L;

	@XmlElement
	private String isoLanguage;

	@XmlElement
	private String isoCountry;

	public String getIsoLanguage() {
		return isoLanguage;
	}

	public void setIsoLanguage(String isoLanguage) {
		this.isoLanguage = isoLanguage;
	}

	public String getIsoCountry() {
		return isoCountry;
	}

	public void setIsoCountry(String isoCountry) {
		this.isoCountry = isoCountry;
	}
}
