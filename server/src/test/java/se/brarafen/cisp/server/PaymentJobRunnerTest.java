/*
 * Starts the payment batch jobs over SOAP without credentials and checks their effect on payment
 * states, on files in the target folders and on database rows. Payments come from the
 * PaymentServiceTest and PaymentAdminServiceTest helpers, and states are read back through the
 * admin details call. query reads single values straight from the container's CispDS data source.
 * The settlement tests write input files into the mailbox folder, which the job reads and empties.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static se.brarafen.cisp.server.PaymentAdminServiceTest.admin;
import static se.brarafen.cisp.server.PaymentAdminServiceTest.listedId;
import static se.brarafen.cisp.server.PaymentAdminServiceTest.reservedCardPayment;
import static se.brarafen.cisp.server.PaymentServiceTest.directPayment;
import static se.brarafen.cisp.server.PaymentServiceTest.finalise;
import static se.brarafen.cisp.server.PaymentServiceTest.initialise;
import static se.brarafen.cisp.server.PaymentServiceTest.pay;
import static se.brarafen.cisp.server.PaymentServiceTest.value;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.sql.DataSource;

import org.apache.openejb.loader.SystemInstance;
import org.apache.openejb.spi.ContainerSystem;
import org.junit.BeforeClass;
import org.junit.Test;

/** 002 /PaymentJobRunner over SOAP: the SAP settlement file, the cleanup, Klarna's settlement files; a credit of a settled payment. */
public class PaymentJobRunnerTest {

