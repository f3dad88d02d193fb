package se.brarafen.cisp.postalserviceorderhandling.domain.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * A street address, embedded in the customer (visitor and invoice address) and in the service
 * configuration (where the service is carried out).
 */
@Embeddable
public class Address implements Serializable {

	private static final long serialVersionUID = 1L;

	@Column(name = "COMPANY_NAME")
	private String companyName;

	@Column(name = "STREET")
	private String street;

	@Column(name = "CITY")
	private String city;

	@Column(name = "ZIPCODE")
	private String zipCode;

	@Column(name = "STAIRS")
	private String stairs;

	@Column(name = "ENTRY_CODE")
	private String entryCode;

	/**
	 * The address on one line: company, street, then postal code and city, as far as they are
	 * given.
	 */
	public String getHumanReadableAddress() {
		StringBuilder sb = new StringBuilder();
		for (String part : new String[] { companyName, street, join(zipCode, city) }) {
			if (part != null && part.length() > 0) {
				sb.append(sb.length() > 0 ? ", " : "").append(part);
			}
		}
		return sb.toString();
	}

	private static String join(String zipCode, String city) {
		return ((zipCode == null ? "" : zipCode) + " " + (city == null ? "" : city)).trim();
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getStairs() {
		return stairs;
	}

	public void setStairs(String stairs) {
		this.stairs = stairs;
	}

	public String getEntryCode() {
		return entryCode;
	}

	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}
}
