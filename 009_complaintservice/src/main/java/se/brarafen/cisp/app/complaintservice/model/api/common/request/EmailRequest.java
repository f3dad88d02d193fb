/*
 * Collects one mail to send in a plain serializable bean: sender, receivers, subject, body and
 * attachments. Nothing is checked, and the lists are stored as given rather than copied, so the
 * caller's later changes to them show through.
 */
package se.brarafen.cisp.app.complaintservice.model.api.common.request;

import java.io.Serializable;
import java.util.List;

import se.brarafen.utils.attachment.utils.Attachment;

/**
 * A mail to send: sender, receivers, subject, body and attachments.
 */
public class EmailRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fromAddr;

    /**
     * Holds several receivers; null or an empty list is not rejected here.
     */
    private List<String> toAddr;

    private String mailSubject;

    private String mailBody;

    /**
     * For Java serialization of the request to succeed, each Attachment object must itself be
     * serializable.
     */
    private List<Attachment> mailAttachment;

    public String getFromAddr() {
        return fromAddr;
    }

    public void setFromAddr(String fromAddr) {
        this.fromAddr = fromAddr;
    }

    public List<String> getToAddr() {
        return toAddr;
    }

    public void setToAddr(List<String> toAddr) {
        this.toAddr = toAddr;
    }

    public String getMailSubject() {
        return mailSubject;
    }

    public void setMailSubject(String mailSubject) {
        this.mailSubject = mailSubject;
    }

    public String getMailBody() {
        return mailBody;
    }

    public void setMailBody(String mailBody) {
        this.mailBody = mailBody;
    }

    public List<Attachment> getMailAttachment() {
        return mailAttachment;
    }

    public void setMailAttachment(List<Attachment> mailAttachment) {
        this.mailAttachment = mailAttachment;
    }
}
