/*
 * Deprecated JAXB response holding weight intervals as an optional array of boxed integers. Each
 * constructor only forwards status, message and fault to a Response constructor. None fills
 * weightIntervals, so it stays null until setWeightIntervals stores the given array by reference.
 */
package se.brarafen.cisp.app.pvtservice.model.business.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@Deprecated
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WeightIntervalResponse")
public class WeightIntervalResponse extends Response {
	@XmlElement
	private Integer[] weightIntervals;

	public WeightIntervalResponse(ResponseStatus status, String statusMsg, CompositeFault compositeFault) {
		super(status, statusMsg, compositeFault);
	}
	
	public WeightIntervalResponse(ResponseStatus status, String statusMsg) {
		super(status, statusMsg);
	}
	
	public WeightIntervalResponse(ResponseStatus status) {
		super(status);
	}
	
	public WeightIntervalResponse() {
	}

	public Integer[] getWeightIntervals() {
		return weightIntervals;
	}

	public void setWeightIntervals(Integer[] weightIntervals) {
		this.weightIntervals = weightIntervals;
	}

}
