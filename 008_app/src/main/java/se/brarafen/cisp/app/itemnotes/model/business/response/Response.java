/*
 * Base for service answers: a required status, plus a message and a CompositeFault that are only
 * filled for non-SUCCESS statuses. Every constructor except the no-arg one funnels into the
 * three-argument one, which enforces that rule. Setters are private, so values are fixed once
 * built.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "Response")
public class Response implements Serializable {
	@XmlElement(required = true)
	private ResponseStatus status;
	@XmlElement
	private String statusMsg = null;
	@XmlElement
	private CompositeFault compositeFault = null;

	/**
	 * For SUCCESS both message and fault stay null whatever is passed; otherwise a null or empty
	 * message becomes "Fuctional error".
	 */
	public Response(ResponseStatus status, String statusMsg, CompositeFault compositeFault) {
		setStatus(status);

		if (!ResponseStatus.SUCCESS.equals(status)) {
			if (statusMsg != null && statusMsg.length() != 0) {
				setStatusMsg(statusMsg);
			} else {
				setStatusMsg("Fuctional error");
			}

			setCompositeFault(compositeFault);
		}
	}

	public Response(ResponseStatus status, String statusMsg) {
		this(status, statusMsg, (CompositeFault) null);
	}

	public Response(ResponseStatus status) {
		this(status, (String) null, (CompositeFault) null);
	}

	/**
	 * Re-applies the rules: copying a no-arg Response (SUCCESS, "") yields SUCCESS with statusMsg
	 * null.
	 */
	public Response(Response response) {
		this(response.getStatus(), response.getStatusMsg(), response.getCompositeFault());
	}

	/**
	 * Unlike Response(SUCCESS), which leaves statusMsg null, this sets it to an empty string.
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
