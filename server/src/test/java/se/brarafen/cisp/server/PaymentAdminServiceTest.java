/*
 * Drives the payment admin SOAP operations as the paymentadmin BASIC user, on payments created
 * through PaymentServiceTest's static helpers. Each admin call names an operator in a UserName
 * SOAP header. The cancel tests rely on that name: one operator initialises a cancel and a second
 * one lists and approves it. Answers are read with PaymentServiceTest.value and with regular
 * expressions over the response text. PaymentJobRunnerTest reuses admin, listedId and
 * reservedCardPayment.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static se.brarafen.cisp.server.PaymentServiceTest.finalise;
import static se.brarafen.cisp.server.PaymentServiceTest.initialise;
import static se.brarafen.cisp.server.PaymentServiceTest.pay;
import static se.brarafen.cisp.server.PaymentServiceTest.value;

import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/** 002 /PaymentAdminService over SOAP as the PaymentAdmin user; the operator's name goes in the SOAP header UserName. */
public class PaymentAdminServiceTest {

    private static final String PATH = "/PaymentsolutionService/PaymentAdminService";
    private static final String NS = "http://ws.model.paymentsolution.app.cisp.brarafen.se/";
    /**
     * Both amount bounds set to -1, sent with each lookup by transaction id, receipt or
     * authorisation code; the amount search below sets real bounds instead.
     */
    private static final String BY_ID = "<a:amountFrom>-1</a:amountFrom><a:amountTo>-1</a:amountTo>";
    /**
     * Declares the a: prefix on the operation element, so the fields inside arg0 can use it.
     */
    private static final String API = " xmlns:a=\"http://api.model.paymentsolution.app.cisp.brarafen.se/\"";

    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
    }

    /** The HTTP status and answer of an admin call made by operator (null: no UserName header) as the given BASIC user. */
    static String[] call(String user, String operator, String operation, String arg) throws Exception {
        // A null arg sends an empty operation element; getAdminRules is called this way.
        String body = "<ns:" + operation + API + ">" + (arg == null ? "" : "<ns:arg0>" + arg + "</ns:arg0>") + "</ns:" + operation + ">";
        // A null operator leaves out the header element; the BASIC user name is also sent as its
        // password.
        return TestContainer.soapWithHeaders(PATH, NS, operator == null ? null : "<UserName>" + operator + "</UserName>", body, user, user);
    }

    static String admin(String operator, String operation, String arg) throws Exception {
        return call("paymentadmin", operator, operation, arg)[1];
    }

    /** A card payment reserved at the Auriga stand-in (state 20); its transaction id. */
    static String reservedCardPayment() throws Exception {
        // Initialises a payment in SEK, opens its payment URL with no extra query, finalises it,
        // then reads the transaction id from that answer.
        return value(finalise(pay(value(initialise(1, "SEK"), "paymentUrl"), "")), "paymentTransactionId");
    }

    /** The id of the listed operation (cancel or credit) of that transaction, or null. */
    static String listedId(String answer, String transactionId) {
        // The id must come directly before the paymentTransactionId element. The trailing < keeps
        // transaction 12 from matching a row for 123.
        Matcher matcher = Pattern.compile("<id>(\\d+)</id><paymentTransactionId>" + transactionId + "<").matcher(answer);
        // Only the first matching row is used.
        return matcher.find() ? matcher.group(1) : null;
    }

    @Test
    public void transactionIsFoundByIdAndByItsAmountOnlyByThePaymentAdmin() throws Exception {
        String transactionId = reservedCardPayment();
        String byId = admin("anna", "getTransactions", BY_ID + "<a:paymentTransactionId>" + transactionId + "</a:paymentTransactionId><a:receiptId>0</a:receiptId>");
        assertEquals(transactionId, value(byId, "paymentTransactionId"));
        // A freshly reserved card payment is reported as cancellable.
        assertEquals("true", value(byId, "cancellable"));

        // The amount bounds are both 12500, and the date window runs from yesterday to tomorrow so
        // it covers a payment made today.
        String search = "<a:amountFrom>12500</a:amountFrom><a:amountTo>12500</a:amountTo><a:currency>SEK</a:currency>"
                + "<a:dateFrom>" + LocalDate.now().minusDays(1) + "T00:00:00</a:dateFrom><a:dateTo>" + LocalDate.now().plusDays(1)
                + "T00:00:00</a:dateTo><a:orderNo>O-1</a:orderNo>"
                + "<a:paymentTransactionId>0</a:paymentTransactionId><a:receiptId>0</a:receiptId>";
        assertTrue(admin("anna", "getTransactions", search).contains("<paymentTransactionId>" + transactionId + "</paymentTransactionId>"));
        // Changing only the amount to 12400 drops the transaction, so the amount bounds do filter.
        assertFalse(admin("anna", "getTransactions", search.replace("12500", "12400")).contains("<paymentTransactionId>" + transactionId + "<"));

        String details = admin("anna", "getTransactionDetails", "<a:paymentTransactionId>" + transactionId + "</a:paymentTransactionId><a:language>sv</a:language>");
        assertEquals("Stamps", value(details, "articleName"));

        // With no credentials the call fails with HTTP 401, another BASIC user gets an
        // Unauthorized answer, and only the paymentadmin user gets the rules.
        assertEquals("401", call(null, "anna", "getAdminRules", null)[0]);
        assertTrue(call("rulemoss", "anna", "getAdminRules", null)[1].contains("Unauthorized"));
        assertTrue(admin("anna", "getAdminRules", null).contains("<validCurrency>SEK</validCurrency>"));
    }

    @Test
    public void detailsOfAnInitialisedPaymentAndInSwedishOfABankPayment() throws Exception {
        String initialised = value(initialise(1, "SEK"), "paymentTransactionId");
        // A payment that was only initialised, never paid, reports the status Initialised.
        assertEquals("Initialised", value(admin("anna", "getTransactionDetails", "<a:paymentTransactionId>" + initialised
                + "</a:paymentTransactionId><a:language>en</a:language>"), "status"));
        // Appending &Bank=SHB to the payment URL makes it a bank payment, reported as Bank in the
        // Swedish details.
        String bank = value(finalise(pay(value(initialise(2, "SEK"), "paymentUrl"), "&Bank=SHB")), "paymentTransactionId");
        assertEquals("Bank", value(admin("anna", "getTransactionDetails", "<a:paymentTransactionId>" + bank
                + "</a:paymentTransactionId><a:language>sv</a:language>"), "paymentMethod"));
    }

    @Test
    public void transactionIsFoundByReceiptInvoiceNumberAndAuthorisationCodeAndItsInvoiceFetchedAgain() throws Exception {
        // Reads the receipt id from the details, then finds the transaction by that receipt.
        String invoiced = value(PaymentServiceTest.directPayment("4605092222"), "paymentTransactionId");
        String details = admin("anna", "getTransactionDetails", "<a:paymentTransactionId>" + invoiced + "</a:paymentTransactionId><a:language>sv</a:language>");
        String receiptId = value(details, "receiptId");
        String byReceipt = admin("anna", "getTransactions", BY_ID + "<a:paymentTransactionId>0</a:paymentTransactionId><a:receiptId>" + receiptId + "</a:receiptId>");
        assertEquals(invoiced, value(byReceipt, "paymentTransactionId"));
        // The invoice number is read straight from the database, then passed in the receiptId
        // field, which also finds the transaction.
        String invoiceNumber = PaymentJobRunnerTest.query("SELECT REFERENCE_ID FROM PAYMENT_TRANSACTION WHERE PAYMENT_TRANSACTION_ID = ?", invoiced);
        String byInvoice = admin("anna", "getTransactions", BY_ID + "<a:paymentTransactionId>0</a:paymentTransactionId><a:receiptId>" + invoiceNumber + "</a:receiptId>");
        assertEquals(invoiced, value(byInvoice, "paymentTransactionId"));

        // The invoice must be stored first; after that the admin receipt comes back as base64 text
        // of a PDF.
        admin("anna", "downloadAndStoreInvoice", "<a:transactionId>" + invoiced + "</a:transactionId>");
        assertTrue(value(admin("anna", "getAdminReceipt", "<a:receiptId>" + receiptId + "</a:receiptId>"), "receipt").startsWith("JVBERi0")); // %PDF-

        String card = reservedCardPayment();
        // The authorisation code is taken from a lookup by id, then used alone to find the same
        // card payment.
        String authCode = value(admin("anna", "getTransactions", BY_ID + "<a:paymentTransactionId>" + card + "</a:paymentTransactionId><a:receiptId>0</a:receiptId>"), "cardAuthCode");
        String byAuthCode = admin("anna", "getTransactions", BY_ID + "<a:cardAuthCode>" + authCode + "</a:cardAuthCode><a:paymentTransactionId>0</a:paymentTransactionId><a:receiptId>0</a:receiptId>");
        assertTrue(byAuthCode, byAuthCode.contains("<paymentTransactionId>" + card + "</paymentTransactionId>"));
    }

    @Test
    public void cancelIsAnnulledOnlyWithASecondOperatorsApproval() throws Exception {
        String transactionId = reservedCardPayment();
        admin("anna", "initialiseCancel", "<a:paymentTransactionId>" + transactionId + "</a:paymentTransactionId><a:cause>Dubbelbetalning</a:cause>");
        // The operator who initialised the cancel does not see it among the initialised cancels;
        // the second operator does.
        assertEquals(null, listedId(admin("anna", "getInitialisedCancels", null), transactionId));
        String cancelId = listedId(admin("bertil", "getInitialisedCancels", null), transactionId);

        // Approval by the same operator who initialised the cancel is answered with error code 620
        // and leaves the payment as it was.
        assertEquals("620", value(admin("anna", "finaliseCancel", "<a:approved>true</a:approved><a:cancelId>" + cancelId + "</a:cancelId>"), "errorCode"));
        admin("bertil", "finaliseCancel", "<a:approved>true</a:approved><a:cancelId>" + cancelId + "</a:cancelId>");
        String details = admin("anna", "getTransactionDetails", "<a:paymentTransactionId>" + transactionId + "</a:paymentTransactionId><a:language>en</a:language>");
        // Only after the second operator's approval does the status become Cancelled.
        assertTrue(details, details.contains("</statesAndCreditsHistory><status>Cancelled</status>"));
        // Approving the already finalised cancel again is answered with error code 300.
        assertEquals("300", value(admin("bertil", "finaliseCancel", "<a:approved>true</a:approved><a:cancelId>" + cancelId + "</a:cancelId>"), "errorCode"));
    }

    @Test
    public void rejectedCancelLeavesThePaymentReserved() throws Exception {
        String transactionId = reservedCardPayment();
        // No cause is given here, so the cause is optional.
        admin("anna", "initialiseCancel", "<a:paymentTransactionId>" + transactionId + "</a:paymentTransactionId>");
        String cancelId = listedId(admin("bertil", "getInitialisedCancels", null), transactionId);
        // A rejected cancel leaves the payment cancellable, as before.
        admin("bertil", "finaliseCancel", "<a:approved>false</a:approved><a:cancelId>" + cancelId + "</a:cancelId>");
        assertEquals("true", value(admin("anna", "getTransactions",
                BY_ID + "<a:paymentTransactionId>" + transactionId + "</a:paymentTransactionId><a:receiptId>0</a:receiptId>"), "cancellable"));
    }

    @Test
    public void closedAlertIsListedOnlyAmongAllAlerts() throws Exception {
        // A unique raisedBy value lets this alert be picked out among any others in the list.
        String raisedBy = "alert-test-" + System.nanoTime();
        admin("anna", "postAdminAlert", "<a:freetextDescription>Kontrollera dagens fil</a:freetextDescription><a:paymentTransactionId>0</a:paymentTransactionId><a:raisedBy>" + raisedBy + "</a:raisedBy>");
        String open = admin("anna", "getAdminAlerts", "<a:includeClosed>false</a:includeClosed>");
        // The tempered group stops at the end of one adminAlerts element, so the captured id
        // belongs to the same alert as the matching raisedBy.
        Matcher alert = Pattern.compile("<adminAlertId>(\\d+)</adminAlertId>(?:(?!</adminAlerts>).)*<raisedBy>" + raisedBy + "<").matcher(open);
        assertTrue(open, alert.find());

        // A second operator closes the alert.
        admin("bertil", "closeAdminAlert", "<a:adminAlertId>" + alert.group(1) + "</a:adminAlertId>");
        assertFalse(admin("anna", "getAdminAlerts", "<a:includeClosed>false</a:includeClosed>").contains(raisedBy));
        // A closed alert drops out of the open list but is still listed when closed alerts are
        // included.
        assertTrue(admin("anna", "getAdminAlerts", "<a:includeClosed>true</a:includeClosed>").contains(raisedBy));
    }
}
