/*
 * Wraps the single password to be checked. The class holds the plain text as given and checks
 * nothing itself. Under XmlAccessType.NONE, password is the only bound element.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Request to check a password against the identity service's password rules.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class CheckPasswordRequest implements Serializable {

	private static final long serialVersionUID = -2317019437452297216L;

	@XmlElement(required = true)
	private String password;

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
