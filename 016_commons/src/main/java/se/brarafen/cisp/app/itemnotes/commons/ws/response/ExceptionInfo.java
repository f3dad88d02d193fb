/*
 * Data holder for one method's exception statistics: how many exceptions were thrown, the text of
 * the last one and when it happened, marshalled to XML by JAXB through its annotated fields only.
 * The constructor converts the exception and the date to strings, so the XML carries plain text.
 * SystemGetExceptionInfoResponse holds a list of these.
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
@XmlType( name = "ExceptionInfo" )
public class ExceptionInfo implements Serializable {

	public ExceptionInfo() {}
	public ExceptionInfo(long nrOfThrownExceptions, Exception lastException, Date timeLastException, String method, String clas) {
		this.nrOfThrownExceptions = nrOfThrownExceptions;
		// Only the exception's toString text is kept, normally its class name and message.
		// lastException must not be null, or this line throws NullPointerException.
		this.lastException 		  = lastException.toString();
		this.timeLastException    = new SimpleDateFormat("yyyy.MM.dd: HH.mm.ss").format(timeLastException);
		this.method 			  = method;
		this.clas  				  = clas;
	}

	@XmlElement
	private long nrOfThrownExceptions;
	@XmlElement
	private String lastException;
	@XmlElement
	private String timeLastException;
	@XmlElement
	private String method;
	@XmlElement(name="class")
	private String clas;


	// ----- Getters and Setters ------------------------------------------------------------------
	public long getNrOfThrownExceptions() {
		return nrOfThrownExceptions;
	}
	public String getLastException() {
		return lastException;
	}
	public String getTimeLastException() {
		return timeLastException;
	}
	public String getMethod() {
		return method;
	}
	public String getClas() {
		return clas;
	}
}
