/*
 * Reply carrying a list of UserData under the element users, with the inherited status and
 * message. No constructor takes the list, so it is set through setUsers.
 */
package se.brarafen.cisp.directlinkusermanagement.api.response;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.directlinkusermanagement.api.UserData;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace="http://api.directlink.service.brarafen.se")
public class UsersResponse extends Response {

	@XmlElement(required=true)
	List<UserData> users;

	public UsersResponse() {
		super();
	}

	public UsersResponse(Status status, String message) {
		super(status, message);
	}

	public UsersResponse(Throwable cause) {
		super(cause);
	}
	
	public List<UserData> getUsers() {
		return users;
	}

	/**
	 * Keeps the caller's list reference rather than a copy.
	 */
	public void setUsers(List<UserData> users) {
		this.users = users;
	}
}
