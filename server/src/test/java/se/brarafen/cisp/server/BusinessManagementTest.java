/*
 * Drives the business management SOAP service through the shared test container. call posts a body
 * with fixed credentials and any extra header arguments. value pulls the text of the first
 * matching element, and decoded Base64-decodes that text as UTF-8 for operations whose result is
 * an encoded XML document. Most tests first connect by customer code or site to get a session id,
 * which every later request in that test carries. Mails the service sends are checked through
 * outbox, which joins the files under target/outbox.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/** 025 /BusinessManagement over SOAP, through the BMS portal client to the BMS portal stand-in. */
public class BusinessManagementTest {

    private static final String PATH = "/BusinessManagement/BusinessManagementService";
    private static final String NS = "http://ws.transport.directlinkbusinessmanagement.cisp.brarafen.se/";

    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
    }

    /**
     * The header arguments are passed on as given; the newsletter test passes a name followed by
     * its value.
     */
    static String[] call(String body, String... headers) throws Exception {
        return TestContainer.soap(PATH, NS, body, "rulemoss", "rulemoss", headers);
    }

    static String value(String answer, String element) {
        // [^<]* stops the capture at the next tag, so only text content is returned, never nested
        // elements. An element missing from the answer fails the test, with the whole answer as
        // the message.
        Matcher matcher = Pattern.compile("<" + element + ">([^<]*)</" + element + ">").matcher(answer);
        assertTrue(answer, matcher.find());
        return matcher.group(1);
    }

    private static String decoded(String answer, String element) {
        // For results returned as Base64 text; the decoded bytes are read as UTF-8.
        return new String(Base64.getDecoder().decode(value(answer, element)), StandardCharsets.UTF_8);
    }

    @Test
    public void customerAndInvoicesComeFromTheCustomersBmsPortal() throws Exception {
        // The session id from connect is reused, together with the same customer code, in each
        // following call.
        String session = value(call("<ns:connect><arg0>101000001</arg0></ns:connect>")[1], "sessionId");
        String codes = "<sessionId>" + session + "</sessionId><customerCode>101000001</customerCode>";
        assertTrue(decoded(call("<ns:getCustomer>" + codes + "</ns:getCustomer>")[1], "return").contains("<name>Nordic Parcel AB</name>"));
        String invoices = decoded(call("<ns:getInvoiceList>" + codes + "</ns:getInvoiceList>")[1], "return");
        assertTrue(invoices, invoices.contains("<invoiceNumber>5001</invoiceNumber>") && invoices.contains("<invoiceNumber>5002</invoiceNumber>"));
        // Invoice 5002 must have exactly two documents. The loop visits every <return> element,
        // and each one must decode to bytes that start with the PDF 1.4 header.
        String pdfs = call("<ns:getInvoiceDocumentsPdf>" + codes + "<invoiceNumber>5002</invoiceNumber></ns:getInvoiceDocumentsPdf>")[1];
        Matcher documents = Pattern.compile("<return>([^<]*)</return>").matcher(pdfs);
        int count = 0;
        // count grows only after a successful find whose assertion passed, so it ends equal to the
        // number of documents matched.
        for (; documents.find(); count++) {
            assertTrue(new String(Base64.getDecoder().decode(documents.group(1)), StandardCharsets.ISO_8859_1).startsWith("%PDF-1.4"));
        }
        assertEquals(2, count);
    }

    @Test
    public void customerCodeWithoutSiteGetsTheFailureAnswer() throws Exception {
        // 999000001 is a customer code without a site. The service answers with status 500 and a
        // body that holds the BDB persisting error text.
        String[] answer = call("<ns:connect><arg0>999000001</arg0></ns:connect>");
        assertEquals("500", answer[0]);
        assertTrue(answer[1], answer[1].contains("Error persisting BDB"));
    }

    @Test
    public void pickupPreadviceWithoutAPickupAddressIsRefused() throws Exception {
        String session = value(call("<ns:connect><arg0>101000001</arg0></ns:connect>")[1], "sessionId");
        // isPickup is true but no pickup address element is sent, which the service must refuse
        // with Invalid input.
        String[] answer = call("<ns:addPreadviceJob><sessionId>" + session + "</sessionId><userId>DLUSER001</userId><customerCode>101000001</customerCode>"
                + "<customerSolutionCode>DLP</customerSolutionCode><isPickup>true</isPickup><etaOrPickupTime>2026-12-20T10:00:00</etaOrPickupTime></ns:addPreadviceJob>");
        assertTrue(answer[1], answer[1].contains("Invalid input"));
    }

    @Test
    public void newsletterIsTestSentToTheUserThenSentToTheRecipientsAndPublished() throws Exception {
        // connectToSite gives a session for site 102. site holds both elements, so every later
        // newsletter call can start with it.
        String site = "<siteId>102</siteId><sessionId>" + value(call("<ns:connectToSite><siteId>102</siteId></ns:connectToSite>")[1], "sessionId") + "</sessionId>";
        call("<ns:createNewsletter>" + site + "<headline>Winter news</headline><introduction>New pickup times.</introduction>"
                + "<link>http://news.example/winter</link></ns:createNewsletter>");
        call("<ns:saveNewsletterRecipient>" + site + "<recipientName>Kalle</recipientName><recipientCompany>Fjord</recipientCompany>"
                + "<recipientEmail>kalle@fjord.example</recipientEmail></ns:saveNewsletterRecipient>");
        String all = decoded(call("<ns:getAllNewsletters>" + site + "</ns:getAllNewsletters>")[1], "GetAllNewslettersResult");
        // Takes the id of the newsletter headed Winter news. The regex needs the id element to
        // come directly before the headline.
        Matcher ids = Pattern.compile("<id>(\\d+)</id><headline>Winter news</headline>").matcher(all);
        assertTrue(all, ids.find());
        String newsletter = site + "<newsletterId>" + ids.group(1) + "</newsletterId>";

        // the test mail goes to the calling user's own address, named by the userName header
        String[] refused = call("<ns:testSendNewsletter>" + newsletter + "</ns:testSendNewsletter>");
        // After the refusal without a header, the same newsletter is saved and test-sent with
        // userName DLUSER002.
        assertTrue(refused[1], refused[1].contains("Invalid input"));
        assertTrue(call("<ns:saveAndTestSendNewsletter>" + newsletter + "<headline>Winter news</headline><introduction>New pickup times.</introduction>"
                + "<link>http://news.example/winter</link></ns:saveAndTestSendNewsletter>", "userName", "DLUSER002")[1].contains("<return>true</return>"));
        // The test mail must be in the outbox, addressed only to DLUSER002's address, with no Cc
        // and no Bcc.
        assertTrue(outbox().contains("To: [per@gadgetexport.example]\nCc: null\nBcc: null\nSubject: Winter news"));

        assertTrue(call("<ns:sendNewsletter>" + newsletter + "</ns:sendNewsletter>")[1].contains("<return>true</return>"));
        // (?s) lets .* span the whole outbox. The real send goes To the newsletter address with
        // the recipients in Bcc, and [^]]* allows other addresses around kalle's inside the Bcc
        // brackets.
        assertTrue(outbox().matches("(?s).*To: \\[newsletter@directlink.example\\]\nCc: null\nBcc: \\[[^]]*kalle@fjord.example[^]]*\\]\nSubject: Winter news.*"));
        all = decoded(call("<ns:getAllNewsletters>" + site + "</ns:getAllNewsletters>")[1], "GetAllNewslettersResult");
        // After sending, the same id is listed with state PUBLISHED.
        assertTrue(all, all.contains("<id>" + ids.group(1) + "</id><headline>Winter news</headline><state>PUBLISHED</state>"));
    }

    /** All mails of the outbox, oldest first. */
    static String outbox() throws Exception {
        StringBuilder mails = new StringBuilder();
        File[] files = new File("target/outbox").listFiles();
        // File.compareTo orders by path name, so the result is oldest first as long as the outbox
        // file names sort by time.
        java.util.Arrays.sort(files);
        for (File file : files) {
            // Each mail is read as UTF-8 and followed by a newline, so the regexes above can match
            // across mail boundaries.
            mails.append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).append('\n');
        }
        return mails.toString();
    }
}
