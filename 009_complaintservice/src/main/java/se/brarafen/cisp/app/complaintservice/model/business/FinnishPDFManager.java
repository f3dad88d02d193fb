/*
 * Builds an A4 PDF in memory that lists labelled fields of a Finnish complaint request and returns
 * it as bytes. createComplaintPDF walks the constants of the nested ComplaintPDFBundleId enum in
 * declaration order. For each one it asks isApplicableForComplaintReason whether that field
 * belongs to the request's complaint reason and mail type. It adds a blank spacer before header
 * constants, then appends the paragraph built by getPDFParagraph. Labels come from the
 * FinnishComplaint bundle through the inherited getTranslation, so reordering the enum constants
 * reorders the lines of the PDF. Callers must pass the nested FinnishPDFManager.TypeOfMail, which
 * is a separate type from the top-level TypeOfMail enum in this package.
 */
package se.brarafen.cisp.app.complaintservice.model.business;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import se.brarafen.cisp.app.complaintservice.model.api.common.data.ComplaintCreator;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.ComplaintReason;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.ContactPerson;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Content;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Party;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Value;
import se.brarafen.cisp.app.complaintservice.model.api.finland.request.RegisterFinnishComplaintRequest;
import se.brarafen.utils.attachment.utils.Attachment;

/**
 * 
 * This class is used for create a PDF-file with Finnish complaint data.
 * <p>
 * Class contains:
 * <ul>
 * <li>A method for collecting data for the PDF and a method then create the PFD-file</li>
 * </ul>
 * 
 * 
 */
public class FinnishPDFManager extends PDFManager {

	Logger log = Logger.getLogger(FinnishPDFManager.class);

	/**
	 * Formats the complaint, delivery and submission dates as zero-padded year-month-day. It is
	 * held per instance, and SimpleDateFormat keeps mutable state while formatting.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Base name handed to ResourceBundle.getBundle via getTranslation; the keys looked up in it
	 * are the bundleId strings of the enum below.
	 */
	private static final String COMPLAINT_BUNDLE_PATH = "bundles/FinnishComplaint";
	private static final String BUNDLE_STRING_UNKNOWN = "Unknown";

	/**
	 * Used for select the appropriate information to include in the PDF with
	 * help of the enum ComplaintPDFBundleId class.
	 * 
	 */
	public enum TypeOfMail {
		/**
		 * The only constant that changes the output is CONFIRMATION_TO_CUSTOMER, which drops
		 * RECEIVER_NAME and RECEIVER_STREET. Any other value, including null, leaves the field set
		 * to the complaint reason alone.
		 */
		COMPLAINT_TO_CUSTOMER_SERVICE, CONFIRMATION_TO_CUSTOMER
	};

	/**
	 * Used for parcel weight, for example 3.14 becomes "3.1" and 12 becomes "12.0". The decimal
	 * separator follows the JVM default locale, not the locale argument.
	 */
	private final DecimalFormat oneDecimalFormat = new DecimalFormat("0.0");
	/**
	 * Used for money amounts, for example 1234.5 becomes "1234.50". The pattern has no grouping,
	 * so there is no thousands separator.
	 */
	private final DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");

	/**
	 * Bundle identification for messages to mail.
	 * header=true indicates a new line/paragraph fore-chunk
	 */

