/*
 * Runs the payment SOAP service end to end through TestContainer, building request bodies from
 * fixed XML fragments and reading answers with a regex rather than an XML parser. call wraps an
 * operation and an optional arg0 in the ns and a prefixes and returns only the response body, and
 * value takes the text of the first matching element. Card and bank tests chain initialise, pay
 * and finalise: the paymentUrl from initialisePayment is fetched without following redirects, and
 * the redirect target is sent back as responseUrl. Two tests change a setting and restore it in a
 * finally block so later tests see the default.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.apache.openejb.loader.SystemInstance;
import org.apache.openejb.spi.ContainerSystem;
import org.junit.BeforeClass;
import org.junit.Test;

/** 002 /PaymentService over SOAP, with the Auriga and Klarna stand-ins. */
public class PaymentServiceTest {

    private static final String PATH = "/PaymentsolutionService/PaymentService";
    private static final String NS = "http://ws.model.paymentsolution.app.cisp.brarafen.se/";
    private static final String API = " xmlns:a=\"http://api.model.paymentsolution.app.cisp.brarafen.se/\"";
    /**
     * Order template with two format slots, the payment method number (%d) and captureNow (%s);
     * its figures agree: quantity 2 at 5000 gives 10000 without tax, plus 2500 tax gives 12500.
     */
    private static final String ORDER = "<a:clientId>1</a:clientId><a:paymentMethod>%d</a:paymentMethod><a:totalAmount>12500</a:totalAmount>"
            + "<a:totalAmountNoTax>10000</a:totalAmountNoTax><a:totalTax>2500</a:totalTax><a:captureNow>%s</a:captureNow>"
            + "<a:articles><a:articleId>A1</a:articleId><a:articleName>Stamps</a:articleName><a:quantity>2</a:quantity>"
            + "<a:articlePrice>5000</a:articlePrice><a:totalPrice>10000</a:totalPrice><a:totalPriceVatIncluded>12500</a:totalPriceVatIncluded>"
            + "<a:tax>2500</a:tax><a:orderNo>O-1</a:orderNo><a:companyCode>1000</a:companyCode><a:taxRate>2500</a:taxRate>"
            + "<a:quantityDecimals>0</a:quantityDecimals></a:articles>";
    /**
     * Used as both the legal and the billing address by directPayment.
     */
    private static final String ADDRESS = "<a:company>false</a:company><a:firstName>Testperson-se</a:firstName><a:lastName>Approved</a:lastName>"
            + "<a:street>Gatan 1</a:street><a:zipCode>12345</a:zipCode><a:city>Ankeborg</a:city><a:country>SE</a:country>";

