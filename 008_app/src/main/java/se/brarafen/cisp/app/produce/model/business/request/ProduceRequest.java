/*
 * Asks for a booking to be produced, read from XML. Booking id, transaction id and at least one
 * OrderInfo are required; the buyer's e-mail is optional.
 */
package se.brarafen.cisp.app.produce.model.business.request;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.Email;
import org.hibernate.validator.NotEmpty;

import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class ProduceRequest extends RequestBase implements Serializable {

	@XmlElement(required = true)
	@NotEmpty
	private String bookingId;

	/**
	 * Optional, but must be well formed when set.
	 */
	@XmlElement
	@Email
	private String buyerEMail;

	@XmlElement(required = true)
	@NotEmpty
	private String transactionId;

	@XmlElement(required = true)
	@NotEmpty
	private List<OrderInfo> orders;

	public ProduceRequest() {
	}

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

	public String getTransactionId() {
		return transactionId;
	}

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}

	public List<OrderInfo> getOrders() {
		return orders;
	}

	public void setOrders(List<OrderInfo> orders) {
		this.orders = orders;
	}
}