	enum ComplaintPDFBundleId {
		/**
		 * Each constant pairs a label key with a header flag, and the declaration order is the
		 * printed order. Several constants share a key such as ComplaintPDF.Label.Name, so the
		 * same label appears under different section headings. SENDER_EMAIL, SENDER_TELEPHONE,
		 * SUBMISSION_DATE, DAMAGE_ON_PACKAGING_DESCRIPTION and the CONTACT_PERSON constants are
		 * listed under none of the five known reasons. They are printed only when the reason is
		 * null or unrecognised.
		 */
		PACKAGE_ID("ComplaintPDF.Label.PackageId", false), COMPLAINT_DATE("ComplaintPDF.Label.ComplaintDate", true), COMPLAINT_REASON("ComplaintPDF.Label.ComplaintReason", false), COMPLAINT_REGISTERED_BY("ComplaintPDF.Label.ComplaintRegisteredBy", false), SENDER("ComplaintPDF.Label.Sender",
				true), SENDER_NAME("ComplaintPDF.Label.Name", false), SENDER_EMAIL("ComplaintPDF.Label.Email", false), SENDER_TELEPHONE("ComplaintPDF.Label.Telephone", false), SENDER_STREET("ComplaintPDF.Label.Street", false), SENDER_POSTALCODE("ComplaintPDF.Label.PostalCode",
				false), SENDER_CITY("ComplaintPDF.Label.City", false), SENDER_COUNTRY("ComplaintPDF.Label.Country", false), RECEIVER("ComplaintPDF.Label.Receiver", true), RECEIVER_NAME("ComplaintPDF.Label.Name", false), RECEIVER_STREET("ComplaintPDF.Label.Street", false), RECEIVER_POSTALCODE(
				"ComplaintPDF.Label.PostalCode", false), RECEIVER_CITY("ComplaintPDF.Label.City", false), RECEIVER_COUNTRY("ComplaintPDF.Label.Country", false), ATTACHMENTS("ComplaintPDF.Label.Attachments", true), PARCEL_WEIGHT("ComplaintPDF.Label.ParcelWeight", false), ITEM_DETAILS(
				"ComplaintPDF.Label.ItemDetails", true), SUBMISSION_DATE("ComplaintPDF.Label.SubmissionDate", false), DELIVERY_DATE("ComplaintPDF.Label.DeliveryDate", false), ITEM_STATUS("ComplaintPDF.Label.ItemStatus", true), CONTACT_PERSON("ComplaintPDF.Label.ContactPerson",
				true), CONTACT_PERSON_NAME("ComplaintPDF.Label.Name", false), CONTACT_PERSON_EMAIL("ComplaintPDF.Label.Email", false), CONTACT_PERSON_TELEPHONE("ComplaintPDF.Label.Telephone", false), CONTACT_PERSON_STREET("ComplaintPDF.Label.Street", false), CONTACT_PERSON_POSTALCODE(
				"ComplaintPDF.Label.PostalCode", false), CONTACT_PERSON_CITY("ComplaintPDF.Label.City", false), DAMAGE_DESCRIPTION("ComplaintPDF.Label.DamageDescription", true), PACKAGE_DESCRIPTION("ComplaintPDF.Label.PackageDescription", true), CONTENT_DESCRIPTION(
				"ComplaintPDF.Label.ContentDescription", false), DAMAGE_ON_PACKAGING_DESCRIPTION("ComplaintPDF.Label.DamageOnPackagingDescription", true), OTHER_INFORMATION("ComplaintPDF.Label.OtherInformation", true), CONTENT_VALUE("ComplaintPDF.Label.ContentValue", false), CASH_ON_DELIVERY(
				"ComplaintPDF.Label.CashOnDelivery", false), CONTENT_SERIAL_NUMBERS("ComplaintPDF.Label.ContentSerialNumbers", false), ACCOUNTNR("ComplaintPDF.Label.AccountNr", false), CUSTOMER_REFERENCE("ComplaintPDF.Label.CustomerReference", false);

		private String bundleId;
		/**
		 * When true, createComplaintPDF adds an empty paragraph before this field, visually
		 * starting a new section.
		 */
		private boolean header;

		private ComplaintPDFBundleId(String bundleId, boolean header) {
			this.header = header;
			this.bundleId = bundleId;
		}

