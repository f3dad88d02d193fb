/*
 * Reply to a delete-user call, with a result string beside the inherited status and message.
 */
package se.brarafen.cisp.directlinkusermanagement.api.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace="http://api.directlink.service.brarafen.se")
public class DeleteUserResponse extends Response {

	@XmlElement(required=true)
	String result;
	
	public DeleteUserResponse() {
		super();
	}
	
	/**
	 * Through the implicit Response() call, the reply is Ok with message "OK" plus the given
	 * result.
	 */
	public DeleteUserResponse(String result) {
		this.result = result;
	}
	
	/**
	 * Used for failures, and result stays null.
	 */
	public DeleteUserResponse(Status status, String message) {
		super(status, message);
	}

	public DeleteUserResponse(Throwable cause) {
		super(cause);
	}
	
	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
