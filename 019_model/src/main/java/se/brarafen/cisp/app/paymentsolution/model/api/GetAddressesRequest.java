package se.brarafen.cisp.app.paymentsolution.model.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getAddressesRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getAddressesRequest", propOrder = { "socialSecNo", "customerIp" })
public class GetAddressesRequest {

	// Both elements are required in the schema and bound directly to fields. A document omitting
	// one unmarshals with that field null unless schema validation is on. The order is
	// socialSecNo, then customerIp.
	@XmlElement(required = true)
	protected String socialSecNo;
	@XmlElement(required = true)
	protected String customerIp;

	/**
	 * Gets the value of the socialSecNo property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSocialSecNo() {
		return socialSecNo;
	}

	/**
	 * Sets the value of the socialSecNo property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSocialSecNo(String value) {
		this.socialSecNo = value;
	}

	/**
	 * Gets the value of the customerIp property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCustomerIp() {
		return customerIp;
	}

	/**
	 * Sets the value of the customerIp property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCustomerIp(String value) {
		this.customerIp = value;
	}

}