		/**
		 * Method to check if the provided key is available for display with the
		 * at complaintReason in the PDF.
		 */
		public static boolean isApplicableForComplaintReason(ComplaintReason complaintReason, ComplaintPDFBundleId complaintPDFBundleId, TypeOfMail typeOfMail) {

			// Exclude RECEIVER_NAME and RECEIVER_STREET for confirmation-email
			if (TypeOfMail.CONFIRMATION_TO_CUSTOMER.equals(typeOfMail) && (RECEIVER_NAME.equals(complaintPDFBundleId) || RECEIVER_STREET.equals(complaintPDFBundleId))) {
				return false;
			}
			// This runs after the mail-type check, so a confirmation still loses the receiver name
			// and street even with no reason. Otherwise a null reason lets every field through.
			if (complaintReason == null) {
				return true;
			}
			// Reasons are matched by exact, case-sensitive name. MissingParcel omits
			// SENDER_COUNTRY and RECEIVER_STREET, so those lines never appear for it.
			if ("MissingParcel".equals(complaintReason.getName())) {

				switch (complaintPDFBundleId) {
					case CUSTOMER_REFERENCE:
					case COMPLAINT_REASON:
					case SENDER:
					case SENDER_NAME:
					case SENDER_STREET:
					case SENDER_POSTALCODE:
					case SENDER_CITY:
					case RECEIVER:
					case RECEIVER_NAME:
					case RECEIVER_POSTALCODE:
					case RECEIVER_CITY:
					case RECEIVER_COUNTRY:
					case ITEM_STATUS:
					case CONTENT_DESCRIPTION:
					case CONTENT_VALUE:
					case CONTENT_SERIAL_NUMBERS:
					case PARCEL_WEIGHT:
					case ATTACHMENTS:
					case COMPLAINT_REGISTERED_BY:
					case COMPLAINT_DATE:
					case PACKAGE_ID:
					case ITEM_DETAILS:
						return true;
					default:
						return false;
				}
			}

			// Same set as MissingParcel plus DAMAGE_DESCRIPTION, SENDER_COUNTRY and
			// PACKAGE_DESCRIPTION. RECEIVER_STREET is still excluded.
			if ("DamagedParcel".equals(complaintReason.getName())) {
				switch (complaintPDFBundleId) {
					case CUSTOMER_REFERENCE:
					case COMPLAINT_REASON:
					case SENDER:
					case SENDER_NAME:
					case SENDER_STREET:
					case SENDER_POSTALCODE:
					case SENDER_CITY:
					case RECEIVER:
					case RECEIVER_NAME:
					case RECEIVER_POSTALCODE:
					case RECEIVER_CITY:
					case RECEIVER_COUNTRY:
					case ITEM_STATUS:
					case CONTENT_DESCRIPTION:
					case CONTENT_VALUE:
					case CONTENT_SERIAL_NUMBERS:
					case PARCEL_WEIGHT:
					case ATTACHMENTS:
					case DAMAGE_DESCRIPTION:
					case COMPLAINT_REGISTERED_BY:
					case COMPLAINT_DATE:
					case PACKAGE_ID:
					case ITEM_DETAILS:
					case SENDER_COUNTRY:
					case PACKAGE_DESCRIPTION:
						return true;
					default:
						return false;
				}
			}

			// Same set as DamagedParcel except that RECEIVER_STREET replaces PACKAGE_DESCRIPTION.
			if ("MissingContent".equals(complaintReason.getName())) {
				switch (complaintPDFBundleId) {
					case CUSTOMER_REFERENCE:
					case COMPLAINT_REASON:
					case SENDER:
					case SENDER_NAME:
					case SENDER_STREET:
					case SENDER_POSTALCODE:
					case SENDER_CITY:
					case RECEIVER:
					case RECEIVER_NAME:
					case RECEIVER_POSTALCODE:
					case RECEIVER_CITY:
					case RECEIVER_COUNTRY:
					case ITEM_STATUS:
					case CONTENT_DESCRIPTION:
					case CONTENT_VALUE:
					case CONTENT_SERIAL_NUMBERS:
					case PARCEL_WEIGHT:
					case ATTACHMENTS:
					case DAMAGE_DESCRIPTION:
					case COMPLAINT_REGISTERED_BY:
					case COMPLAINT_DATE:
					case PACKAGE_ID:
					case ITEM_DETAILS:
					case SENDER_COUNTRY:
					case RECEIVER_STREET:
						return true;
					default:
						return false;
				}
			}

			// Compared with MissingContent, this drops CONTENT_VALUE, CONTENT_SERIAL_NUMBERS,
			// PARCEL_WEIGHT and DAMAGE_DESCRIPTION, and adds ACCOUNTNR and CASH_ON_DELIVERY.
			if ("CashOnDelivery".equals(complaintReason.getName())) {
				switch (complaintPDFBundleId) {
					case CUSTOMER_REFERENCE:
					case COMPLAINT_REASON:
					case SENDER:
					case SENDER_NAME:
					case SENDER_STREET:
					case SENDER_POSTALCODE:
					case SENDER_CITY:
					case RECEIVER:
					case RECEIVER_NAME:
					case RECEIVER_POSTALCODE:
					case RECEIVER_CITY:
					case RECEIVER_COUNTRY:
					case ITEM_STATUS:
					case CONTENT_DESCRIPTION:
					case ATTACHMENTS:
					case COMPLAINT_REGISTERED_BY:
					case COMPLAINT_DATE:
					case PACKAGE_ID:
					case ITEM_DETAILS:
					case SENDER_COUNTRY:
					case RECEIVER_STREET:
					case ACCOUNTNR:
					case CASH_ON_DELIVERY:
						return true;
					default:
						return false;
				}
			}

			// Compared with CashOnDelivery, this drops CONTENT_DESCRIPTION, ACCOUNTNR and
			// CASH_ON_DELIVERY, and adds DELIVERY_DATE and OTHER_INFORMATION.
			if ("Late".equals(complaintReason.getName())) {
				switch (complaintPDFBundleId) {
					case CUSTOMER_REFERENCE:
					case COMPLAINT_REASON:
					case SENDER:
					case SENDER_NAME:
					case SENDER_STREET:
					case SENDER_POSTALCODE:
					case SENDER_CITY:
					case RECEIVER:
					case RECEIVER_NAME:
					case RECEIVER_POSTALCODE:
					case RECEIVER_CITY:
					case RECEIVER_COUNTRY:
					case ITEM_STATUS:
					case ATTACHMENTS:
					case COMPLAINT_REGISTERED_BY:
					case COMPLAINT_DATE:
					case PACKAGE_ID:
					case ITEM_DETAILS:
					case SENDER_COUNTRY:
					case RECEIVER_STREET:
					case DELIVERY_DATE:
					case OTHER_INFORMATION:
						return true;
					default:
						return false;
				}
			}

			// An unrecognised or null reason name falls through here, so every field is printed
			// apart from the confirmation exclusion above.
			return true;
		}

