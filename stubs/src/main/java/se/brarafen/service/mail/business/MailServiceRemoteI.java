/*
 * Stand-in for the remote interface of the in-house mail service (another system than this
 * program): the members that this program calls. MailServiceBean implements it.
 */
package se.brarafen.service.mail.business;

import java.util.List;

import javax.activation.DataSource;
import javax.ejb.Remote;

import se.brarafen.service.mail.api.MailBodyContent;
import se.brarafen.service.mail.api.MailServiceException;

@Remote
public interface MailServiceRemoteI {

    /** Sends a mail; cc, bcc, attachments and their names may be null. */
    void sendMail(String from, List<String> to, List<String> cc, List<String> bcc, String subject, MailBodyContent[] bodies,
            DataSource[] attachments, String[] attachmentNames) throws MailServiceException;

    /** As sendMail, without making the caller wait for the sending. */
    void sendMailAsync(String from, List<String> to, List<String> cc, List<String> bcc, String subject, MailBodyContent[] bodies,
            DataSource[] attachments, String[] attachmentNames) throws MailServiceException;

    /** Sends a mail with no cc, bcc or attachments. */
    void sendMail(String from, List<String> to, String subject, MailBodyContent[] bodies) throws MailServiceException;
}
