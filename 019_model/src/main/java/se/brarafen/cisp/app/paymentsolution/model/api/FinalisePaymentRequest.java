package se.brarafen.cisp.app.paymentsolution.model.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for finalisePaymentRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "finalisePaymentRequest", propOrder = { "responseUrl" })
public class FinalisePaymentRequest extends ReceiptRequestBase {

	// Written after the elements of ReceiptRequestBase. Required in the schema, but kept as a
	// plain string with no URL check.
	@XmlElement(required = true)
	protected String responseUrl;

	/**
	 * Gets the value of the responseUrl property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getResponseUrl() {
		return responseUrl;
	}

	/**
	 * Sets the value of the responseUrl property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setResponseUrl(String value) {
		this.responseUrl = value;
	}

}
