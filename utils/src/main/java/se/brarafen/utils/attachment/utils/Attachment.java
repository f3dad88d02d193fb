package se.brarafen.utils.attachment.utils;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * A file sent along with a request: its content as Base64, its content type and its file name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Attachment implements Serializable {

    private static final long serialVersionUID = 1L;

    private String attachmentAsBase64EncodedString;
    private String attachmentContentType;
    private String attachmentFilename;

    public String getAttachmentAsBase64EncodedString() {
        return attachmentAsBase64EncodedString;
    }

    public void setAttachmentAsBase64EncodedString(String attachmentAsBase64EncodedString) {
        this.attachmentAsBase64EncodedString = attachmentAsBase64EncodedString;
    }

    public String getAttachmentContentType() {
        return attachmentContentType;
    }

    public void setAttachmentContentType(String attachmentContentType) {
        this.attachmentContentType = attachmentContentType;
    }

    public String getAttachmentFilename() {
        return attachmentFilename;
    }

    public void setAttachmentFilename(String attachmentFilename) {
        this.attachmentFilename = attachmentFilename;
    }
}
