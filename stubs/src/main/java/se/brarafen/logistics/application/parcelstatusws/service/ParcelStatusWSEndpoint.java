/* Stand-in for the generated port interface of Ella's parcel status web service (see package-info). */
package se.brarafen.logistics.application.parcelstatusws.service;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "ParcelStatusWSEndpoint", targetNamespace = "http://service.parcelstatusws.application.logistics.brarafen.se/")
public interface ParcelStatusWSEndpoint {

    @WebMethod
    @WebResult(name = "return")
    @RequestWrapper(localName = "getParcelsWithCusRefAndRetailer", targetNamespace = "http://service.parcelstatusws.application.logistics.brarafen.se/")
    @ResponseWrapper(localName = "getParcelsWithCusRefAndRetailerResponse", targetNamespace = "http://service.parcelstatusws.application.logistics.brarafen.se/")
    List<ParcelDTO> getParcelsWithCusRefAndRetailer(@WebParam(name = "customerNumber") String customerNumber, @WebParam(name = "services") List<String> services,
            @WebParam(name = "dropOffDate") Integer dropOffDate, @WebParam(name = "customerReference") String customerReference,
            @WebParam(name = "retailerId") String retailerId) throws ParcelStatusWSException_Exception;
}
