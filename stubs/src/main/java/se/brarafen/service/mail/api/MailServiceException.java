/*
 * Stand-in for the exception of the in-house mail service's API (another system than this
 * program): a mail could not be sent.
 */
package se.brarafen.service.mail.api;

import javax.ejb.ApplicationException;

@ApplicationException
public class MailServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    public MailServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
