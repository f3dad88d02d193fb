package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.paymentsolution.model.api.CaptureRequest;

/**
 * This is the wrapper for the capture operation. Its single child element is named arg0 after the
 * field, so renaming the field changes the message.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "capture", propOrder = { "arg0" })
public class Capture {
	protected CaptureRequest arg0;

	/**
	 * Gets the value of the arg0 property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link CaptureRequest }
	 *     
	 */
	public CaptureRequest getArg0() {
		return arg0;
	}

	/**
	 * Sets the value of the arg0 property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link CaptureRequest }
	 *     
	 */
	public void setArg0(CaptureRequest value) {
		this.arg0 = value;
	}
}