		public String getBundleId() {
			return bundleId;
		}

		public boolean isHeader() {
			return header;
		}

	}

	/**
	 * The request must be non-null because its reason is read for every constant. Any
	 * DocumentException from the PDF library propagates to the caller.
	 */
	public byte[] createComplaintPDF(RegisterFinnishComplaintRequest registerComplaintRequest, Locale locale, TypeOfMail typeOfMail) throws DocumentException, IOException {
		byte[] byteArray = null;
		Document d = new Document(PageSize.A4);
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		// Registers the writer as a listener on the document, so whatever is added afterwards is
		// encoded into out. This must happen before open.
		PdfWriter.getInstance(d, out);
		d.open();
		// values() returns constants in declaration order, which fixes the layout of the document.
		for (ComplaintPDFBundleId bundleId : ComplaintPDFBundleId.values()) {
			if (ComplaintPDFBundleId.isApplicableForComplaintReason(registerComplaintRequest.getComplaintReason(), bundleId, typeOfMail)) {
				if (bundleId.isHeader()) {
					// The single-space paragraph acts as a blank line before each section heading
					// or standalone field.
					d.add(new Paragraph(" "));
				}
				Paragraph paragraph = getPDFParagraph(registerComplaintRequest, bundleId, locale);
				if (paragraph != null) {
					d.add(paragraph);
				}

			}

		}
		// Closing the document writes the remaining PDF structure into out. Reading the bytes
		// before this would give an incomplete file.
		d.close();
		byteArray = out.toByteArray();
		out.close();
		return byteArray;
	}

