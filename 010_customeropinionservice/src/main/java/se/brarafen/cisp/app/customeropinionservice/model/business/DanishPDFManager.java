/*
 * Renders an opinion request into an in-memory A4 PDF with iText: one "label: value" paragraph per
 * constant of the nested enum, in declaration order, with labels read from the Danish opinion
 * bundle for the given locale. Constants flagged as header get a blank paragraph before them, and
 * SERVICE is left out when blank. CustomerOpinionManagerBean calls createOpinionDataPDF and
 * attaches the returned bytes to its mails.
 */
package se.brarafen.cisp.app.customeropinionservice.model.business;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import se.brarafen.cisp.app.customeropinionservice.model.business.request.ContactMethod;
import se.brarafen.cisp.app.customeropinionservice.model.business.request.CreateCustomerOpinionRequest;
import se.brarafen.utils.attachment.utils.Attachment;

public class DanishPDFManager extends PDFManager {

    /**
     * Declaration order is the line order in the PDF, so reordering constants reorders the
     * document. A header flag of true inserts a blank spacer line before that field, here before
     * FEEDBACK, NAME and ATTACHMENTS.
     */
    enum OpinionPDFBundleId {
        CATEGORY("OpinionPDF.Label.Category", false), SERVICE("OpinionPDF.Label.Service", false), FEEDBACK(
                "OpinionPDF.Label.Feedback", true), NAME("OpinionPDF.Label.Name", true), EMAIL(
                "OpinionPDF.Label.Email", false), TELEPHONE("OpinionPDF.Label.Telephone", false), PREFERRED_WAY_OF_CONTACT(
                "OpinionPDF.Label.ContactPreference", false), ATTACHMENTS("OpinionPDF.Label.Attachments", true);

        private String bundleId;
        private boolean header;

        private OpinionPDFBundleId(String bundleId, boolean header) {
            this.header = header;
            this.bundleId = bundleId;
        }

        public String getBundleId() {
            return bundleId;
        }

        public boolean isHeader() {
            return header;
        }
    }
    private static final String OPINION_BUNDLE_PATH = "bundles/DanishOpinion";

    private static final Logger log = Logger.getLogger(DanishPDFManager.class);

    /**
     * The writer must be bound to the stream before open() so that content is captured. The bytes
     * are read only after close(), which completes the PDF.
     */
    byte[] createOpinionDataPDF(CreateCustomerOpinionRequest createCustomerOpinionRequest, Locale locale) throws DocumentException, IOException {
        byte[] byteArray = null;
        Document d = new Document(PageSize.A4);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PdfWriter.getInstance(d, out);

        d.open();

        // The spacer is added before the null check. SERVICE, the only field that can return null,
        // has header false, so an omitted service leaves no stray blank line.
        for (OpinionPDFBundleId bundleId : OpinionPDFBundleId.values()) {
            if (bundleId.isHeader()) {
                d.add(new Paragraph(" "));
            }
            Paragraph paragraph = getParagraph(createCustomerOpinionRequest, bundleId, locale);
            if (paragraph != null) {
                d.add(paragraph);
            }
        }

        d.close();

        byteArray = out.toByteArray();

        out.close();

        return byteArray;
    }

    /**
     * Builds one line as the label, ": " and the field text; a missing label key throws
     * MissingResourceException. Returns null only for a blank SERVICE.
     */
    private Paragraph getParagraph(CreateCustomerOpinionRequest createCustomerOpinionRequest, OpinionPDFBundleId bundleId, Locale locale) {

        String label = getTranslation(OPINION_BUNDLE_PATH, bundleId.getBundleId(), locale);
        String text = "";
        switch (bundleId) {
        case CATEGORY:
            text = createCustomerOpinionRequest.getOpinionCause();
            break;
        case SERVICE:
            String sapService = createCustomerOpinionRequest.getSapService();
            // isNotBlank is false for null, "" and whitespace, all of which drop the line entirely
            // rather than print an empty value.
            if (StringUtils.isNotBlank(sapService)) {
                text = createCustomerOpinionRequest.getSapService();
            } else {
                return null;
            }
            break;
        case FEEDBACK:
            text = createCustomerOpinionRequest.getOpinion();
            break;
        case NAME:
            text = createCustomerOpinionRequest.getName();
            break;
        case EMAIL:
            text = createCustomerOpinionRequest.getEmail();
            break;
        case TELEPHONE:
            text = createCustomerOpinionRequest.getPhone();
            break;
        case PREFERRED_WAY_OF_CONTACT:
            // Maps the method's string to a translated label. A null method is logged, and both
            // null and any unrecognized string leave text empty, giving a line with only the
            // label.
            ContactMethod preferredContactMethod = createCustomerOpinionRequest.getPreferredContactMethod();
            if (preferredContactMethod == null) {
                log.warn("PreferredContactMethod is null");
            } else if ("EMAIL".equals(preferredContactMethod.getSapString())) {
                text = getTranslation(OPINION_BUNDLE_PATH, "OpinionPDF.Label.ContactEmail", locale);
            } else if ("PHONE".equals(preferredContactMethod.getSapString())) {
                text = getTranslation(OPINION_BUNDLE_PATH, "OpinionPDF.Label.ContactPhone", locale);
            } else if ("NOANSWER".equals(preferredContactMethod.getSapString())) {
                text = getTranslation(OPINION_BUNDLE_PATH, "OpinionPDF.Label.ContactNoAnswer", locale);
            }
            break;
        case ATTACHMENTS:
            // Each file name is followed by ", ", e.g. a.pdf and b.jpg give "a.pdf, b.jpg, "
            // before the cut below leaves "a.pdf, b.jpg". A null or empty list leaves text empty.
            if (createCustomerOpinionRequest.getAttachmentList() != null) {
                String filenames = "";
                for (Attachment attachment : createCustomerOpinionRequest.getAttachmentList()) {
                    filenames = filenames.concat(attachment.getAttachmentFilename() + ", ");
                }
                // strip the trailing ", " separator
                if (filenames.length() >= 2) {
                    text = filenames.substring(0, filenames.length() - 2);
                }
            }
            break;
        default:
            text = "";
            break;
        }
        // Getters may return null; such a field is printed as the label followed by ": " and
        // nothing else.
        if (text == null) {
            text = "";
        }
        return new Paragraph(label + ": " + text);
    }
}
