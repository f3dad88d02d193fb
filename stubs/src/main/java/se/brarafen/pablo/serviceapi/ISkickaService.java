/*
 * Stand-in for the client interface of Pablo's SkickaService web service (outside this program),
 * in the wsimport style: the giro checks.
 */
package se.brarafen.pablo.serviceapi;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

import se.brarafen.pablo.skickaservice.serviceapi.KontinfoData;

@WebService(name = "ISkickaService", targetNamespace = "http://serviceapi.pablo.brarafen.se/")
public interface ISkickaService {

    @WebMethod
    @WebResult(name = "out")
    KontinfoData valideraBankgiro(@WebParam(name = "kontonummer") String kontonummer, @WebParam(name = "referens") String referens);

    @WebMethod
    @WebResult(name = "out")
    KontinfoData valideraPlusgiro(@WebParam(name = "kontonummer") String kontonummer, @WebParam(name = "referens") String referens);
}
