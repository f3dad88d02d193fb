/*
 * Stand-in for the client service class of the PVT bulk-mail pricing web service (outside this
 * program), described by bulkmail.wsdl.
 */
package se.brarafen.pricing.service.ws.ebrev;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "BulkMailService2", targetNamespace = "http://ebrev.ws.service.pricing.brarafen.se/", wsdlLocation = "bulkmail.wsdl")
public class BulkMailService2 extends Service {

    public BulkMailService2(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "BulkMailServicePort")
    public BulkMailService getBulkMailServicePort() {
        return super.getPort(new QName("http://ebrev.ws.service.pricing.brarafen.se/", "BulkMailServicePort"), BulkMailService.class);
    }
}
