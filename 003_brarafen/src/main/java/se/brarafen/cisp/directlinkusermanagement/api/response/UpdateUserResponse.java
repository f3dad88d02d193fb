/*
 * Reply to an update-user call that adds a request id to the inherited status and message.
 */
package se.brarafen.cisp.directlinkusermanagement.api.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace="http://api.directlink.service.brarafen.se")
public class UpdateUserResponse extends Response {

	@XmlElement(required=true)
	String requestId;
	
	public UpdateUserResponse() {
		super();
	}

	/**
	 * Implicitly calls Response(), so this reply is Ok with message "OK" and the given id.
	 */
	public UpdateUserResponse(String requestId) {
		this.requestId = requestId;
	}

	public UpdateUserResponse(Status status, String message) {
		super(status, message);
	}

	/**
	 * Only status and message are set, and requestId stays null.
	 */
	public UpdateUserResponse(Throwable cause) {
		super(cause);
	}
	
	public String getRequestId() {
		return requestId;
	}

	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

}
