package se.brarafen.cisp.app.paymentsolution.model.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for receiptRequestBase complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "receiptRequestBase", propOrder = { "receiptAsPdf", "receiptAsUrl" })
public abstract class ReceiptRequestBase extends TransactionIdRequestBase {

	// Primitive flags are always written. A missing element leaves false, so an omitted flag looks
	// the same as one set to false. Both follow paymentTransactionId in the XML sequence.
	protected boolean receiptAsPdf;
	protected boolean receiptAsUrl;

	/**
	 * Gets the value of the receiptAsPdf property.
	 * 
	 */
	public boolean isReceiptAsPdf() {
		return receiptAsPdf;
	}

	/**
	 * Sets the value of the receiptAsPdf property.
	 * 
	 */
	public void setReceiptAsPdf(boolean value) {
		this.receiptAsPdf = value;
	}

	/**
	 * Gets the value of the receiptAsUrl property.
	 * 
	 */
	public boolean isReceiptAsUrl() {
		return receiptAsUrl;
	}

	/**
	 * Sets the value of the receiptAsUrl property.
	 * 
	 */
	public void setReceiptAsUrl(boolean value) {
		this.receiptAsUrl = value;
	}

}
