/*
 * Response wrapper that JAXB marshals as a list of per-method average call rates, one
 * AverageNrOfCallsPerMinuteInfo element per entry.
 */
package se.brarafen.cisp.app.itemnotes.commons.ws.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType( name = "SystemGetAverageNrOfCallsPerMinuteResponse" )
public class SystemGetAverageNrOfCallsPerMinuteResponse implements Serializable {

	/**
	 * Empty constructor for JAXB unmarshalling; the list stays null until JAXB fills it.
	 */
	public SystemGetAverageNrOfCallsPerMinuteResponse() {}
	
	public SystemGetAverageNrOfCallsPerMinuteResponse(List<AverageNrOfCallsPerMinuteInfo> averageNrOfCallsPerMinuteInfo) {
		// The caller's list reference is kept as is, so entries added to it afterwards also appear
		// in the marshalled response.
		this.averageNrOfCallsPerMinuteInfo = averageNrOfCallsPerMinuteInfo;
	}
	
	@XmlElement
	private List<AverageNrOfCallsPerMinuteInfo> averageNrOfCallsPerMinuteInfo;

	// ----- Getters and Setters ------------------------------------------------------------------
	/**
	 * @return the averageNrOfCallsPerMinuteInfo
	 */
	public List<AverageNrOfCallsPerMinuteInfo> getAverageNrOfCallsPerMinuteInfo() {
		return averageNrOfCallsPerMinuteInfo;
	}
}
