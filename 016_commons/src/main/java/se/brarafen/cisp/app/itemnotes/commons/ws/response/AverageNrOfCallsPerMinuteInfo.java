/*
 * Data holder for one method's average web service call rate, filled only through its constructor
 * because it has no setters, and marshalled to XML by JAXB. With field access set to NONE, only
 * the three annotated fields reach the XML. Instances are collected into the list carried by
 * SystemGetAverageNrOfCallsPerMinuteResponse.
 */
package se.brarafen.cisp.app.itemnotes.commons.ws.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Average nr of web service calls per minute for a method</p> 
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType( name = "AverageNrOfCallsPerMinuteInfo" )
public class AverageNrOfCallsPerMinuteInfo implements Serializable {

	/**
	 * No-argument constructor that JAXB needs to create instances when unmarshalling; all three
	 * fields stay null until JAXB fills them.
	 */
	public AverageNrOfCallsPerMinuteInfo() {}
	public AverageNrOfCallsPerMinuteInfo(Double averageNrOfCallsPerMinute, String method, String clas) {
		this.averageNrOfCallsPerMinute = averageNrOfCallsPerMinute;
		this.method					   = method;
		this.clas					   = clas;
	}

	@XmlElement
	private Double averageNrOfCallsPerMinute;
	@XmlElement
	private String method;
	@XmlElement(name="class")
	private String clas;

	// ----- Getters and Setters ------------------------------------------------------------------
	/**
	 * @return the averageNrOfCallsPerMinute
	 */
	public Double getAverageNrOfCallsPerMinute() {
		return averageNrOfCallsPerMinute;
	}
	public String getMethod() {
		return method;
	}
	public String getClas() {
		return clas;
	}
}
