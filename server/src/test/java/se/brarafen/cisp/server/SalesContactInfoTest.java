/*
 * Calls the SalesContactInfo SOAP operation for three organisation ids and checks which contacts
 * reach the answer body.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** 021 /SalesContactInfo over SOAP, through the SAP client to the SAP sales contact stand-in. */
public class SalesContactInfoTest {

    private static final String PATH = "/SalesContactInfo/SalesContactInfoServiceBean";
    private static final String NS = "http://model.salescontactinfo.app.cisp.brarafen.se/";

    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
    }

    /**
     * organisationId sits in its own default namespace, not under the ns prefix of the operation;
     * only the body is returned and the HTTP status is ignored.
     */
    private static String get(String organisationId) throws Exception {
        return TestContainer.soap(PATH, NS, "<ns:getSalesContactInfo><ns:salesContactInfoRequest><organisationId xmlns=\"http://api.salescontactinfo.service.example/\">"
                + organisationId + "</organisationId></ns:salesContactInfoRequest></ns:getSalesContactInfo>", "rulemoss", "rulemoss")[1];
    }

    @Test
    public void groupACustomerGetsAllItsContacts() throws Exception {
        String answer = get("1000001");
        assertTrue(answer, answer.contains("Anna") && answer.contains("Bertil"));
    }

    @Test
    public void groupDCustomerGetsTheGenericContact() throws Exception {
        // 1000004 must get the generic contact with its mail and phone, and no named contact of
        // its own.
        String answer = get("1000004");
        assertTrue(answer, answer.contains("Innesälj") && answer.contains("innesalj@sales.example") && answer.contains("08-000 000 00"));
        assertFalse(answer, answer.contains("Cecilia"));
    }

    @Test
    public void otherGroupGetsNoContact() throws Exception {
        // For 1000009 the answer still echoes the id but holds neither a named nor the generic
        // contact.
        String answer = get("1000009");
        assertTrue(answer, answer.contains("1000009"));
        assertFalse(answer, answer.contains("David") || answer.contains("Innesälj"));
    }
}
