/*
 * Stand-in for the generated client service class of the country web service (CountryWs, outside
 * this program). The caller sets the address on the port (BindingProvider); a null service name,
 * as the caller passes it, stands for this service's own name.
 */
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceimpl;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.soap.SOAPBinding;

@WebServiceClient(name = "CountryWs", targetNamespace = CountryWs.NAMESPACE)
public class CountryWs extends Service {

    public static final String NAMESPACE = "http://serviceimpl.trackinginfo.nttservice.lisp.loab.brarafen.se/";

    private static final QName SERVICE = new QName(NAMESPACE, "CountryWs");
    private static final QName PORT = new QName(NAMESPACE, "CountryWsBeanPort");

    public CountryWs(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName == null ? SERVICE : serviceName);
    }

    @WebEndpoint(name = "CountryWsBeanPort")
    public CountryWsEndpoint getCountryWsBeanPort() {
        addPort(PORT, SOAPBinding.SOAP11HTTP_BINDING, null);
        return super.getPort(PORT, CountryWsEndpoint.class);
    }
}
