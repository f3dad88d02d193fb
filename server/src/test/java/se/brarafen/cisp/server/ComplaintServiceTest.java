/*
 * Exercises the complaint SOAP service through the shared test container. call wraps the fields in
 * a request element inside the operation and declares every prefix from PREFIXES on the operation
 * element. It sends OrganizationName Logistik as a SOAP header and strips namespace prefixes from
 * the answer, so the assertions can match plain element names. swedish and nordic assemble
 * complete complaint requests from party blocks. Swedish registrations are then checked in
 * ComplaintsStandIn by complaint id, while Finnish and Danish ones are checked through the mails
 * recorded since a time taken before the call. The parcel information, deadline and history tests
 * only read answers.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

import se.brarafen.stubs.sap.ComplaintsStandIn;

/**
 * 009 /ComplaintService over SOAP: Swedish complaints to the SAP stand-ins, Finnish and Danish ones
 * as PDF mails, parcel information from the NTT and KMR2 stand-ins, the parcel history from Ella.
 */
public class ComplaintServiceTest {

    private static final String PATH = "/ComplaintService/ComplaintServiceBean";
    private static final String NS = "http://model.complaintservice.app.cisp.brarafen.se/";
    /**
     * Prefixes rc, rs, rf, rd and dc map to the common, Swedish, Finnish and Danish request
     * namespaces and the common data namespace. Declaring them once on the operation lets the
     * field strings use these short prefixes.
     */
    private static final String PREFIXES = " xmlns:rc=\"http://request.common.api.model.complaintservice.app.cisp.brarafen.se/\""
            + " xmlns:rs=\"http://request.sweden.api.model.complaintservice.app.cisp.brarafen.se/\""
            + " xmlns:rf=\"http://request.finland.api.model.complaintservice.app.cisp.brarafen.se/\""
            + " xmlns:rd=\"http://request.denmark.api.model.complaintservice.app.cisp.example/\""
            + " xmlns:dc=\"http://data.common.api.model.complaintservice.app.cisp.brarafen.se/\"";
    /**
     * One attachment block: Base64 content of type text/plain named skada.txt. Every attachment
     * reuses it, so several attachments in one request share the same file name.
     */
    private static final String ATTACHMENT = "<attachmentAsBase64EncodedString>U2thZGFuIHN5bnMgcMOlIGJpbGRlbg==</attachmentAsBase64EncodedString>"
            + "<attachmentContentType>text/plain</attachmentContentType><attachmentFilename>skada.txt</attachmentFilename>";

    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
    }

    /** The answer, its elements without namespace prefixes. */
    private static String call(String operation, String request, String fields) throws Exception {
        // The replaceAll turns <ns2:x> into <x> and </ns2:x> into </x>. It only touches a word
        // prefix with a colon right after < or </, so attribute prefixes stay as they are.
        return TestContainer.soapWithHeaders(PATH, NS, "<OrganizationName>Logistik</OrganizationName>", "<ns:" + operation + PREFIXES + "><" + request + ">"
                + fields + "</" + request + "></ns:" + operation + ">", "rulemoss", "rulemoss")[1].replaceAll("<(/?)\\w+:", "<$1");
    }

    private static String party(String p, String first, String last, String street, String postalCode, String city, String country) {
        return "<dc:address>" + street + "</dc:address><dc:city>" + city + "</dc:city><dc:country><dc:code>" + country + "</dc:code></dc:country>"
                + "<dc:email>" + first.toLowerCase() + "@example.org</dc:email><dc:firstName>" + first + "</dc:firstName><dc:lastName>" + last
                + "</dc:lastName><dc:postalCode>" + postalCode + "</dc:postalCode>";
    }

    private static String swedish(String packageId, int attachments) {
        StringBuilder fields = new StringBuilder("<rc:isoCountry>SE</rc:isoCountry><rc:isoLanguage>sv</rc:isoLanguage><rs:accountNumber>1000001</rs:accountNumber>");
        // Adds one attachmentList element per requested attachment, so 0 sends none and 4 sends
        // four copies of the same file.
        for (int i = 0; i < attachments; i++) {
            fields.append("<rs:attachmentList>").append(ATTACHMENT).append("</rs:attachmentList>");
        }
        // The contact and sender are the same person. The uuid ends in the attachment count: 2
        // gives 6f1c0e0e-0000-4000-8000-000000000002, so requests with different counts carry
        // different uuids.
        return fields.append("<rs:complaintCreator>SENDER</rs:complaintCreator><rs:complaintReason><dc:code>Z01</dc:code><dc:name>Skadad</dc:name></rs:complaintReason>")
                .append("<rs:contactPerson>").append(party("dc", "Sven", "Svensson", "Storgatan 1", "11122", "Stockholm", "SE"))
                .append("<dc:preferredContactMethod>Email</dc:preferredContactMethod></rs:contactPerson>")
                .append("<rs:mainService><dc:sapArticleId>300000341</dc:sapArticleId></rs:mainService><rs:packageId>").append(packageId).append("</rs:packageId>")
                .append("<rs:receiver>").append(party("dc", "Eva", "Ek", "Ekvägen 3", "75320", "Uppsala", "SE")).append("</rs:receiver>")
                .append("<rs:receivingId>R-1</rs:receivingId><rs:receivingPostalCode>75320</rs:receivingPostalCode>")
                .append("<rs:sender>").append(party("dc", "Sven", "Svensson", "Storgatan 1", "11122", "Stockholm", "SE")).append("</rs:sender>")
                .append("<rs:uuid>6f1c0e0e-0000-4000-8000-00000000000").append(attachments).append("</rs:uuid>").toString();
    }

    /**
     * Returns the first capture group of the first match. No match fails the test, with the whole
     * text as the message.
     */
    private static String group(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        assertTrue(text, matcher.find());
        return matcher.group(1);
    }

    @Test
    public void swedishComplaintIsRegisteredInSapFoundAndSearchable() throws Exception {
        // Package 00370726201234567890 with one attachment. The complaint id in the answer is then
        // used to look up what ComplaintsStandIn received.
        String answer = call("registerSwedishComplaint", "registerSwedishComplaintRequest", swedish("00370726201234567890", 1));
        String id = group(answer, "<complaintId>(\\d+)</complaintId>");
        assertEquals("[skada.txt]", ComplaintsStandIn.complaint(id).attachmentNames.toString());
        // The request carries no company, so LOAB is filled in by the service.
        assertEquals("LOAB", ComplaintsStandIn.complaint(id).company);
        // the next complaint on that bean, without attachments, is sent without the earlier ones
        String second = group(call("registerSwedishComplaint", "registerSwedishComplaintRequest", swedish("00370726201234567893", 0)), "<complaintId>(\\d+)</complaintId>");
        assertEquals("[]", ComplaintsStandIn.complaint(second).attachmentNames.toString());

        // isComplaintRegistered looks the complaint up by package id and must return the id
        // registered above.
        answer = call("isComplaintRegistered", "isComplaintRegisteredRequest",
                "<rc:isoCountry>SE</rc:isoCountry><rc:isoLanguage>sv</rc:isoLanguage><rc:packageId>00370726201234567890</rc:packageId>");
        assertTrue(answer, answer.contains("<claimRegistered>true</claimRegistered>") && answer.contains("<complaintId>" + id + "</complaintId>"));

        // searchComplaint by customer number and item id must find that complaint, along with the
        // contact's full name.
        answer = call("searchComplaint", "searchComplaintRequest", "<rc:isoCountry>SE</rc:isoCountry><rc:isoLanguage>sv</rc:isoLanguage><rc:customerNumber>1000001</rc:customerNumber>"
                + "<rc:itemId>00370726201234567890</rc:itemId><rc:showPendingComplaints>false</rc:showPendingComplaints>");
        assertTrue(answer, answer.contains("<complaintNumber>" + id + "</complaintNumber>") && answer.contains("Sven Svensson"));

        // Registering the same package a second time is refused with the code for a complaint
        // already created for the parcel.
        answer = call("registerSwedishComplaint", "registerSwedishComplaintRequest", swedish("00370726201234567890", 1));
        assertTrue(answer, answer.contains("<status>FUNCTIONAL_ERROR_FROM_EXTERNAL_SYSTEM</status>") && answer.contains("COMPLAINT_ALREADY_CREATED_FOR_PARCEL_ID"));
    }

    @Test
    public void attachmentsWithTheSameFileNameAreAllSent() throws Exception {
        // Both attachments named skada.txt must reach the complaint, so two names are recorded
        // rather than one.
        String id = group(call("registerSwedishComplaint", "registerSwedishComplaintRequest", swedish("00370726207777777777", 2)), "<complaintId>(\\d+)</complaintId>");
        assertEquals(2, ComplaintsStandIn.complaint(id).attachmentNames.size());
    }

    @Test
    public void tooManyAttachmentsAreRefusedAndNothingIsSent() throws Exception {
        // Four attachments exceed the limit of three named in the message. The follow-up check
        // shows that the refused complaint was not registered.
        String answer = call("registerSwedishComplaint", "registerSwedishComplaintRequest", swedish("00370726209999999999", 4));
        assertTrue(answer, answer.contains("<status>INVALID_ATTACHMENT</status>") && answer.contains("no more than 3 attachments"));
        answer = call("isComplaintRegistered", "isComplaintRegisteredRequest",
                "<rc:isoCountry>SE</rc:isoCountry><rc:isoLanguage>sv</rc:isoLanguage><rc:packageId>00370726209999999999</rc:packageId>");
        assertTrue(answer, answer.contains("<claimRegistered>false</claimRegistered>"));
    }

    private static String nordic(String p, String country, String language, String contact) {
        return "<rc:isoCountry>" + country + "</rc:isoCountry><rc:isoLanguage>" + language + "</rc:isoLanguage>"
                + "<" + p + ":attachmentList>" + ATTACHMENT + "</" + p + ":attachmentList>"
                + "<" + p + ":complaintReason><dc:code>Z01</dc:code><dc:name>Skadad</dc:name></" + p + ":complaintReason>"
                + "<" + p + ":contactPerson>" + party("dc", contact, "Kunde", "Katu 1", "00100", "Helsinki", country)
                + "<dc:preferredContactMethod>Email</dc:preferredContactMethod></" + p + ":contactPerson>"
                + "<" + p + ":mainService><dc:name>Paket</dc:name><dc:sapArticleId>300000340</dc:sapArticleId></" + p + ":mainService>"
                + "<" + p + ":packageId>05001234567</" + p + ":packageId>"
                + "<" + p + ":receiver>" + party("dc", "Mottagare", "Modtager", "Vej 2", "8000", "Aarhus", country).replace("</dc:code>", "</dc:code><dc:name>" + country + "</dc:name>") + "</" + p + ":receiver>"
                + "<" + p + ":sender>" + party("dc", "Avsändare", "Afsender", "Vej 1", "1620", "Kobenhavn", country).replace("</dc:code>", "</dc:code><dc:name>" + country + "</dc:name>") + "</" + p + ":sender>"
                + "<" + p + ":submissionDate>2026-01-05T10:00:00</" + p + ":submissionDate>";
    }

    private static void assertMailedWithPdfAndConfirmed(long before, String customerService, String contact) throws Exception {
        // Only mails recorded since before are checked, so mails from earlier tests cannot satisfy
        // the assertions.
        String mails = TestContainer.mailsSince(before);
        // The customer service mail must list two attachments: a generated PDF whose name starts
        // with Complaint_ and holds no comma or bracket, followed by skada.txt from the request.
        assertTrue(mails, mails.contains("To: [" + customerService + "]") && mails.matches("(?s).*Attachments: \\[Complaint_[^,\\]]*\\.pdf, skada\\.txt\\].*"));
        // A second mail, the confirmation, goes to the contact person.
        assertTrue(mails, mails.contains("To: [" + contact + "]"));
    }

    @Test
    public void finnishComplaintIsMailedAsPdfWithConfirmation() throws Exception {
        long before = System.currentTimeMillis();
        // Only the Finnish request adds accountNumber, appended after the shared nordic fields.
        String answer = call("registerFinnishComplaint", "registerFinnishComplaintRequest", nordic("rf", "FI", "fi", "Matti") + "<rf:accountNumber>1000001</rf:accountNumber>");
        assertTrue(answer, answer.contains("<status>SUCCESS</status>"));
        assertMailedWithPdfAndConfirmed(before, "asiakaspalvelu.fi@mailer.example", "matti@example.org");
    }

    @Test
    public void danishComplaintsAreMailedAsPdfWithConfirmation() throws Exception {
        long before = System.currentTimeMillis();
        String answer = call("registerDanishComplaint", "registerDanishComplaintRequest", nordic("rd", "DK", "da", "Lars"));
        assertTrue(answer, answer.contains("<status>SUCCESS</status>"));
        assertMailedWithPdfAndConfirmed(before, "kundeservice.dk@mailer.example", "lars@example.org");

        // before is taken again, so the second check sees only mails from the DPD request.
        before = System.currentTimeMillis();
        // The DPD variant adds a repairable flag, and its mail goes to its own customer service
        // address.
        answer = call("registerDanishDPDComplaint", "registerDanishDPDComplaintRequest", nordic("rd", "DK", "da", "Mette") + "<rd:repairable>true</rd:repairable>");
        assertTrue(answer, answer.contains("<status>SUCCESS</status>"));
        assertMailedWithPdfAndConfirmed(before, "dpd.dk@mailer.example", "mette@example.org");
    }

    private static String parcel(String parcelId, String typeOfComplaint) throws Exception {
        // Builds a getParcelInformation request in Swedish for one parcel id and complaint type.
        return call("getParcelInformation", "parcelInformationRequest", "<rc:isoCountry>SE</rc:isoCountry><rc:isoLanguage>sv</rc:isoLanguage>"
                + "<rc:parcelId>" + parcelId + "</rc:parcelId><rc:typeOfComplaint>" + typeOfComplaint + "</rc:typeOfComplaint>");
    }

    @Test
    public void parcelInformationComesFromNttAndKmr2() throws Exception {
        String answer = parcel("00370726201234567890", "MissingContent");
        // Dimensions come back as three decimal values joined by " x ", and the weight as a plain
        // decimal.
        assertTrue(answer, answer.contains("<status>SUCCESS</status>") && answer.contains("<size>0.30 x 0.40 x 0.20</size>") && answer.contains("<weight>2.5</weight>"));
        // The same answer must also carry the article id and the customer id 1000001.
        assertTrue(answer, answer.contains("<sapArticleId>300000341</sapArticleId>") && answer.contains("<id>1000001</id>"));
    }

    @Test
    public void complaintDeadlinesDependOnTheTypeOfComplaint() throws Exception {
        // Parcel 00370726201234567890, which succeeds for MissingContent, is refused for
        // MissingPackage because it is delivered. Parcel 00370726209999999999 is refused as too
        // early, so the outcome depends on both the complaint type and the parcel.
        String answer = parcel("00370726201234567890", "MissingPackage");
        assertTrue(answer, answer.contains("<status>COMPLAINT_CREATION_NOT_ALLOWED</status>") && answer.contains("item is delivered"));
        answer = parcel("00370726209999999999", "MissingPackage");
        assertTrue(answer, answer.contains("<status>COMPLAINT_CREATION_NOT_ALLOWED</status>") && answer.contains("too early"));
    }

    @Test
    public void missingPackageWithoutEtaOrEventIsNotAllowedYet() throws Exception {
        // a parcel just registered at NTT: no ETA, and its item has no events element
        String answer = parcel("00370726208888888888", "MissingPackage");
        // The refusal must name the missing event as its reason.
        assertTrue(answer, answer.contains("<status>COMPLAINT_CREATION_NOT_ALLOWED</status>") && answer.contains("no event registered"));
    }

    @Test
    public void unknownParcelGivesNoShipmentFound() throws Exception {
        // The parcel lookup does not know this id, which gives NO_SHIPMENT_FOUND rather than a
        // fault.
        String answer = parcel("00370726200000000000", "MissingContent");
        assertTrue(answer, answer.contains("<status>NO_SHIPMENT_FOUND</status>"));
    }

    @Test
    public void parcelInformationWithoutParcelIdGivesNttsFaultAsAFailure() throws Exception {
        // An empty parcel id is passed on to NTT. Its fault comes back as a functional error whose
        // name and explaination elements carry the field and the message.
        String answer = parcel("", "MissingContent");
        assertTrue(answer, answer.contains("<status>FUNCTIONAL_ERROR_FROM_EXTERNAL_SYSTEM</status>") && answer.contains("<name>identifier</name>")
                && answer.contains("<explaination>INVALID_INPUT: identifier and consumerId are required</explaination>"));
    }

    @Test
    public void parcelHistoryComesFromElla() throws Exception {
        // submissionDate is today at noon with services 19. Parcels 890 and 891 must appear, and
        // 892 must be left out.
        String answer = call("getParcelHistoryPage", "parcelStatusRequest", "<rc:customerNumber>1000001</rc:customerNumber><rc:services>19</rc:services>"
                + "<rc:submissionDate>" + java.time.LocalDate.now() + "T12:00:00</rc:submissionDate>");
        assertTrue(answer, answer.contains("<parcelId>00370726201234567890</parcelId>") && answer.contains("<parcelId>00370726201234567891</parcelId>"));
        assertTrue(answer, answer.contains("<deilveryStatus>IN_TRANSIT</deilveryStatus>") && !answer.contains("00370726201234567892"));
        // a day without parcels: an empty answer
        answer = call("getParcelHistoryPage", "parcelStatusRequest", "<rc:customerNumber>1000001</rc:customerNumber><rc:submissionDate>2001-01-01T12:00:00</rc:submissionDate>");
        // A date with no parcels and no services element gives a response element without any
        // return elements, not a fault.
        assertTrue(answer, answer.contains("<getParcelHistoryPageResponse") && !answer.contains("<return>"));
    }

    @Test
    public void sendMailSendsTheMailWithItsAttachments() throws Exception {
        long before = System.currentTimeMillis();
        // sendMail takes its from and to addresses, subject, body and one attachment from the
        // request.
        String answer = call("sendMail", "emailRequest", "<rc:fromAddr>kundtjanst@example.org</rc:fromAddr><rc:mailAttachment>" + ATTACHMENT + "</rc:mailAttachment>"
                + "<rc:mailBody>Hej</rc:mailBody><rc:mailSubject>Ditt paket</rc:mailSubject><rc:toAddr>kund@example.org</rc:toAddr>");
        assertFalse(answer, answer.contains("Fault"));
        String mails = TestContainer.mailsSince(before);
        // In the recorded mail, From must come directly before To, and the attachment must keep
        // its name.
        assertTrue(mails, mails.contains("From: kundtjanst@example.org\nTo: [kund@example.org]") && mails.contains("Attachments: [skada.txt]"));
    }
}
