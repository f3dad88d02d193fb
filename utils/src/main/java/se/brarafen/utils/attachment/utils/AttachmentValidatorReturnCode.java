package se.brarafen.utils.attachment.utils;

/**
 * Why attachments were refused.
 */
public enum AttachmentValidatorReturnCode {

    TOO_MANY_ATTACHMENTS("Too many attachments."),
    ATTACHMENT_TOO_LARGE("An attachment is larger than allowed."),
    INVALID_FILE_EXTENSION("An attachment has a file extension that is not allowed."),
    INVALID_CONTENT("An attachment has no content or its content is not Base64.");

    private final String explanationString;

    private AttachmentValidatorReturnCode(String explanationString) {
        this.explanationString = explanationString;
    }

    public String getExplanationString() {
        return explanationString;
    }
}
