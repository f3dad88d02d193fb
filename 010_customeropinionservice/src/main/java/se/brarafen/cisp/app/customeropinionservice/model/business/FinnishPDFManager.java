/*
 * Renders a customer opinion request as an A4 PDF held in memory and returns its bytes.
 * createOpinionDataPDF walks the OpinionPDFBundleId constants in declaration order. For each one,
 * getParagraph builds a single "label: value" line. The label comes from the FinnishOpinion bundle
 * through the inherited getTranslation, and the value from the matching request getter. Constants
 * flagged as header get a blank paragraph before their line, so reordering or adding constants
 * changes the PDF layout directly.
 */
package se.brarafen.cisp.app.customeropinionservice.model.business;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.customeropinionservice.model.business.request.ContactMethod;
import se.brarafen.cisp.app.customeropinionservice.model.business.request.CreateCustomerOpinionRequest;
import se.brarafen.utils.attachment.utils.Attachment;

public class FinnishPDFManager extends PDFManager {

    /**
     * Base name passed to ResourceBundle.getBundle, which resolves it on the classpath for the
     * given locale.
     */
    private static final String OPINION_BUNDLE_PATH = "bundles/FinnishOpinion";
    private static final Logger log = Logger.getLogger(FinnishPDFManager.class);

    /**
     * One constant per PDF line, and the enum order is the output order. The header flag marks
     * lines that start a new block separated by a blank line.
     */
    enum OpinionPDFBundleId {
        CATEGORY("OpinionPDF.Label.Category", false),
        SERVICE("OpinionPDF.Label.Service", false),
        FEEDBACK("OpinionPDF.Label.Feedback", true),
        NAME("OpinionPDF.Label.Name", true),
        EMAIL("OpinionPDF.Label.Email", false),
        TELEPHONE("OpinionPDF.Label.Telephone", false),
        PREFERRED_WAY_OF_CONTACT("OpinionPDF.Label.ContactPreference", false),
        ATTACHMENTS("OpinionPDF.Label.Attachments", true);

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

    /**
     * The document must be opened before paragraphs are added and closed before toByteArray is
     * called. Closing the Document flushes the remaining PDF content to the writer's stream, so
     * reading the bytes earlier would give an incomplete file.
     */
    byte[] createOpinionDataPDF(CreateCustomerOpinionRequest createCustomerOpinionRequest, Locale locale)
            throws DocumentException, IOException {
        byte[] byteArray = null;
        // Create a document and set it´s atributes
        Document d = new Document(PageSize.A4);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Binds a writer to the in-memory stream. The returned writer is not kept, because the
        // document drives it through its own add and close calls.
        PdfWriter.getInstance(d, out);

        d.open();

        // iterate through each item

        for (OpinionPDFBundleId bundleId : OpinionPDFBundleId.values()) {
            // A blank paragraph goes above FEEDBACK, NAME and ATTACHMENTS, giving four groups:
            // CATEGORY and SERVICE; FEEDBACK; NAME to PREFERRED_WAY_OF_CONTACT; ATTACHMENTS.
            if (bundleId.isHeader()) {
                d.add(new Paragraph(" "));
            }
            Paragraph paragraph = getParagraph(createCustomerOpinionRequest, bundleId, locale);
            d.add(paragraph);
        }

        d.close();

        byteArray = out.toByteArray();
        out.close();
        return byteArray;
    }

    /**
     * Builds the line for one field. A missing value yields an empty string, so the line still
     * shows as "label: ".
     */
    private Paragraph getParagraph(CreateCustomerOpinionRequest createCustomerOpinionRequest, OpinionPDFBundleId bundleId, Locale locale) {
        String label = getTranslation(OPINION_BUNDLE_PATH, bundleId.getBundleId(), locale);
        String text = "";
        switch (bundleId) {
            case CATEGORY:
                text = createCustomerOpinionRequest.getOpinionCause();
                break;
            case SERVICE:
                text = createCustomerOpinionRequest.getSapService();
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
                ContactMethod preferredContactMethod = createCustomerOpinionRequest.getPreferredContactMethod();
                // A null method is logged and leaves the value empty instead of failing the whole
                // PDF.
                if (preferredContactMethod == null) {
                    log.warn("PreferredContactMethod is null");
                    break;
                }
                // Compares by getSapString rather than by identity. POSTAL_LETTER matches none of
                // the branches, so its value stays empty.
                if (ContactMethod.EMAIL.getSapString().equals(preferredContactMethod.getSapString())) {
                    text = getTranslation(OPINION_BUNDLE_PATH, "OpinionPDF.Label.ContactEmail", locale);
                } else if (ContactMethod.PHONE.getSapString().equals(preferredContactMethod.getSapString())) {
                    text = getTranslation(OPINION_BUNDLE_PATH, "OpinionPDF.Label.ContactPhone", locale);
                } else if (ContactMethod.NO_ANSWER.getSapString().equals(preferredContactMethod.getSapString())) {
                    text = getTranslation(OPINION_BUNDLE_PATH, "OpinionPDF.Label.ContactNoAnswer", locale);
                }
                break;
            case ATTACHMENTS:
                List<Attachment> attachmentList = createCustomerOpinionRequest.getAttachmentList();
                // Joins the file names with ", " between them, e.g. a.pdf and b.jpg become "a.pdf,
                // b.jpg". A null or empty list leaves the value empty.
                if (attachmentList != null && attachmentList.size() > 0) {
                    String filenames = "";
                    for (int i = 0; i < attachmentList.size(); i++) {
                        Attachment attachment = attachmentList.get(i);
                        filenames += attachment.getAttachmentFilename();
                        if (i < attachmentList.size() - 1) {
                            filenames += ", ";
                        }
                    }
                    text = filenames;
                }
                break;
            default:
                text = "";
        }

        // Getters may return null, and this keeps the word "null" from being printed after the
        // label.
        if (text == null) {
            text = "";
        }
        return new Paragraph(label + ": " + text);
    }

}
