/*
 * Request body that names the recipients, subject and content of a mail. JAXB fills the three
 * fields through the no-argument constructor and the field annotations, and callers read them
 * through the getters.
 */
package se.brarafen.cisp.directlinkusermanagement.api.request;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A plain-text mail to send: its recipients, subject and content.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace = "http://api.directlink.service.example")
public class SubmitEmailRequest implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * required = true marks each element as mandatory in the generated schema. Without schema
     * validation, a missing element just leaves its field null.
     */
    @XmlElement(required = true)
    List<String> recipientList;
    @XmlElement(required = true)
    String subject;
    @XmlElement(required = true)
    String content;

    public SubmitEmailRequest() {
    }

    public List<String> getRecipientList() {
        return recipientList;
    }

    public void setRecipientList(List<String> recipientList) {
        this.recipientList = recipientList;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
