/*
 * Base for every operation result here, carrying a required status, an optional message and an
 * optional fault container, all bound through field access. The shorter constructors chain to the
 * three-argument one and pass null for any message or faults they leave out.
 */
package se.brarafen.cisp.app.opspvtservice.model.business.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

@XmlAccessorType(XmlAccessType.FIELD)
public class Response implements Serializable {
	@XmlElement(required = true)
	private ResponseStatus status;
	@XmlElement
	private String statusMsg;
	@XmlElement
	private CompositeFault compositeFault = null;
	
	public Response(ResponseStatus status, 
					 String statusMsg, 
					 CompositeFault compositeFault) {
		this.status = status;
		this.statusMsg = statusMsg;
		this.compositeFault = compositeFault;
	}
	
	public Response(ResponseStatus status, String statusMsg) {
		this(status, statusMsg, null);
	}

	public Response(ResponseStatus status) {
		this(status, null);
	}

	public Response(Response response) {
		this.status = response.status;
		this.statusMsg = response.statusMsg;
		this.compositeFault = response.compositeFault;
	}
	
	/**
	 * The only constructor that supplies defaults: SUCCESS with an empty message, while
	 * compositeFault stays null.
	 */
	public Response() {
		this.status = ResponseStatus.SUCCESS;
		this.statusMsg = "";
	}
	
	public ResponseStatus getStatus() {
		return status;
	}
	
	public String getStatusMsg() {
		return statusMsg;
	}
	
	public CompositeFault getCompositeFault() {
		return compositeFault;
	}
}
