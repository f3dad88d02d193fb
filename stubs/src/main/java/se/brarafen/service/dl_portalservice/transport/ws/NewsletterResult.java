/*
 * Stand-in for a generated type of the Direct Link BMS portal web service (outside this program).
 */
package se.brarafen.service.dl_portalservice.transport.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NewsletterResult")
public class NewsletterResult {

    protected String subject;
    protected String mailText;
    protected String newsletterURL;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String value) {
        this.subject = value;
    }

    public String getMailText() {
        return mailText;
    }

    public void setMailText(String value) {
        this.mailText = value;
    }

    public String getNewsletterURL() {
        return newsletterURL;
    }

    public void setNewsletterURL(String value) {
        this.newsletterURL = value;
    }
}
