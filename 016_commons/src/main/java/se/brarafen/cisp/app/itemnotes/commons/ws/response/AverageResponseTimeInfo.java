/*
 * Data holder for one method's response time statistics, built once by its constructor and
 * marshalled to XML by JAXB through its annotated fields only. The constructor splits the average
 * response time into an external part and a derived internal processing time. It also turns the
 * time of the last call into a formatted string. Lists of these are carried by
 * SystemGetAverageResponseTimesResponse.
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
@XmlType( name = "AverageResponseTimeInfo" )
public class AverageResponseTimeInfo implements Serializable {

	public AverageResponseTimeInfo() {}
	public AverageResponseTimeInfo(Double averageResponseTime, Double averageExternalResponseTime, long nrOfCalls, Date timeLastCall, String method, String clas) {
		this.averageResponseTime = averageResponseTime;
		// A zero external time is stored as null, the same as no external time. The check below
		// still reads the parameter, so zero is subtracted and the internal time equals the total.
		if(averageExternalResponseTime != null && averageExternalResponseTime == 0) {
			this.averageExternalResponseTime = null;
		} else {
			this.averageExternalResponseTime = averageExternalResponseTime;
		}
		if(averageExternalResponseTime == null) {
			this.averageInternalProcessingTime = averageResponseTime;
		} else {
			// Internal time is the total minus the external time: 120.0 minus 45.0 gives 75.0.
			// With a null external time, the whole 120.0 counts as internal.
			this.averageInternalProcessingTime = averageResponseTime - averageExternalResponseTime;
		}
		this.nrOfCalls 		    		   = nrOfCalls;
		// Formatted with the JVM's default time zone and locale, so the text depends on where the
		// service runs.
		this.timeLastCall 		 		   = new SimpleDateFormat("yyyy.MM.dd: HH.mm.ss").format(timeLastCall);
		this.method 			 		   = method;
		this.clas  				 		   = clas;
	}

	@XmlElement
	private Double averageResponseTime;
	@XmlElement
	private Double averageExternalResponseTime;
	@XmlElement
	private Double averageInternalProcessingTime;
	@XmlElement
	private long nrOfCalls;
	@XmlElement
	private String timeLastCall;
	@XmlElement
	private String method;
	@XmlElement(name="class")
	private String clas;


	// ----- Getters and Setters ------------------------------------------------------------------
	public Double getAverageResponseTime() {
		return averageResponseTime;
	}
	public Double getAverageExternalResponseTime() {
		return averageExternalResponseTime;
	}
	public Double getAverageInternalProcessingTime() {
		return averageInternalProcessingTime;
	}
	public long getNrOfCalls() {
		return nrOfCalls;
	}
	public String getTimeLastCall() {
		return timeLastCall;
	}
	public String getMethod() {
		return method;
	}
	public String getClas() {
		return clas;
	}
}
