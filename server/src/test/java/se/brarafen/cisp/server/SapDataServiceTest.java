/*
 * Calls getSapPostalServiceList over SOAP with a language and a country and checks the status and
 * texts in the answer body for three cases.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** 022 /SapDataService over SOAP, through the SAP client to the SAP material service stand-in. */
public class SapDataServiceTest {

    private static final String PATH = "/SapDataService/SapDataServiceBean";
    private static final String NS = "http://model.sapdataservice.app.cisp.brarafen.se/";

    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
    }

    private static String list(String language, String country) throws Exception {
        // A null language leaves out the language element altogether rather than sending it empty,
        // which is the case the invalid-input test needs.
        return TestContainer.soap(PATH, NS, "<ns:getSapPostalServiceList><arg0>" + (language == null ? "" : "<language>" + language + "</language>")
                + "<country>" + country + "</country></arg0></ns:getSapPostalServiceList>", "rulemoss", "rulemoss")[1];
    }

    @Test
    public void listsTheMaterialGroupsInTheLanguageAsked() throws Exception {
        // The en descriptions must appear both for the group and for material 300000341.
        String answer = list("en", "GB");
        assertTrue(answer, answer.contains("<status>SUCCESS</status>"));
        assertTrue(answer, answer.contains("<key>en</key><value>Parcels</value>"));
        assertTrue(answer, answer.contains("<sapId>300000341</sapId>"));
        assertTrue(answer, answer.contains("<key>en</key><value>Business parcel</value>"));
        // The absence of Paket checks that descriptions in other languages are left out.
        assertFalse(answer, answer.contains("Paket"));
    }

    @Test
    public void languageWithoutDescriptionsGivesSapsError() throws Exception {
        // For fi with FI the backend's error text, including the typeId, is passed through in the
        // answer.
        String answer = list("fi", "FI");
        assertTrue(answer, answer.contains("Received error from SAP indicating: Got error from SAP incl. typeId = 022"));
    }

    @Test
    public void missingLanguageIsInvalidInput() throws Exception {
        // With the language element missing, the operation answers with a status of its own
        // instead of calling on to the backend's error.
        String answer = list(null, "SE");
        assertTrue(answer, answer.contains("<status>INVALID_INPUT</status>"));
    }
}
