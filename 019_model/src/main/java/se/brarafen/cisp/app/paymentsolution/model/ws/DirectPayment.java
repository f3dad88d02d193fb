package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.paymentsolution.model.api.DirectPaymentRequest;

/**
 * This is the wrapper for the directPayment operation. Its one child element takes the field name
 * arg0, so renaming the field changes the message on the wire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "directPayment", propOrder = { "arg0" })
public class DirectPayment {
	protected DirectPaymentRequest arg0;

	/**
	 * Gets the value of the arg0 property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link DirectPaymentRequest }
	 *     
	 */
	public DirectPaymentRequest getArg0() {
		return arg0;
	}

	/**
	 * Sets the value of the arg0 property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link DirectPaymentRequest }
	 *     
	 */
	public void setArg0(DirectPaymentRequest value) {
		this.arg0 = value;
	}
}
