/*
 * Stand-in for the client interface of the Businesscheck DataImport2 web service (outside this
 * program).
 */
package se.businesscheck.services.dataimport2;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

@WebService(name = "DataImport2Soap", targetNamespace = "http://services.businesscheck.se/dataimport2")
public interface DataImport2Soap {

    /** The data of one data package of the company with that organization number. */
    @WebMethod
    @WebResult(name = "DataImport2CompanyResult")
    DataImport2Result dataImport2Company(@WebParam(name = "customerLoginName") String customerLoginName,
            @WebParam(name = "userLoginName") String userLoginName, @WebParam(name = "password") String password,
            @WebParam(name = "language") String language, @WebParam(name = "packageName") String packageName,
            @WebParam(name = "organizationNumber") String organizationNumber);
}
