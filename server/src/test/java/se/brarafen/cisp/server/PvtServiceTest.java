/*
 * Tests the pricing and product SOAP service through TestContainer with fixed credentials,
 * checking lists, service info, prices, filters, validation, giro checks and diagnostics by
 * matching the answer text. call wraps a request in its operation element and returns the body,
 * and all collects every capture of a regex in order, so the order of elements in an answer is
 * part of what is checked. PARCEL is a 4 kg parcel to Sverige shared by the price and validation
 * tests. One test runs twelve filter calls on four threads, and one changes the PVT URL setting
 * and restores it in a finally block.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

/** 020 /PvtService over SOAP, through the PVT and Skicka clients to their stand-ins, and the PRODUCT_MAPPING rows. */
public class PvtServiceTest {

    private static final String PATH = "/PvtService/PvtServiceBean";
    private static final String NS = "http://model.pvtservice.app.cisp.brarafen.se/";
    /**
     * Dimensions 300 by 200 by 100 and weight 4000, with no diameter, insurance, value or cash on
     * delivery; internetPrice true asks for the internet price.
     */
    private static final String PARCEL = "<length>300</length><height>100</height><width>200</width><destinationId>Sverige</destinationId>"
            + "<weight>4000</weight><diameter>0</diameter><insuranceAmount>0</insuranceAmount><valueAmount>0</valueAmount><codAmount>0</codAmount>"
            + "<content></content><destinationZip>11345</destinationZip><internetPrice>true</internetPrice>";

    @BeforeClass
    public static void start() throws Exception {
        // Every test sends its requests to the container started here, once for the class.
        TestContainer.start();
    }

    private static String call(String operation, String request) throws Exception {
        // Returns only the body, so faults are seen through the body text.
        return TestContainer.soap(PATH, NS, "<ns:" + operation + ">" + request + "</ns:" + operation + ">", "rulemoss", "rulemoss")[1];
    }

