package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.apache.commons.lang.StringUtils;

/**
 * With no XmlType name, JAXB derives the schema type name from the class name, so renaming the
 * class changes the schema.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class LockAccountRequest implements Serializable {

	private static final long serialVersionUID = 4441100544155940629L;

	@XmlElement(required = false)
	String reason;

	@XmlElement(required = true)
	String username;

	/**
	 * JAXB needs this public no-arg constructor.
	 */
	public LockAccountRequest() {
	}

	/**
	 * Get the reason for locking the account.
	 * 
	 * @return
	 */
	public String getReason() {
		return reason;
	}

	/**
	 * Get the username.
	 * 
	 * @return
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * Set the reason for locking the account.
	 * 
	 * @param reason
	 */
	public void setReason(String reason) {
		// Null becomes "", so a reason set through here is never null.
		this.reason = StringUtils.trimToEmpty(reason);
	}

	/**
	 * Set the username.
	 * 
	 * @param username
	 */
	public void setUsername(String username) {
		this.username = StringUtils.trimToEmpty(username);
	}
}
