/*
 * Stand-in for the client service class of the PVT pricing web service (outside this program),
 * described by pvt.wsdl.
 */
package se.brarafen.pricing.service.ws;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "PricingService6", targetNamespace = "http://ws.service.pricing.brarafen.se/", wsdlLocation = "pvt.wsdl")
public class PricingService6 extends Service {

    public PricingService6(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "PricingServicePort")
    public PricingService getPricingServicePort() {
        return super.getPort(new QName("http://ws.service.pricing.brarafen.se/", "PricingServicePort"), PricingService.class);
    }
}
