/*
 * Reply that returns a single UserData with the inherited status and message. The user is attached
 * through setUser after construction.
 */
package se.brarafen.cisp.directlinkusermanagement.api.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.directlinkusermanagement.api.UserData;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace="http://api.directlink.service.brarafen.se")
public class EmailVerificationResponse extends Response {

	/**
	 * Private yet bound, since the annotation is on the field.
	 */
	@XmlElement(required=true)
	private UserData user;
	
	public EmailVerificationResponse() {
		super();
	}

	public EmailVerificationResponse(Status status, String message) {
		super(status, message);
	}

	/**
	 * Status becomes Exception and the message becomes the throwable's message, while user stays
	 * null.
	 */
	public EmailVerificationResponse(Throwable cause) {
	    super(cause);
	}
	
	public UserData getUser() {
		return user;
	}

	public void setUser(UserData user) {
		this.user = user;
	}
}
