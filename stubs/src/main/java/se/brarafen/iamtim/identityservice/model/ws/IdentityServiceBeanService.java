/*
 * Stand-in for the generated client service class of the identity web service (IdWS, outside this
 * program). The caller sets the address on the port (BindingProvider); a null service name, as the
 * caller passes it, stands for this service's own name.
 */
package se.brarafen.iamtim.identityservice.model.ws;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.soap.SOAPBinding;

@WebServiceClient(name = "IdentityServiceBeanService", targetNamespace = IdentityServiceBeanService.NAMESPACE)
public class IdentityServiceBeanService extends Service {

    public static final String NAMESPACE = "http://ws.model.identityservice.iamtim.brarafen.se/";

    private static final QName SERVICE = new QName(NAMESPACE, "IdentityServiceBeanService");
    private static final QName PORT = new QName(NAMESPACE, "IdentityServiceBeanPort");

    public IdentityServiceBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName == null ? SERVICE : serviceName);
    }

    @WebEndpoint(name = "IdentityServiceBeanPort")
    public IdentityServiceEndpoint getIdentityServiceBeanPort() {
        addPort(PORT, SOAPBinding.SOAP11HTTP_BINDING, null);
        return super.getPort(PORT, IdentityServiceEndpoint.class);
    }
}