	/**
	 * Returns "Label: value" for data fields, and the bare translated label, with no colon, for
	 * the SENDER, RECEIVER and CONTACT_PERSON section headings. Missing data yields "Label: " with
	 * nothing after it.
	 */
	private Paragraph getPDFParagraph(RegisterFinnishComplaintRequest registerComplaintRequest, ComplaintPDFBundleId bundleId, Locale locale) {
		// If the bundle or key cannot be found, the label is the raw key itself.
		String label = getTranslation(COMPLAINT_BUNDLE_PATH, bundleId.getBundleId(), locale);
		String text = "";
		ComplaintReason complaintReason = registerComplaintRequest.getComplaintReason();
		ContactPerson contactPerson = registerComplaintRequest.getContactPerson();
		Party sender = registerComplaintRequest.getSender();
		Party receiver = registerComplaintRequest.getReceiver();
		Content content = registerComplaintRequest.getContent();
		switch (bundleId) {
			// The value is itself a translated word, reusing the Sender and Receiver label keys
			// rather than printing the enum name.
			case COMPLAINT_REGISTERED_BY:
				ComplaintCreator complaintCreator = registerComplaintRequest.getComplaintCreator();
				if (complaintCreator != null) {
					switch (complaintCreator) {
						case SENDER:
							text = getTranslation(COMPLAINT_BUNDLE_PATH, "ComplaintPDF.Label.Sender", locale);
							break;
						case RECEIVER:
							text = getTranslation(COMPLAINT_BUNDLE_PATH, "ComplaintPDF.Label.Receiver", locale);
							break;
						default:
							break;
					}
				}
				break;
			case COMPLAINT_DATE:
				Date complaintDate = registerComplaintRequest.getComplaintDate();
				if (complaintDate != null) {
					text = dateFormat.format(complaintDate);
				}
				break;
			case COMPLAINT_REASON:
				if (complaintReason != null) {
					text = complaintReason.getName();
				}
				break;
			case PACKAGE_ID:
				text = registerComplaintRequest.getPackageId();
				break;
			// Returns early so the heading is printed without the ": value" suffix used by
			// ordinary fields.
			case SENDER:
				// Closes the whole chunk
				Paragraph paragraph = new Paragraph(label);
				return paragraph;

			case RECEIVER:
				// Closes the whole chunk
				Paragraph paragraph2 = new Paragraph(label);
				return paragraph2;
			case ATTACHMENTS:
				List<Attachment> attachmentList = registerComplaintRequest.getAttachmentList();
				if (attachmentList != null) {
					// Filenames are joined with ", " and null entries are skipped, for example two
					// files give "a.pdf, b.jpg".
					for (int x = 0; x < attachmentList.size(); x++) {
						Attachment attachment = attachmentList.get(x);
						if (attachment != null) {
							text += attachment.getAttachmentFilename();
							if (x < attachmentList.size() - 1) {
								text += ", ";
							}
						}
					}

				}
				break;
			case CUSTOMER_REFERENCE:
				text = registerComplaintRequest.getExternalReference();
				break;

			case SENDER_NAME:
				if (sender != null) {
					// Only the first name is printed for the sender, unlike the receiver below,
					// which combines first and last names.
					text = sender.getFirstName();
				}
				break;
			case SENDER_STREET:
				if (sender != null) {
					text = sender.getAddress();
				}
				break;
			case SENDER_POSTALCODE:
				if (sender != null) {
					text = sender.getPostalCode();
				}
				break;
			case SENDER_CITY:
				if (sender != null) {
					text = sender.getCity();
				}
				break;
			case SENDER_COUNTRY:
				if (sender != null) {
					text = sender.getCountry().getName();
				}
				break;
			case RECEIVER_NAME:
				if (receiver != null) {
					// First and last names are each added only if non-blank, with a space between
					// them only when both are present. A blank first name therefore gives just the
					// last name with no leading space.
					String firstName = receiver.getFirstName();
					if (StringUtils.isNotBlank(firstName)) {
						text += firstName;
					}
					String lastName = receiver.getLastName();
					if (StringUtils.isNotBlank(lastName)) {
						if (StringUtils.isNotBlank(text)) {
							text += " ";
						}
						text += lastName;
					}
				}
				break;
			case RECEIVER_STREET:
				if (receiver != null) {
					text = receiver.getAddress();
				}
				break;
			case RECEIVER_POSTALCODE:
				if (receiver != null) {
					text = receiver.getPostalCode();
				}
				break;
			case RECEIVER_CITY:
				if (receiver != null) {
					text = receiver.getCity();
				}
				break;
			case RECEIVER_COUNTRY:
				if (receiver != null) {
					text = receiver.getCountry().getName();
				}
				break;
			case CONTACT_PERSON:
				// Closes the whole chunk
				Paragraph paragraph3 = new Paragraph(label);
				return paragraph3;
			case CONTACT_PERSON_NAME:
				if (contactPerson != null) {
					text = contactPerson.getFirstName();
				}
				break;
			case CONTACT_PERSON_EMAIL:
				if (contactPerson != null) {
					text = contactPerson.getEmail();
				}
				break;
			case CONTACT_PERSON_TELEPHONE:
				if (contactPerson != null) {
					text = contactPerson.getTelephone();
				}
				break;

			case CONTACT_PERSON_STREET:
				if (contactPerson != null) {
					text = contactPerson.getAddress();
				}
				break;
			case CONTACT_PERSON_POSTALCODE:
				if (contactPerson != null) {
					text = contactPerson.getPostalCode();
				}
				break;
			case CONTACT_PERSON_CITY:
				if (contactPerson != null) {
					text = contactPerson.getCity();
				}
				break;
			case CONTENT_DESCRIPTION:
				if (content != null) {
					text = content.getDescription();
				}
				break;
			case PARCEL_WEIGHT:
				if (content != null) {
					Double weight = content.getWeight();
					if (weight != null) {
						text = oneDecimalFormat.format(weight);
					}
				}
				break;
			case CONTENT_VALUE:
				Value value = registerComplaintRequest.getValue();
				if (value != null) {
					Double amount = value.getAmount();
					if (amount != null) {
						if (twoDecimalFormat != null) {
							// The amount and currency are joined by a space, for example 1234.5
							// with its currency gives "1234.50" followed by a space and the
							// currency.
							text = twoDecimalFormat.format(amount.doubleValue()) + " " + value.getCurrency();
						} else {
							text = amount.doubleValue() + " " + value.getCurrency();
						}
					}
				}
				break;
			case CONTENT_SERIAL_NUMBERS:
				if (content != null) {
					ArrayList<String> serialNumberList = content.getSerialNumberList();
					if (serialNumberList != null) {
						// Blank serial numbers are skipped and the rest are joined with ", ".
						for (int x = 0; x < serialNumberList.size(); x++) {
							String serialNumber = serialNumberList.get(x);
							if (StringUtils.isNotBlank(serialNumber)) {
								text += serialNumberList.get(x);
								if (x < serialNumberList.size() - 1) {
									text += ", ";
								}
							}
						}
					}
					// When content exists but yields no serial numbers, the line reads "N/A". When
					// content is null, the value stays empty.
					if (text.isEmpty()) {
						text = "N/A";
					}
				}
				break;
			case DAMAGE_DESCRIPTION:
				text = registerComplaintRequest.getDamageDescription();
				break;
			case PACKAGE_DESCRIPTION:
				text = registerComplaintRequest.getPackageDescription();
				break;
			case DAMAGE_ON_PACKAGING_DESCRIPTION:
				text = registerComplaintRequest.getDamageOnPackagingDescription();
				break;
			case ACCOUNTNR:
				// The account number is read from the request itself but is printed only when a
				// receiver is present.
				if (receiver != null) {
					text = registerComplaintRequest.getAccountNumber();
				}
				break;
			case CASH_ON_DELIVERY:
				Value cashOnDelivery = registerComplaintRequest.getCashOnDelivery();
				if (cashOnDelivery != null) {
					Double amount = cashOnDelivery.getAmount();
					if (amount != null) {
						if (twoDecimalFormat != null) {
							text = twoDecimalFormat.format(amount.doubleValue()) + " " + cashOnDelivery.getCurrency();
						} else {
							text = amount.doubleValue() + " " + cashOnDelivery.getCurrency();
						}
					}
				}
				break;
			case DELIVERY_DATE:
				Date deliveryDate = registerComplaintRequest.getDeliveryDate();
				if (deliveryDate != null) {
					text = dateFormat.format(deliveryDate);
				}
				break;
			case OTHER_INFORMATION:
				text = registerComplaintRequest.getOtherInformation();
				break;
			case SENDER_EMAIL:
				if (sender != null) {
					text = sender.getEmail();
				}
				break;
			case SENDER_TELEPHONE:
				if (sender != null) {
					text = sender.getTelephone();
				}
				break;
			case SUBMISSION_DATE:
				Date submissionDate = registerComplaintRequest.getSubmissionDate();
				if (submissionDate != null) {
					text = dateFormat.format(submissionDate);
				}
				break;
			// Reached by ITEM_DETAILS and ITEM_STATUS, which have no case above, so they print as
			// "Label: " with an empty value.
			default:
				text = "";
				break;
		}

		// Several getters above may return null. Without this step, string concatenation would
		// print the literal word "null".
		if (text == null) {
			text = "";
		}
		Paragraph bp = new Paragraph(label + ": " + text);
		return bp;
	}

}
