package se.brarafen.cisp.app.paymentsolution.model.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getReceiptRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReceiptRequest", propOrder = { "receiptPassword" })
public class GetReceiptRequest extends GetReceiptRequestBase {

	// Written after receiptId from GetReceiptRequestBase. Required in the schema and held as a
	// plain String, unchanged on get or set.
	@XmlElement(required = true)
	protected String receiptPassword;

	/**
	 * Gets the value of the receiptPassword property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getReceiptPassword() {
		return receiptPassword;
	}

	/**
	 * Sets the value of the receiptPassword property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setReceiptPassword(String value) {
		this.receiptPassword = value;
	}

}
