/*
 * End-to-end SOAP tests of the user-management service running in the shared TestContainer, with
 * answers checked as raw XML strings. call() posts a body under a fixed user and password and
 * keeps only the response body; addUser() and status() wrap the two operations used most. The
 * tests rely on seeded sites, customers, links and authorities. One test reads the outgoing
 * welcome mail, and two reach persistence and lookup beans through the container's remote context.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import se.brarafen.cisp.directlinkusermanagement.business.SiteCallLookupServiceRemoteI;
import se.brarafen.directlinkusermanagement.model.DLCustomerUserLink;
import se.brarafen.directlinkusermanagement.persistence.DirectLinkPersistenceManagerRemoteI;

/** 003 /UserManagement over SOAP, with the TIM and BDB stand-ins and 025's web start kit. */
public class DirectLinkUserManagementTest {

    private static final String PATH = "/UserManagement/UserManagementService";
    private static final String NS = "http://ws.transport.directlinkusermanagement.cisp.brarafen.se/";
    private static final String CUSTOMER = "<customerData><customerNumber>101000002</customerNumber></customerData>";

    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
    }

    /**
     * Extra headers go to TestContainer.soap as a name followed by a value, e.g. userName and
     * DLUSER001. Index 1 of the answer is the response body.
     */
    private static String call(String body, String... headers) throws Exception {
        return TestContainer.soap(PATH, NS, body, "rulemoss", "rulemoss", headers)[1];
    }

    /**
     * Adds a user at site 101 for customer 101000002. authorities is an XML fragment placed inside
     * the user element, so an empty string sends a user with no roles.
     */
    private static String addUser(String email, String authorities) throws Exception {
        return call("<ns:addUser><arg0><siteData><id>101</id></siteData>" + CUSTOMER + "<user><firstName>Eva</firstName>"
                + "<lastName>Ek</lastName><eMail>" + email + "</eMail>" + authorities + "</user></arg0></ns:addUser>");
    }

    private static String status(String email) throws Exception {
        return call("<ns:getUserStatus><userData><eMail>" + email + "</eMail></userData></ns:getUserStatus>");
    }

    @Test
    public void addedUserIsCreatedLinkedAndWelcomedThenDeleteRemovesTheLink() throws Exception {
        String answer = addUser("eva@gadgetexport.example", "<authorityData><authorityId>62</authorityId><authorityName>Finance</authorityName></authorityData>");
        assertTrue(answer, answer.contains("<status>Ok</status>"));
        String mail = BusinessManagementTest.outbox();
        assertTrue(mail, mail.contains("To: [eva@gadgetexport.example]\nCc: null\nBcc: [welcome-copy@directlink.example]\nSubject: Welcome to Direct Link"));
        // (?s) lets the dots match across lines, and \\w{12} expects a generated password of
        // exactly twelve word characters.
        assertTrue(mail, mail.matches("(?s).*Dear Eva,\n\nyour Direct Link user is eva@gadgetexport.example, password \\w{12}\\..*"));
        assertTrue(mail, mail.contains("Direct Link Sweden  Gadget Export AB (101000002)"));

        String users = call("<ns:getUserList><userListRequest>" + CUSTOMER + "</userListRequest></ns:getUserList>");
        assertTrue(users, users.contains("<eMail>eva@gadgetexport.example</eMail><authorityData><authorityId>62</authorityId>"));
        // deleteUser needs the user ID, which is read from the status answer because addUser's
        // answer is only checked for its status.
        String userId = BusinessManagementTest.value(status("eva@gadgetexport.example"), "userId");
        assertTrue(status("eva@gadgetexport.example").contains("<directLinkAccount>true</directLinkAccount>"));

        assertTrue(call("<ns:deleteUser><arg0>" + CUSTOMER + "<userData><userId>" + userId + "</userId></userData></arg0></ns:deleteUser>").contains("<status>Ok</status>"));
        answer = status("eva@gadgetexport.example");
        // Deleting removes only the customer link: the basic account stays, while the direct-link
        // account is gone.
        assertTrue(answer, answer.contains("<basicAccount>true</basicAccount><directLinkAccount>false</directLinkAccount>"));
        assertFalse(call("<ns:getUserList><userListRequest>" + CUSTOMER + "</userListRequest></ns:getUserList>").contains("eva@"));
    }

    @Test
    public void addUserRefusesAUserWithoutRolesOrAlreadyLinkedToTheCustomer() throws Exception {
        assertTrue(addUser("new@gadgetexport.example", "").contains("At least one user role must be selected"));
        // This address is expected to be linked to the customer already in the seeded data, so the
        // add is refused.
        String answer = addUser("per@gadgetexport.example", "<authorityData><authorityId>62</authorityId><authorityName>Finance</authorityName></authorityData>");
        assertTrue(answer, answer.contains("<status>Exception</status><message>The user is already added for the customer"));
    }

    @Test
    public void sitesAndAuthoritiesComeFromTheSeededRows() throws Exception {
        String all = call("<ns:getSiteList><allSiteList>true</allSiteList></ns:getSiteList>", "userName", "DLUSER001");
        assertTrue(all, all.contains("<id>101</id><countryName>Sweden</countryName>") && all.contains("<id>102</id><countryName>Norway</countryName>"));
        // With allSiteList false, only the sites of the user named in the header are listed: here
        // 101 but not 102.
        String own = call("<ns:getSiteList><allSiteList>false</allSiteList></ns:getSiteList>", "userName", "DLUSER001");
        assertTrue(own, own.contains("<id>101</id>") && !own.contains("<id>102</id>"));
        String authorities = call("<ns:getAuthorityListForCustomer><customerId>101000001</customerId></ns:getAuthorityListForCustomer>", "userName", "DLUSER001");
        // The regex also checks the order, so UserAdmin must appear before Finance.
        assertTrue(authorities, authorities.matches("(?s).*<authorityName>UserAdmin</authorityName>.*<authorityName>Finance</authorityName>.*"));
    }

    @Test
    public void customerListOfAnUnknownSiteAnswersThatTheSiteDoesNotExist() throws Exception {
        String answer = call("<ns:getCustomerList><customerListRequest><siteData><id>999</id></siteData></customerListRequest></ns:getCustomerList>");
        assertTrue(answer, answer.contains("<status>Exception</status><message>Site does not exist"));
    }

    @Test
    public void userAdminsAreListedOnlyToThemselvesAndGlobalAdmins() throws Exception {
        String list = "<ns:getUserList><userListRequest><customerData><customerNumber>101000001</customerNumber></customerData></userListRequest></ns:getUserList>";
        // Three callers ask for the same customer's list. The entry is hidden from DLUSER002 but
        // shown to DLUSER001 and DLADMIN01, which is the rule the test's name states.
        assertFalse(call(list, "userName", "DLUSER002").contains("anna@"));
        assertTrue(call(list, "userName", "DLUSER001").contains("anna@"));
        assertTrue(call(list, "userName", "DLADMIN01").contains("anna@"));
    }

    @Test
    public void customersOfASiteAreItsCustomerUserLinks() throws Exception {
        DirectLinkPersistenceManagerRemoteI persistence = (DirectLinkPersistenceManagerRemoteI) TestContainer.remoteContext().lookup("DirectLinkPersistenceManagerRemote");
        String links = "";
        for (DLCustomerUserLink link : persistence.getCustomerForSite(101L)) {
            // Each link ends with a space, so a check such as '101000001/DLUSER001/101 ' cannot
            // match a longer site ID such as 1010.
            links += link.getId().getCustomerId() + "/" + link.getId().getUsersId() + "/" + link.getSiteId() + " ";
        }
        assertTrue(links, links.contains("101000001/DLUSER001/101 ") && links.contains("101000002/DLUSER002/101 "));
    }

    @Test
    public void siteLookupViewFindsTheBmsAddressBySiteAndByCustomer() throws Exception {
        SiteCallLookupServiceRemoteI lookup = (SiteCallLookupServiceRemoteI) TestContainer.remoteContext().lookup("SiteCallLookupServiceRemote");
        // Both the site and the customer are expected to resolve to the portal stub served by the
        // test container on the loopback address.
        String address = "http://127.0.0.1:" + TestContainer.PORT + "/stubs/PortalService";
        assertEquals(address, lookup.getUrlForSite("102"));
        assertEquals(address, lookup.getUrlForCustomerCode("101000001"));
    }
}
