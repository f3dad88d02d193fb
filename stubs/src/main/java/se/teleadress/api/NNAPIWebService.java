/*
 * Stand-in for the client service class of the Teleadress NNAPI web service (outside this
 * program), described by teleadress.wsdl. The caller sets the endpoint address.
 */
package se.teleadress.api;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "NNAPIWebService", targetNamespace = "http://api.teleadress.se/", wsdlLocation = "teleadress.wsdl")
public class NNAPIWebService extends Service {

    private static final QName SERVICE = new QName("http://api.teleadress.se/", "NNAPIWebService");

    public NNAPIWebService() {
        super(NNAPIWebService.class.getClassLoader().getResource("teleadress.wsdl"), SERVICE);
    }

    public NNAPIWebService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "NNAPIWebServiceSoap")
    public NNAPIWebServiceSoap getNNAPIWebServiceSoap() {
        return super.getPort(new QName("http://api.teleadress.se/", "NNAPIWebServiceSoap"), NNAPIWebServiceSoap.class);
    }
}
