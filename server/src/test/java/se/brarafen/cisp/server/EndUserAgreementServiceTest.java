/*
 * SOAP tests of the end-user agreement service in the shared TestContainer. call() wraps a request
 * fragment in arg0 of the named operation and returns status and body.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** 013 /EndUserAgreementService over SOAP. */
public class EndUserAgreementServiceTest {

    private static final String PATH = "/EndUserAgreementService/EndUserAgreementServiceBean";
    private static final String NS = "http://model.enduseragreementservice.app.cisp.brarafen.se/";

    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
    }

    private static String[] call(String operation, String request) throws Exception {
        return TestContainer.soap(PATH, NS, "<ns:" + operation + "><arg0>" + request + "</arg0></ns:" + operation + ">", "rulemoss", "rulemoss");
    }

    @Test
    public void anAddedAgreementIsFoundWithItsAcceptanceDateAndListed() throws Exception {
        // A successful add answers SUCCESS, an empty status message and success true.
        assertTrue(call("addNewAgreement", "<user>4711</user>")[1].contains("<status>SUCCESS</status><statusMsg></statusMsg><success>true</success>"));
        String found = call("findAgreement", "<user>4711</user>")[1];
        // The accepted value must be an ISO date and time, with an optional trailing Z.
        assertTrue(found, found.matches(".*<agreement><user>4711</user><accepted>\\d{4}-\\d\\d-\\d\\dT[0-9:.]+Z?</accepted></agreement>.*"));
        String all = call("findAgreements", "<all>true</all>")[1];
        assertTrue(all, all.contains("<agreements><user>4711</user><accepted>"));
    }

    @Test
    public void aSecondAgreementOfTheSameUserIsATechnicalInconsistency() throws Exception {
        call("addNewAgreement", "<user>4712</user>");
        // A second agreement for user 4712 breaks a database constraint and is answered with a
        // 500.
        String[] second = call("addNewAgreement", "<user>4712</user>");
        assertEquals("500", second[0]);
        assertTrue(second[1], second[1].contains("There was a DB (Hibernate) constraint error"));
        // User 4713 has no agreement, so the answer is SUCCESS with no agreement element before
        // the return closes.
        assertTrue(call("findAgreement", "<user>4713</user>")[1].contains("<status>SUCCESS</status><statusMsg></statusMsg></return>"));
    }
}
