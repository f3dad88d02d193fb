/*
 * Names a booking whose purchase is to be regretted, read from XML and validated so the booking id
 * is non-empty; the order numbers are optional.
 */
package se.brarafen.cisp.app.itemnotes.model.business.request;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotEmpty;

import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class RegretPurchaseRequest extends RequestBase implements Serializable {

	@XmlElement(required = true)
	@NotEmpty
	private String bookingId;

	/**
	 * Neither required nor checked: null, an empty list and repeated numbers all pass validation.
	 */
	@XmlElement
	private List<String> orderNumbers;

	public RegretPurchaseRequest() {
	}

	public String getBookingId() {
		return bookingId;
	}

	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}

	public List<String> getOrderNumbers() {
		return orderNumbers;
	}

	public void setOrderNumbers(List<String> orderNumbers) {
		this.orderNumbers = orderNumbers;
	}
}