    private static final String PATH = "/PaymentsolutionService/PaymentJobRunner";
    private static final String NS = "http://ws.model.paymentsolution.app.cisp.brarafen.se/";
    /**
     * The folder where sent PaySAP- files appear and where the settlement tests drop their input
     * files.
     */
    private static final File MAILBOX = new File("target/ftp/tfs");

    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
        // the database is new for each run, the folders are not: SAP file numbers start again at 1
        for (File folder : new File[] { MAILBOX, new File("target/paymentsolution/sap"), new File("target/paymentsolution/sap/old") }) {
            // listFiles returns null when the folder does not exist yet, which the next line turns
            // into an empty array.
            File[] files = folder.listFiles((dir, name) -> name.startsWith("PaySAP-"));
            for (File file : files == null ? new File[0] : files) {
                file.delete();
            }
        }
    }

    private static void run(String job) throws Exception {
        // Jobs take no argument and no credentials; each run must answer HTTP 200.
        assertEquals("200", TestContainer.soap(PATH, NS, "<ns:" + job + "/>", null, null)[0]);
    }

    private static String status(String transactionId) throws Exception {
        String details = admin("anna", "getTransactionDetails", "<a:paymentTransactionId>" + transactionId + "</a:paymentTransactionId><a:language>en</a:language>");
        // (?s) lets the dots span line breaks, and the capture is the status that directly follows
        // the history. If the pattern does not match, replaceAll returns the whole details, so the
        // status assertions fail and show that text.
        return details.replaceAll("(?s).*</statesAndCreditsHistory><status>([^<]*)</status>.*", "$1");
    }

    static String query(String sql, String parameter) throws Exception {
        // The data source is found through the OpenEJB container system's JNDI context under its
        // resource name.
        DataSource dataSource = (DataSource) SystemInstance.get().getComponent(ContainerSystem.class).getJNDIContext().lookup("openejb/Resource/CispDS");
        // try-with-resources closes the statement and the connection even when the query fails.
        try (Connection connection = dataSource.getConnection(); PreparedStatement statement = connection.prepareStatement(sql)) {
            statement.setString(1, parameter);
            ResultSet result = statement.executeQuery();
            // Returns the first column of the first row, or null when no row matches.
            return result.next() ? result.getString(1) : null;
        }
    }

    /** A bank payment, paid at once (state 40), put in a SAP file sent to TFS (50); its transaction id. */
    private static String settledBankPayment() throws Exception {
        // Takes the same bank payment path as the admin test: the payment is Paid before the job
        // runs.
        String transactionId = value(finalise(pay(value(initialise(2, "SEK"), "paymentUrl"), "&Bank=SHB")), "paymentTransactionId");
        assertEquals("Paid", status(transactionId));
        run("processPaidTransactions");
        return transactionId;
    }

    @Test
    public void paidTransactionsGoToTfsInASapFileAndAreFinalised() throws Exception {
        String transactionId = settledBankPayment();
        assertEquals("Finalised", status(transactionId));
        // Every PaySAP- file in the mailbox is read and joined, since other tests in the class may
        // have sent files too.
        File[] files = MAILBOX.listFiles((dir, name) -> name.startsWith("PaySAP-"));
        String sent = "";
        for (File file : files) {
            sent += new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        assertTrue(sent, sent.contains("<pay:paymentTransactionReferenceID>" + transactionId + "</pay:paymentTransactionReferenceID>"));
        assertTrue(sent, sent.contains("<?POSTEN SND=\"PAYMENTSOLUTION\" REC=\"SAP\" MSGTYPE=\"PAYSAP\" TEST=\"N\"?>"));
        // No plain file is left in the work folder after the run; subfolders such as old are not
        // counted by File::isFile.
        assertEquals(0, new File("target/paymentsolution/sap").listFiles(File::isFile).length);
    }

    @Test
    public void capturedCardPaymentIsSettledAtAurigaAndGoesToTfs() throws Exception {
        String transactionId = reservedCardPayment();
        // Capturing turns the reserved card payment into Committed, and the job then finalises it.
        PaymentServiceTest.call("capture", "<a:paymentTransactionId>" + transactionId + "</a:paymentTransactionId>"
                + "<a:receiptAsPdf>false</a:receiptAsPdf><a:receiptAsUrl>true</a:receiptAsUrl>");
        assertEquals("Committed", status(transactionId));
        run("processPaidTransactions");
        assertEquals("Finalised", status(transactionId));
    }

    @Test
    public void cleanupAgesOutOnlyReservedPaymentsOlderThanTheConfiguredAge() throws Exception {
        String transactionId = reservedCardPayment();
        try {
            // With the age set to 3600, the just-made reservation stays Reserved; with 0, it
            // becomes Old.
            TestContainer.configure("PaymentSolution.cleanup_reserved_transaction_age", "3600");
            run("paymentTransactionCleanup");
            assertEquals("Reserved", status(transactionId));
            TestContainer.configure("PaymentSolution.cleanup_reserved_transaction_age", "0");
            run("paymentTransactionCleanup");
            assertEquals("Old", status(transactionId));
        } finally {
            // null restores the default age, in finally so that a failure does not leave 0 for
            // later tests.
            TestContainer.configure("PaymentSolution.cleanup_reserved_transaction_age", null);
        }
    }

    /** Puts a Klarna settlement file of that batch and invoice number into the TFS mailbox; its name there. */
    private static String settlementFile(String batch, String invoiceNumber) throws Exception {
        // The nanoTime suffix keeps each settlement file's name unique within a run.
        String name = "&betlos." + System.nanoTime();
        // The file is written in ISO-8859-1, and the batch id goes into buntID.
        Files.write(new File(MAILBOX, name).toPath(), ("<InvoiceSettlement><buntID>" + batch + "</buntID><timestamp>2026-12-01T10:00:00</timestamp>"
                + "<invoice><invno>" + invoiceNumber + "</invno></invoice></InvoiceSettlement>").getBytes(StandardCharsets.ISO_8859_1));
        return name;
    }

    private static String invoiceNumber(String transactionId) throws Exception {
        return query("SELECT REFERENCE_ID FROM PAYMENT_TRANSACTION WHERE PAYMENT_TRANSACTION_ID = ?", transactionId);
    }

    @Test
    public void klarnaSettlementFileMarksItsInvoicesPaidUnlessItBreaksTheSchema() throws Exception {
        String paid = value(directPayment("4605092222"), "paymentTransactionId");
        // The batch id is the numeric transaction id, so this file is valid.
        String file = settlementFile(paid, invoiceNumber(paid));
        run("processInvoiceSettlements");
        assertEquals("Paid", status(paid));
        assertFalse(new File(MAILBOX, file).exists());
        // The processed file is moved into the settlements folder under a name holding its
        // original name, without Error.
        assertEquals(1, new File("target/paymentsolution/settlements").listFiles((dir, name) -> name.contains(file) && !name.contains("Error")).length);

        String unpaid = value(directPayment("4605092222"), "paymentTransactionId");
        // The B- prefix makes buntID break the schema, so the invoice stays Committed.
        String broken = settlementFile("B-" + unpaid, invoiceNumber(unpaid));
        run("processInvoiceSettlements");
        assertEquals("Committed", status(unpaid));
        assertFalse(new File(MAILBOX, broken).exists());
        // The rejected file is still taken from the mailbox and kept under a name containing Not
        // valid.
        assertEquals(1, new File("target/paymentsolution/settlements").listFiles((dir, name) -> name.contains(broken) && name.contains("Not valid")).length);
        // An open alert (state 10) from the file transfer module records why the document was
        // rejected.
        assertTrue(query("SELECT FREETEXT_DESCRIPTION FROM ADMIN_ALERT WHERE RAISED_BY = ? AND STATE = 10", "TFS/Klarna FTP file transfer module")
                .startsWith("NOT a valid document!"));
    }

    @Test
    public void invoiceNumberAfterACommentInTheSettlementFileIsRead() throws Exception {
        String paid = value(directPayment("4605092222"), "paymentTransactionId");
        // A comment before the invoice number still lets the number be read, and the payment
        // becomes Paid.
        String file = settlementFile(paid, "<!-- paid -->" + invoiceNumber(paid));
        run("processInvoiceSettlements");
        assertEquals("Paid", status(paid));
        assertFalse(new File(MAILBOX, file).exists());
    }

    @Test
    public void settledInvoiceIsCreditedAtKlarna() throws Exception {
        String transactionId = value(directPayment("4605092222"), "paymentTransactionId");
        settlementFile(transactionId, invoiceNumber(transactionId));
        // The settlement makes the invoice Paid, and the next job finalises it before the credit
        // is asked for.
        run("processInvoiceSettlements");
        run("processPaidTransactions");
        assertEquals("Finalised", status(transactionId));
        admin("anna", "initialiseCredit", "<a:paymentTransactionId>" + transactionId + "</a:paymentTransactionId><a:amount>2500</a:amount><a:tax>500</a:tax>");
        // The credit is initialised by one operator and listed and approved by the second, as with
        // cancels.
        String creditId = listedId(admin("bertil", "getInitialisedCredits", null), transactionId);
        admin("bertil", "finaliseCredit", "<a:approved>true</a:approved><a:creditId>" + creditId + "</a:creditId>");
        String details = admin("anna", "getTransactionDetails", "<a:paymentTransactionId>" + transactionId + "</a:paymentTransactionId><a:language>en</a:language>");
        // The total credited equals the approved credit amount of 2500; the tax of 500 is sent
        // separately.
        assertEquals("2500", value(details, "totalAmountCredited"));
    }

    @Test
    public void creditOfASettledPaymentNeedsASecondOperatorsApproval() throws Exception {
        String transactionId = settledBankPayment();
        admin("anna", "initialiseCredit", "<a:paymentTransactionId>" + transactionId + "</a:paymentTransactionId><a:amount>5000</a:amount>"
                + "<a:cause>Retur</a:cause><a:tax>1000</a:tax>");
        String creditId = listedId(admin("bertil", "getInitialisedCredits", null), transactionId);
        String finalise = "<a:approved>true</a:approved><a:creditId>" + creditId + "</a:creditId>";
        // Approval by the operator who initialised the credit is answered with error code 621.
        assertEquals("621", value(admin("anna", "finaliseCredit", finalise), "errorCode"));
        admin("bertil", "finaliseCredit", finalise);
        String details = admin("anna", "getTransactionDetails", "<a:paymentTransactionId>" + transactionId + "</a:paymentTransactionId><a:language>en</a:language>");
        // After the second operator's approval, the full 5000 shows as credited.
        assertEquals("5000", value(details, "totalAmountCredited"));
    }
}
