package se.brarafen.cisp.app.paymentsolution.model.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access these three fields are bound in the listed order, and renaming a field renames
 * its XML element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "paymentResultResponseBase", propOrder = { "receipt", "receiptUrl", "transactionState" })
public class PaymentResultResponseBase {
	protected String receipt;
	// The schema declares this as anyURI, but the value is held and handed over as a plain String.
	@XmlSchemaType(name = "anyURI")
	protected String receiptUrl;
	// As a primitive this is always marshalled, and it reads back as 0 when the element is
	// missing.
	protected long transactionState;

	/**
	 * Gets the value of the receipt property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getReceipt() {
		return receipt;
	}

	/**
	 * Sets the value of the receipt property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReceipt(String value) {
		this.receipt = value;
	}

	/**
	 * Gets the value of the receiptUrl property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getReceiptUrl() {
		return receiptUrl;
	}

	/**
	 * Sets the value of the receiptUrl property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setReceiptUrl(String value) {
		this.receiptUrl = value;
	}

	/**
	 * Gets the value of the transactionState property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link long }
	 *     
	 */
	public long getTransactionState() {
		return transactionState;
	}

	/**
	 * Sets the value of the transactionState property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link long }
	 *     
	 */
	public void setTransactionState(long value) {
		this.transactionState = value;
	}

}
