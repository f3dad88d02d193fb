/*
 * Stand-in for the client service class of Pablo's SSDInlamningsService web service (outside this
 * program), described by PabloInlamningsService.wsdl.
 */
package se.brarafen.pablo.serviceapi;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "se.brarafen.pablo.services.SSDInlamningsService", targetNamespace = "http://serviceapi.pablo.brarafen.se/", wsdlLocation = "PabloInlamningsService.wsdl")
public class SePostenPabloServicesSSDInlamningsService extends Service {

    public SePostenPabloServicesSSDInlamningsService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "SSDInlamningsService")
    public ISSDInlamningsService getSSDInlamningsService() {
        return super.getPort(new QName("http://serviceapi.pablo.brarafen.se/", "SSDInlamningsService"), ISSDInlamningsService.class);
    }
}
