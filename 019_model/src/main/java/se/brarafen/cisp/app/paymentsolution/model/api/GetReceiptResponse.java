package se.brarafen.cisp.app.paymentsolution.model.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getReceiptResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReceiptResponse", propOrder = { "receipt" })
public class GetReceiptResponse {

	// The only element, held as a single String. The schema marks it required, but an absent
	// element leaves it null.
	@XmlElement(required = true)
	protected String receipt;

	/**
	 * Gets the value of the receipt property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReceipt() {
		return receipt;
	}

	/**
	 * Sets the value of the receipt property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReceipt(String value) {
		this.receipt = value;
	}

}
