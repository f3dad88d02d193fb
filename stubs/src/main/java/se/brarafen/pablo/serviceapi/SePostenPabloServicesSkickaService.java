/*
 * Stand-in for the client service class of Pablo's SkickaService web service (outside this
 * program), described by PabloSkickaService.wsdl.
 */
package se.brarafen.pablo.serviceapi;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "se.brarafen.pablo.services.SkickaService", targetNamespace = "http://serviceapi.pablo.brarafen.se/", wsdlLocation = "PabloSkickaService.wsdl")
public class SePostenPabloServicesSkickaService extends Service {

    public SePostenPabloServicesSkickaService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "SkickaService")
    public ISkickaService getSkickaService() {
        return super.getPort(new QName("http://serviceapi.pablo.brarafen.se/", "SkickaService"), ISkickaService.class);
    }
}