    /**
     * Collects group 1 of each match in the order found; the list is empty when nothing matches.
     */
    private static List<String> all(String regex, String text) {
        List<String> found = new ArrayList<String>();
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            found.add(matcher.group(1));
        }
        return found;
    }

    @Test
    public void listsTheProductsAndTheActiveDestinationsSorted() throws Exception {
        // Both lists must come back sorted and complete, compared as whole strings.
        assertEquals("[BREV_UTRIKES, HEMPAKET, PAKET_INRIKES, PAKET_UTRIKES, PASE]", all("<services>([^<]*)</services>", call("listServices", "")).toString());
        assertEquals("[Danmark, Norge, Sverige, Tyskland, USA]", all("<name>([^<]*)</name>", call("listDestinations", "")).toString());
    }

    @Test
    public void serviceInfoOfAProductHasItsBaseServiceAdditionalServicesAndFilters() throws Exception {
        String answer = call("getServiceInfo", "<arg0><product>PAKET_INRIKES</product></arg0>");
        assertTrue(answer, answer.contains("<id>Postpaket_inrikes.Avisering</id>"));
        assertTrue(answer, answer.contains("<code>Kvittens</code><description>Mottagaren kvitterar försändelsen.</description><forced>false</forced>"));
        assertTrue(answer, answer.contains("<key>filter.cod</key><value>true</value>"));
        // An unknown product gives INVALID_INPUT rather than a fault.
        assertTrue(call("getServiceInfo", "<arg0><product>OKAND</product></arg0>").contains("<status>INVALID_INPUT</status>"));
        // split gives one more piece than there are serviceInfos elements, so 6 pieces mean 5
        // infos.
        assertEquals(5, call("getAllServiceInfo", "<arg0/>").split("<serviceInfos>").length - 1);
    }

    @Test
    public void priceOfAParcelHasNetGrossAndVat() throws Exception {
        // internet price of 4 kg: 0.9 x 99 + forced notice 20
        String answer = call("calculateServicePrice", "<arg0><baseServiceId>Postpaket_inrikes</baseServiceId><additionalServiceIds>Avisering</additionalServiceIds>" + PARCEL + "</arg0>");
        // Worked figures: 0.9 times 99 is 89.1, plus 20 gives 109.1 without VAT, and times 1.25
        // gives 136.375, shown as 136.38; the VAT element is matched as 25.00 with any further
        // digits.
        assertTrue(answer, answer.matches(".*<price><amount>136.38</amount><amountNoVat>109.1</amountNoVat><currency>SEK</currency><vat>25.00\\d*</vat></price>.*"));
        // The same 4 kg parcel is too heavy for PaseS and is refused as INVALID_INPUT.
        String tooHeavy = call("calculateServicePrice", "<arg0><baseServiceId>PaseS</baseServiceId>" + PARCEL + "</arg0>");
        assertTrue(tooHeavy, tooHeavy.contains("<status>INVALID_INPUT</status>"));
    }

    @Test
    public void filterGivesTheServicesThatFitTheParcelEachPriced() throws Exception {
        String small = call("filterServices", "<arg0><destinationId>Sverige</destinationId><length>200</length><width>150</width><height>40</height><weight>500</weight></arg0>");
        String heavy = call("filterServices", "<arg0><destinationId>Sverige</destinationId><length>800</length><width>500</width><height>400</height><weight>15000</weight></arg0>");
        // Captures each base service id that follows its description, in answer order.
        String baseIds = "<baseService><description>[^<]*</description><id>([^<]*)</id>";
        assertEquals("[Postpaket_inrikes, Hempaket_inrikes, PaseS, PaseM, Stor_kartong]", all(baseIds, small).toString());
        assertEquals("[Postpaket_inrikes, Hempaket_inrikes]", all(baseIds, heavy).toString());
        // A roll is given by length and diameter with no width or height, and only
        // Hempaket_inrikes takes it.
        String roll = call("filterServices", "<arg0><destinationId>Sverige</destinationId><length>500</length><diameter>100</diameter><weight>1000</weight></arg0>");
        assertEquals("[Hempaket_inrikes]", all(baseIds, roll).toString());
        // consumer (internet) and retail price of each service
        assertEquals(5, all("</properties><retailPrice><amount>([^<]*)</amount>", small).size());
        assertEquals("[261.25, 248.75]", all("</properties><retailPrice><amount>([^<]*)</amount>", heavy).toString());
        // The consumer price follows minSize and name in each result; for the heavy parcel both
        // lie below the retail prices above.
        assertEquals("[237.63, 223.88]", all("</minSize><name>[^<]*</name><price><amount>([^<]*)</amount>", heavy).toString());
    }

    @Test
    public void filtersAtTheSameTimeEachGetTheirOwnPrices() throws Exception {
        String light = "<arg0><destinationId>Sverige</destinationId><length>200</length><width>150</width><height>40</height><weight>500</weight></arg0>";
        String heavy = "<arg0><destinationId>Sverige</destinationId><length>800</length><width>500</width><height>400</height><weight>15000</weight></arg0>";
        // Twelve calls on four threads, alternating light and heavy, so requests of both kinds
        // overlap.
        ExecutorService pool = Executors.newFixedThreadPool(4);
        try {
            List<Future<String>> answers = new ArrayList<Future<String>>();
            for (int i = 0; i < 12; i++) {
                String request = i % 2 == 0 ? light : heavy;
                // request is a fresh local in each round, so every task sends the parcel chosen
                // for its own index.
                answers.add(pool.submit(() -> call("filterServices", request)));
            }
            for (int i = 0; i < 12; i++) {
                // Even indexes sent the light parcel, so answer i must carry the prices of its own
                // request: five for light, two for heavy, the same as the single heavy call above.
                assertEquals(i % 2 == 0 ? "[113.88, 156.38, 55.13, 77.63, 133.88]" : "[237.63, 223.88]",
                        all("</minSize><name>[^<]*</name><price><amount>([^<]*)</amount>", answers.get(i).get()).toString());
            }
        } finally {
            // The pool is shut down even when an assertion fails.
            pool.shutdown();
        }
    }

    @Test
    public void validatesACombinationAndRefusesAnAdditionalServiceItDoesNotOffer() throws Exception {
        // Hempaket with Kvittens, from a company sender to a receiver whose company is empty.
        String service = "<baseServiceId>Hempaket_inrikes</baseServiceId><additionalServiceIds>Kvittens</additionalServiceIds>" + PARCEL
                + "<fromAddress><company>Exempelbolaget AB</company><zip>11122</zip></fromAddress><toAddress><company></company><zip>41101</zip></toAddress>";
        String valid = call("validateService", "<arg0>" + service + "</arg0>");
        assertTrue(valid, valid.contains("<code>Kvittens</code><companyCode>1000</companyCode><id>Kvittens</id><name>Mottagningskvittens</name>"));
        // 156.38 is also the second price in the light filter answers above.
        assertTrue(valid, valid.contains("<id>Hempaket_inrikes</id><name>Hempaket</name><price><amount>156.38</amount>"));
        // replace swaps every Kvittens in the request for Rek, which this base service does not
        // offer.
        String refused = call("validateService", "<arg0>" + service.replace("Kvittens", "Rek") + "</arg0>");
        assertTrue(refused, refused.contains("<status>INVALID_INPUT</status>"));
    }

    @Test
    public void giroNumbersAreCheckedByTheirCheckDigit() throws Exception {
        String bankgiro = call("validateGiro", "<arg0><type>BANKGIRO</type><account>1234-5674</account><reference>12345674</reference></arg0>");
        // The bankgiro account and the reference must pass both the format and check digit tests.
        assertTrue(bankgiro, bankgiro.contains("<valid>true</valid><validFormat>true</validFormat><ocr>true</ocr>"));
        assertTrue(bankgiro, bankgiro.contains("<accountHolder>Exempelbolaget AB</accountHolder><refCheckStatus>0</refCheckStatus>"));
        assertTrue(call("validateGiro", "<arg0><type>PLUSGIRO</type><account>1111-4</account></arg0>").contains("<valid>true</valid>"));
        // Differing from the valid account only in the last digit, 1111-5 keeps a valid format but
        // fails the check.
        assertTrue(call("validateGiro", "<arg0><type>PLUSGIRO</type><account>1111-5</account></arg0>").contains("<valid>false</valid><validFormat>true</validFormat>"));
        // 12-3 fails the format, so both flags are false.
        assertTrue(call("validateGiro", "<arg0><type>BANKGIRO</type><account>12-3</account></arg0>").contains("<valid>false</valid><validFormat>false</validFormat>"));
    }

    @Test
    public void diagnosticsNameThePvtAndTheDatabase() throws Exception {
        // The version text must show the PVT address built from the container's port.
        assertTrue(call("getVersion", "").contains("2011-05-27, kl 15:00. PVT address: 'http://127.0.0.1:" + TestContainer.PORT + "/stubs/PricingService'"));
        String db = call("getDBConnectionInfo", "");
        // The connection info must report success and the in-memory HSQLDB database.
        assertTrue(db, db.contains("<status>SUCCESS</status>") && db.contains("jdbc:hsqldb:mem:cisp"));
        assertFalse(call("systemGetTimeForFirstCall", "").contains("Fault"));
    }

    @Test
    public void anUnreachablePvtIsOneTechnicalFault() throws Exception {
        // Points the PVT URL at PORT + 2, where nothing is expected to answer.
        TestContainer.configure("PvtService.pvtservice_url", "http://127.0.0.1:" + (TestContainer.PORT + 2) + "/stubs/PricingService");
        try {
            String[] answer = TestContainer.soap(PATH, NS, "<ns:listDestinations/>", "rulemoss", "rulemoss");
            // one fault, also through the handler chain of the service
            assertEquals("500", answer[0]);
            // Envelope count is the piece count minus one; exactly one means the fault is not
            // wrapped a second time.
            assertEquals(answer[1], 1, answer[1].split("<soap:Envelope").length - 1);
            assertTrue(answer[1], answer[1].contains("Could not send Message."));
        } finally {
            // null restores the configured URL for the tests that follow.
            TestContainer.configure("PvtService.pvtservice_url", null);
        }
    }
}
