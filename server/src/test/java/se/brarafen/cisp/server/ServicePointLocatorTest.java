/*
 * Sends findServicePointsWithPostBox over SOAP and checks the boxes returned, then points the
 * service point address at a port the container does not open to get a SOAP fault.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** 030 /ServicePointLocator over SOAP, through the ISU client to the ISU stand-in. */
public class ServicePointLocatorTest {

    private static final String PATH = "/ServicePointLocator/ServicePointLocatorBean";
    private static final String NS = "http://api.servicepointlocator.cisp.brarafen.se/";

    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
    }

    /**
     * One ssIDs element is added per argument; the status and body pair is returned whole so the
     * fault test can read the status.
     */
    private static String[] find(String... ssIDs) throws Exception {
        StringBuilder body = new StringBuilder("<ns:findServicePointsWithPostBox><arg0>");
        for (String ssID : ssIDs) {
            body.append("<ssIDs>").append(ssID).append("</ssIDs>");
        }
        return TestContainer.soap(PATH, NS, body.append("</arg0></ns:findServicePointsWithPostBox>").toString(), "rulemoss", "rulemoss");
    }

    @Test
    public void answersThePostBoxesOfKnownServicePoints() throws Exception {
        // 9999 must be left out of the answer entirely, not answered with an empty box.
        String answer = find("1001", "1002", "9999")[1];
        assertTrue(answer, answer.contains("<postBoxes><boxanlaggning>true</boxanlaggning><ledig>12</ledig><ssid>1001</ssid></postBoxes>"));
        assertTrue(answer, answer.contains("<postBoxes><boxanlaggning>true</boxanlaggning><ledig>0</ledig><ssid>1002</ssid></postBoxes>"));
        assertFalse(answer, answer.contains("9999"));
    }

    @Test
    public void unreachableIsuGivesAServerFault() throws Exception {
        // PORT serves HTTP and PORT + 1 FTP, so PORT + 2 is not among the container's ports.
        TestContainer.configure("ServicePointLocator.isuservice_url", "http://127.0.0.1:" + (TestContainer.PORT + 2) + "/stubs/ServicestalleService");
        try {
            String[] answer = find("1001");
            assertEquals("500", answer[0]);
            assertTrue(answer[1], answer[1].contains("<faultcode>soap:Server</faultcode>") && answer[1].contains("Could not send Message"));
        } finally {
            // A null value rewrites the copy from the original settings; because this runs in
            // finally, it restores the address even when an assertion fails, so later tests reach
            // the normal service again.
            TestContainer.configure("ServicePointLocator.isuservice_url", null);
        }
    }
}
