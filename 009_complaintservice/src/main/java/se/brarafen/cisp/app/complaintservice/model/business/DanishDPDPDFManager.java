/*
 * Renders a complaint registration request as an A4 PDF held in memory and returns its bytes. The
 * nested enum lists every possible line in print order, with its bundle key and whether it opens a
 * section. createDanishComplaintPDF walks those constants, asks isApplicableForComplaintReason
 * whether each line belongs for the request's complaint reason and mail type, and asks
 * getPDFParagraph for its text. getPDFParagraph looks up the label through the inherited
 * getTranslation and pairs it with a value read from the request, returns only the label for
 * section headings, or returns null to drop the line. The date and decimal formatters are instance
 * fields shared by every call.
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

import se.brarafen.cisp.app.complaintservice.model.api.common.data.ComplaintReason;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.ContactPerson;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Country;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Parcel;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Party;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.PostalService;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Value;
import se.brarafen.cisp.app.complaintservice.model.api.denmark.data.Content;
import se.brarafen.cisp.app.complaintservice.model.api.denmark.request.RegisterDanishDPDComplaintRequest;
import se.brarafen.utils.attachment.utils.Attachment;

public class DanishDPDPDFManager extends PDFManager {

	Logger log = Logger.getLogger(DanishDPDPDFManager.class);
	
	/**
	 * Bundle base name passed to getTranslation for every label and for the Unknown, Yes and No
	 * words.
	 */
	private static final String COMPLAINT_BUNDLE_PATH = "bundles/DanishDPDComplaint";
	
	/**
	 * Bundle key, not printed text; it is translated when a request has no complaint reason.
	 */
	private static final String BUNDLE_STRING_UNKNOWN = "Unknown";
    
    /**
     * Used for the complaint date only; submission and delivery dates are printed with
     * Date.toString instead.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Always two decimals, e.g. 12.5 becomes 12.50; as a DecimalFormat built from a pattern it
     * takes its decimal separator from the default locale, not from the locale passed in.
     */
    private final DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
    
    /**
     * Bundle keys translated for boolean answers and for whether other transport insurance was
     * given.
     */
    private static final String BUNDLE_STRING_YES = "Yes";
    private static final String BUNDLE_STRING_NO = "No";

    /**
     * Each constant is one possible PDF line, and declaration order is print order because
     * createDanishComplaintPDF iterates values(). Several constants share a bundle key, such as
     * the name label used under sender, receiver and contact person, so the same label prints
     * under different section headings.
     */
    enum ComplaintPDFBundleId 
    {
        PACKAGE_ID ("ComplaintPDF.Label.PackageId", false),
        CUSTOMER_NUMBER ("ComplaintPDF.Label.CustomerNumber", false),
        COMPLAINT_DATE ("ComplaintPDF.Label.ComplaintDate", true),
        COMPLAINT_REASON ("ComplaintPDF.Label.ComplaintReason", false),
        SENDER ("ComplaintPDF.Label.Sender", true),
        SENDER_NAME ("ComplaintPDF.Label.Name", false),
        SENDER_STREET ("ComplaintPDF.Label.Street", false),
        SENDER_POSTALCODE ("ComplaintPDF.Label.PostalCode", false),
        SENDER_CITY ("ComplaintPDF.Label.City", false),
        SENDER_COUNTRY ("ComplaintPDF.Label.Country", false),
        RECEIVER ("ComplaintPDF.Label.Receiver", true),
        RECEIVER_NAME ("ComplaintPDF.Label.Name", false),
        RECEIVER_STREET ("ComplaintPDF.Label.Street", false),
        RECEIVER_POSTALCODE ("ComplaintPDF.Label.PostalCode", false),
        RECEIVER_CITY ("ComplaintPDF.Label.City", false),
        RECEIVER_COUNTRY ("ComplaintPDF.Label.Country", false),
        ITEM_DETAILS ("ComplaintPDF.Label.ItemDetails", true),
        ITEM_STATUS ("ComplaintPDF.Label.ItemStatus", true),
        SUBMISSION_DATE ("ComplaintPDF.Label.SubmissionDate", false),
        DELIVERY_DATE ("ComplaintPDF.Label.DeliveryDate", false),
        PARCEL_WEIGHT ("ComplaintPDF.Label.ParcelWeight", false),
        PACKAGE_SIZE ("ComplaintPDF.Label.ParcelSize", false),
        MAIN_SERVICE ("ComplaintPDF.Label.MainService", false),
        SUPPLEMENTARY_SERVICES ("ComplaintPDF.Label.SupplementaryServices", false),
        COMPLAINT_DESCRIPTION ("ComplaintPDF.Label.ComplaintDescription", true),
        DAMAGE_DESCRIPTION ("ComplaintPDF.Label.DamageDescription", true),
        PACKAGE_DESCRIPTION ("ComplaintPDF.Label.PackageDescription", true),
        CONTENT_DESCRIPTION ("ComplaintPDF.Label.ContentDescription", false),
        CONTENT_VALUE ("ComplaintPDF.Label.ContentValue", false),
        CAN_BE_REPAIRED ("ComplaintPDF.Label.CanBeRepaired", false),
        ESTIMATED_COST_OF_REPAIR ("ComplaintPDF.Label.EstimatedCostOfRepair", false),
        EXTENDED_LIABILITY ("ComplaintPDF.Label.ExtendedLiability", false),
        CONTENT_SERIAL_NUMBERS ("ComplaintPDF.Label.ContentSerialNumbers", false),
        CUSTOMER_REFERENCE ("ComplaintPDF.Label.CustomerReference", false),
        CONTACT_PERSON ("ComplaintPDF.Label.ContactPerson", true),
        CONTACT_PERSON_NAME ("ComplaintPDF.Label.Name", false),
        CONTACT_PERSON_TELEPHONE ("ComplaintPDF.Label.Telephone", false),
        CONTACT_PERSON_EMAIL ("ComplaintPDF.Label.Email", false),
        ATTACHMENTS ("ComplaintPDF.Label.Attachments", true),
    	OTHER_TRANSPORTATION_INSURANCE ("ComplaintPDF.Label.HasOtherTransportationInsurance", false);
        
        /**
         * bundleId is the translation key; header marks lines that open a section, which get a
         * blank spacer paragraph before them.
         */
        private String bundleId;
        private boolean header;
        
        ComplaintPDFBundleId(String bundleId, boolean header){
        	this.header = header;
        	this.bundleId = bundleId;
        }
        
        /**
         * Decides whether a line appears. The customer confirmation drops receiver name, receiver
         * street and customer number whatever the reason; after that, the reason name picks the
         * set of lines.
         */
        public static boolean isApplicableForComplaintReason(ComplaintReason complaintReason, ComplaintPDFBundleId complaintPDFBundleId, TypeOfMail typeOfMail)
        {
        	if(TypeOfMail.CONFIRMATION_TO_CUSTOMER.equals(typeOfMail) && (RECEIVER_NAME.equals(complaintPDFBundleId) || RECEIVER_STREET.equals(complaintPDFBundleId) || CUSTOMER_NUMBER.equals(complaintPDFBundleId))){
        		return false;
        	}
        	// A null reason shows every line; getPDFParagraph then prints the translated Unknown
        	// as the reason.
        	if (null==complaintReason){
        		return true;
        	}else if ("MissingParcel".equals(complaintReason.getName())) {
        		switch(complaintPDFBundleId){
        			case COMPLAINT_DATE:
        			case COMPLAINT_REASON:
        			case CUSTOMER_NUMBER:
        			case PACKAGE_ID:
        			case SENDER:
        			case SENDER_NAME:
        			case SENDER_STREET:
        			case SENDER_POSTALCODE:
        			case SENDER_CITY:
        			case SENDER_COUNTRY:
        			case RECEIVER:
        			case RECEIVER_NAME:
        			case RECEIVER_STREET:
        			case RECEIVER_POSTALCODE:
        			case RECEIVER_CITY:
        			case RECEIVER_COUNTRY:
        			case ITEM_DETAILS:
        			case SUBMISSION_DATE:
        			case DELIVERY_DATE:
        			case ITEM_STATUS:
        			case PARCEL_WEIGHT:
        			case PACKAGE_SIZE:
        			case MAIN_SERVICE:
        			case SUPPLEMENTARY_SERVICES:
        			case COMPLAINT_DESCRIPTION:
        			case CONTENT_VALUE:
        			case EXTENDED_LIABILITY:
        			case CONTENT_SERIAL_NUMBERS:
        			case CUSTOMER_REFERENCE:
        			case CONTACT_PERSON:
        			case CONTACT_PERSON_NAME:
        			case CONTACT_PERSON_EMAIL:
        			case CONTACT_PERSON_TELEPHONE:
        			case ATTACHMENTS:
        			case OTHER_TRANSPORTATION_INSURANCE:
        				return true;
        			default:
        				return false;
        		}
        	}else if ("DamagedParcel".equals(complaintReason.getName())) {
        		switch(complaintPDFBundleId){
    			case COMPLAINT_DATE:
    			case COMPLAINT_REASON:
    			case CUSTOMER_NUMBER:
    			case PACKAGE_ID:
    			case SENDER:
    			case SENDER_NAME:
    			case SENDER_STREET:
    			case SENDER_POSTALCODE:
    			case SENDER_CITY:
    			case SENDER_COUNTRY:
    			case RECEIVER:
    			case RECEIVER_NAME:
    			case RECEIVER_STREET:
    			case RECEIVER_POSTALCODE:
    			case RECEIVER_CITY:
    			case RECEIVER_COUNTRY:
    			case ITEM_DETAILS:
	    		case SUBMISSION_DATE:
	    		case DELIVERY_DATE:
	    		case ITEM_STATUS:
	    		case PARCEL_WEIGHT:
	    		case PACKAGE_SIZE:
	    		case MAIN_SERVICE:
	    		case SUPPLEMENTARY_SERVICES:
    			case COMPLAINT_DESCRIPTION:
    			case CONTENT_VALUE:
    			case EXTENDED_LIABILITY:
    			case CONTENT_SERIAL_NUMBERS:
    			case CUSTOMER_REFERENCE:
    			case CONTACT_PERSON:
    			case CONTACT_PERSON_NAME:
    			case CONTACT_PERSON_EMAIL:
    			case CONTACT_PERSON_TELEPHONE:
    			case ATTACHMENTS:
    			case OTHER_TRANSPORTATION_INSURANCE:
    			case DAMAGE_DESCRIPTION:
    			case PACKAGE_DESCRIPTION:
    			case CONTENT_DESCRIPTION:						
    			case CAN_BE_REPAIRED:
    			case ESTIMATED_COST_OF_REPAIR:
    				return true;
    			default:
    				return false;
        		}
        	}
		    // Any other reason name also shows every line, damage lines included.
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
     * Builds the whole PDF and returns its bytes. The document writes through a PdfWriter into an
     * in-memory stream and must be closed before toByteArray so the PDF is finished; reading the
     * bytes earlier would give an incomplete file. DocumentException and IOException from the
     * library propagate to the caller.
     */
    public byte[] createDanishComplaintPDF(RegisterDanishDPDComplaintRequest registerComplaintRequest, Locale locale, TypeOfMail typeOfMail) throws DocumentException, IOException
    {
    	byte[] byteArray = null;
        Document document = new Document(PageSize.A4);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PdfWriter.getInstance(document, out);
        document.open();
        // Reordering the enum constants reorders the lines in the PDF.
        for(ComplaintPDFBundleId complaintPDFBundleId : ComplaintPDFBundleId.values())
        {
        	if(ComplaintPDFBundleId.isApplicableForComplaintReason(registerComplaintRequest.getComplaintReason(),complaintPDFBundleId, typeOfMail))        	
        	{
        		// A single-space paragraph gives a blank line before each section heading.
        		if(complaintPDFBundleId.isHeader()){ document.add(new Paragraph(" "));}
        		Paragraph pdfParagraph = getPDFParagraph(registerComplaintRequest, complaintPDFBundleId, locale);
        		// Null means the line has nothing to show, e.g. no supplementary services or an
        		// item that cannot be repaired.
        		if(null != pdfParagraph)
        		{
        			document.add(pdfParagraph);  
        		}
        	}
        }
        
        document.close();
        	byteArray = out.toByteArray();
        	out.close();
        	
        return byteArray;
    }

/**
 * Returns the paragraph for one line: usually the translated label, a colon and a value taken from
 * the request. Section headings return the label alone, and two cases return null so the caller
 * skips the line. Where a case checks for a missing sender, receiver, parcel, content or contact
 * person, the value stays empty and only the label prints.
 */
private Paragraph getPDFParagraph(RegisterDanishDPDComplaintRequest registerComplaintRequest ,ComplaintPDFBundleId complaintPDFBundleId, Locale locale){
	
	String bundle = getTranslation(COMPLAINT_BUNDLE_PATH, complaintPDFBundleId.getBundleId(), locale);
	// Starts empty so the cases that append, such as receiver name and the list cases, build on an
	// empty string.
	String bundleValue = "";
	
	ComplaintReason complaintReason = registerComplaintRequest.getComplaintReason();
    ContactPerson contactPerson = registerComplaintRequest.getContactPerson();
    Party sender = registerComplaintRequest.getSender();
    Party receiver = registerComplaintRequest.getReceiver();
    Content content = registerComplaintRequest.getContent();
    Parcel parcel = registerComplaintRequest.getParcel();
	
	switch(complaintPDFBundleId){
	case PACKAGE_ID:
		bundleValue = registerComplaintRequest.getPackageId();
		break;
	case COMPLAINT_DATE:
		Date complaintDate = registerComplaintRequest.getComplaintDate();
		if (null!=complaintDate){
			bundleValue = dateFormat.format(complaintDate);	
		}
		break;
	case CUSTOMER_NUMBER:
		// The customer number printed is the sender's id.
		if(null != sender){bundleValue = sender.getId();}
		break;
	case COMPLAINT_REASON:
		// The reason's name is printed untranslated; only the Unknown fallback goes through the
		// bundle.
		if (null!=complaintReason){
			bundleValue=complaintReason.getName();
		}else{
			bundleValue=getTranslation(COMPLAINT_BUNDLE_PATH, BUNDLE_STRING_UNKNOWN, locale);				
		}
		break;
	case PARCEL_WEIGHT:
		// Printed with Double.toString, so 2.5 shows as 2.5 with no fixed decimals and no unit.
		if(null != parcel){Double weight = parcel.getWeight(); if(null != weight){bundleValue = weight.toString();}}
		break;
	case PACKAGE_SIZE:
		if(null != parcel){String size = parcel.getSize(); if(null != size){ bundleValue = size;}};
		break;
	case SENDER:		
		// Section headings print the label alone with no colon and no value.
		return new Paragraph(bundle);
	case SENDER_NAME:
		// Only the sender's first name is shown, while the receiver name joins first and last
		// name.
		if(null != sender){bundleValue = sender.getFirstName();}
		break;
	case SENDER_COUNTRY:
		if(null != sender){Country country = sender.getCountry(); if(null != country){bundleValue = country.getName();}};
		break;
	case SENDER_STREET:
		if(null != sender){bundleValue = sender.getAddress();}
		break;
	case SENDER_POSTALCODE:
		if(null != sender){ bundleValue = sender.getPostalCode();}
		break;
	case SENDER_CITY:
		if(null != sender){bundleValue = sender.getCity();}
		break;
	case RECEIVER:
		return new Paragraph(bundle);
	case RECEIVER_NAME:
		// First and last name are joined with one space only when both are non-blank, e.g. first A
		// and last B give "A B", and a blank first name gives just "B".
		String firstName = receiver.getFirstName();
		
		if(StringUtils.isNotBlank(firstName)){
			bundleValue += firstName;
		}
		
		String lastName = receiver.getLastName();
	
		if(StringUtils.isNotBlank(lastName)){
			if (StringUtils.isNotBlank(bundleValue)){
				bundleValue += " ";	
			}
			bundleValue += lastName; 
		}
		
		break;
	case RECEIVER_COUNTRY:
		if(null != receiver){Country country = receiver.getCountry(); if(null != country){ bundleValue = country.getName();}};
		break;
	case RECEIVER_STREET:
		bundleValue = receiver.getAddress();
		break;
	case RECEIVER_POSTALCODE:
		if(null != receiver){bundleValue = receiver.getPostalCode();}
		break;
	case RECEIVER_CITY:
		if(null != receiver){bundleValue = receiver.getCity();}
		break;		
	case SUBMISSION_DATE:
		Date submissionDate = registerComplaintRequest.getSubmissionDate();
		// Printed with Date.toString, not the yyyy-MM-dd pattern used for the complaint date.
		if(null != submissionDate){bundleValue = submissionDate.toString();}
		break;
	case DELIVERY_DATE:
		Date deliveryDate = registerComplaintRequest.getDeliveryDate();
		if(null != deliveryDate){bundleValue = deliveryDate.toString();}
		break;
	case ITEM_DETAILS:
		return new Paragraph(bundle);
	case ITEM_STATUS:
		bundleValue = registerComplaintRequest.getItemStatus();
		break;
	case MAIN_SERVICE:
		PostalService service = registerComplaintRequest.getMainService();
		if(null != service){bundleValue = service.getName();}
		break;
	case SUPPLEMENTARY_SERVICES:
		List<PostalService> supplementaryServiceList = registerComplaintRequest.getSupplementaryServiceList();
		// A null or empty list returns null, so the line is left out entirely rather than printed
		// with an empty value.
		if(null != supplementaryServiceList && supplementaryServiceList.size() > 0)
		{
			// Names go on their own lines below the label, each indented by five spaces, and a
			// line separator plus indent follows every non-null name, e.g. services X and Y give
			// the label, X and Y on indented lines, then one trailing indented line.
			bundleValue += System.getProperty("line.separator") + "     ";
			for(int i=0; i < supplementaryServiceList.size(); i++){
				PostalService postalService = supplementaryServiceList.get(i);
				if(null != postalService)				
				{
					bundleValue += postalService.getName();
					if(i < supplementaryServiceList.size())
					{
						bundleValue += System.getProperty("line.separator") + "     ";
					}
				}
			}
		}
		else
		{
			return null;
		}
		break;
	
	
	
	
	case COMPLAINT_DESCRIPTION:
		return new Paragraph(bundle);
	case CONTENT_VALUE:
		Value value = registerComplaintRequest.getValue();
		if(null != value)
		{
			Double amount = value.getAmount();
			if(null != amount){
				if (null!=twoDecimalFormat){
					// The amount goes through the two-decimal format and is followed by the
					// currency as stored, e.g. 12.5 and DKK give "12.50 DKK".
					bundleValue = twoDecimalFormat.format(amount) + " " + value.getCurrency();
				}else{
					bundleValue = amount + " " + value.getCurrency();
				}
			}
		}
		break;
	case EXTENDED_LIABILITY:
		// The flag is a primitive boolean, so this line always shows a translated Yes or No.
		boolean extendedLiability = registerComplaintRequest.isExtendedLiability();
		if(extendedLiability)
		{
			bundleValue = getTranslation(COMPLAINT_BUNDLE_PATH, BUNDLE_STRING_YES, locale);
		}
		else
		{
			bundleValue = getTranslation(COMPLAINT_BUNDLE_PATH, BUNDLE_STRING_NO, locale);
		}
		break;
	case CONTENT_SERIAL_NUMBERS:
		// Non-blank serial numbers are joined with ", "; if content exists but yields no text the
		// value becomes N/A, while missing content leaves it empty.
		if(null != content){
			List<String> serialNumberList = content.getSerialNumberList();
			if(null != serialNumberList){
			for(int i=0; i < serialNumberList.size(); i++){
				String serialNumber = serialNumberList.get(i);
				if(StringUtils.isNotBlank(serialNumber)){
					bundleValue += serialNumberList.get(i);
					if(i < serialNumberList.size() - 1)
					{
						bundleValue += ", ";
					}
					}
				}
			}
			
			if(bundleValue.isEmpty()){
				bundleValue = "N/A";
			}
		}
		break;
	
	case CUSTOMER_REFERENCE:
		bundleValue = registerComplaintRequest.getCustomerReference();
		break;
	case CONTACT_PERSON:
		return new Paragraph(bundle);
	case CONTACT_PERSON_NAME:
		
		if(null != contactPerson){bundleValue = contactPerson.getFirstName();}
		break;
	case CONTACT_PERSON_EMAIL:
		if(null != contactPerson){bundleValue = contactPerson.getEmail();}
		break;
	case CONTACT_PERSON_TELEPHONE :
		if(null != contactPerson){bundleValue = contactPerson.getTelephone();}
		break;
		
	case ATTACHMENTS :
		List<Attachment> attachmentList = registerComplaintRequest.getAttachmentList();
		// Attachment file names are joined with ", " in list order, skipping null entries; a null
		// list leaves the value empty.
		if(null != attachmentList)
		{
			for(int i=0; i < attachmentList.size(); i++){
				Attachment attachment = attachmentList.get(i);
				if(null != attachment)
				{
					bundleValue += attachment.getAttachmentFilename();
					if(i < attachmentList.size() - 1)
					{
						bundleValue += ", ";
					}
				}
			}
		}
		break;
	case OTHER_TRANSPORTATION_INSURANCE:
		String transportInsurance = registerComplaintRequest.getTransportInsurance();
		// Non-blank insurance text prints the translated Yes followed by a colon and that text,
		// e.g. "Yes: X" in the bundle's wording; blank or null prints the translated No.
		if(StringUtils.isNotBlank(transportInsurance)){
			bundleValue = getTranslation(COMPLAINT_BUNDLE_PATH, BUNDLE_STRING_YES, locale);
			bundleValue += ": " + registerComplaintRequest.getTransportInsurance();
		}else{
			bundleValue = getTranslation(COMPLAINT_BUNDLE_PATH, BUNDLE_STRING_NO, locale);
		}
		break;
	case DAMAGE_DESCRIPTION:
		bundleValue = registerComplaintRequest.getDamageDescription();
		break;
	case PACKAGE_DESCRIPTION:
		bundleValue = registerComplaintRequest.getPackageDescription();
		break;
	case CONTENT_DESCRIPTION:
		if(null != content){bundleValue=content.getDescription();}
		break;
	case CAN_BE_REPAIRED:
		// Like extended liability, a primitive flag printed as the translated Yes or No.
		boolean repairable = registerComplaintRequest.isRepairable();
		if(repairable)
		{
			bundleValue = getTranslation(COMPLAINT_BUNDLE_PATH, BUNDLE_STRING_YES, locale);
		}
		else
		{
			bundleValue = getTranslation(COMPLAINT_BUNDLE_PATH, BUNDLE_STRING_NO, locale);
		}
		break;
	case ESTIMATED_COST_OF_REPAIR:
		boolean isRepairable = registerComplaintRequest.isRepairable();
		// When the item is not repairable the method returns null, so no cost line appears;
		// repairable with no cost or no amount prints the label with an empty value.
		if(isRepairable)
		{
			Value estimatedCostOfRepair = registerComplaintRequest.getEstimatedCostOfRepair();
			if(null != estimatedCostOfRepair)
			{
				Double amount = estimatedCostOfRepair.getAmount();
				if(null != amount){
					if (null!=twoDecimalFormat){
						bundleValue = twoDecimalFormat.format(amount) + " " + estimatedCostOfRepair.getCurrency();
					}
					else{
						bundleValue = amount + " " + estimatedCostOfRepair.getCurrency();
					}
				}
			}
		}
		else
		{
			return null;
		}
		break;
	
	default:
		// A constant added to the enum without a case here still prints its label followed by an
		// empty value.
		bundleValue = "";
	
	}
	
	// Getters can return null, and string concatenation would print the word null; an empty value
	// keeps the line as just the label and colon.
	if(null==bundleValue){bundleValue="";}
	
	Paragraph paragraph;
	// Label and value are joined with a colon and a space, even when the value is empty.
	paragraph = new Paragraph(bundle + ": " + bundleValue);
	return paragraph;
}

}
