/*
 * Reply to an add-user call: Response's status and message plus a request id, which only the
 * one-argument constructor or the setter fills.
 */
package se.brarafen.cisp.directlinkusermanagement.api.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace="http://api.directlink.service.brarafen.se")
public class AddUserResponse extends Response {

	@XmlElement(required=true)
	String requestId;
	
	public AddUserResponse() {
		super();
	}

	/**
	 * Runs Response() implicitly, so the reply is Ok with message "OK".
	 */
	public AddUserResponse(String requestId) {
		this.requestId = requestId;
	}

	public AddUserResponse(Status status, String message) {
		super(status, message);
	}

	public AddUserResponse(Throwable cause) {
		super(cause);
	}
	
	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}
}
