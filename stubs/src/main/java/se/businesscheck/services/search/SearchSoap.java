/*
 * Stand-in for the client interface of the Businesscheck Search web service (outside this
 * program).
 */
package se.businesscheck.services.search;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

import se.brarafen.postalserviceorderhandling.search.SearchCompanyResult;

@WebService(name = "SearchSoap", targetNamespace = "http://services.businesscheck.se/search")
public interface SearchSoap {

    /** The companies that match every given criterion, at most maxHits of them. */
    @WebMethod
    @WebResult(name = "SearchCompanyHitsResult")
    SearchCompanyResult searchCompanyHits(@WebParam(name = "customerLoginName") String customerLoginName,
            @WebParam(name = "userLoginName") String userLoginName, @WebParam(name = "password") String password,
            @WebParam(name = "language") String language, @WebParam(name = "organizationNumber") String organizationNumber,
            @WebParam(name = "companyName") String companyName, @WebParam(name = "address") String address,
            @WebParam(name = "zipCode") String zipCode, @WebParam(name = "city") String city,
            @WebParam(name = "phone") String phone, @WebParam(name = "phoneticSearch") Boolean phoneticSearch,
            @WebParam(name = "searchAB") Boolean searchAB, @WebParam(name = "searchEF") Boolean searchEF,
            @WebParam(name = "searchHB") Boolean searchHB, @WebParam(name = "searchOV") Boolean searchOV,
            @WebParam(name = "maxHits") int maxHits);
}
