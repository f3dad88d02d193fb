package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "directPaymentResponse", propOrder = { "returnValue" })
public class DirectPaymentResponse {
	// The element stays "return" while the field uses another name, since return is a Java
	// keyword. propOrder lists the field name. The api type is written out in full because it
	// shares this class's simple name.
	@XmlElement(name = "return")
	protected se.brarafen.cisp.app.paymentsolution.model.api.DirectPaymentResponse returnValue;

	/**
	 * Gets the value of the return property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link se.brarafen.cisp.app.paymentsolution.model.api.DirectPaymentResponse }
	 *     
	 */
	public se.brarafen.cisp.app.paymentsolution.model.api.DirectPaymentResponse getReturn() {
		return returnValue;
	}

	/**
	 * Sets the value of the return property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link se.brarafen.cisp.app.paymentsolution.model.api.DirectPaymentResponse }
	 *     
	 */
	public void setReturn(se.brarafen.cisp.app.paymentsolution.model.api.DirectPaymentResponse value) {
		this.returnValue = value;
	}
}
