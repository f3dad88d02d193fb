package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "captureResponse", propOrder = { "returnValue" })
public class CaptureResponse {
	// The field cannot be called return, which is a Java keyword, so @XmlElement keeps the element
	// name "return". propOrder still names the Java field. The payload type is fully qualified
	// because it shares this class's simple name.
	@XmlElement(name = "return")
	protected se.brarafen.cisp.app.paymentsolution.model.api.CaptureResponse returnValue;

	/**
	 * Gets the value of the return property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link se.brarafen.cisp.app.paymentsolution.model.api.CaptureResponse }
	 *     
	 */
	public se.brarafen.cisp.app.paymentsolution.model.api.CaptureResponse getReturn() {
		return returnValue;
	}

	/**
	 * Sets the value of the return property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link se.brarafen.cisp.app.paymentsolution.model.api.CaptureResponse }
	 *     
	 */
	public void setReturn(se.brarafen.cisp.app.paymentsolution.model.api.CaptureResponse value) {
		this.returnValue = value;
	}
}
