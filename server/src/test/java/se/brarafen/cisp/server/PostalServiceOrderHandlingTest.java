/*
 * Tests the postal service order SOAP service and its customer-check bean through TestContainer,
 * sending the same user name and password on every call. orderAnswer builds one complete
 * createPostalServiceOrder body, lets each test cut or change parts of it by text replacement, and
 * returns status and body; order also requires status 200. Side effects are checked on disk: mails
 * as .txt files and their attachments in target/outbox, and SmartMail uploads counted as files in
 * target/ftp/tfs. Test methods run in name order, and the mailbox checks compare counts before and
 * after, so they hold only while nothing else writes to that folder meanwhile.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.apache.openejb.loader.SystemInstance;
import org.apache.openejb.spi.ContainerSystem;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import se.brarafen.cisp.postalserviceorderhandling.business.SmartMailSender;

/**
 * 001 /PostalServiceOrderHandling over SOAP: orders checked in KMR2, stored, mailed with the Word
 * form or placed with ISU, and sent as SmartMail to the TFS FTP mailbox.
 */
// pickupAndPostBoxOrders... reads the first orders stored, so it runs before the other tests that store one.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PostalServiceOrderHandlingTest {

    private static final String PATH = "/PostalServiceOrderHandling/PostalServiceOrderHandlingBean";
    private static final String NS = "http://api.postalserviceorderhandling.cisp.brarafen.se/";
    /**
     * The path is relative to the working directory; files counts its entries and treats a missing
     * folder as 0.
     */
    private static final File MAILBOX = new File("target/ftp/tfs");

    @BeforeClass
    public static void start() throws Exception {
        // Every test sends its requests to the container started here, once for the class.
        TestContainer.start();
    }

    private static String order(String type, String serviceConfigExtra, String organizationNumber, String... replacements) throws Exception {
        String[] answer = orderAnswer(type, serviceConfigExtra, organizationNumber, replacements);
        // Fails with the body as message unless the HTTP status is 200, then returns only the
        // body.
        assertEquals(answer[1], "200", answer[0]);
        return answer[1];
    }

    /** The order's answer; replacements are pairs of text of the order and its replacement. */
    private static String[] orderAnswer(String type, String serviceConfigExtra, String organizationNumber, String... replacements) throws Exception {
        // A fixed order priced 100 plus 25 VAT, monthly, with the same street in every address;
        // serviceConfigExtra goes after period inside serviceConfig, such as preferredTimeOfDay
        // for PICKUP or ssId for POSTBOX.
        String body = "<ns:createPostalServiceOrder><arg0><isoLanguage>sv</isoLanguage><postalServiceOrder><postalServiceType>" + type
                + "</postalServiceType><serviceConfig><sapItemNo>4711</sapItemNo><sapItemName>Hämtning</sapItemName><sapCompanyCode>FO91</sapCompanyCode>"
                + "<webText>Hämtning vardagar</webText>"
                + "<baseServicePrice><counts>1</counts><priceExclVAT>100</priceExclVAT><priceInclVAT>125</priceInclVAT><unitPrice>100</unitPrice><vat>25</vat></baseServicePrice>"
                + "<startDate>2027-01-10T00:00:00</startDate><pvtBaseServiceId>H1</pvtBaseServiceId>"
                + "<totalPrice><counts>1</counts><priceExclVAT>100</priceExclVAT><priceInclVAT>125</priceInclVAT><unitPrice>100</unitPrice><vat>25</vat></totalPrice>"
                + "<period>MONTH</period>" + serviceConfigExtra
                + "<serviceAddress><street>Storgatan 1</street><city>Stockholm</city><zipCode>11122</zipCode></serviceAddress></serviceConfig>"
                + "<customer><organizationNumber>" + organizationNumber + "</organizationNumber><organizationName>Exempelbolaget AB</organizationName>"
                + "<visitorAddress><street>Storgatan 1</street><city>Stockholm</city><zipCode>11122</zipCode></visitorAddress>"
                + "<invoiceOrganizationName>Exempelbolaget AB</invoiceOrganizationName><invoiceAddressType>VISITOR</invoiceAddressType>"
                + "<invoiceAddress><street>Storgatan 1</street><city>Stockholm</city><zipCode>11122</zipCode></invoiceAddress>"
                + "<contactPerson><firstName>Anna</firstName><lastName>Andersson</lastName><phoneNumber>08-123456</phoneNumber>"
                + "<email>anna@exempel.example</email></contactPerson></customer></postalServiceOrder></arg0></ns:createPostalServiceOrder>";
        // Replacements come in pairs applied in order, each replacing every occurrence; with an
        // odd count the last pair's index falls outside the array. An empty replacement deletes
        // the text, as when a test removes the lastName element.
        for (int i = 0; i < replacements.length; i += 2) {
            body = body.replace(replacements[i], replacements[i + 1]);
        }
        // Returns the HTTP status in element 0 and the body in element 1.
        return TestContainer.soap(PATH, NS, body, "rulemoss", "rulemoss");
    }

    private static String value(String answer, String element) {
        // Unlike the payment test's helper, this requires the bare element name with no attributes
        // and its closing tag right after the text, so an element holding children does not match.
        Matcher matcher = Pattern.compile("<" + element + ">([^<]*)</" + element + ">").matcher(answer);
        assertTrue(answer, matcher.find());
        // Only the first match is returned.
        return matcher.group(1);
    }

    static boolean outboxHolds(String... texts) throws Exception {
        // The outbox folder must exist, as listFiles gives null otherwise; only .txt files are
        // read.
        for (File mail : new File("target/outbox").listFiles((dir, name) -> name.endsWith(".txt"))) {
            String text = new String(Files.readAllBytes(mail.toPath()), StandardCharsets.UTF_8);
            // A file counts only if it holds every wanted text; texts spread over several files do
            // not match.
            boolean all = true;
            for (String wanted : texts) {
                all &= text.contains(wanted);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private static int files(File folder) {
        String[] names = folder.list();
        // list gives null for a missing folder, counted as no files.
        return names == null ? 0 : names.length;
    }

    @Test
    public void pickupAndPostBoxOrdersAreStoredMailedPlacedAndNotified() throws Exception {
        // The count before the orders, since earlier tests in the run may already have uploaded
        // files.
        int smartMails = files(MAILBOX);
        String pickup = order("PICKUP", "<preferredTimeOfDay>10-12</preferredTimeOfDay>", "556677-8899");
        // This organization number is reported as a registered customer.
        assertEquals("true", value(pickup, "isRegisteredCustomer"));
        String pickupNumber = value(pickup, "orderNumber");
        // The pickup mail must name the Word attachment and the recipient; the next line checks
        // that the attachment file itself was written.
        assertTrue(outboxHolds("OPS_Order_" + pickupNumber + ".docx", "To: [pickup.orders@ops.example]"));
        assertTrue(new File("target/outbox").list((dir, name) -> name.endsWith("OPS_Order_" + pickupNumber + ".docx")).length > 0);
        String postBox = order("POSTBOX", "<ssId>1004</ssId>", "556000-0000");
        assertEquals("false", value(postBox, "isRegisteredCustomer"));
        // The post box number starts with the service point id given as ssId.
        assertTrue(postBox, value(postBox, "postBoxNumber").startsWith("1004-"));
        // Order numbers grow, so the second order gets the larger one.
        assertTrue(Long.parseLong(value(postBox, "orderNumber")) > Long.parseLong(pickupNumber));
        // Exactly two new SmartMail files, one for each order.
        assertEquals(smartMails + 2, files(MAILBOX));

        DataSource dataSource = (DataSource) SystemInstance.get().getComponent(ContainerSystem.class).getJNDIContext().lookup("openejb/Resource/CispDS");
        try (Connection connection = dataSource.getConnection();
                ResultSet rows = connection.createStatement().executeQuery("SELECT POSTAL_SERVICE_TYPE FROM OPS.POSTAL_SERVICE_ORDER ORDER BY ORDER_NUMBER")) {
            assertTrue(rows.next());
            assertEquals("PICKUP", rows.getString(1));
            assertTrue(rows.next());
            assertEquals("POSTBOX", rows.getString(1));
        }
    }

    @Test
    public void pickupWithoutServiceAddressAndWithAnAmpersandInTheSignatoryIsMailed() throws Exception {
        // Drops the service address and puts an authorized signatory before the contact person;
        // the escaped ampersand reaches the service as a plain & in the name, and the mail must
        // still be written.
        String pickup = order("PICKUP", "", "556677-8899",
                "<serviceAddress><street>Storgatan 1</street><city>Stockholm</city><zipCode>11122</zipCode></serviceAddress>", "",
                "<contactPerson>", "<authorizedSignatory>Anna &amp; Bertil Andersson</authorizedSignatory><contactPerson>");
        assertEquals("SUCCESS", value(pickup, "status"));
        assertTrue(outboxHolds("OPS_Order_" + value(pickup, "orderNumber") + ".docx"));
    }

    @Test
    public void postBoxIsOrderedInTheContactsNameEvenWithOnePartButNotWithout() throws Exception {
        // With only the last name removed, the post box is still ordered.
        String firstNameOnly = order("POSTBOX", "<ssId>1004</ssId>", "556000-0000", "<lastName>Andersson</lastName>", "");
        assertTrue(firstNameOnly, value(firstNameOnly, "postBoxNumber").startsWith("1004-"));
        // With both names removed the status is 500, so orderAnswer is used, since order would
        // fail on a status other than 200.
        String[] noName = orderAnswer("POSTBOX", "<ssId>1004</ssId>", "556000-0000", "<firstName>Anna</firstName><lastName>Andersson</lastName>", "");
        assertTrue(noName[1], noName[0].equals("500") && noName[1].contains("Parameter is empty or null"));
    }

    @Test
    public void orderWithoutARequiredFieldIsInvalidInput() throws Exception {
        // An empty arg0 lacks the top-level required fields.
        String[] answer = TestContainer.soap(PATH, NS, "<ns:createPostalServiceOrder><arg0/></ns:createPostalServiceOrder>", "rulemoss", "rulemoss");
        assertEquals("INVALID_INPUT", value(answer[1], "status"));
        // a field that a value object inside the order marks as required: the customer's organization number
        String nested = order("PICKUP", "", "");
        assertEquals("INVALID_INPUT", value(nested, "status"));
        // The answer names the field that failed.
        assertTrue(nested, nested.contains("<name>organizationNumber</name>"));
    }

    @Test
    public void postBoxOrderAtServicePointWithoutPostBoxesFails() throws Exception {
        // Calls createPostBoxOrder directly at service point 1003, which has no post boxes.
        String[] answer = TestContainer.soap(PATH, NS, "<ns:createPostBoxOrder><arg0><postBox><id>X1</id><ssid>1003</ssid><foretagsnamn>Bolaget</foretagsnamn>"
                + "<organisationsnummer>5566778899</organisationsnummer><startdatum>2027-01-01T00:00:00</startdatum><redankund>false</redankund>"
                + "</postBox></arg0></ns:createPostBoxOrder>", "rulemoss", "rulemoss");
        // The refusal comes back as a SOAP fault carrying that message.
        assertTrue(answer[1], answer[1].contains("<faultstring>") && answer[1].contains("Service point 1003 has no post boxes"));
    }

    @Test
    public void isRegisteredCustomerAsksKmr2() throws Exception {
        // The customer-check bean shares the namespace of the order service.
        String path = "/PostalServiceOrderHandling/Kmr2ServiceBean";
        String known = TestContainer.soap(path, NS, "<ns:isRegisteredCustomer><arg0><organizationNumber>5560123456</organizationNumber></arg0></ns:isRegisteredCustomer>",
                "rulemoss", "rulemoss")[1];
        assertEquals("true", value(known, "isRegisteredCustomer"));
        // A two-digit value is not an organization number: status 500 with that message.
        String[] malformed = TestContainer.soap(path, NS, "<ns:isRegisteredCustomer><arg0><organizationNumber>12</organizationNumber></arg0></ns:isRegisteredCustomer>",
                "rulemoss", "rulemoss");
        assertTrue(malformed[1], malformed[0].equals("500") && malformed[1].contains("Not an organization number"));
    }

    @Test
    public void smartMailSenderMainUploadsToTheMailbox() throws Exception {
        int smartMails = files(MAILBOX);
        // One run with no arguments uploads one file.
        SmartMailSender.main(new String[0]);
        assertEquals(smartMails + 1, files(MAILBOX));
    }

    @Test
    public void smartMailsOfOneThreadWithinASecondAreAllKept() throws Exception {
        int smartMails = files(MAILBOX);
        // three mails in well under a second: at least two of them share a second and the thread
        for (int i = 0; i < 3; i++) {
            SmartMailSender.main(new String[0]);
        }
        // Three new files are needed; had two runs produced the same file name, one upload would
        // overwrite the other and the count would rise by two.
        assertEquals(smartMails + 3, files(MAILBOX));
    }
}
