/*
 * Data holder for the largest response time recorded for one method and when it occurred,
 * marshalled to XML by JAXB through its annotated fields. The constructor stores the time as a
 * formatted string. SystemGetMaxResponseTimesResponse collects these into a list.
 */
package se.brarafen.cisp.app.itemnotes.commons.ws.response;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType( name = "MaximumResponseTimeInfo" )
public class MaximumResponseTimeInfo implements Serializable {

	public MaximumResponseTimeInfo(){}
	public MaximumResponseTimeInfo(double maxResponseTime, Date timeMaxResponseTime, String method, String clas) {
		this.maxResponseTime     = maxResponseTime;
		// Uses the same pattern as the other info classes, with the JVM's default time zone and
		// locale.
		this.timeMaxResponseTime = new SimpleDateFormat("yyyy.MM.dd: HH.mm.ss").format(timeMaxResponseTime);
		this.method 			 = method;
		this.clas  				 = clas;
	}

	@XmlElement
	private double maxResponseTime;
	@XmlElement
	private String timeMaxResponseTime;
	@XmlElement
	private String method;
	@XmlElement(name="class")
	private String clas;

	// ----- Getters and Setters ------------------------------------------------------------------
	/**
	 * @param maxResponseTime the maxResponseTime to set
	 */
	public void setMaxResponseTime(double maxResponseTime) {
		// Replacing the maximum here leaves timeMaxResponseTime as it was formatted at
		// construction, so a new instance is needed for the time to match a new maximum.
		this.maxResponseTime = maxResponseTime;
	}
	/**
	 * @return the maxResponseTime
	 */
	public double getMaxResponseTime() {
		return maxResponseTime;
	}
	/**
	 * @return the timeMaxResponseTime
	 */
	public String getTimeMaxResponseTime() {
		return timeMaxResponseTime;
	}
	
	/**
	 * @return the method
	 */
	public String getMethod() {
		return method;
	}
	/**
	 * @return the clas
	 */
	public String getClas() {
		return clas;
	}
}
