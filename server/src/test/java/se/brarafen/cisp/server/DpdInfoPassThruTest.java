/*
 * SOAP tests of the DPD information pass-through service in the shared TestContainer, answered
 * from the stub's DPD table. call() returns the whole answer, with index 0 the HTTP status and
 * index 1 the body, because one test checks for a 500.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** 026 /DpdInfoPassThruService over SOAP, forwarded through the DpdInfoWs client to its stand-in. */
public class DpdInfoPassThruTest {

    private static final String PATH = "/DpdInfoPassThruService/DPDInfoPassThruService";
    private static final String NS = "http://serviceapi.publicapi.dpdinfo.lisp.loab.brarafen.se/";

    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
    }

    private static String[] call(String body) throws Exception {
        return TestContainer.soap(PATH, NS, body, "rulemoss", "rulemoss");
    }

    @Test
    public void answersFromTheDpdTable() throws Exception {
        assertTrue(call("<ns:getDPDCountries/>")[1].contains("<return>DE</return><return>DK</return><return>NL</return><return>PL</return>"));
        assertTrue(call("<ns:getValidDPDPostalCodes><countryCode>DK</countryCode></ns:getValidDPDPostalCodes>")[1]
                .contains("<return><postalCodeFrom>1000</postalCodeFrom><postalCodeTo>9990</postalCodeTo></return>"));
        // The postal code goes in through %s; 10115 is expected inside a valid German range and
        // 00999 outside one.
        String valid = "<ns:isValidDPDPostalCode><countryCode>DE</countryCode><postalCode>%s</postalCode></ns:isValidDPDPostalCode>";
        assertTrue(call(String.format(valid, "10115"))[1].contains("<return>true</return>"));
        assertTrue(call(String.format(valid, "00999"))[1].contains("<return>false</return>"));
    }

    @Test
    public void backEndMarkedUnavailableGivesTheServicesError() throws Exception {
        // Marks the back end unavailable for the running container, so calls fail with a 500
        // carrying the service's own message.
        TestContainer.configure("DpdInfoPassThruService.dpdinfo_service_back_end_available", "false");
        try {
            String[] answer = call("<ns:getDPDCountries/>");
            assertEquals("500", answer[0]);
            assertTrue(answer[1], answer[1].contains("Back end system is not available"));
        } finally {
            // Clearing the setting in finally keeps later tests working even when an assertion
            // above fails.
            TestContainer.configure("DpdInfoPassThruService.dpdinfo_service_back_end_available", null);
        }
    }
}
