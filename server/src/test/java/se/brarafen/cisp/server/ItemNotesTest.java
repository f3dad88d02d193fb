package se.brarafen.cisp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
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

    private static String call(String operation, String request) throws Exception {
        return TestContainer.soap(PATH, NS, "<ns:" + operation + ">" + request + "</ns:" + operation + ">", "rulemoss", "rulemoss")[1];
    }

    private static String cart(String orderNumber, long total, String more) {
        String price = "<currency>SEK</currency><amount>%d</amount><amountNoVat>%d</amountNoVat><vat>25.0</vat>";
        return "<arg0><orderNumber>" + orderNumber + "</orderNumber><orderConfirmationUrl>http://shop.example/ok</orderConfirmationUrl>"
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
        StringBuilder orders = new StringBuilder();
        for (String orderNumber : orderNumbers) {
            orders.append("<orders><orderNumber>").append(orderNumber).append("</orderNumber><orderRows><orderRowNumber>1</orderRowNumber><leveransId>")
                    .append(orderNumber).append("-1</leveransId></orderRows><orderRows><orderRowNumber>2</orderRowNumber><leveransId>").append(orderNumber)
                    .append("-2</leveransId></orderRows></orders>");
        }
        return TestContainer.soap("/ItemNotes/ProduceServiceBean", "http://eshop.postennorden.com/", "<ns:produce><arg0><bookingId>" + bookingId
                + "</bookingId><buyerEMail>buyer@example.com</buyerEMail><transactionId>TX-" + bookingId + "</transactionId>" + orders
                + "</arg0></ns:produce>", "rulemoss", "rulemoss")[1];
    }

    /** Puts the orders in the cart and produces them; the produce answer. */
    private static String book(String bookingId, String... orderNumbers) throws Exception {
        for (String orderNumber : orderNumbers) {
            assertTrue(call("informPutInCart", cart(orderNumber, 10900, "")).contains("<status>SUCCESS</status>"));
        }
        return produce(bookingId, orderNumbers);
    }

    private static List<String> numbers(String produceAnswer) {
        List<String> numbers = all("<consignmentId>Kolli (PA\\d{9}SE)</consignmentId>", produceAnswer);
        java.util.Collections.sort(numbers);
        return numbers;
    }

    private static List<String> all(String regex, String text) {
        List<String> found = new ArrayList<String>();
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            found.add(matcher.group(1));
        }
        return found;
    }

    private static String find(String criteria) throws Exception {
        return call("findConsignments", "<arg0>" + criteria + "</arg0>");
    }

    @Test
    public void cartItemsAreStoredReplacedAndOnlyValidated() throws Exception {
        assertTrue(call("informPutInCart", cart("C-1", 10900, "")).contains("<status>SUCCESS</status>"));
        assertTrue(call("informPutInCart", cart("C-2", 10900, "")).contains("<status>SUCCESS</status>"));
        assertTrue(call("informChangedInCart", cart("C-3", 12900, "<oldOrderNumber>C-2</oldOrderNumber>")).contains("<status>SUCCESS</status>"));
        assertEquals("[C-1, C-3]", all("<ns3:orderNumber>(C-\\d)<", find("<orderNumber>C-%</orderNumber>")).toString());
        assertTrue(find("<orderNumber>C-3</orderNumber>").contains("<ns3:amount>12900</ns3:amount>"));
        assertTrue(call("validateInformPutInCart", cart("C-4", 10900, "")).contains("<status>SUCCESS</status>"));
        String invalid = call("validateInformPutInCart", cart("C-5", 10900, "").replace("<companyCode>1000</companyCode>", ""));
        assertTrue(invalid, invalid.contains("<status>INVALID_INPUT</status>") && invalid.contains("<name>companyCode</name>"));
        assertTrue(find("<orderNumber>C-4</orderNumber>").matches("(?s)(?!.*<ns3:orderNumber>).*"));
    }

    @Test
    public void produceRegistersTheBookingOnceAndAnswersTheConsignmentNumbers() throws Exception {
        List<String> numbers = numbers(book("B-1", "P-1", "P-2"));
        assertEquals(2, numbers.size());
        assertEquals(numbers.size(), all("<ns3:consignmentStatus>(PRODUCED)<", find("<bookingId>B-1</bookingId>")).size());
        // answered from the database: registering again would be refused by Skicka (order numbers known)
        assertEquals(numbers, numbers(produce("B-1", "P-1", "P-2")));
        assertTrue(produce("B-X", "P-1").contains("<status>INCONSITENCY_ERROR</status>"));
    }
}
