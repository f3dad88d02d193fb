/*
 * Pairs a booking id with the buyer's email address; both are required XML elements.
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
 * Sets the buyer email of a booking.
 */
@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class SetBuyerEMailRequest extends RequestBase implements Serializable {

	@XmlElement(required = true)
	@NotEmpty
	private String bookingId;
	
	@Email
	@XmlElement(required = true)
	@NotNull
	private String buyerEMail;

	public String getBookingId() {
		return bookingId;
	}

	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}

	public String getBuyerEMail() {
		return buyerEMail;
	}

	public void setBuyerEMail(String buyerEMail) {
		this.buyerEMail = buyerEMail;
	}

}
