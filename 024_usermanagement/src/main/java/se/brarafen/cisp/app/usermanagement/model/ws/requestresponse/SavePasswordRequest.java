/*
 * Carries a user name and the new password as plain text. It identifies the account by username,
 * whereas UpdatePasswordRequest identifies it by email, so the two requests are not
 * interchangeable.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Request to save a new password for an account.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class SavePasswordRequest implements Serializable {

	private static final long serialVersionUID = 2063913430627811328L;

	@XmlElement(required = true)
	private String username;

	/**
	 * Both elements are required in the generated schema, but nothing here checks the password's
	 * strength.
	 */
	@XmlElement(required = true)
	private String newPassword;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}
}
