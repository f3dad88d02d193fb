/*
 * Base result for every service reply, holding a status plus, for non-SUCCESS statuses only, a
 * message and a CompositeFault. The setters are private, so these values are fixed once the object
 * is constructed.
 */
package se.brarafen.cisp.app.enduseragreementservice.model.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name="Response")
public class Response implements Serializable {

	@XmlElement(required=true)
	private ResponseStatus status;

	@XmlElement
	private String statusMsg = null;

	@XmlElement
	private CompositeFault compositeFault = null;


	public Response(ResponseStatus status, String statusMsg, CompositeFault compositeFault) {

		setStatus(status);
		// A null status also takes this branch, since SUCCESS.equals(null) is false; with SUCCESS
		// the message and fault stay null whatever was passed.
		if(!ResponseStatus.SUCCESS.equals(status)) {
			if(statusMsg == null || statusMsg.length() == 0) {
				// An empty or missing message is replaced, e.g. Response(INVALID_INPUT, "") ends
				// with statusMsg "Fuctional error".
				statusMsg = "Fuctional error";
			}
			setStatusMsg(statusMsg);
			setCompositeFault(compositeFault);		
		}
	}
	public Response(ResponseStatus status, String statusMsg) {

		this(status,statusMsg,null);
	}
	public Response(ResponseStatus status) {
		this(status,null,null);
	}

	/**
	 * Re-runs the main constructor, so copying a default Response yields statusMsg null, not the
	 * empty string.
	 */
	public Response(Response response){
		this(response.getStatus(), response.getStatusMsg(), response.getCompositeFault());
	}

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
