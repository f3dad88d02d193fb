/*
 * Result listing the frequencies available for other postal services, added on top of the
 * inherited status, message and faults. Built from a list, it reads SUCCESS with an empty message.
 * Built from a status or another Response, its frequency list stays null.
 */
package se.brarafen.cisp.app.opspvtservice.model.business.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.opspvtservice.model.business.common.Frequency;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "GetOtherPostalFrequenciesResponse")
public class GetOtherPostalFrequenciesResponse extends Response implements Serializable {
	@XmlElement
	private List<Frequency> frequencies;
	
	/**
	 * Stores the given list itself, not a copy, and leaves the inherited status at SUCCESS.
	 */
	public GetOtherPostalFrequenciesResponse(List<Frequency> frequencies) {
		this.frequencies = frequencies;
	}
	
	public GetOtherPostalFrequenciesResponse(ResponseStatus status, 
										 String statusMsg, 
										 CompositeFault compositeFault) {
		super(status, statusMsg, compositeFault);
	}
	
	public GetOtherPostalFrequenciesResponse(ResponseStatus status, String statusMsg) {
		super(status, statusMsg);
	}

	public GetOtherPostalFrequenciesResponse(ResponseStatus status) {
		super(status);
	}

	public GetOtherPostalFrequenciesResponse(Response response) {
		super(response);
	}

	public GetOtherPostalFrequenciesResponse() {

	}
	
	public List<Frequency> getFrequencies() {
		return frequencies;
	}

	public void setFrequencies(List<Frequency> frequencies) {
		this.frequencies = frequencies;
	}
}
