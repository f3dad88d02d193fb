/*
 * Stand-in for the client service class of Pablo's FrakthandlingUtskriftService web service (outside this
 * program), described by pdfgenerator.wsdl.
 */
package se.brarafen.pablo.frakthandlingutskriftservice;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "se.brarafen.pablo.services.FrakthandlingUtskriftService", targetNamespace = "http://frakthandlingutskriftservice.pablo.brarafen.se/", wsdlLocation = "pdfgenerator.wsdl")
public class SePostenPabloServicesFrakthandlingUtskriftService extends Service {

    public SePostenPabloServicesFrakthandlingUtskriftService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "FrakthandlingUtskriftService")
    public IFraktHandlingUtskriftServer getFrakthandlingUtskriftService() {
        return super.getPort(new QName("http://frakthandlingutskriftservice.pablo.brarafen.se/", "FrakthandlingUtskriftService"), IFraktHandlingUtskriftServer.class);
    }
}
