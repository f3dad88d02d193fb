/*
 * Exercises the address validator's SOAP service end to end against the shared test container.
 * Each test builds a sendFileToPSN request through send, which wraps a fixed order and address
 * file info around the given file data. It then checks the SOAP answer, the file written to the
 * FTP mailbox under target/ftp/tfs, or the orders that getOrdersByCustomerIds lists back. Two
 * tests point the TFS port at a port they expect to be unreachable so the upload fails, and they
 * reset it in finally so that later tests see the default port again. Each test uses its own
 * customer id, so the listed orders of one test never include those of another.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/** 007 /AddressValidator over SOAP: an address file to PSN through the TFS FTP mailbox. */
public class AddressValidatorTest {

    private static final String PATH = "/AddressValidator/AddressValidatorBean";
    private static final String NS = "http://api.addressvalidator.cisp.brarafen.se/";
    /**
     * The mailbox file the upload is expected to produce. The success test deletes it first, so
     * the content check reads this run's upload and not a file left by an earlier run.
     */
    private static final File UPLOAD = new File("target/ftp/tfs/AddressOrderZ.gzip");

    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
    }

    private static String send(long customerId, String data) throws Exception {
        // Every addressfileInfo element gets the same value 1, so the eleven names give eleven
        // elements such as <format>1</format>. No test below varies them.
        String info = "";
        for (String element : new String[] { "estimatedRowCount", "estimatedCost", "format", "columnHeader", "idColumn", "streetColumn",
                "numberColumn", "letterColumn", "postalcodeColumn", "localityColumn", "countryColumn" }) {
            info += "<" + element + ">1</" + element + ">";
        }
        // Returns element 1 of TestContainer.soap's result, the answer body. The data is inserted
        // into dataString without escaping, so it must be text that needs no XML escaping, as
        // Base64 output is.
        return TestContainer.soap(PATH, NS, "<ns:sendFileToPSN><arg0><order><customerId>" + customerId + "</customerId><customerName>Acme AB</customerName>"
                + "<contactName>Eva</contactName><contactPhone>08-1</contactPhone><contactEmail>eva@acme.se</contactEmail></order>"
                + "<addressfileInfo>" + info + "</addressfileInfo><addressfile><filename>adresser.csv</filename><dataString>" + data
                + "</dataString></addressfile></arg0></ns:sendFileToPSN>", "rulemoss", "rulemoss")[1];
    }

    @Test
    public void aSentFileIsStoredUploadedToTheMailboxAndListed() throws Exception {
        UPLOAD.delete();
        String answer = send(4711, Base64.getEncoder().encodeToString("id;gata\n1;Storgatan\n".getBytes(StandardCharsets.UTF_8)));
        // The regex needs SUCCESS before orderNo. Without DOTALL, . does not cross line breaks, so
        // both must stand on one line of the answer.
        Matcher orderNo = Pattern.compile("<status>SUCCESS</status>.*<orderNo>(\\d+)</orderNo>").matcher(answer);
        assertTrue(answer, orderNo.find());
        // The uploaded file is read as ISO-8859-1 and must start with the HEADER3 line. Only the
        // header is checked, not the address rows.
        assertTrue(new String(Files.readAllBytes(UPLOAD.toPath()), StandardCharsets.ISO_8859_1).startsWith("HEADER3;;ADRESSTVATT;;"));
        String orders = TestContainer.soap(PATH, NS, "<ns:getOrdersByCustomerIds><arg0><customerIds>4711</customerIds></arg0></ns:getOrdersByCustomerIds>",
                "rulemoss", "rulemoss")[1];
        // Ties the listing to this upload: the order number captured from the send answer must be
        // directly followed by customer 4711.
        assertTrue(orders, orders.contains("<orderno>" + orderNo.group(1) + "</orderno><customerId>4711</customerId>"));
        assertTrue(orders, orders.contains("<providedAddressfileName>adresser.csv</providedAddressfileName>"));
    }

    @Test
    public void anUnreachableTfsServerGivesTheTfsError() throws Exception {
        // Points the TFS port property at PORT + 2, where the test expects nothing to listen, so
        // the upload fails. The finally block passes null to restore the default.
        TestContainer.configure("ADRESSTVATT.psn_tfs_port", String.valueOf(TestContainer.PORT + 2));
        try {
            String answer = send(4712, Base64.getEncoder().encodeToString("id\n".getBytes(StandardCharsets.UTF_8)));
            assertTrue(answer, answer.contains("<status>TFS_ERROR</status>"));
        } finally {
            TestContainer.configure("ADRESSTVATT.psn_tfs_port", null);
        }
    }

    @Test
    public void anOrderThatWasNotSentIsNotStored() throws Exception {
        TestContainer.configure("ADRESSTVATT.psn_tfs_port", String.valueOf(TestContainer.PORT + 2));
        try {
            send(4714, Base64.getEncoder().encodeToString("id\n".getBytes(StandardCharsets.UTF_8)));
        } finally {
            TestContainer.configure("ADRESSTVATT.psn_tfs_port", null);
        }
        String orders = TestContainer.soap(PATH, NS, "<ns:getOrdersByCustomerIds><arg0><customerIds>4714</customerIds></arg0></ns:getOrdersByCustomerIds>",
                "rulemoss", "rulemoss")[1];
        // The listing itself must succeed yet hold no order for 4714, which shows that a failed
        // upload leaves no stored order.
        assertTrue(orders, orders.contains("<status>SUCCESS</status>") && !orders.contains("<customerId>4714</customerId>"));
    }

    @Test
    public void dataThatIsNoBase64IsIllegal() throws Exception {
        // '*' is outside the Base64 alphabet, so the data cannot be decoded and the service
        // answers ILLEGAL.
        String answer = send(4713, "not*base64");
        assertTrue(answer, answer.contains("<status>ILLEGAL</status>"));
    }
}
