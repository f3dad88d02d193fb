/*
 * Reply giving a UserStatus and a UserData with the inherited status and message. The UserStatus
 * constructor builds an Ok reply, and userData is added afterwards via setUserData or the public
 * field.
 */
package se.brarafen.cisp.directlinkusermanagement.api.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.directlinkusermanagement.api.UserData;
import se.brarafen.cisp.directlinkusermanagement.api.UserStatus;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace="http://api.directlink.service.brarafen.se")
public class UserStatusResponse extends Response {

	@XmlElement(required=true)
	UserStatus userStatus;

	/**
	 * Public, unlike userStatus, so callers may assign it without the setter. Both fields are
	 * required elements.
	 */
	@XmlElement(required=true)
	public UserData userData;
	
	public UserStatusResponse() {
		super();
	}

	public UserStatusResponse(UserStatus userStatus) {
		this.userStatus = userStatus;
	}

	/**
	 * Neither userStatus nor userData is set here.
	 */
	public UserStatusResponse(Status status, String message) {
		super(status, message);
	}

	public UserStatusResponse(Throwable cause) {
		super(cause);
	}
	
	public UserStatus getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(UserStatus userStatus) {
		this.userStatus = userStatus;
	}

	public UserData getUserData() {
		return userData;
	}

	public void setUserData(UserData userData) {
		this.userData = userData;
	}
}
