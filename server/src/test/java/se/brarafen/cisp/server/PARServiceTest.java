/*
 * Checks company search and data import through the PARService SOAP endpoint, and the same search
 * through the remote EJB view found in TestContainer's remote JNDI context. SOAP tests send their
 * body inside an arg0 element and match substrings of the raw answer. The remote test builds typed
 * request objects and checks the returned company list.
 */
package se.brarafen.cisp.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import se.brarafen.cisp.parservice.api.request.SearchCompanyRequest;
import se.brarafen.cisp.parservice.api.response.SearchCompanyResponse;
import se.brarafen.cisp.parservice.business.PARServiceManagerRemoteI;
import se.brarafen.cisp.parservice.domain.SearchCompany;

/** 028 /PARService over SOAP and its remote view, through the Businesscheck clients to their stand-ins. */
public class PARServiceTest {

    private static final String PATH = "/PARService/PARServiceBean";
    private static final String NS = "http://api.parservice.cisp.brarafen.se/";

    @BeforeClass
    public static void start() throws Exception {
        TestContainer.start();
    }

    private static String call(String operation, String body) throws Exception {
        // Unlike the PVT test, the arg0 wrapper is added here, so callers pass only the inner
        // elements.
        return TestContainer.soap(PATH, NS, "<ns:" + operation + "><arg0>" + body + "</arg0></ns:" + operation + ">", "rulemoss", "rulemoss")[1];
    }

    @Test
    public void searchCompanyFindsByNameAndByNumber() throws Exception {
        // The lower-case fragment frakt still finds companies whose names hold Frakt, giving two
        // hits.
        String byName = call("searchCompany", "<searchCompany><companyName>frakt</companyName></searchCompany>");
        assertTrue(byName, byName.contains("<hitCount>2</hitCount>"));
        assertTrue(byName, byName.contains("<companyName>Nordisk Frakt AB</companyName>") && byName.contains("<organizationNumber>5560002222</organizationNumber>"));
        // The hyphenated number 556000-1111 finds the company, and the answer gives the number
        // without the hyphen: 5560001111.
        String byNumber = call("searchCompany", "<searchCompany><organizationNumber>556000-1111</organizationNumber></searchCompany>");
        assertTrue(byNumber, byNumber.contains("<hitCount>1</hitCount><company><organizationNumber>5560001111</organizationNumber>"));
        String unknown = call("searchCompany", "<searchCompany><organizationNumber>5569999999</organizationNumber></searchCompany>");
        // An unknown number gives a zero hit count and no company element at all.
        assertTrue(unknown, unknown.contains("<hitCount>0</hitCount>") && !unknown.contains("<company>"));
        // The same name finds nothing when searchHB is false but finds one company when searchHB
        // is left out.
        assertTrue(call("searchCompany", "<searchCompany><companyName>Berg</companyName><searchHB>false</searchHB></searchCompany>").contains("<hitCount>0</hitCount>"));
        assertTrue(call("searchCompany", "<searchCompany><companyName>Berg</companyName></searchCompany>").contains("<hitCount>1</hitCount>"));
    }

    @Test
    public void searchCompanyWithDataGivesARowPerWorkplaceAndFiltersByItsCity() throws Exception {
        // A company with several workplaces gives one row each: the Stockholm row is marked J for
        // main office and the Göteborg row N.
        String all = call("searchCompanyWithData", "<searchCompany><companyName>frakt</companyName></searchCompany>");
        assertTrue(all, all.contains("<address>Hamngatan 1</address><zipCode>11147</zipCode><city>Stockholm</city><mainOffice>J</mainOffice>"));
        assertTrue(all, all.contains("<city>Göteborg</city><mainOffice>N</mainOffice>"));
        // An ampersand in a company name comes back escaped as &amp; in the XML answer.
        assertTrue(all, all.contains("<companyName>Frakt &amp; Flytt i Uppsala AB</companyName>"));
        // The city filter is given in lower case yet matches the Göteborg workplace, and rows for
        // the other cities are dropped.
        String inGoteborg = call("searchCompanyWithData", "<searchCompany><companyName>frakt</companyName><city>göteborg</city></searchCompany>");
        assertTrue(inGoteborg, inGoteborg.contains("<address>Lastvägen 7</address>"));
        assertFalse(inGoteborg, inGoteborg.contains("Stockholm") || inGoteborg.contains("Uppsala"));
    }

    @Test
    public void importCompanyDataAnswersTheRegistersErrorForAnUnknownNumber() throws Exception {
        String answer = call("importCompanyData", "<dataImport2><organizationNumber>5569999999</organizationNumber></dataImport2>");
        // An unknown organisation number is answered with error code 2 rather than a SOAP fault.
        assertTrue(answer, answer.contains("<errorCode>2</errorCode>"));
    }

    @Test
    public void theRemoteViewSearchesCompanies() throws Exception {
        // The remote interface is looked up by its JNDI name and cast before use.
        PARServiceManagerRemoteI manager = (PARServiceManagerRemoteI) TestContainer.remoteContext().lookup("PARServiceManagerBeanRemote");
        SearchCompany searchCompany = new SearchCompany();
        searchCompany.setOrganizationNumber("9696001234");
        SearchCompanyRequest request = new SearchCompanyRequest();
        request.setSearchCompany(searchCompany);
        SearchCompanyResponse response = manager.searchCompany(request);
        // A search by organisation number alone yields exactly one company.
        assertEquals(1, response.getCompany().size());
        assertEquals("Berg & Berg HB", response.getCompany().get(0).getCompanyName());
    }
}
