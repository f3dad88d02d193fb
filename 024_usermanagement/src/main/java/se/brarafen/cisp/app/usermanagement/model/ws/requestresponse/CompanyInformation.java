package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

/**
 * Contains company information.
 */
public class CompanyInformation {
	/**
	 * No field carries a JAXB annotation, so the XML form inside the company list follows from the
	 * getter and setter pairs and the package defaults. Renaming a pair renames the element.
	 */
	private String address;
	private String city;
	private String companyCode;
	private String legalName;
	private String popularName;
	private String zipCode;

	/**
	 * @return the address
	 */
	public String getAddress() {
		return this.address;
	}

	/**
	 * @return the city
	 */
	public String getCity() {
		return this.city;
	}

	/**
	 * @return the companyCode
	 */
	public String getCompanyCode() {
		return this.companyCode;
	}

	/**
	 * @return the legalName
	 */
	public String getLegalName() {
		return this.legalName;
	}

	/**
	 * @return the popularName
	 */
	public String getPopularName() {
		return this.popularName;
	}

	/**
	 * @return the zipCode
	 */
	public String getZipCode() {
		return this.zipCode;
	}

	/**
	 * @param address the address to set
	 */
	public void setAddress(final String address) {
		// Setters store values as given, without trimming, and null is kept.
		this.address = address;
	}

	/**
	 * @param city the city to set
	 */
	public void setCity(final String city) {
		this.city = city;
	}

	/**
	 * @param companyCode the companyCode to set
	 */
	public void setCompanyCode(final String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @param legalName the legalName to set
	 */
	public void setLegalName(final String legalName) {
		this.legalName = legalName;
	}

	/**
	 * @param popularName the popularName to set
	 */
	public void setPopularName(final String popularName) {
		this.popularName = popularName;
	}

	/**
	 * @param zipCode the zipCode to set
	 */
	public void setZipCode(final String zipCode) {
		this.zipCode = zipCode;
	}
}
