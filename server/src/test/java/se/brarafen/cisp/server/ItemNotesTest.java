/*
 * SOAP tests of the item-notes service and its produce endpoint in the shared TestContainer, plus
 * calls through the remote bean view. Orders are first put in the cart with cart(), then paid and
 * produced as one booking with produce() or produceWith(); book() does both. Answers are checked
 * as raw XML, mostly by extracting values with all() and by querying findConsignments through
 * find(). The running container keeps cart contents, consignments and stub postings, and every
 * test sees them, so each test uses its own order numbers and booking IDs.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

import se.brarafen.cisp.app.itemnotes.model.business.ItemNotesManagerRemote;
import se.brarafen.stubs.sap.DeliveredServiceStandIn;

/** 008 /ItemNotes over SOAP (and its remote view), through 011, 014, 015, 017, 023 to the SAP and Pablo stand-ins. */
public class ItemNotesTest {

    private static final String PATH = "/ItemNotes/ItemNotesServiceBean";
    private static final String NS = "http://model.itemnotes.app.cisp.brarafen.se/";

    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
    }

    /**
     * Wraps the request in the operation element and returns only the response body, so callers
     * cannot see the HTTP status.
     */
    private static String call(String operation, String request) throws Exception {
        return TestContainer.soap(PATH, NS, "<ns:" + operation + ">" + request + "</ns:" + operation + ">", "rulemoss", "rulemoss")[1];
    }

    /**
     * Builds an item with a base service on row 1 and a printing service on row 2, priced 1000
     * (800 without VAT); the base service gets the rest. For total 10900 the base is 9900, or 7920
     * without VAT, and the total is 8720 without VAT, from multiplying by 4 and then dividing by 5
     * in integers. more is appended last inside arg0, e.g. an oldOrderNumber element.
     */
    private static String cart(String orderNumber, long total, String more) {
        String price = "<currency>SEK</currency><amount>%d</amount><amountNoVat>%d</amountNoVat><vat>25.0</vat>";
        // The ${bookingId} and ${consignmentNr} placeholders are sent as they are. The produce
        // answer is expected to hold them filled in, e.g. b=B-1 and a Kolli number.
        return "<arg0><orderNumber>" + orderNumber + "</orderNumber><orderConfirmationUrl>http://shop.example/ok?b=${bookingId}</orderConfirmationUrl>"
                + "<urlText>Skriv ut</urlText><url>http://shop.example/print</url><details>Kolli ${consignmentNr}</details>"
                + "<service><baseServiceSapProductId>2003000</baseServiceSapProductId><baseServiceId>25</baseServiceId><baseServiceName>Postpaket</baseServiceName>"
                + "<baseServiceOrderRowNumber>1</baseServiceOrderRowNumber><additionalServices><sapProductId>2003743</sapProductId><serviceId>58</serviceId>"
                + "<pvtId>58</pvtId><name>Utskrift</name><orderRowNumber>2</orderRowNumber><price>" + String.format(price, 1000, 800) + "</price></additionalServices>"
                + "<baseServicePrice>" + String.format(price, total - 1000, (total - 1000) * 4 / 5) + "</baseServicePrice></service>"
                + "<totalPrice>" + String.format(price, total, total * 4 / 5) + "</totalPrice>"
                + "<length>300</length><height>100</height><width>200</width><weight>1200</weight>"
                + "<fromAddress><fullName>Anna Avsändare</fullName><street>Vasagatan 1</street><zip>11120</zip><city>Stockholm</city><country>SE</country></fromAddress>"
                + "<toAddress><fullName>Bo Mottagare</fullName><street>Storgatan 2</street><zip>41136</zip><city>Göteborg</city><country>SE</country></toAddress>"
                + "<productCode>PKT</productCode><pabloProductCode>19</pabloProductCode><kolliNrSeriesType>1</kolliNrSeriesType><companyCode>1000</companyCode>"
                + more + "</arg0>";
    }

    /** Produces the orders (each with its base service row 1 and additional service row 2) as one paid booking. */
    private static String produce(String bookingId, String... orderNumbers) throws Exception {
        // An empty checkout fragment adds nothing to each order.
        return produceWith("", bookingId, orderNumbers);
    }

    /** As produce, each order with the services added at checkout (additionalAdditionalServices). */
    private static String produceWith(String checkout, String bookingId, String... orderNumbers) throws Exception {
        StringBuilder orders = new StringBuilder();
        for (String orderNumber : orderNumbers) {
            // Rows 1 and 2 get delivery IDs made of the order number plus -1 and -2, e.g. S-1-1
            // and S-1-2, which reappear in the revenue postings.
            orders.append("<orders><orderNumber>").append(orderNumber).append("</orderNumber><orderRows><orderRowNumber>1</orderRowNumber><leveransId>")
                    .append(orderNumber).append("-1</leveransId></orderRows><orderRows><orderRowNumber>2</orderRowNumber><leveransId>").append(orderNumber)
                    .append("-2</leveransId></orderRows>").append(checkout).append("</orders>");
        }
        // The transaction ID is 'TX-' plus the booking ID, and the buyer email is the same for
        // every booking.
        return TestContainer.soap("/ItemNotes/ProduceServiceBean", "http://eshop.postennorden.com/", "<ns:produce><arg0><bookingId>" + bookingId
                + "</bookingId><buyerEMail>buyer@example.com</buyerEMail><transactionId>TX-" + bookingId + "</transactionId>" + orders
                + "</arg0></ns:produce>", "rulemoss", "rulemoss")[1];
    }

    /** Puts the orders in the cart and produces them; the produce answer. */
    private static String book(String bookingId, String... orderNumbers) throws Exception {
        for (String orderNumber : orderNumbers) {
            // Every order is priced 10900 and must be accepted into the cart before the booking is
            // produced.
            assertTrue(call("informPutInCart", cart(orderNumber, 10900, "")).contains("<status>SUCCESS</status>"));
        }
        return produce(bookingId, orderNumbers);
    }

    private static List<String> numbers(String produceAnswer) {
        // Only numbers shaped as PA, nine digits and SE inside the filled-in details text are
        // taken. Sorting makes two answers comparable whatever their order.
        List<String> numbers = all("<consignmentId>Kolli (PA\\d{9}SE)</consignmentId>", produceAnswer);
        Collections.sort(numbers);
        return numbers;
    }

    private static List<String> all(String regex, String text) {
        List<String> found = new ArrayList<String>();
        Matcher matcher = Pattern.compile(regex).matcher(text);
        // Collects group 1 of every match in the order found; no match gives an empty list.
        while (matcher.find()) {
            found.add(matcher.group(1));
        }
        return found;
    }

    private static String find(String criteria) throws Exception {
        // The criteria are the inner elements of the findConsignments request.
        return call("findConsignments", "<arg0>" + criteria + "</arg0>");
    }

    @Test
    public void cartItemsAreStoredReplacedAndOnlyValidated() throws Exception {
        assertTrue(call("informPutInCart", cart("C-1", 10900, "")).contains("<status>SUCCESS</status>"));
        assertTrue(call("informPutInCart", cart("C-2", 10900, "")).contains("<status>SUCCESS</status>"));
        // informChangedInCart replaces the item named by oldOrderNumber, so C-2 disappears and C-3
        // takes its place with amount 12900.
        assertTrue(call("informChangedInCart", cart("C-3", 12900, "<oldOrderNumber>C-2</oldOrderNumber>")).contains("<status>SUCCESS</status>"));
        // The % in the order number is matched as a wildcard, as the expected list shows.
        assertEquals("[C-1, C-3]", all("<ns3:orderNumber>(C-\\d)<", find("<orderNumber>C-%</orderNumber>")).toString());
        assertTrue(find("<orderNumber>C-3</orderNumber>").contains("<ns3:amount>12900</ns3:amount>"));
        assertTrue(call("validateInformPutInCart", cart("C-4", 10900, "")).contains("<status>SUCCESS</status>"));
        String invalid = call("validateInformPutInCart", cart("C-5", 10900, "").replace("<companyCode>1000</companyCode>", ""));
        assertTrue(invalid, invalid.contains("<status>INVALID_INPUT</status>") && invalid.contains("<name>companyCode</name>"));
        // The negative lookahead over the whole answer passes only if no order number is listed,
        // so validation stores nothing.
        assertTrue(find("<orderNumber>C-4</orderNumber>").matches("(?s)(?!.*<ns3:orderNumber>).*"));
    }

    @Test
    public void produceRegistersTheBookingOnceAndAnswersTheConsignmentNumbers() throws Exception {
        String answer = book("B-1", "P-1", "P-2");
        List<String> numbers = numbers(answer);
        assertEquals(2, numbers.size());
        assertTrue(answer, answer.contains("<orderConfirmationUrl>http://shop.example/ok?b=B-1</orderConfirmationUrl>"));
        // Every consignment of the booking must be PRODUCED.
        assertEquals(numbers.size(), all("<ns3:consignmentStatus>(PRODUCED)<", find("<bookingId>B-1</bookingId>")).size());
        // answered from the database: registering again would be refused by Skicka (order numbers known)
        assertEquals(numbers, numbers(produce("B-1", "P-1", "P-2")));
        // P-1 is already produced in B-1, so producing it under another booking is expected to be
        // an inconsistency.
        assertTrue(produce("B-X", "P-1").contains("<status>INCONSITENCY_ERROR</status>"));
    }

    @Test
    public void orderStatusShowsTheDeliveryStatusAndARegretIsKept() throws Exception {
        book("B-2", "R-1");
        // The changed buyer email is then visible through find, together with the paid delivery
        // status and a flag saying a regret is still allowed.
        assertTrue(call("setBuyerEMail", "<arg0><bookingId>B-2</bookingId><buyerEMail>new@example.com</buyerEMail></arg0>").contains("<status>SUCCESS</status>"));
        String status = find("<bookingId>B-2</bookingId>");
        assertTrue(status, status.contains("<ns3:buyerEMail>new@example.com<") && status.contains("<pabloStatus>LEVERANSSTATUS_BETALD</pabloStatus><mayRegret>true</mayRegret>"));
        String regret = call("regretPurchase", "<arg0><bookingId>B-2</bookingId></arg0>");
        assertTrue(regret, regret.contains("<status>SUCCESS</status>") && regret.contains("<ns3:consignmentStatus>REGRET<"));
        // After the regret, the delivery status is the regretted one and mayRegret turns false.
        assertTrue(find("<bookingId>B-2</bookingId>").contains("<pabloStatus>LEVERANSSTATUS_ANGRADBETALNING</pabloStatus><mayRegret>false</mayRegret>"));
        // only a produced consignment can be regretted
        assertFalse(call("regretPurchase", "<arg0><bookingId>B-2</bookingId><orderNumbers>R-1</orderNumbers></arg0>").contains("<status>SUCCESS</status>"));
    }

    @Test
    public void aRegretPabloRefusesIsExplainedWithTheRegretText() throws Exception {
        book("B-7", "U-1");
        // already regretted at Pablo's customer service, so Pablo answers 1: cannot be regretted
        TestContainer.soap("/stubs/SkickaKundtjanstService", "http://serviceapi.pablo.brarafen.se/",
                "<ns:angraBetaldLeverans><ordernr>U-1</ordernr></ns:angraBetaldLeverans>", "rulemoss", "rulemoss");
        // With the order already regretted at the stub, the regret answer carries the stub's
        // status and its text.
        String regret = call("regretPurchase", "<arg0><bookingId>B-7</bookingId></arg0>");
        assertTrue(regret, regret.contains("<status>ANGRASTATUS_EJ_ANGRINGSBAR</status>") && regret.contains("meaning: 'Order/försändele ej möjlig att ångra'"));
    }

    @Test
    public void receivingPlacesHaveTheirOpeningHoursMergedIntoRunsOfDays() throws Exception {
        book("B-3", "D-1");
        String nearest = call("findReceivingPlace", "<arg0><bookingId>B-3</bookingId></arg0>");
        // Monday to Friday 07-12 and 13-18, closed Saturday and Sunday
        assertTrue(nearest, nearest.contains("<productionPointId>PP1002</productionPointId>") && nearest.contains("<listOpenTimeData><veckodag>1</veckodag>"
                + "<starttid1>07:00</starttid1><stopptid1>12:00</stopptid1><starttid2>13:00</starttid2><stopptid2>18:00</stopptid2><sistaVeckodag>5</sistaVeckodag>"));
        String chosen = call("getInfoAboutPossibleReceivingPlaces", "<arg0><bookingId>B-3</bookingId><productionPointIds>PP1003</productionPointIds>"
                + "<productionPointIds>PP2001</productionPointIds></arg0>");
        assertEquals("[Ombud Södermalm, Ombud Avenyn]", all("<namn>([^<]*)</namn>", chosen).toString());
        // Södermalm: Mon-Fri, Sat, Sun open; Avenyn: Mon-Fri, Sat open, Sun closed (no start time)
        assertEquals("[1, 6, 7, 1, 6]", all("<veckodag>(\\d)</veckodag><starttid1>", chosen).toString());
        // An unknown booking gives no nearest place.
        assertFalse(call("findReceivingPlace", "<arg0><bookingId>B-NONE</bookingId></arg0>").contains("<status>SUCCESS</status>"));
    }

    @Test
    public void itemNotesPdfComesFromThePrintServiceAttachment() throws Exception {
        book("B-4", "F-1");
        String answer = call("getItemNotesPDF", "<arg0><bookingId>B-4</bookingId></arg0>");
        // Decodes the first attachment. ISO-8859-1 maps each byte to one character, so the binary
        // PDF survives the conversion to a string.
        String pdf = new String(Base64.getDecoder().decode(all("<base64EncodedAttachmentContent>([^<]*)<", answer).get(0)), "ISO-8859-1");
        assertTrue(pdf, pdf.startsWith("%PDF-1.4") && pdf.contains("Order F-1, kolli PA"));
    }

    @Test
    public void eachOrderedLabelIsOneMailAndTheLabelsAreListed() throws Exception {
        // Five labels are expected, in this order.
        assertEquals("[Adresskort för paket, Tullblankett CN22, Paketkartong M, Paketkartong S, Vadderat kuvert]",
                all("<ns3:name>([^<]*)<", call("getAvailableOrderLabels", "<arg0/>")).toString());
        // listFiles gives null while the outbox directory does not exist yet, which counts as zero
        // files.
        File[] before = new File("target/outbox").listFiles();
        String answer = call("orderLabels", "<arg0><prodIds>2003963</prodIds><prodIds>2004103</prodIds><contactPerson>Eva</contactPerson>"
                + "<eMail>eva@example.com</eMail><streetAddress>Gatan 1</streetAddress><zip>11120</zip><city>Stockholm</city><phone>08-123</phone></arg0>");
        assertTrue(answer, answer.contains("<status>SUCCESS</status>"));
        // Two product IDs are ordered, and each is expected to add one mail file to the outbox.
        assertEquals((before == null ? 0 : before.length) + 2, new File("target/outbox").listFiles().length);
    }

    @Test
    public void revenueOfTheReadyDeliveriesReachesSapAndStatisticsCountThePaid() throws Exception {
        // The paid count is read first, so only this test's two bookings are counted.
        int paidBefore = paidToday();
        book("B-5", "S-1");
        // S-2 with a service added at checkout: posted under the delivery id of its base service
        assertTrue(call("informPutInCart", cart("S-2", 10900, "")).contains("<status>SUCCESS</status>"));
        // The checkout service is on row 3 and has no delivery ID of its own, yet it is expected
        // to be posted under S-2-1.
        produceWith("<additionalAdditionalServices><sapProductId>2003963</sapProductId><serviceId>59</serviceId><pvtId>59</pvtId><name>Etikett</name>"
                + "<orderRowNumber>3</orderRowNumber><price><currency>SEK</currency><amount>500</amount><amountNoVat>400</amountNoVat><vat>25.0</vat></price>"
                + "</additionalAdditionalServices>", "B-6", "S-2");
        ItemNotesManagerRemote manager = (ItemNotesManagerRemote) TestContainer.remoteContext().lookup("ItemNotesManagerBeanRemote");
        // Revenue is posted only when this synchronization runs. After it, the postings are
        // expected for both orders, and the consignments are marked REVENUE_REGISTRATED_OK.
        manager.synchronizeRevenueInfo();
        assertTrue(DeliveredServiceStandIn.postings().toString(), DeliveredServiceStandIn.postings().containsAll(Arrays.asList("10002/S-1-1/2003000",
                "10002/S-1-2/2003743", "10002/S-2-1/2003000", "10002/S-2-2/2003743", "10002/S-2-1/2003963")));
        assertTrue(find("<orderNumber>S-1</orderNumber>").contains("<ns3:consignmentStatus>REVENUE_REGISTRATED_OK<"));
        assertTrue(find("<orderNumber>S-2</orderNumber>").contains("<ns3:consignmentStatus>REVENUE_REGISTRATED_OK<"));
        assertEquals(paidBefore + 2, paidToday());
        // The remote statistics span from the epoch to a minute ahead, and their first entry must
        // match the count read over SOAP.
        assertEquals(paidToday(), manager.getStatistics(new Date(0), new Date(System.currentTimeMillis() + 60000)).getStatisticsForADates().get(0).getNrOfPayedConsignmentsForTheDate());
    }

    private static int paidToday() throws Exception {
        // Takes the first paid count in the statistics answer, or 0 when it lists none.
        List<String> paid = all("<nrOfPayedConsignmentsForTheDate>(\\d+)<", call("getStatistics", ""));
        return paid.isEmpty() ? 0 : Integer.parseInt(paid.get(0));
    }

    @Test
    public void operationsNameTheDatabaseSapAndTheShopConfiguration() throws Exception {
        String db = call("getDBConnectionInfo", "");
        // The in-memory database URL and its user are expected in the connection info.
        assertTrue(db, db.contains("jdbc:hsqldb:mem:cisp") && db.contains("SA"));
        // The test transaction is expected to answer OK, and the configured addresses to point at
        // the container's own port.
        assertTrue(call("sendTestTransactionToSap", "").contains("<return>OK</return>"));
        assertTrue(call("getSkickaServiceAddress", "").contains("http://127.0.0.1:" + TestContainer.PORT + "/stubs/SkickaService"));
        assertTrue(call("getConfigurationItems", "<arg0/>").contains("<produceAddress>http://127.0.0.1:" + TestContainer.PORT + "/ItemNotes/ProduceServiceBean<"));
    }
}
