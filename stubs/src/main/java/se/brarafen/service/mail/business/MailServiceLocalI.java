/*
 * Stand-in for the local interface of the in-house mail service (another system than this
 * program): the members that this program calls. MailServiceBean implements it.
 */
package se.brarafen.service.mail.business;

import java.util.List;

import javax.activation.DataSource;
import javax.ejb.Local;

import se.brarafen.service.mail.api.MailServiceException;

@Local
public interface MailServiceLocalI {

    /** Sends a plain text mail. */
    void sendMail(String from, List<String> to, String subject, String body) throws MailServiceException;

    /** Sends a plain text mail with attachments given as bytes, content types and file names. */
    void sendMail(String from, List<String> to, String subject, String body, byte[][] attachments, String[] contentTypes, String[] attachmentNames)
            throws MailServiceException;

    /** Sends a plain text mail with attachments given as data sources and file names. */
    void sendMail(String from, List<String> to, String subject, String body, DataSource[] attachments, String[] attachmentNames)
            throws MailServiceException;
}
