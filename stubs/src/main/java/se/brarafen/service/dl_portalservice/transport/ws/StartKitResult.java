/*
 * Stand-in for a generated type of the Direct Link BMS portal web service (outside this program).
 */
package se.brarafen.service.dl_portalservice.transport.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StartKitResult")
public class StartKitResult {

    protected String mailSubject;
    protected String mailMessage;
    protected String customerRepName;
    protected String customerRepEmail;

    public String getMailSubject() {
        return mailSubject;
    }

    public void setMailSubject(String value) {
        this.mailSubject = value;
    }

    public String getMailMessage() {
        return mailMessage;
    }

    public void setMailMessage(String value) {
        this.mailMessage = value;
    }

    public String getCustomerRepName() {
        return customerRepName;
    }

    public void setCustomerRepName(String value) {
        this.customerRepName = value;
    }

    public String getCustomerRepEmail() {
        return customerRepEmail;
    }

    public void setCustomerRepEmail(String value) {
        this.customerRepEmail = value;
    }
}
