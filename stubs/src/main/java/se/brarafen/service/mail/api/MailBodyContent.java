/*
 * Stand-in for a class of the in-house mail service's API (another system than this program): one
 * body part of a mail and its content type.
 */
package se.brarafen.service.mail.api;

import java.io.Serializable;

public class MailBodyContent implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String body;
    private final String contentType;

    public MailBodyContent(String body, String contentType) {
        this.body = body;
        this.contentType = contentType;
    }

    public String getBody() {
        return body;
    }

    public String getContentType() {
        return contentType;
    }
}
