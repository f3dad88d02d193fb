/*
 * Request-side street address bound by JAXB. With access type NONE, only the fields marked
 * @XmlElement are read or written, each as an element named after its field. A field added later
 * stays out of the XML unless it gets the annotation too.
 */
package se.brarafen.cisp.postalserviceorderhandling.domain.valueobject;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * A street address of the request. The names are those of the entity Address, which Dozer maps it to.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class Address implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All six fields are optional strings. A missing element leaves the field null, and nothing
	 * here trims or checks the values.
	 */
	@XmlElement
	private String companyName;

	@XmlElement
	private String street;

	@XmlElement
	private String city;

	@XmlElement
	private String zipCode;

	@XmlElement
	private String stairs;

	@XmlElement
	private String entryCode;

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
