package se.brarafen.cisp.app.paymentsolution.model.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getReceiptRequestBase complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getReceiptRequestBase", propOrder = { "receiptId" })
public abstract class GetReceiptRequestBase {

	// The class is abstract, so JAXB binds it only through subclasses. A missing receiptId reads
	// back as 0.
	protected long receiptId;

	/**
	 * Gets the value of the receiptId property.
	 * 
	 */
	public long getReceiptId() {
		return receiptId;
	}

	/**
	 * Sets the value of the receiptId property.
	 * 
	 */
	public void setReceiptId(long value) {
		this.receiptId = value;
	}

}
