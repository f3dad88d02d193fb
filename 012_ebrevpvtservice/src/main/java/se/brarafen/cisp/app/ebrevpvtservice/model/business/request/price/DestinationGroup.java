package se.brarafen.cisp.app.ebrevpvtservice.model.business.request.price;

import java.io.Serializable;

/**
 * This class is used in {@link ServiceCombinationInfo}, serves as a wrapper for destinationId (country) with number of
 * recipients for that speicific country.
 * 
 *
 */
public class DestinationGroup implements Serializable {
	/**
	 * Neither field is checked; destinationId may be null and numberOfRecipients zero or negative.
	 */
	private String destinationId;
	private int numberOfRecipients;

	/**
	 * Leaves destinationId null and numberOfRecipients 0; JAXB needs this constructor to create
	 * the object before filling its fields.
	 */
	public DestinationGroup() {
	}

	public DestinationGroup(String destinationId, int numberOfRecipients) {
		this.destinationId = destinationId;
		this.numberOfRecipients = numberOfRecipients;
	}

	public String getDestinationId() {
		return destinationId;
	}

	public void setDestinationId(String destinationId) {
		this.destinationId = destinationId;
	}

	public int getNumberOfRecipients() {
		return numberOfRecipients;
	}

	public void setNumberOfRecipients(int numberOfRecipients) {
		this.numberOfRecipients = numberOfRecipients;
	}
}
