/*
 * Asks for the possible receiving places of one booking among a list of production point ids. Both
 * fields are required XML elements and are checked by their annotations.
 */
package se.brarafen.cisp.app.itemnotes.model.business.request;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotEmpty;
import org.hibernate.validator.NotNull;

import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class GetInfoAboutPossibleReceivingPlacesRequest extends RequestBase implements Serializable {

	@XmlElement(required = true)
	@NotEmpty
	private String bookingId = null;
	
	/**
	 * Only null is rejected, so an empty list passes. Each id becomes one repeated
	 * productionPointIds element, and the setter keeps the caller's list itself, not a copy.
	 */
	@XmlElement(required = true)
	@NotNull
	private List<String> productionPointIds;

	public GetInfoAboutPossibleReceivingPlacesRequest() {
	}

	public String getBookingId() {
		return bookingId;
	}

	public void setBookingId(String bookingId) {
		this.bookingId = bookingId;
	}

	public List<String> getProductionPointIds() {
		return productionPointIds;
	}

	public void setProductionPointIds(List<String> productionPointIds) {
		this.productionPointIds = productionPointIds;
	}

}
