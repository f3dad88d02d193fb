package se.brarafen.utils.attachment.utils;

/**
 * Attachments were refused; the return code tells why.
 */
public class AttachmentValidatorException extends Exception {

    private static final long serialVersionUID = 1L;

    private final AttachmentValidatorReturnCode attachmentValidatorReturnCode;

    public AttachmentValidatorException(String message, AttachmentValidatorReturnCode attachmentValidatorReturnCode) {
        super(message);
        this.attachmentValidatorReturnCode = attachmentValidatorReturnCode;
    }

    public AttachmentValidatorReturnCode getAttachmentValidatorReturnCode() {
        return attachmentValidatorReturnCode;
    }
}
