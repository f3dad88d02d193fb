/*
 * Tests the customer opinion SOAP service through the shared test container. call builds a request
 * whose language follows the country, da for DK and sv otherwise, and adds a fixed email, opinion,
 * type and uuid. It sends OrganizationName as a header, plus UserName when a user is given. For
 * Swedish opinions, id pads the answer's opinion id to ten digits to look up what
 * CustomerOpinionStandIn received. The Danish path is checked through the recorded mails.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

import se.brarafen.stubs.sap.CustomerOpinionStandIn;
import se.brarafen.ws.opinion.i_portal_ws.DTCustomerOpinionCRMCreateRequestV2;

/** 010 /CustomerOpinionService over SOAP: Swedish opinions to the SAP stand-in, Danish ones by mail. */
public class CustomerOpinionServiceTest {

    private static final String PATH = "/CustomerOpinionService/CustomerOpinionServiceBean";
    private static final String NS = "http://model.customeropinionservice.app.cisp.brarafen.se/";

    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
    }

    private static String call(String operation, String request, String country, String extra, String user) throws Exception {
        // The UserName header is added only for a non-null user. createCustomerOpinion2 uses it to
        // find the partner number, as the tests below show.
        return TestContainer.soapWithHeaders(PATH, NS, "<OrganizationName>Logistik</OrganizationName>" + (user == null ? "" : "<UserName>" + user + "</UserName>"),
                "<ns:" + operation + "><" + request + "><isoLanguage>" + ("DK".equals(country) ? "da" : "sv") + "</isoLanguage><isoCountry>" + country + "</isoCountry>"
                        + extra + "<email>kund@example.org</email><opinion>Paketet kom fram trasigt</opinion><preferredContactMethod>EMAIL</preferredContactMethod>"
                        + "<type>Z001</type><uuid>6f1c0e0e-0000-4000-8000-000000000001</uuid></" + request + "></ns:" + operation + ">", "rulemoss", "rulemoss")[1];
    }

    private static String id(String answer) {
        Matcher matcher = Pattern.compile("<customerOpinionId>(\\d+)</customerOpinionId>").matcher(answer);
        assertTrue(answer, matcher.find());
        // Pads the id to ten digits, so 42 becomes 0000000042, the key form that the
        // CustomerOpinionStandIn lookups here use.
        return String.format("%010d", Integer.parseInt(matcher.group(1)));
    }

    @Test
    public void swedishOpinionReachesSap() throws Exception {
        String answer = call("createCustomerOpinion", "createCustomerOpinionRequest", "SE", "<name>Sven Svensson</name>", null);
        // In the stored entry, element 1 is the company and element 2 the locale built from
        // language and country, here sv_SE.
        assertEquals("LOAB", CustomerOpinionStandIn.opinion(id(answer))[1]);
        assertEquals("sv_SE", CustomerOpinionStandIn.opinion(id(answer))[2]);
    }

    @Test
    public void opinion2SendsThePartnerNumberOfTheUser() throws Exception {
        String answer = call("createCustomerOpinion2", "createCustomerOpinionRequest2", "SE", "<firstName>Anna</firstName><companyName>Firma AB</companyName>", "anna.foretag");
        // Element 0 is the request object that was sent, cast to the V2 request type of the second
        // operation.
        DTCustomerOpinionCRMCreateRequestV2 sent = (DTCustomerOpinionCRMCreateRequestV2) CustomerOpinionStandIn.opinion(id(answer))[0];
        // Partner number 1000001 does not appear in the request; it comes from user anna.foretag.
        assertEquals("1000001", sent.getCustomerOpinion().getPartnerNo());
        assertEquals("Firma AB", sent.getCustomerOpinion().getCommunication().getCompanyName());
    }

    @Test
    public void unknownUserGivesTheTechnicalFault() throws Exception {
        // User okand has no registered customer id, so the answer carries a technical fault that
        // names the user.
        String answer = call("createCustomerOpinion2", "createCustomerOpinionRequest2", "SE", "", "okand");
        assertTrue(answer, answer.contains("registeredcustomerid not found for user okand"));
    }

    @Test
    public void danishOpinionIsMailedWithPdfAndConfirmed() throws Exception {
        long before = System.currentTimeMillis();
        String answer = call("createCustomerOpinion", "createCustomerOpinionRequest", "DK", "<name>Lars Hansen</name>", null);
        assertTrue(answer, answer.contains("<status>SUCCESS</status>"));
        String mails = TestContainer.mailsSince(before);
        // Customer service gets the inquiry mail and the customer gets a thank-you mail. At least
        // one of them carries an Opinion_ PDF whose name ends in digits.
        assertTrue(mails, mails.contains("To: [kundeservice.dk@mail.example]") && mails.contains("Subject: Kundehenvendelse fra hjemmesiden"));
        assertTrue(mails, mails.contains("To: [kund@example.org]") && mails.contains("Subject: Tak for din henvendelse"));
        assertTrue(mails, mails.matches("(?s).*Attachments: \\[Opinion_\\d+\\.pdf\\].*"));
    }
}
