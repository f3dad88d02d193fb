/*
 * Base response carrying a status, an optional message and an optional CompositeFault, bound to
 * XML by field. The constructors chain from the shortest to the full one and fill the missing
 * parts with null. The no-arg constructor instead defaults to SUCCESS with an empty message.
 */
package se.brarafen.cisp.app.ebrevpvtservice.model.business.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The parent of all response classes, {@link XmlAccessorType} and {@link XmlElement} have been added.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Response implements Serializable {
	@XmlElement(required = true)
	private ResponseStatus status;
	@XmlElement
	private String statusMsg;
	/**
	 * Stays null unless a constructor supplies one, so callers must check for null before reading
	 * faults.
	 */
	@XmlElement
	private CompositeFault compositeFault = null;

	public Response(ResponseStatus status, String statusMsg, CompositeFault compositeFault) {
		super();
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

	/**
	 * Copies references, so the CompositeFault is shared with the source response.
	 */
	public Response(Response response) {
		this.status = response.status;
		this.statusMsg = response.statusMsg;
		this.compositeFault = response.compositeFault;
	}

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
		return this.compositeFault;
	}
}
