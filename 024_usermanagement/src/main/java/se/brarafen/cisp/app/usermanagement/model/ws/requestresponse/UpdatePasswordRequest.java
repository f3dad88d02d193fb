/*
 * Identifies the account by e-mail address and holds the new password as plain text. Both elements
 * are required in the generated schema, but this class runs no check.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Request to change the password of an account.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class UpdatePasswordRequest implements Serializable {

	private static final long serialVersionUID = -4712282434391693312L;

	@XmlElement(required = true)
	private String email;

	@XmlElement(required = true)
	private String password;

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
