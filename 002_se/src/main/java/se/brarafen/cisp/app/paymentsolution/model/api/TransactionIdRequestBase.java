/*
 * Abstract serializable base that holds the payment transaction id for requests extending it; JAXB
 * reads and writes the value through the getter and setter pair.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class TransactionIdRequestBase implements Serializable
{
    private static final long serialVersionUID = -2047648996147422669L;

	/**
	 * Primitive long, so an id that was never set reads as 0.
	 */
	private long paymentTransactionId;
	
	public void setPaymentTransactionId(long paymentTransactionId)
	{
		this.paymentTransactionId = paymentTransactionId;
	}
	/** Payment Transaction Id in PST100 system. */
	@XmlElement(required = true)
    public long getPaymentTransactionId()
	{
		return paymentTransactionId;
	}
}
