package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.apache.commons.lang.StringUtils;

@XmlAccessorType(XmlAccessType.NONE)
public class SaveEmailAndPasswordToBeRequest implements Serializable {

    /**
     * Changing this value makes instances serialized with the current value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Every element is mandatory in the schema, yet each field stays null until its setter runs.
     * Unmarshalling writes the fields directly and skips the trimming.
     */
    @XmlElement(required = true)
    private String activationURL;

    @XmlElement(required = true)
    private String emailToBe;

    @XmlElement(required = true)
    private String languageWelcomeMail;

    @XmlElement(required = true)
    private String passwordToBe;

    @XmlElement(required = true)
    private String username;

    public SaveEmailAndPasswordToBeRequest() {
    }

    /**
     * Get the activation URL.
     * 
     * @return
     */
    public String getActivationURL() {
        return activationURL;
    }

    /**
     * Get the email to be.
     * 
     * @return
     */
    public String getEmailToBe() {
        return emailToBe;
    }

    /**
     * Get the language for the welcome email message.
     * 
     * @return
     */
    public String getLanguageWelcomeMail() {
        return languageWelcomeMail;
    }

    /**
     * Get the password to be.
     * 
     * @return
     */
    public String getPasswordToBe() {
        return passwordToBe;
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
     * @param activationURL
     */
    public void setActivationURL(String activationURL) {
        // The getter and setter use "URL" in capitals, so the property is activationURL, unlike
        // activationUrl in the other requests.
        this.activationURL = StringUtils.trimToEmpty(activationURL);
    }

    /**
     * Set the email to be.
     * 
     * @param emailToBe
     */
    public void setEmailToBe(String emailToBe) {
        this.emailToBe = StringUtils.trimToEmpty(emailToBe);
    }

    /**
     * Set the language for the welcome email message.
     * 
     * @param languageWelcomeMail
     */
    public void setLanguageWelcomeMail(String languageWelcomeMail) {
        this.languageWelcomeMail = StringUtils.trimToEmpty(languageWelcomeMail);
    }

    /**
     * Set the password to be.
     * 
     * @param passwordToBe
     */
    public void setPasswordToBe(String passwordToBe) {
        // The new password loses leading and trailing spaces, so " pw1 " is stored as "pw1".
        this.passwordToBe = StringUtils.trimToEmpty(passwordToBe);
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
