package se.brarafen.cisp.app.paymentsolution.model.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "transactionIdRequestBase", propOrder = { "paymentTransactionId" })
public abstract class TransactionIdRequestBase {
	// As a primitive long this is always marshalled and is 0 when the element is absent, so 0
	// cannot be told apart from a missing id.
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
