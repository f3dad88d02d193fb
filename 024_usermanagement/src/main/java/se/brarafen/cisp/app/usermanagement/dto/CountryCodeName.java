/*
 * Pairs a country code with a display name and gives the pair a natural order. Lists of countries
 * can then be sorted with Collections.sort or kept in a TreeSet, ordered by code.
 */
package se.brarafen.cisp.app.usermanagement.dto;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A country: its ISO code and its name in the asked language. Ordered by the country code.
 */
@XmlType(name = "CountryCodeName")
@XmlAccessorType(XmlAccessType.NONE)
public class CountryCodeName implements Serializable, Comparable<CountryCodeName> {

	private static final long serialVersionUID = 1L;

	@XmlElement(required = true)
	private String countryCode;

	@XmlElement(required = true)
	private String countryName;

	/**
	 * JAXB needs this public no-arg constructor to create instances when unmarshalling.
	 */
	public CountryCodeName() {
	}

	public CountryCodeName(String countryCode, String countryName) {
		this.countryCode = countryCode;
		this.countryName = countryName;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	@Override
	public int compareTo(CountryCodeName other) {
		// Delegates to String.compareTo, so the order follows UTF-16 code units: "DE" sorts before
		// "SE", and "SE" sorts before "se". A null countryCode on either side throws
		// NullPointerException.
		return countryCode.compareTo(other.getCountryCode());
	}
}
