/*
 * Adds the user's e-mail address to the fields inherited from Response. Under XmlAccessType.NONE,
 * email is the only element this class itself adds to the XML.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response after a migrated user's first login, with the user's e-mail address.
 */
@XmlType(name = "AuthenticateForFirstLoginResponse")
@XmlAccessorType(XmlAccessType.NONE)
public class AuthenticateForFirstLoginResponse extends Response implements Serializable {

	private static final long serialVersionUID = 1457335436016648192L;

	@XmlElement(required = true)
	private String email;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
