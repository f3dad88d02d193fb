package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.apache.commons.lang.StringUtils;

@XmlAccessorType(XmlAccessType.NONE)
public class RequestNewPasswordRequest implements Serializable {

	private static final long serialVersionUID = 4119072014599836856L;

	@XmlElement(required = true)
	private String activationUrl;

	@XmlElement(required = true)
	private String languageForEmail;

	/**
	 * Optional in the schema, while the other three elements are mandatory.
	 */
	@XmlElement(required = false)
	private String reason;

	@XmlElement(required = true)
	private String username;

	public RequestNewPasswordRequest() {
	}

	/**
	 * Get the activation URL.
	 * 
	 * @return
	 */
	public String getActivationUrl() {
		return activationUrl;
	}

	/**
	 * Get the language for the email.
	 * 
	 * @return
	 */
	public String getLanguageForEmail() {
		return languageForEmail;
	}

	/**
	 * Get the reason.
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
	 * Set the activation URL.
	 * 
	 * @param activationUrl
	 */
	public void setActivationUrl(String activationUrl) {
		// Trimmed, so a URL given with trailing whitespace or a newline is stored without it.
		this.activationUrl = StringUtils.trimToEmpty(activationUrl);
	}

	/**
	 * Set the language for the email.
	 * 
	 * @param languageForEmail
	 */
	public void setLanguageForEmail(String languageForEmail) {
		// Null becomes "", and " sv " is stored as "sv".
		this.languageForEmail = StringUtils.trimToEmpty(languageForEmail);
	}

	/**
	 * Set the reason.
	 * 
	 * @param reason
	 */
	public void setReason(String reason) {
		// Unlike the other setters, this stores the reason as given: null stays null and
		// surrounding whitespace is kept.
		this.reason = reason;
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
