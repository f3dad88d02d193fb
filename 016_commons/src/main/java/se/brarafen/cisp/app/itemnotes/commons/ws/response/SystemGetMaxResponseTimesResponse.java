/*
 * Response wrapper that JAXB marshals from one annotated field, a list of MaximumResponseTimeInfo
 * entries, each giving a method's largest response time and when it occurred.
 */
package se.brarafen.cisp.app.itemnotes.commons.ws.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType( name = "SystemGetMaxResponseTimesResponse" )
public class SystemGetMaxResponseTimesResponse implements Serializable {

	public SystemGetMaxResponseTimesResponse() {}
	
	public SystemGetMaxResponseTimesResponse(List<MaximumResponseTimeInfo> maximumResponseTimeInfos) {
		// The given list is kept by reference. A null list leaves the element out of the XML.
		this.maximumResponseTimeInfos = maximumResponseTimeInfos;
	}

	@XmlElement
	private List<MaximumResponseTimeInfo> maximumResponseTimeInfos;

	public List<MaximumResponseTimeInfo> getMaximumResponseTimeInfos() {
		return maximumResponseTimeInfos;
	}
}
