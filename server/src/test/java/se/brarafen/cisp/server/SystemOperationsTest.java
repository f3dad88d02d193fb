/*
 * For each listed service, fetches its WSDL, checks the schema that declares the system
 * operations, then calls systemGetAverageResponseTimes and checks the status and the namespace of
 * the response.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;

/** The system* operations that 001, 008, 018, 020 and 027 inherit from 016's WebServiceBaseClass. */
public class SystemOperationsTest {

    /**
     * Each row pairs an endpoint path with the namespace expected for its system operations; both
     * Pvt services expect the same namespace.
     */
    private static final String[][] SERVICES = {
        { "/PostalServiceOrderHandling/PostalServiceOrderHandlingBean", "http://api.postalserviceorderhandling.cisp.brarafen.se/" },
        { "/ItemNotes/ItemNotesServiceBean", "http://model.itemnotes.app.cisp.brarafen.se/" },
        { "/OPSPvtService/PvtServiceBean", "http://model.pvtservice.app.cisp.brarafen.se/" },
        { "/PvtService/PvtServiceBean", "http://model.pvtservice.app.cisp.brarafen.se/" },
        { "/Internationalization/InternationalizationBean", "http://api.internationalizationservice.cisp.brarafen.se/" } };

    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
    }

    @Test
    public void eachWsdlDeclaresThemInItsOwnNamespaceAndTheyAnswer() throws Exception {
        for (String[] service : SERVICES) {
            String wsdl;
            try (InputStream in = new URL(TestContainer.BASE + service[0] + "?wsdl").openStream()) {
                wsdl = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // Splitting on "<xs:schema " leaves one piece per schema, each starting with that
            // schema's attributes; the text before the first schema holds no systemGet element and
            // is skipped.
            for (String schema : wsdl.split("<xs:schema ")) {
                if (schema.contains("<xs:element name=\"systemGet")) {
                    // Cutting at the first > keeps only the opening schema tag, so targetNamespace
                    // must be declared on that tag and not merely appear further inside.
                    assertTrue(service[0] + ": " + schema, schema.substring(0, schema.indexOf('>')).contains("targetNamespace=\"" + service[1] + "\""));
                    assertTrue(service[0] + ": " + schema, schema.contains("<xs:element name=\"systemGetAverageResponseTimes\" type=\"tns:systemGetAverageResponseTimes\"/>"));
                }
            }
            String[] answer = TestContainer.soap(service[0], service[1], "<ns:systemGetAverageResponseTimes/>", "rulemoss", "rulemoss");
            assertEquals(answer[1], "200", answer[0]);
            // (?s) lets .* span line breaks, and the backreference \1 requires the response
            // element's prefix, whatever it is, to be the one bound to the service namespace.
            assertTrue(answer[1], answer[1].matches("(?s).*<(\\w+):systemGetAverageResponseTimesResponse [^>]*xmlns:\\1=\"" + service[1] + "\".*"));
        }
    }
}