    /**
     * Every test sends its requests to the container started here, once for the class.
     */
    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
    }

    static String call(String operation, String arg) throws Exception {
        // With a null arg the operation element is left empty, as for getPaymentMethods and
        // getVersion; the api namespace is declared on the operation element so the a: prefixes
        // inside arg resolve.
        String body = "<ns:" + operation + API + ">" + (arg == null ? "" : "<ns:arg0>" + arg + "</ns:arg0>") + "</ns:" + operation + ">";
        // No credentials are sent; element 1 is the body and the status in element 0 is ignored,
        // so faults are seen only through the body text.
        return TestContainer.soap(PATH, NS, body, null, null)[1];
    }

    static String value(String answer, String element) {
        // The element name is matched as a prefix, with or without ns2 and attributes, so receipt
        // would also match a receiptUrl appearing first; an element holding child elements
        // captures the empty string.
        Matcher matcher = Pattern.compile("<(?:ns2:)?" + element + "[^>]*>([^<]*)<").matcher(answer);
        assertTrue(answer, matcher.find());
        // Only &amp; is unescaped, enough for URLs whose query separators come back escaped.
        return matcher.group(1).replace("&amp;", "&");
    }

    static String initialise(long method, String currency) throws Exception {
        // captureNow is false, so the payment is only reserved; the tests use method 1 for card
        // and 2 for bank.
        return call("initialisePayment", String.format(ORDER, method, false) + "<a:currency>" + currency + "</a:currency><a:language>sv</a:language>");
    }

    /** Pays at the Auriga stand-in's page as the customer would (extra: Card_num or Bank); Auriga's answer URL. */
    static String pay(String paymentUrl, String extra) throws Exception {
        // extra is appended as is, so a non-empty value must begin with &, as in &Bank=SHB.
        HttpURLConnection page = (HttpURLConnection) new URL(paymentUrl + extra).openConnection();
        // Following the redirect would fetch the answer URL itself; the test needs the 302 and its
        // Location header.
        page.setInstanceFollowRedirects(false);
        assertEquals(302, page.getResponseCode());
        return page.getHeaderField("Location");
    }

    static String finalise(String answerUrl) throws Exception {
        // The answer URL is escaped (& to &amp;) so it stays valid XML inside responseUrl; the
        // transaction id sent is 0, and tests read the real one from the answer.
        return call("finalisePayment", "<a:paymentTransactionId>0</a:paymentTransactionId><a:receiptAsPdf>true</a:receiptAsPdf>"
                + "<a:receiptAsUrl>true</a:receiptAsUrl><a:responseUrl>" + answerUrl.replace("&", "&amp;") + "</a:responseUrl>");
    }

    static String directPayment(String personalNumber) throws Exception {
        // Method 4 with captureNow true; only the social security number differs between calls.
        return call("directPayment", String.format(ORDER, 4, true) + "<a:legalAddress>" + ADDRESS + "</a:legalAddress><a:billingAddress>" + ADDRESS
                + "</a:billingAddress><a:customer><a:ip>127.0.0.1</a:ip><a:socialSecNo>" + personalNumber + "</a:socialSecNo><a:phone>0701234567</a:phone>"
                + "<a:email>anna@example.com</a:email></a:customer><a:currency>SEK</a:currency><a:language>sv</a:language>");
    }

    @Test
    public void listsTheEnabledPaymentMethods() throws Exception {
        String answer = call("getPaymentMethods", null);
        // Each listed method must appear as a name element; further methods in the answer are
        // allowed.
        for (String method : new String[] { "CARD", "BANK", "CARD_OR_BANK", "EXTERNAL_INVOICE" }) {
            assertTrue(answer, answer.contains("<name>" + method + "</name>"));
        }
    }

    @Test
    public void cardPaymentIsReservedThenCapturedWithItsReceipt() throws Exception {
        String initialised = initialise(1, "SEK");
        // After finalise the card payment must be in state 20, as captureNow was false.
        assertEquals("20", value(finalise(pay(value(initialised, "paymentUrl"), "")), "transactionState"));

        // The capture uses the transaction id from the initialise answer.
        String captured = call("capture", "<a:paymentTransactionId>" + value(initialised, "paymentTransactionId")
                + "</a:paymentTransactionId><a:receiptAsPdf>false</a:receiptAsPdf><a:receiptAsUrl>true</a:receiptAsUrl>");
        assertEquals("30", value(captured, "transactionState"));
        String receiptUrl = value(captured, "receiptUrl");
        // The receipt id and password are cut from the receipt URL's id and password parameters;
        // if one is missing replaceAll returns the whole URL and the getReceipt call that follows
        // fails.
        String receiptId = receiptUrl.replaceAll(".*id=(\\d+).*", "$1");
        String receipt = "<a:receiptId>" + receiptId + "</a:receiptId><a:receiptPassword>";
        String pdf = value(call("getReceipt", receipt + receiptUrl.replaceAll(".*password=(\\w+).*", "$1") + "</a:receiptPassword>"), "receipt");
        // The MIME decoder accepts line breaks inside the Base64 text; page 1 must carry the
        // receipt number on its own line.
        String text = new PdfTextExtractor(new PdfReader(Base64.getMimeDecoder().decode(pdf))).getTextFromPage(1);
        assertTrue(text, text.contains("Kvittonummer: " + receiptId + "\n"));
        // The same receipt id with a wrong password must give error 618.
        assertEquals("618", value(call("getReceipt", receipt + "wrong</a:receiptPassword>"), "errorCode"));
    }

    @Test
    public void bankPaymentIsPaidAtOnceAndDeniedCardFails() throws Exception {
        // Bank=SHB picks a bank at the payment page; the bank payment reaches state 40 with no
        // capture call.
        String paid = finalise(pay(value(initialise(2, "SEK"), "paymentUrl"), "&Bank=SHB"));
        assertEquals("40", value(paid, "transactionState"));
        // receiptAsPdf was true in finalise, so the receipt element holds Base64 text that must
        // begin with this prefix.
        assertTrue(value(paid, "receipt").startsWith("JVBERi0"));

        // This card number is denied at the payment page, and finalise then reports error 1120.
        String denied = finalise(pay(value(initialise(1, "SEK"), "paymentUrl"), "&Card_num=4571000000000019"));
        assertEquals("1120", value(denied, "errorCode"));
    }

    @Test
    public void answerUrlWithWrongMacIsRefused() throws Exception {
        String answerUrl = pay(value(initialise(1, "SEK"), "paymentUrl"), "");
        // Changing Status_code without recomputing the MAC must be refused with 102.
        assertEquals("102", value(finalise(answerUrl.replace("Status_code=6", "Status_code=0")), "errorCode"));
    }

    @Test
    public void answerUrlWithoutMacIsRefused() throws Exception {
        String answerUrl = pay(value(initialise(1, "SEK"), "paymentUrl"), "");
        // Removing the MAC parameter altogether gives the same 102.
        assertEquals("102", value(finalise(answerUrl.replaceAll("&MAC=\\w+", "")), "errorCode"));
    }

    @Test
    public void invoicePurchaseIsReservedActivatedAndItsInvoiceStored() throws Exception {
        String addresses = call("getLegalAddresses", "<a:socialSecNo>4605092222</a:socialSecNo><a:customerIp>127.0.0.1</a:customerIp>");
        assertEquals("Approved", value(addresses, "lastName"));

        String transactionId = value(directPayment("4605092222"), "paymentTransactionId");
        String result = call("getPaymentResult", "<a:paymentTransactionId>" + transactionId + "</a:paymentTransactionId>"
                + "<a:receiptAsPdf>true</a:receiptAsPdf><a:receiptAsUrl>false</a:receiptAsUrl>");
        // State 30 at once, since directPayment sends captureNow true.
        assertEquals("30", value(result, "transactionState"));
        assertTrue(value(result, "receipt").startsWith("JVBERi0"));

        // The other personal number is refused with error 150.
        assertEquals("150", value(directPayment("1111111111"), "errorCode"));
    }

    @Test
    public void requestOutsideTheConfiguredListsGetsTheLocalisedMessage() throws Exception {
        String answer = initialise(1, "XXX");
        // XXX is not among the configured currencies, so 631 is returned with its localised text.
        assertEquals("631", value(answer, "errorCode"));
        assertEquals("An unsupported currency has been given", value(answer, "localisedMessage"));
        // The first and last positions are equal only when the envelope tag occurs at most once,
        // so no second envelope follows the error.
        assertEquals(answer, answer.indexOf("<soap:Envelope"), answer.lastIndexOf("<soap:Envelope"));
    }

    @Test
    public void requestOutsideTheSchemaGetsTheRejectionAsAClientFault() throws Exception {
        // Without a paymentTransactionId the request fails validation and comes back as a Client
        // fault.
        String answer = call("getPaymentResult", "<a:receiptAsPdf>false</a:receiptAsPdf><a:receiptAsUrl>true</a:receiptAsUrl>");
        assertTrue(answer, answer.contains("Client</faultcode><faultstring>Rejected invalid request XML"));
    }

    @Test
    public void unexpectedErrorIsAnsweredAsSuchAndPostsAnAdminAlert() throws Exception {
        String transactionId = value(finalise(pay(value(initialise(1, "SEK"), "paymentUrl"), "")), "paymentTransactionId");
        // The value soon for the cleanup age is what makes the next getPaymentResult fail with
        // 699; it is reset with null in the finally block.
        TestContainer.configure("PaymentSolution.cleanup_reserved_transaction_age", "soon");
        try {
            assertEquals("699", value(call("getPaymentResult", "<a:paymentTransactionId>" + transactionId + "</a:paymentTransactionId>"
                    + "<a:receiptAsPdf>false</a:receiptAsPdf><a:receiptAsUrl>true</a:receiptAsUrl>"), "errorCode"));
        } finally {
            TestContainer.configure("PaymentSolution.cleanup_reserved_transaction_age", null);
        }
        // The alert is checked directly in the database behind the container's CispDS resource.
        DataSource dataSource = (DataSource) SystemInstance.get().getComponent(ContainerSystem.class).getJNDIContext().lookup("openejb/Resource/CispDS");
        try (Connection connection = dataSource.getConnection();
                PreparedStatement alerts = connection.prepareStatement("SELECT COUNT(*) FROM ADMIN_ALERT WHERE RAISED_BY = ? AND STATE = 10")) {
            alerts.setString(1, "Payment - getPaymentResult");
            ResultSet count = alerts.executeQuery();
            count.next();
            // Exactly one open alert (STATE 10) raised by getPaymentResult must exist, so no other
            // test in the same run may raise one under that name.
            assertEquals(1, count.getInt(1));
        }
    }

    @Test
    public void versionTellsTheConnectionConfiguration() throws Exception {
        // The version text must report the beta connection setting as true.
        assertTrue(call("getVersion", null).contains("klarna_beta: 'true'"));
    }
}
