/*
 * Carries a list of country code and name pairs back to the caller, together with the code
 * messages inherited from Response, which start as an empty list.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.usermanagement.dto.CountryCodeName;

/**
 * Response with a list of CountryCodeName:s which are objects that contains a country code and a country name.
 * 
 */
@XmlType(name = "GetCountryCodeResponse")
@XmlAccessorType(XmlAccessType.NONE)
public class GetCountryCodesResponse extends Response implements Serializable {

	private static final long serialVersionUID = -6331930037922412467L;

	/**
	 * Null until setCountryCodeNameList is called; the setter stores and the getter returns the
	 * same list reference, so later changes to that list appear in the response.
	 */
	@XmlElement(required = true)
	private List<CountryCodeName> countryCodeNameList;

	public List<CountryCodeName> getCountryCodeNameList() {
		return countryCodeNameList;
	}

	public void setCountryCodeNameList(List<CountryCodeName> countryCodeNameList) {
		this.countryCodeNameList = countryCodeNameList;
	}
}
