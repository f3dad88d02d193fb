/*
 * Carries the updated UserData as a single required user element, bound by JAXB and serializable.
 */
package se.brarafen.cisp.directlinkusermanagement.api.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.directlinkusermanagement.api.UserData;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace = "http://api.directlink.service.example")
public class UpdateUserRequest implements Serializable {

	private static final long serialVersionUID = 1L;

	@XmlElement(required = true)
	public UserData user;

	public UserData getUser() {
		return user;
	}

	public void setUser(UserData user) {
		this.user = user;
	}
}
