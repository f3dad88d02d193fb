/*
 * Checks the PVT SOAP endpoint end to end. Each test wraps an operation and its argument XML in a
 * SOAP body via call, posts it with BASIC credentials to the shared TestContainer, and matches
 * substrings of the answer. TestContainer.start runs once before the class's tests. The cache test
 * repoints the configured pricing URL and resets it in a finally block, so later tests see the
 * default again.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** 018 /OPSPvtService over SOAP, through the PVT client to the PVT pricing stand-in. */
public class OpsPvtServiceTest {

    private static final String PATH = "/OPSPvtService/PvtServiceBean";
    /**
     * The ns: prefix written by call must resolve to this namespace for the operation element to
     * be recognised.
     */
    private static final String NS = "http://model.pvtservice.app.cisp.brarafen.se/";

    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
    }

    private static String call(String operation, String request) throws Exception {
        // soap returns an array whose element 1 is the answer body; the other test classes read
        // element 0 as the HTTP status. For example, call("getVersion", "") sends
        // <ns:getVersion></ns:getVersion>.
        return TestContainer.soap(PATH, NS, "<ns:" + operation + ">" + request + "</ns:" + operation + ">", "rulemoss", "rulemoss")[1];
    }

    @Test
    public void pickupAtAFrequencyComesWithItsPriceAndAdditionalServices() throws Exception {
        String answer = call("getInfoAboutOtherPostalService", "<arg0><otherPostalService>HAMTNING</otherPostalService><frequency>VARJE_DAG</frequency></arg0>");
        assertTrue(answer, answer.contains("<pvtServiceId>Hamtning_varje_dag</pvtServiceId>"));
        // The price including VAT is the price excluding VAT with 25 percent added: 1450.0 * 1.25
        // = 1812.5.
        assertTrue(answer, answer.contains("<servicePrice><count>1</count><priceExclVat>1450.0</priceExclVat><priceInclVAT>1812.5</priceInclVAT>"));
        // Matched as one contiguous string, so this also pins the order of the additional
        // service's elements in the answer.
        assertTrue(answer, answer.contains("<pvtName>Avisering</pvtName><sapCompanyCode>1000</sapCompanyCode><sapItemName>Avisering</sapItemName><sapItemNo>Avisering</sapItemNo><servicePrice><count>1</count><priceExclVat>20.0</priceExclVat>"));
        assertTrue(answer, answer.contains("<forced>true</forced>"));
        assertTrue(answer, answer.contains("<pvtName>Nyckelhantering</pvtName>"));
        // The same service at different frequencies is priced differently: 390.0 every day, 290.0
        // on three days a week.
        String postbox = call("getInfoAboutOtherPostalService", "<arg0><otherPostalService>POSTBOX</otherPostalService><frequency>VARJE_DAG</frequency></arg0>");
        assertTrue(postbox, postbox.contains("<priceExclVat>390.0</priceExclVat>"));
        postbox = call("getInfoAboutOtherPostalService", "<arg0><otherPostalService>POSTBOX</otherPostalService><frequency>MANDAG_ONSDAG_FREDAG</frequency></arg0>");
        assertTrue(postbox, postbox.contains("<priceExclVat>290.0</priceExclVat>"));
    }

    @Test
    public void aMissingFieldIsInvalidInput() throws Exception {
        // With frequency left out, the answer reports INVALID_INPUT and names the missing field.
        String answer = call("getInfoAboutOtherPostalService", "<arg0><otherPostalService>HAMTNING</otherPostalService></arg0>");
        assertTrue(answer, answer.contains("<status>INVALID_INPUT</status>"));
        assertTrue(answer, answer.contains("<name>frequency</name>"));
    }

    @Test
    public void additionalServiceBasicsKeepNameAndInformationApart() throws Exception {
        String answer = call("getBasicInfoAboutOtherPostalAdditionalService", "<arg0><additionalServiceCode>Nyckel</additionalServiceCode></arg0>");
        // One contiguous match shows that information and pvtName carry different texts for the
        // same code.
        assertTrue(answer, answer.contains("<pvtServiceId>Nyckel</pvtServiceId><information>Brevbäraren förvarar nyckel till er postlåda.</information><pvtName>Nyckelhantering</pvtName>"));
    }

    @Test
    public void frequenciesAndVersionNeedNoPricing() throws Exception {
        // These operations are expected to answer without a pricing lookup.
        assertTrue(call("getOtherPostalFrequencies", "").contains("<frequencies>SPORADISK</frequencies>"));
        String version = call("getVersion", "");
        assertTrue(version, version.contains("2011-06-11") && version.contains("PVT version: 'PVT stand-in"));
        // Only the presence of a return element is checked, not its value.
        assertTrue(call("systemGetTimeForFirstCall", "").contains("<return>"));
    }

    @Test
    public void anAnsweredServiceComesFromTheCacheWhilePvtIsAway() throws Exception {
        String pickup = "<arg0><otherPostalService>HAMTNING</otherPostalService><frequency>TISDAG_TORSDAG</frequency></arg0>";
        // This first call lets the service remember the pickup answer before the pricing URL is
        // broken.
        assertTrue(call("getInfoAboutOtherPostalService", pickup).contains("<priceExclVat>640.0</priceExclVat>"));
        // With the URL pointing at PORT + 2, only cached answers can come back: the pickup request
        // seen before still gives 640.0, while UTKORNING, never asked before, ends in a SOAP
        // fault.
        TestContainer.configure("OpsPvtService.pvtservice_url", "http://127.0.0.1:" + (TestContainer.PORT + 2) + "/stubs/PricingService");
        try {
            assertTrue(call("getInfoAboutOtherPostalService", pickup).contains("<priceExclVat>640.0</priceExclVat>"));
            String delivery = call("getInfoAboutOtherPostalService", "<arg0><otherPostalService>UTKORNING</otherPostalService><frequency>VARJE_DAG</frequency></arg0>");
            assertTrue(delivery, delivery.contains("<faultstring>"));
        } finally {
            // null restores the default URL, and doing it in finally keeps a failed assertion from
            // leaving the broken URL for other tests on the same container.
            TestContainer.configure("OpsPvtService.pvtservice_url", null);
        }
    }
}
