/*
 * Response wrapper carrying one AverageResponseTimeInfo per entry, marshalled to XML by JAXB from
 * its single annotated list field.
 */
package se.brarafen.cisp.app.itemnotes.commons.ws.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML type is named SystemGetResponseTimesResponse rather than after the class, so this name
 * is what schemas and clients see.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType( name = "SystemGetResponseTimesResponse" )
public class SystemGetAverageResponseTimesResponse implements Serializable {

	public SystemGetAverageResponseTimesResponse() {}
	
	public SystemGetAverageResponseTimesResponse(List<AverageResponseTimeInfo> responseTimeInfos) {
		// The list is stored by reference, not copied.
		this.responseTimeInfos = responseTimeInfos;
	}

	@XmlElement
	private List<AverageResponseTimeInfo> responseTimeInfos;

	// ----- Getters and Setters ------------------------------------------------------------------
	/**
	 * @return the responseTimeInfos
	 */
	public List<AverageResponseTimeInfo> getResponseTimeInfos() {
		return responseTimeInfos;
	}
}
