/*
 * Stand-in for the client interface of Pablo's FrakthandlingUtskriftService web service (outside this program),
 * in the wsimport style: the printed item notes (PDF) of a booking.
 */
package se.brarafen.pablo.frakthandlingutskriftservice;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

@WebService(name = "IFraktHandlingUtskriftServer", targetNamespace = "http://frakthandlingutskriftservice.pablo.brarafen.se/")
public interface IFraktHandlingUtskriftServer {

    @WebMethod
    @WebResult(name = "out")
    FrakthandlingUtskriftSvarData genereraFrakthandling(@WebParam(name = "bokningsid") String bokningsid);
}
