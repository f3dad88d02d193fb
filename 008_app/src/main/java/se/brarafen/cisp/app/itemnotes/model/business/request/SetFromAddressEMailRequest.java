/*
 * Pairs an order number, not a booking id, with the email to set on the order's from address; both
 * are required XML elements.
 */
package se.brarafen.cisp.app.itemnotes.model.business.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.Email;
import org.hibernate.validator.NotEmpty;
import org.hibernate.validator.NotNull;

import se.brarafen.utils.annotations.ValidationBean;

/**
 * Sets the from address email of an order.
 */
@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class SetFromAddressEMailRequest extends RequestBase implements Serializable {

	@XmlElement(required = true)
	@NotEmpty
	private String orderNumber;
	
	@Email
	@XmlElement(required = true)
	@NotNull
	private String fromAddressEMail;

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public String getFromAddressEMail() {
		return fromAddressEMail;
	}

	public void setFromAddressEMail(String fromAddressEMail) {
		this.fromAddressEMail = fromAddressEMail;
	}

}
