/*
 * Asks for receiving places by booking id, the only field; JAXB marks it required in the schema
 * and validation rejects a null or empty id.
 */
package se.brarafen.cisp.app.itemnotes.model.business.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotEmpty;

import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class FindReceivingPlaceRequest extends RequestBase implements Serializable {

	@XmlElement(required = true)
	@NotEmpty
	private String bookingId = null;

	/**
	 * No-argument constructor that JAXB uses.
	 */
	public FindReceivingPlaceRequest() {
	}

	public String getBookingId() {
		return bookingId;
	}

	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}

}
