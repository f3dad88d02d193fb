/*
 * Carries a migrated user's name and password to the first-login operation. With field access,
 * JAXB fills the private fields directly during unmarshalling, so setter trimming applies only
 * when Java code calls the setters.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.apache.commons.lang.StringUtils;

/**
 * AuthenticateForFirstLoginRequest is a DTO holding the credentials of a migrated user
 */
@XmlAccessorType(XmlAccessType.NONE)
public class AuthenticateForFirstLoginRequest implements Serializable {
	/**
	 * The serial version uid.
	 */
	private static final long serialVersionUID = 852455872427324214L;

	@XmlElement(required = true)
	private String migratedPassword;

	@XmlElement(required = true)
	private String migratedUserName;

	public String getMigratedPassword() {
		return migratedPassword;
	}

	public String getMigratedUserName() {
		return migratedUserName;
	}

	/**
	 * trimToEmpty turns null into "" and strips surrounding whitespace, so " abc " is stored as
	 * "abc".
	 */
	public void setMigratedPassword(String migratedPassword) {
		this.migratedPassword = StringUtils.trimToEmpty(migratedPassword);
	}

	public void setMigratedUserName(String migratedUserName) {
		this.migratedUserName = StringUtils.trimToEmpty(migratedUserName);
	}
}
