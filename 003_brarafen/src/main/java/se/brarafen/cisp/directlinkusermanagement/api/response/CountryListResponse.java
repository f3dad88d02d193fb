/*
 * Reply holding a list of CountryData next to the inherited status and message. No constructor
 * takes the list, so a success reply is built with the no-argument constructor and then given its
 * list through setCountryList.
 */
package se.brarafen.cisp.directlinkusermanagement.api.response;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.directlinkusermanagement.api.CountryData;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace="http://api.directlink.service.brarafen.se")
public class CountryListResponse extends Response {

	/**
	 * Private, but still bound because the annotation sits on the field itself.
	 */
	@XmlElement(required=true)
	private List<CountryData> countryList;
	
	public CountryListResponse() {
		super();
	}

	public CountryListResponse(Status status, String message) {
		super(status, message);
	}

	public CountryListResponse(Throwable cause) {
		super(cause);
	}
	
	public List<CountryData> getCountryList() {
		return countryList;
	}

	public void setCountryList(List<CountryData> countryList) {
		this.countryList = countryList;
	}
}
