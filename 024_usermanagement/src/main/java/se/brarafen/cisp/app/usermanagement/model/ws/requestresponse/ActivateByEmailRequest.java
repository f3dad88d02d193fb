package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.apache.commons.lang.StringUtils;

/**
 * Contains the user name and the authentication token for account that shall be activate
 *
 */
@XmlAccessorType(XmlAccessType.NONE)
public class ActivateByEmailRequest implements Serializable {
	/**
	 * The serial version uid.
	 */
	private static final long serialVersionUID = 1145051128236805102L;

	/**
	 * JAXB writes this field directly, so an unmarshalled token keeps any whitespace. Only Java
	 * callers of setToken get the trimmed, never-null value.
	 */
	@XmlElement(required = true)
	String token;

	@XmlElement(required = true)
	String username;

	/**
	 * @return The authentication token
	 */
	public String getToken() {
		return token;
	}

	/**
	 * @return Username for User Account that shall be activate
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * Set authentication token for activation operation posted by user
	 */
	public void setToken(String token) {
		this.token = StringUtils.trimToEmpty(token);
	}

	/**
	 * @param username User name for account to activate
	 */
	public void setUsername(String username) {
		this.username = StringUtils.trimToEmpty(username);
	}
}
