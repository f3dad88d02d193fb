/*
 * Stand-in for the client interface of the Teleadress NNAPI web service (outside this program).
 */
package se.teleadress.api;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

import se.teleadress.api.findperson.FindPersonClass;

@WebService(name = "NNAPIWebServiceSoap", targetNamespace = "http://api.teleadress.se/")
public interface NNAPIWebServiceSoap {

    /** The people and businesses of the directory that match the question. */
    @WebMethod
    @WebResult(name = "FindResult")
    ApiResult find(@WebParam(name = "findPerson") FindPersonClass findPerson);
}
