/*
 * Names the booking whose item note PDF is wanted. The booking id is a required XML element that
 * validation rejects when null or empty. The implicit no-argument constructor serves JAXB.
 */
package se.brarafen.cisp.app.itemnotes.model.business.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotEmpty;

import se.brarafen.utils.annotations.ValidationBean;

/**
 * Requests the PDF of the ItemNote (label) for a booking.
 */
@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class GetItemNotesPDFRequest extends RequestBase {
	
	@XmlElement(required = true)
	@NotEmpty
	private String bookingId;

	public String getBookingId() {
		return bookingId;
	}

	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}

}
