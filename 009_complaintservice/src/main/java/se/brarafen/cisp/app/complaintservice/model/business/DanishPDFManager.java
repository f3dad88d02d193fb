/*
 * Builds an A4 PDF summary of a Danish parcel complaint and returns it as a byte array.
 * createDanishComplaintPDF walks the constants of the nested enum in declaration order. For each
 * one it asks isApplicableForComplaintReason whether the field belongs in the output for this
 * complaint reason and mail type. Each kept constant becomes one paragraph from getPDFParagraph,
 * which pairs a label translated through the inherited getTranslation with a value read from the
 * request. Reordering the enum therefore reorders the printed document.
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
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import se.brarafen.cisp.app.complaintservice.model.api.common.data.ComplaintCreator;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.ComplaintReason;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.ContactPerson;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Country;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Parcel;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Party;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.PreferredContactMethod;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Value;
import se.brarafen.cisp.app.complaintservice.model.api.denmark.data.Content;
import se.brarafen.cisp.app.complaintservice.model.api.denmark.request.RegisterDanishComplaintRequest;
import se.brarafen.utils.attachment.utils.Attachment;

public class DanishPDFManager extends PDFManager {
	Logger log = Logger.getLogger(DanishPDFManager.class);

	/**
	 * Resource bundle base name passed to getTranslation for every field label and for every
	 * translated value such as Yes, No, Email and Letter.
	 */
	private static final String COMPLAINT_BUNDLE_PATH = "bundles/DanishComplaint";
	/**
	 * Bundle key printed for the complaint reason only when the request carries no reason at all.
	 */
	private static final String BUNDLE_STRING_UNKNOWN = "Unknown";
	/**
	 * Renders dates as a four-digit year, two-digit month and two-digit day joined by hyphens;
	 * used for the complaint, submission and delivery dates.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd");
	/**
	 * Weight formatting: a weight of 2.46 becomes "2.5". No locale is given, so the decimal
	 * separator follows the JVM default locale.
	 */
	private final DecimalFormat oneDecimalFormat = new DecimalFormat(
			"0.0");
	/**
	 * Money formatting for content value and cash on delivery: 199.5 becomes "199.50", with the
	 * same default-locale separator caveat as above.
	 */
	private final DecimalFormat twoDecimalFormat = new DecimalFormat(
			"0.00");

	private static final String BUNDLE_STRING_YES = "Yes";
	private static final String BUNDLE_STRING_NO = "No";
	private static final String BUNDLE_STRING_EMAIL = "Email";
	private static final String BUNDLE_STRING_LETTER = "Letter";

	/**
	 * Each constant pairs a bundle key with a header flag, and the declaration order is the line
	 * order in the PDF. Several constants share one key: SENDER_NAME, RECEIVER_NAME and
	 * CONTACT_PERSON_NAME all print the Name label. A reader tells them apart only by which header
	 * they follow, so a field must stay below its section header.
	 */
	enum ComplaintPDFBundleId {
		PACKAGE_ID("ComplaintPDF.Label.PackageId", false), CUSTOMER_NUMBER(
				"ComplaintPDF.Label.CustomerNumber", false), COMPLAINT_DATE(
				"ComplaintPDF.Label.ComplaintDate", true), COMPLAINT_REASON(
				"ComplaintPDF.Label.ComplaintReason", false), SENDER(
				"ComplaintPDF.Label.Sender", true), SENDER_NAME(
				"ComplaintPDF.Label.Name", false), SENDER_STREET(
				"ComplaintPDF.Label.Street", false), SENDER_POSTALCODE(
				"ComplaintPDF.Label.PostalCode", false), SENDER_CITY(
				"ComplaintPDF.Label.City", false), SENDER_COUNTRY(
				"ComplaintPDF.Label.Country", false), RECEIVER(
				"ComplaintPDF.Label.Receiver", true), RECEIVER_NAME(
				"ComplaintPDF.Label.Name", false), RECEIVER_STREET(
				"ComplaintPDF.Label.Street", false), RECEIVER_POSTALCODE(
				"ComplaintPDF.Label.PostalCode", false), RECEIVER_CITY(
				"ComplaintPDF.Label.City", false), RECEIVER_COUNTRY(
				"ComplaintPDF.Label.Country", false), ITEM_DETAILS(
				"ComplaintPDF.Label.ItemDetails", true), SUBMISSION_DATE(
				"ComplaintPDF.Label.SubmissionDate", false), DELIVERY_DATE(
				"ComplaintPDF.Label.DeliveryDate", false), ITEM_STATUS(
				"ComplaintPDF.Label.ItemStatus", true), PARCEL_WEIGHT(
				"ComplaintPDF.Label.ParcelWeight", false), PACKAGE_SIZE(
				"ComplaintPDF.Label.ParcelSize", false), COMPLAINT_DESCRIPTION(
				"ComplaintPDF.Label.ComplaintDescription", true), CONTENT_CATEGORY(
				"ComplaintPDF.Label.ContentCategory", false), TYPE_OF_GOODS(
				"ComplaintPDF.Label.TypeOfGoods", false), DAMAGE_DESCRIPTION(
				"ComplaintPDF.Label.DamageDescription", true), PACKAGE_DESCRIPTION(
				"ComplaintPDF.Label.PackageDescription", true), CONTENT_DESCRIPTION(
				"ComplaintPDF.Label.ContentDescription", false), DAMAGE_ON_PACKAGING_DESCRIPTION(
				"ComplaintPDF.Label.DamageOnPackagingDescription", true), OTHER_INFORMATION(
				"ComplaintPDF.Label.OtherInformation", true), CONTENT_VALUE(
				"ComplaintPDF.Label.ContentValue", false), CASH_ON_DELIVERY(
				"ComplaintPDF.Label.CashOnDelivery", false), POST_OFFICE_RECEIPT(
				"ComplaintPDF.Label.PostOfficeReceipt", false), SEND_RETRIEVED_ITEM_TO(
				"ComplaintPDF.Label.SendRetrievedItemTo", false), CONTENT_SERIAL_NUMBERS(
				"ComplaintPDF.Label.ContentSerialNumbers", false), ACCOUNTNR(
				"ComplaintPDF.Label.AccountNr", false), CONTACT_PERSON(
				"ComplaintPDF.Label.ContactPerson", true), CONTACT_PERSON_NAME(
				"ComplaintPDF.Label.Name", false), CONTACT_PERSON_TELEPHONE(
				"ComplaintPDF.Label.Telephone", false), CONTACT_PERSON_EMAIL(
				"ComplaintPDF.Label.Email", false), CONTACT_PERSON_PREFERRED_WAY_OF_CONTACT(
				"ComplaintPDF.Label.PreferredWayOfContact", false), 
				/**
				 * Declared last, so the attachment list is the final section of the document.
				 */
				ATTACHMENTS(
				        "ComplaintPDF.Label.Attachments", true);

		private String bundleId;
		private boolean header;

		ComplaintPDFBundleId(String bundleId, boolean header) {
			this.header = header;
			this.bundleId = bundleId;
		}

		/**
		 * Decides whether a constant is printed, in three steps. First, a customer confirmation
		 * always drops receiver name, receiver street and customer number. Second, a null reason
		 * keeps everything else. Third, the reason name picks a switch table. All five recognised
		 * names currently hold the same table, which hides seven fields: account number, cash on
		 * delivery, damage description, damage-on-packaging description, package description,
		 * other information and preferred contact method.
		 */
		public static boolean isApplicableForComplaintReason(
				ComplaintReason complaintReason,
				ComplaintPDFBundleId complaintPDFBundleId,
				TypeOfMail typeOfMail) {

			// Runs before the null-reason check, so a confirmation mail hides these three fields
			// even when no reason is set.
			if (TypeOfMail.CONFIRMATION_TO_CUSTOMER.equals(typeOfMail)
					&& (RECEIVER_NAME.equals(complaintPDFBundleId)
							|| RECEIVER_STREET.equals(complaintPDFBundleId) || CUSTOMER_NUMBER
								.equals(complaintPDFBundleId))) {
				return false;
			}

			if (complaintReason == null) {
				return true;
			}

			// Calling equals on the literal means a reason whose name is null matches no branch
			// and reaches the final return true. Matching is case-sensitive, so "missingparcel"
			// also falls through.
			if ("MissingParcel".equals(complaintReason.getName())) {
				// A hidden header constant also loses its blank spacer line, because filtering
				// happens before the spacer is added. Constants not listed reach default and are
				// shown, including section headers and address fields.
				switch (complaintPDFBundleId) {
				case ACCOUNTNR:
					return false;

				case COMPLAINT_DESCRIPTION:
					return true;

				case CONTENT_CATEGORY:
					return true;

				case CONTENT_DESCRIPTION:
					return true;

				case CONTENT_SERIAL_NUMBERS:
					return true;

				case CONTENT_VALUE:
					return true;

				case CASH_ON_DELIVERY:
					return false;

				case DAMAGE_ON_PACKAGING_DESCRIPTION:
					return false;

				case TYPE_OF_GOODS:
					return true;

				case DELIVERY_DATE:
					return true;

				case PACKAGE_DESCRIPTION:
					return false;

				case POST_OFFICE_RECEIPT:
					return true;

				case SEND_RETRIEVED_ITEM_TO:
					return true;

				case DAMAGE_DESCRIPTION:
					return false;

				case ITEM_STATUS:
					return true;

				case OTHER_INFORMATION:
					return false;

				case CONTACT_PERSON_PREFERRED_WAY_OF_CONTACT:
					return false;

				default:
					return true;
				}
			} else if ("DamagedParcel".equals(complaintReason.getName())) {
				switch (complaintPDFBundleId) {
				case ACCOUNTNR:
					return false;

				case COMPLAINT_DESCRIPTION:
					return true;

				case CONTENT_CATEGORY:
					return true;

				case CONTENT_DESCRIPTION:
					return true;

				case CONTENT_SERIAL_NUMBERS:
					return true;

				case CONTENT_VALUE:
					return true;

				case CASH_ON_DELIVERY:
					return false;

				case DAMAGE_ON_PACKAGING_DESCRIPTION:
					return false;

				case TYPE_OF_GOODS:
					return true;

				case DELIVERY_DATE:
					return true;

				case PACKAGE_DESCRIPTION:
					return false;

				case POST_OFFICE_RECEIPT:
					return true;

				case SEND_RETRIEVED_ITEM_TO:
					return true;

				case DAMAGE_DESCRIPTION:
					return false;

				case ITEM_STATUS:
					return true;

				case OTHER_INFORMATION:
					return false;

				case CONTACT_PERSON_PREFERRED_WAY_OF_CONTACT:
					return false;

				default:
					return true;
				}
			} else if ("MissingContent".equals(complaintReason.getName())) {
				switch (complaintPDFBundleId) {
				case ACCOUNTNR:
					return false;

				case COMPLAINT_DESCRIPTION:
					return true;

				case CONTENT_CATEGORY:
					return true;

				case CONTENT_DESCRIPTION:
					return true;

				case CONTENT_SERIAL_NUMBERS:
					return true;

				case CONTENT_VALUE:
					return true;

				case CASH_ON_DELIVERY:
					return false;

				case DAMAGE_ON_PACKAGING_DESCRIPTION:
					return false;

				case TYPE_OF_GOODS:
					return true;

				case DELIVERY_DATE:
					return true;

				case PACKAGE_DESCRIPTION:
					return false;

				case POST_OFFICE_RECEIPT:
					return true;

				case SEND_RETRIEVED_ITEM_TO:
					return true;

				case DAMAGE_DESCRIPTION:
					return false;

				case ITEM_STATUS:
					return true;

				case OTHER_INFORMATION:
					return false;

				case CONTACT_PERSON_PREFERRED_WAY_OF_CONTACT:
					return false;

				default:
					return true;
				}
			} else if ("CashOnDelivery".equals(complaintReason.getName())) {
				switch (complaintPDFBundleId) {
				case ACCOUNTNR:
					return false;

				case COMPLAINT_DESCRIPTION:
					return true;

				case CONTENT_CATEGORY:
					return true;

				case CONTENT_DESCRIPTION:
					return true;

				case CONTENT_SERIAL_NUMBERS:
					return true;

				case CONTENT_VALUE:
					return true;

				case CASH_ON_DELIVERY:
					return false;

				case DAMAGE_ON_PACKAGING_DESCRIPTION:
					return false;

				case TYPE_OF_GOODS:
					return true;

				case DELIVERY_DATE:
					return true;

				case PACKAGE_DESCRIPTION:
					return false;

				case POST_OFFICE_RECEIPT:
					return true;

				case SEND_RETRIEVED_ITEM_TO:
					return true;

				case DAMAGE_DESCRIPTION:
					return false;

				case ITEM_STATUS:
					return true;

				case OTHER_INFORMATION:
					return false;

				case CONTACT_PERSON_PREFERRED_WAY_OF_CONTACT:
					return false;

				default:
					return true;
				}
			} else if ("Late".equals(complaintReason.getName())) {
				switch (complaintPDFBundleId) {
				case ACCOUNTNR:
					return false;

				case COMPLAINT_DESCRIPTION:
					return true;

				case CONTENT_CATEGORY:
					return true;

				case CONTENT_DESCRIPTION:
					return true;

				case CONTENT_SERIAL_NUMBERS:
					return true;

				case CONTENT_VALUE:
					return true;

				case CASH_ON_DELIVERY:
					return false;

				case DAMAGE_ON_PACKAGING_DESCRIPTION:
					return false;

				case TYPE_OF_GOODS:
					return true;

				case DELIVERY_DATE:
					return true;

				case PACKAGE_DESCRIPTION:
					return false;

				case POST_OFFICE_RECEIPT:
					return true;

				case SEND_RETRIEVED_ITEM_TO:
					return true;

				case DAMAGE_DESCRIPTION:
					return false;

				case ITEM_STATUS:
					return true;

				case OTHER_INFORMATION:
					return false;

				case CONTACT_PERSON_PREFERRED_WAY_OF_CONTACT:
					return false;

				default:
					return true;
				}
			}

			// Any reason name outside the five recognised ones prints every field not already
			// dropped by the confirmation rule.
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
	 * Produces the finished PDF bytes. The locale selects label translations and typeOfMail feeds
	 * the field filter. The request's complaint reason is re-read for every constant, so the
	 * filter sees one consistent reason throughout. Failures from the PDF library or the stream
	 * propagate as DocumentException or IOException.
	 */
	public byte[] createDanishComplaintPDF(
			RegisterDanishComplaintRequest registerComplaintRequest,
			Locale locale, TypeOfMail typeOfMail) throws DocumentException,
			IOException {
		byte[] byteArray = null;

		Document document = new Document(PageSize.A4);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The writer must be attached before open so that everything added to the document is
		// written into the byte stream.
		PdfWriter.getInstance(document, out);

		document.open();

		// values() returns constants in declaration order, which fixes the printed order.
		for (ComplaintPDFBundleId bundleId : ComplaintPDFBundleId.values()) {
			if (!ComplaintPDFBundleId.isApplicableForComplaintReason(
					registerComplaintRequest.getComplaintReason(), bundleId,
					typeOfMail)) {
				continue;
			}

			// Header constants get a blank-line paragraph first, visually separating sections such
			// as Sender, Receiver and Contact person.
			if (bundleId.isHeader()) {
				document.add(new Paragraph(" "));
			}
			Paragraph paragraph = getPDFParagraph(registerComplaintRequest,
					bundleId, locale);
			document.add(paragraph);
		}

		// Closing the document writes the remaining PDF structure, so the bytes must be taken only
		// after close.
		document.close();
		byteArray = out.toByteArray();
		out.close();

		return byteArray;
	}

	/**
	 * Builds one line for a constant. Five section headers (SENDER, RECEIVER, ITEM_DETAILS,
	 * COMPLAINT_DESCRIPTION, CONTACT_PERSON) return the translated label alone. Every other case
	 * falls to the end and returns "label: value". When no value is found the line still appears
	 * as "label: " with nothing after it.
	 */
	private Paragraph getPDFParagraph(
			RegisterDanishComplaintRequest registerComplaintRequest,
			ComplaintPDFBundleId bundleId, Locale locale) {
		String label = getTranslation(COMPLAINT_BUNDLE_PATH,
				bundleId.getBundleId(), locale);
		// Starts as the empty string so the cases that build text by concatenation can append to
		// it directly.
		String text = "";
		ComplaintReason complaintReason = registerComplaintRequest
				.getComplaintReason();
		ContactPerson contactPerson = registerComplaintRequest
				.getContactPerson();
		Party sender = registerComplaintRequest.getSender();
		Party receiver = registerComplaintRequest.getReceiver();
		Content content = registerComplaintRequest.getContent();
		Parcel parcel = registerComplaintRequest.getParcel();

		switch (bundleId) {
		case PACKAGE_ID:
			text = registerComplaintRequest.getPackageId();
			break;

		case CUSTOMER_NUMBER:
			if (sender != null) {
				text = sender.getId();
			}
			break;

		case COMPLAINT_DATE:
			Date complaintDate = registerComplaintRequest.getComplaintDate();
			if (complaintDate != null) {
				text = dateFormat.format(complaintDate);
			}
			break;

		// The reason's raw name is printed untranslated; only the missing-reason fallback goes
		// through the bundle.
		case COMPLAINT_REASON:
			if (complaintReason != null) {
				text = complaintReason.getName();
			} else {
				text = getTranslation(COMPLAINT_BUNDLE_PATH,
						BUNDLE_STRING_UNKNOWN, locale);
			}
			break;

		case SENDER:
			return new Paragraph(label);

		case SENDER_NAME:
			if (sender != null) {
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
				Country country = sender.getCountry();
				if (country != null) {
					text = country.getName();
				}
			}
			break;

		// Joins first and last name with one space, skipping blank parts. First "A" and last "B"
		// give "A B"; a blank first name and last "B" give "B" with no leading space, because the
		// space is added only when text is already non-blank.
		case RECEIVER_NAME:
            String firstName =  receiver.getFirstName();
		    if (StringUtils.isNotBlank(firstName)) {
		        text = text + firstName;
		    }
            String lastName =  receiver.getLastName();
            if (StringUtils.isNotBlank(lastName)) {
                if (StringUtils.isNotBlank(text)) {
                    text += " ";
                }
                text = text + lastName;
	        }
            break;
			
		case RECEIVER:
			return new Paragraph(label);

		case RECEIVER_STREET:
			text = receiver.getAddress();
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
				Country country = receiver.getCountry();
				if (country != null) {
					text = country.getName();
				}
			}
			break;

		case ITEM_DETAILS:
			return new Paragraph(label);

		case SUBMISSION_DATE:
			Date submissionDate = registerComplaintRequest.getSubmissionDate();
			if (submissionDate != null) {
				text = dateFormat.format(submissionDate);
			}
			break;

		case DELIVERY_DATE:
			Date deliveryDate = registerComplaintRequest.getDeliveryDate();
			if (deliveryDate != null) {
				text = dateFormat.format(deliveryDate);
			}
			break;

		case ITEM_STATUS:
			text = registerComplaintRequest.getItemStatus();
			break;

		// Weight is printed with one decimal through oneDecimalFormat, with no unit appended.
		case PARCEL_WEIGHT:
			if (parcel != null) {
				Double weight = parcel.getWeight();
				if (weight != null) {
					text = oneDecimalFormat.format(weight);
				}
			}
			break;

		case PACKAGE_SIZE:
			if (parcel != null) {
				text = parcel.getSize();
			}
			break;

		case COMPLAINT_DESCRIPTION:
			return new Paragraph(label);

		case CONTENT_CATEGORY:
			if (content != null) {
				text = content.getContentCategory();
			}
			break;

		case TYPE_OF_GOODS:
			if (content != null) {
				text = content.getTypeOfGoods();
			}
			break;

		case CONTENT_DESCRIPTION:
			if (content != null) {
				text = content.getDescription();
			}
			break;

		// Amount and currency: 12.5 with currency "DKK" gives "12.50 DKK". The currency is
		// appended by plain string concatenation after a single space.
		case CONTENT_VALUE:
			Value value = registerComplaintRequest.getValue();
			if (value != null) {
				Double amount = value.getAmount();
				if (amount != null) {

					if (twoDecimalFormat != null) {
						text = twoDecimalFormat.format(amount) + " "
								+ value.getCurrency();
					} else {
						text = amount + " " + value.getCurrency();
					}
				}
			}
			break;

		case POST_OFFICE_RECEIPT:
			// Any result other than true prints the translated No.
			if (registerComplaintRequest.isHasPostOfficeReceipt() == true) {
				text = getTranslation(COMPLAINT_BUNDLE_PATH, BUNDLE_STRING_YES,
						locale);
			} else {
				text = getTranslation(COMPLAINT_BUNDLE_PATH, BUNDLE_STRING_NO,
						locale);
			}
			break;

		// Non-blank serial numbers are concatenated with ", " separators, so a list of "A" and "B"
		// gives "A, B".
		case CONTENT_SERIAL_NUMBERS:
			if (content != null) {
				List<String> serialNumberList = content.getSerialNumberList();
				if (serialNumberList != null) {
					for (int i = 0; i < serialNumberList.size(); i++) {
						String serialNumber = serialNumberList.get(i);
						if (StringUtils.isNotBlank(serialNumber)) {
							text = text + serialNumberList.get(i);
							if (i < (serialNumberList.size() - 1)) {
								text += ", ";
							}
						}
					}
				} 
				// "N/A" is used only when content exists but nothing was appended, which includes
				// a null list. With no content at all the line stays "label: ".
				if (text.isEmpty()) {
				    text = "N/A";
				}
			}
			break;

		// Prints the enum constant name of the destination as-is, untranslated.
		case SEND_RETRIEVED_ITEM_TO:
			ComplaintCreator retrievedItemDestination = registerComplaintRequest
					.getRetrievedItemDestination();
			if (retrievedItemDestination != null) {
				text = registerComplaintRequest.getRetrievedItemDestination()
						.name();
			}
			break;

		case CONTACT_PERSON:
			return new Paragraph(label);

		case CONTACT_PERSON_NAME:
			if (receiver != null) {
				text = contactPerson.getFirstName();
			}
			break;

		case CONTACT_PERSON_EMAIL:
			if (receiver != null) {
				text = contactPerson.getEmail();
			}
			break;

		case CONTACT_PERSON_TELEPHONE:
			if (receiver != null) {
				text = contactPerson.getTelephone();
			}
			break;
			
		// Attachment file names are joined with ", ", and null entries are skipped. Unlike serial
		// numbers there is no "N/A" fallback, so an empty or null list prints just the label.
		case ATTACHMENTS:
		    List<Attachment> attachmentList = registerComplaintRequest.getAttachmentList();
		    if (attachmentList != null) {
		        for (int i = 0; i < attachmentList.size(); i++) {
		            Attachment attachment = attachmentList.get(i);
		            if (attachment != null) {
                        text += attachment.getAttachmentFilename();
                        if (i < (attachmentList.size() - 1)) {
                            text += ", ";
                        }
		            }
		        }
		    }
		    break;
		    
		// Formatted exactly like CONTENT_VALUE: two decimals, a space, then the currency.
		case CASH_ON_DELIVERY:
		    Value cashOnDelivery = registerComplaintRequest.getCashOnDelivery();
            if (cashOnDelivery != null) {
                Double amount = cashOnDelivery.getAmount();
                if (amount != null) {

                    if (twoDecimalFormat != null) {
                        text = twoDecimalFormat.format(amount) + " "
                                + cashOnDelivery.getCurrency();
                    } else {
                        text = amount + " " + cashOnDelivery.getCurrency();
                    }
                }
            }
            break;
		                
		case ACCOUNTNR:
		    if (receiver != null) {
		        text = registerComplaintRequest.getAccountNumber();
		    }
		    break;

		// Email and Letter map to their translations; any other method, including null, prints the
		// Email translation. A missing contact person leaves the value empty.
		case CONTACT_PERSON_PREFERRED_WAY_OF_CONTACT:
			if (contactPerson != null) {
				PreferredContactMethod preferredContactMethod = contactPerson
						.getPreferredContactMethod();
				if (PreferredContactMethod.Email
						.equals(preferredContactMethod)) {
					text = getTranslation(COMPLAINT_BUNDLE_PATH,
							BUNDLE_STRING_EMAIL, locale);
				} else if (PreferredContactMethod.Letter
						.equals(preferredContactMethod)) {
					text = getTranslation(COMPLAINT_BUNDLE_PATH,
							BUNDLE_STRING_LETTER, locale);
				} else {
					text = getTranslation(COMPLAINT_BUNDLE_PATH,
							BUNDLE_STRING_EMAIL, locale);
				}
			}
			break;
		// DAMAGE_DESCRIPTION and the three cases below are flagged as headers, yet they print
		// "label: value". For them the flag only adds the blank line before the paragraph.
		case DAMAGE_DESCRIPTION:
			text = registerComplaintRequest.getDamageDescription();
			break;
		case DAMAGE_ON_PACKAGING_DESCRIPTION:
			text = registerComplaintRequest.getDamageOnPackagingDescription();
			break;
		case OTHER_INFORMATION:
			text = registerComplaintRequest.getOtherInformation();
			break;
		case PACKAGE_DESCRIPTION:
			text = registerComplaintRequest.getPackageDescription();
			break;
		// Every current constant has its own case, so this is reached only by a constant added
		// without one, which then prints "label: ".
		default:
			text = "";
			break;
		}

		// Several getters above can return null; normalising here prevents "label: null" from
		// appearing in the PDF.
		if (text == null) {
			text = "";
		}

		return new Paragraph(label + ": " + text);
	}
}
