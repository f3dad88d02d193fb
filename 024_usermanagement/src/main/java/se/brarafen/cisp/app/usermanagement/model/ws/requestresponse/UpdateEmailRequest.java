/*
 * Carries the email, emailToBe, language and activationURL values of an email update request, all
 * four bound through their fields as required XML elements.
 */
package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.apache.commons.lang.StringUtils;

/**
 * Service UpdateEmailRequest model.
 *
 */
@XmlAccessorType(XmlAccessType.NONE)
public class UpdateEmailRequest implements Serializable {

	private static final long serialVersionUID = 7132374292862302482L;

	@XmlElement(required=true)
	private String activationURL;

	@XmlElement(required=true)
	private String email;

	@XmlElement(required=true)
	private String emailToBe;

	@XmlElement(required=true)
	private String language;

	public String getActivationURL() {
		return activationURL;
	}

	public String getEmail() {
		return email;
	}

	public String getEmailToBe() {
		return emailToBe;
	}

	public String getLanguage() {
		return language;
	}

	/**
	 * The parameter is spelled activationUrl but sets activationURL. Like every setter here, it
	 * trims the value and maps null to an empty string, while unmarshalled XML values bypass the
	 * setters and stay untrimmed.
	 */
	public void setActivationURL(String activationUrl) {
		this.activationURL = StringUtils.trimToEmpty(activationUrl);
	}

	public void setEmail(String email) {
		this.email = StringUtils.trimToEmpty(email);
	}

	public void setEmailToBe(String emailToBe) {
		this.emailToBe = StringUtils.trimToEmpty(emailToBe);
	}

	public void setLanguage(String language) {
		this.language = StringUtils.trimToEmpty(language);
	}
}
