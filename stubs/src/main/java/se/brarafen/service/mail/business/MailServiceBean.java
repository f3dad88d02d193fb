/*
 * Stand-in for the in-house mail service (another system than this program). Each mail is written
 * as a text file (from, to, cc, bcc, subject, attachment names, bodies) to the outbox folder that
 * the system property "cisp.mail.outbox" names, each attachment beside it, and logged.
 */
package se.brarafen.service.mail.business;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import javax.activation.DataSource;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;

import se.brarafen.service.mail.api.MailBodyContent;
import se.brarafen.service.mail.api.MailServiceException;

@Stateless(name = "MailService")
public class MailServiceBean implements MailServiceRemoteI {

    private static final Logger log = Logger.getLogger(MailServiceBean.class);
    private static final AtomicLong counter = new AtomicLong();

    @Override
    public void sendMail(String from, List<String> to, List<String> cc, List<String> bcc, String subject, MailBodyContent[] bodies,
            DataSource[] attachments, String[] attachmentNames) throws MailServiceException {
        File outbox = new File(System.getProperty("cisp.mail.outbox", "outbox"));
        String name = "mail-" + System.currentTimeMillis() + "-" + counter.incrementAndGet();
        StringBuilder mail = new StringBuilder();
        mail.append("From: ").append(from).append('\n');
        mail.append("To: ").append(to).append('\n');
        mail.append("Cc: ").append(cc).append('\n');
        mail.append("Bcc: ").append(bcc).append('\n');
        mail.append("Subject: ").append(subject).append('\n');
        mail.append("Attachments: ").append(attachmentNames == null ? "[]" : Arrays.toString(attachmentNames)).append('\n');
        for (MailBodyContent body : bodies == null ? new MailBodyContent[0] : bodies) {
            mail.append("\n--- ").append(body.getContentType()).append('\n').append(body.getBody()).append('\n');
        }
        try {
            Files.createDirectories(outbox.toPath());
            Files.write(new File(outbox, name + ".txt").toPath(), mail.toString().getBytes(StandardCharsets.UTF_8));
            for (int i = 0; attachments != null && i < attachments.length; i++) {
                String attachmentName = attachmentNames != null && i < attachmentNames.length ? attachmentNames[i] : attachments[i].getName();
                try (InputStream in = attachments[i].getInputStream()) {
                    Files.copy(in, new File(outbox, name + "-" + new File(String.valueOf(attachmentName)).getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException exc) {
            throw new MailServiceException("Cannot write the mail to " + outbox.getAbsolutePath(), exc);
        }
        log.info("Mail '" + subject + "' from " + from + " to " + to + " written to " + new File(outbox, name + ".txt").getPath());
    }

    @Override
    public void sendMailAsync(String from, List<String> to, List<String> cc, List<String> bcc, String subject, MailBodyContent[] bodies,
            DataSource[] attachments, String[] attachmentNames) throws MailServiceException {
        sendMail(from, to, cc, bcc, subject, bodies, attachments, attachmentNames);
    }

    @Override
    public void sendMail(String from, List<String> to, String subject, MailBodyContent[] bodies) throws MailServiceException {
        sendMail(from, to, null, null, subject, bodies, null, null);
    }
}
