/*
 * Carries the e-letter destinations back to the caller, alongside the status, message and fault
 * that each constructor passes to the Response base.
 */
package se.brarafen.cisp.app.ebrevpvtservice.model.business.response;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;

import se.brarafen.cisp.app.ebrevpvtservice.api.Destination;

/**
 * The destinations of e-letters that PVT offers.
 */
public class DestinationResponse extends Response {

	@XmlElement
	private List<Destination> destinationList;

	/**
	 * Defaults to success with no message and no fault, and gives JAXB the no-argument constructor
	 * it needs when reading.
	 */
	public DestinationResponse() {
		this(ResponseStatus.SUCCESS, null, null);
	}

	public DestinationResponse(ResponseStatus status, String statusMsg, CompositeFault compositeFault) {
		super(status, statusMsg, compositeFault);
	}

	public List<Destination> getDestinationList() {
		return destinationList;
	}

	public void setDestinationList(List<Destination> destinationList) {
		this.destinationList = destinationList;
	}
}
