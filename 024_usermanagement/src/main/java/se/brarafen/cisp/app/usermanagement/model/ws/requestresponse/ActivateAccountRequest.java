package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.apache.commons.lang.StringUtils;

/**
 * Contains the user name of account that shall be activated and a reason why the account is activated.
 *
 */
@XmlAccessorType(XmlAccessType.NONE)
public class ActivateAccountRequest implements Serializable {
	/**
	 * The serial version uid.
	 */
	private static final long serialVersionUID = 3840202811795574423L;

	@XmlElement(required = false)
	String reason;

	/**
	 * JAXB binds this field directly, so a username read from XML skips the trimming in
	 * setUsername.
	 */
	@XmlElement(required = true)
	String username;

	/**
	 * @return The reason why account state shall be changed
	 */
	public String getReason() {
		return reason;
	}

	/**
	 * @return Username for User Account that state shall be changed on
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * Set reason why account state shall be changed
	 */
	public void setReason(String reason) {
		// Null becomes an empty string and surrounding whitespace is removed, so after this call
		// getReason never returns null.
		this.reason = StringUtils.trimToEmpty(reason);
	}

	/**
	 * @param username User name for account
	 */
	public void setUsername(String username) {
		this.username = StringUtils.trimToEmpty(username);
	}
}
