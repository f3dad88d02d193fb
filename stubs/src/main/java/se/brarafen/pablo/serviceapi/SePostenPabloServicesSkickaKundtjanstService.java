/*
 * Stand-in for the client service class of Pablo's SkickaKundtjanstService web service (outside this
 * program), described by PabloKundtjanstService.wsdl.
 */
package se.brarafen.pablo.serviceapi;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "se.brarafen.pablo.services.SkickaKundtjanstService", targetNamespace = "http://serviceapi.pablo.brarafen.se/", wsdlLocation = "PabloKundtjanstService.wsdl")
public class SePostenPabloServicesSkickaKundtjanstService extends Service {

    public SePostenPabloServicesSkickaKundtjanstService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "SkickaService")
    public ISkickaKundtjanstService getSkickaService() {
        return super.getPort(new QName("http://serviceapi.pablo.brarafen.se/", "SkickaService"), ISkickaKundtjanstService.class);
    }
}
