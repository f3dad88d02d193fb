/*
 * Carries one company's register data to the XML response and only holds values. It does no lookup
 * itself. Under XmlAccessType.NONE only the six @XmlElement fields are bound, so serialVersionUID,
 * and any field added later without the annotation, stay out of the XML.
 */
package se.brarafen.cisp.app.usermanagement.dto;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A company found in the company register (PAR), as shown to the caller.
 */
@XmlType(name = "CompanyDTO")
@XmlAccessorType(XmlAccessType.NONE)
public class CompanyDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * required = true marks the element as mandatory in a schema generated from this class. JAXB
	 * does not check it when reading or writing, so a null code can still pass through.
	 */
	@XmlElement(required = true)
	private String companyCode;

	@XmlElement(required = true)
	private String legalName;

	@XmlElement(required = true)
	private String popularName;

	@XmlElement(required = true)
	private String address;

	@XmlElement(required = true)
	private String city;

	/**
	 * zipCode is a String, so leading zeros and spaces in a postal code are kept as given.
	 */
	@XmlElement(required = true)
	private String zipCode;

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getLegalName() {
		return legalName;
	}

	public void setLegalName(String legalName) {
		this.legalName = legalName;
	}

	public String getPopularName() {
		return popularName;
	}

	public void setPopularName(String popularName) {
		this.popularName = popularName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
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

	/**
	 * @return 1 when the other company has the same company code, otherwise 0
	 */
	public int compareTo(CompanyDTO other) {
		return companyCode != null && companyCode.equals(other.getCompanyCode()) ? 1 : 0;
	}
}
