/*
 * Status and message shared by all responses; the two-argument constructor replaces a missing
 * message on any non-success status with a default text.
 */
package se.brarafen.cisp.addressvalidator.api.response;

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
	private String statusMsg;
	
	public Response(ResponseStatus status, String statusMsg) {
		setStatus(status);
		// A success keeps its message as given, even null. For any other status, null or empty
		// text becomes "Functional error": (DB_ERROR, null) yields "Functional error", while
		// (DB_ERROR, "x") keeps "x".
		if(ResponseStatus.SUCCESS.equals(status)) {
			//Success
			setStatusMsg(statusMsg);
		} else if (statusMsg == null || statusMsg.length() == 0) {
			//Functional error
			setStatusMsg("Functional error");
		} else {
			//Status message
			setStatusMsg(statusMsg);
		}
	}
	
	public Response(ResponseStatus status) {
		// Passing an empty message means a non-success status built this way always gets the
		// default text.
		this(status,"");
	}
	
	public Response(Response response) {
		this(response.getStatus(),response.getStatusMsg());
	}
	
	/**
	 * Sets the fields directly, so a plain success response carries an empty message rather than
	 * null.
	 */
	public Response() {
		setStatus(ResponseStatus.SUCCESS);
		statusMsg = "";
	}
	
	public ResponseStatus getStatus() {
		return status;
	}
	
	public String getStatusMsg() {
		return statusMsg;
	}

	public void setStatus(ResponseStatus status) {
		this.status = status;
	}

	public void setStatusMsg(String statusMsg) {
		this.statusMsg = statusMsg;
	}
	
}
