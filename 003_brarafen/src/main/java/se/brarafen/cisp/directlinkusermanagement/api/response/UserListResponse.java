/*
 * Reply carrying a list of UserData beside the inherited status and message. Only annotated fields
 * reach the XML.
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
public class UserListResponse extends Response {

	@XmlElement(required=true)
	List<UserData> userListData;
	
	public UserListResponse() {
		super();
	}

	/**
	 * The parameter authorityData becomes userListData as the same list object, and the implicit
	 * Response() makes the reply Ok with message "OK".
	 */
	public UserListResponse(List<UserData> authorityData) {
		this.userListData = authorityData;
	}

	/**
	 * Error replies leave userListData null.
	 */
	public UserListResponse(Status status, String message) {
		super(status, message);
	}

	public UserListResponse(Throwable cause) {
		super(cause);
	}
	
	public List<UserData> getUserListData() {
		return userListData;
	}

	public void setUserListData(List<UserData> userListData) {
		this.userListData = userListData;
	}
}
