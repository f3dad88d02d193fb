/*
 * Base result of the service operations: a status, an optional message and an optional
 * CompositeFault. The setters are private, so these values are fixed by the constructors.
 */
package se.brarafen.cisp.postalserviceorderhandling.api.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name="Response")
public class Response implements Serializable {

	@XmlElement(required = true)
	private ResponseStatus status;

	@XmlElement
	private String statusMsg = null;

	@XmlElement
	private CompositeFault compositeFault = null;

	/**
	 * With a SUCCESS status, message and faults stay null whatever is passed. Any other status
	 * stores the given faults and the given message, or the default text when the message is null
	 * or empty. For example, new Response(INVALID_INPUT) ends with the default message and null
	 * faults.
	 */
	public Response(ResponseStatus status, String statusMsg,
			CompositeFault compositeFault) {
		setStatus(status);
		if (ResponseStatus.SUCCESS.equals(status)) {

		} else {
			if (statusMsg == null || statusMsg.length() == 0) {
				setStatusMsg("Fuctional error");
			} else {
				setStatusMsg(statusMsg);
			}
			setCompositeFault(compositeFault);
		}
	}

	public Response(ResponseStatus status, String statusMsg) {
		this(status, statusMsg, null);
	}

	public Response(ResponseStatus status) {
		this(status, null, null);
	}
	
	/**
	 * Copy constructor that runs through the main constructor. Copying a SUCCESS response made by
	 * the no-argument constructor therefore gives a null message, not an empty one.
	 */
	public Response(Response response){
		this(response.getStatus(), response.getStatusMsg(), response.getCompositeFault());
	}

	/**
	 * The default is SUCCESS with an empty message, unlike the status constructors, which leave
	 * the message of a SUCCESS response null.
	 */
	public Response() {
		setStatus(ResponseStatus.SUCCESS);
		setStatusMsg("");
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

	private void setStatus(ResponseStatus status) {
		this.status = status;
	}

	private void setStatusMsg(String statusMsg) {
		this.statusMsg = statusMsg;
	}

	private void setCompositeFault(CompositeFault compositeFault) {
		this.compositeFault = compositeFault;
	}

}
