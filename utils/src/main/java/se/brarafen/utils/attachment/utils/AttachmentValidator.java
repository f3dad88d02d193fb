package se.brarafen.utils.attachment.utils;

import java.util.ArrayList;
import java.util.List;

import javax.xml.ws.BindingProvider;

import org.apache.commons.codec.binary.Base64;

import se.brarafen.utils.attachment.AttachmentHandler;

/**
 * Checks attachments against the limits of the receiving system and hands them to the port's
 * AttachmentHandler, which sends them with the next call.
 */
public final class AttachmentValidator {

    private AttachmentValidator() {
    }

    /**
     * @param maxNrOfAttachments at most this many attachments
     * @param maxKbytes at most this many kilobytes each (decoded)
     * @param fileExtensions the allowed file extensions, comma separated (any case)
     */
    public static void addAttachmetsToRequest(List<Attachment> attachments, BindingProvider bindingProvider, Integer maxNrOfAttachments,
            Integer maxKbytes, String fileExtensions) throws AttachmentValidatorException {
        if (attachments == null || attachments.isEmpty()) {
            return;
        }
        if (maxNrOfAttachments != null && attachments.size() > maxNrOfAttachments) {
            throw new AttachmentValidatorException(attachments.size() + " attachments, at most " + maxNrOfAttachments + " allowed.",
                    AttachmentValidatorReturnCode.TOO_MANY_ATTACHMENTS);
        }
        List<String> extensions = new ArrayList<String>();
        if (fileExtensions != null) {
            for (String extension : fileExtensions.split(",")) {
                extensions.add(extension.trim().toLowerCase());
            }
        }
        List<AttachmentHandler.OutgoingAttachment> outgoing = new ArrayList<AttachmentHandler.OutgoingAttachment>();
        for (Attachment attachment : attachments) {
            String filename = attachment.getAttachmentFilename();
            String extension = filename == null || filename.lastIndexOf('.') < 0 ? "" : filename.substring(filename.lastIndexOf('.') + 1).toLowerCase();
            if (fileExtensions != null && !extensions.contains(extension)) {
                throw new AttachmentValidatorException("File extension of '" + filename + "' is not one of " + fileExtensions + ".",
                        AttachmentValidatorReturnCode.INVALID_FILE_EXTENSION);
            }
            String base64 = attachment.getAttachmentAsBase64EncodedString();
            if (base64 == null || !Base64.isBase64(base64)) {
                throw new AttachmentValidatorException("'" + filename + "' has no Base64 content.", AttachmentValidatorReturnCode.INVALID_CONTENT);
            }
            byte[] content = Base64.decodeBase64(base64);
            if (maxKbytes != null && content.length > maxKbytes * 1024L) {
                throw new AttachmentValidatorException("'" + filename + "' has " + content.length + " bytes, at most " + maxKbytes + " kB allowed.",
                        AttachmentValidatorReturnCode.ATTACHMENT_TOO_LARGE);
            }
            outgoing.add(new AttachmentHandler.OutgoingAttachment(filename, attachment.getAttachmentContentType(), content));
        }
        AttachmentHandler.addAttachments(bindingProvider, outgoing);
    }
}
