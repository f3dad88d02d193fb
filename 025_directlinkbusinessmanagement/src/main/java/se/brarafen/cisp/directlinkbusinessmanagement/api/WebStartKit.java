package se.brarafen.cisp.directlinkbusinessmanagement.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Class for Web Start Kit settings.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace = "http://api.directlink.service.brarafen.se")
public class WebStartKit implements Serializable {

    /**
     * Serialization version; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;
    @XmlElement
    protected String mailSubject;
    @XmlElement
    protected String mailMessage;
    @XmlElement
    protected String customerRepName;
    @XmlElement
    protected String customerRepEmail;

    /**
     * Default constructor
     */
    public WebStartKit() {}

    /**
     * Fills all four fields in one step. Any argument may be null, and a null field is left out of
     * the marshalled XML.
     */
    public WebStartKit(String mailSubject, String mailMessage, String customerRepName, String customerRepEmail) {
        this.mailSubject = mailSubject;
        this.mailMessage = mailMessage;
        this.customerRepName = customerRepName;
        this.customerRepEmail = customerRepEmail;
    }

    public String getMailSubject() {
        return mailSubject;
    }

    /**
     * Sets the mail subject to be used
     * 
     * @param mailSubject
     *            The string content of the mail subject
     */
    public void setMailSubject(String mailSubject) {
        this.mailSubject = mailSubject;
    }

    public String getMailMessage() {
        return mailMessage;
    }

    /**
     * Sets the mail message to be used
     * 
     * @param mailMessage
     *            The string content of the mail message
     */
    public void setMailMessage(String mailMessage) {
        this.mailMessage = mailMessage;
    }

    public String getCustomerRepName() {
        return customerRepName;
    }

    /**
     * Sets the sender name to be used
     * 
     * @param customerRepName
     *            The string content of the name
     */
    public void setCustomerRepName(String customerRepName) {
        this.customerRepName = customerRepName;
    }

    public String getCustomerRepEmail() {
        return customerRepEmail;
    }

    /**
     * Sets the sender email to be used
     * 
     * @param customerRepEmail
     *            The string content of the email
     */
    public void setCustomerRepEmail(String customerRepEmail) {
        this.customerRepEmail = customerRepEmail;
    }

}
