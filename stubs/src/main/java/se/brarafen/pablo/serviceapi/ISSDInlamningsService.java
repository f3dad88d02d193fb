/*
 * Stand-in for the client interface of Pablo's SSDInlamningsService web service (outside this program),
 * in the wsimport style: the drop-off points for a booking.
 */
package se.brarafen.pablo.serviceapi;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

@WebService(name = "ISSDInlamningsService", targetNamespace = "http://serviceapi.pablo.brarafen.se/")
public interface ISSDInlamningsService {

    @WebMethod
    @WebResult(name = "out")
    FindInlamningSvarsData findInlamningsStalle(@WebParam(name = "bokningsId") String bokningsId);

    @WebMethod
    @WebResult(name = "out")
    FindInlamningSvarsData filterInlamningsStalle(@WebParam(name = "produktionstalleKoder") List<String> produktionstalleKoder, @WebParam(name = "bokningsId") String bokningsId);
}
