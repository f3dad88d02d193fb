package se.brarafen.cisp.app.paymentsolution.model.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for FinalisePaymentResponse complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FinalisePaymentResponse", propOrder = { "paymentTransactionId" })
public class FinalisePaymentResponse extends PaymentResultResponseBase {

	// Written after the elements of PaymentResultResponseBase. As a primitive, a missing element
	// leaves 0.
	protected long paymentTransactionId;

	/**
	 * Gets the value of the paymentTransactionId property.
	 * 
	 */
	public long getPaymentTransactionId() {
		return paymentTransactionId;
	}

	/**
	 * Sets the value of the paymentTransactionId property.
	 * 
	 */
	public void setPaymentTransactionId(long value) {
		this.paymentTransactionId = value;
	}

}
