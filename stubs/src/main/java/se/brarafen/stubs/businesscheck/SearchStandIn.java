/*
 * Stand-in server for the Businesscheck Search web service (outside this program). It answers
 * from the company register (CompanyRegister): the companies that match every given criterion
 * (organization number exactly, name, address and phone as parts, zip code and city exactly) and
 * whose type is searched (AB, EF, HB, other: OV). Without sign-in values it answers an error.
 */
package se.brarafen.stubs.businesscheck;

import java.util.Locale;

import javax.ejb.Stateless;
import javax.jws.WebService;

import se.brarafen.postalserviceorderhandling.search.ArrayOfString;
import se.brarafen.postalserviceorderhandling.search.Error;
import se.brarafen.postalserviceorderhandling.search.SearchCompanyResult;
import se.businesscheck.services.search.SearchSoap;

@Stateless(name = "Search")
@WebService(serviceName = "Search", portName = "SearchSoap", targetNamespace = "http://services.businesscheck.se/search",
        endpointInterface = "se.businesscheck.services.search.SearchSoap")
public class SearchStandIn implements SearchSoap {

    @Override
    public SearchCompanyResult searchCompanyHits(String customerLoginName, String userLoginName, String password,
            String language, String organizationNumber, String companyName, String address, String zipCode,
            String city, String phone, Boolean phoneticSearch, Boolean searchAB, Boolean searchEF, Boolean searchHB,
            Boolean searchOV, int maxHits) {
        SearchCompanyResult result = new SearchCompanyResult();
        if (!CompanyRegister.signedIn(customerLoginName, userLoginName, password)) {
            Error error = new Error();
            error.setErrorCode(1);
            error.setErrorMessage("Login failed.");
            result.setError(error);
            return result;
        }
        ArrayOfString[] columns = new ArrayOfString[7];
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new ArrayOfString();
        }
        int hits = 0;
        for (String[] c : CompanyRegister.rows("C")) {
            if (!(CompanyRegister.isEmpty(organizationNumber)
                    || CompanyRegister.digits(organizationNumber).equals(c[0]))
                    || !part(companyName, c[1]) || !part(address, c[4]) || !part(phone, c[7])
                    || !same(zipCode == null ? null : zipCode.replace(" ", ""), c[5]) || !same(city, c[6])
                    || !typeSearched(c[2], searchAB, searchEF, searchHB, searchOV)) {
                continue;
            }
            hits++;
            if (hits <= maxHits) {
                for (int i = 0; i < columns.length; i++) {
                    columns[i].getString().add(c[i]);
                }
            }
        }
        result.setHitCount(hits);
        result.setOrganizationNumber(columns[0]);
        result.setCompanyName(columns[1]);
        result.setCompanyType(columns[2]);
        result.setCompanyTypeText(columns[3]);
        result.setAddress(columns[4]);
        result.setZipCode(columns[5]);
        result.setCity(columns[6]);
        return result;
    }

    private static boolean part(String asked, String value) {
        return CompanyRegister.isEmpty(asked)
                || value.toLowerCase(Locale.ROOT).contains(asked.trim().toLowerCase(Locale.ROOT));
    }

    private static boolean same(String asked, String value) {
        return CompanyRegister.isEmpty(asked) || value.equalsIgnoreCase(asked.trim());
    }

    private static boolean typeSearched(String type, Boolean ab, Boolean ef, Boolean hb, Boolean ov) {
        Boolean searched = "AB".equals(type) ? ab : "EF".equals(type) ? ef : "HB".equals(type) ? hb : ov;
        return !Boolean.FALSE.equals(searched);
    }
}
