/*
 * Stand-in for the generated client service class of the Direct Link BMS portal web service
 * (outside this program). The caller sets the address on the port (BindingProvider); the port
 * speaks SOAP 1.2, as the real service's PortalServiceSoap12 port does.
 */
package se.brarafen.service.dl_portalservice.transport.ws;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.soap.SOAPBinding;

@WebServiceClient(name = "PortalService", targetNamespace = PortalService.NAMESPACE)
public class PortalService extends Service {

    public static final String NAMESPACE = "http://brarafen.se/dl_portalservice/";

    private static final QName SERVICE = new QName(NAMESPACE, "PortalService");
    private static final QName PORT_SOAP12 = new QName(NAMESPACE, "PortalServiceSoap12");

    public PortalService() {
        super(null, SERVICE);
    }

    @WebEndpoint(name = "PortalServiceSoap12")
    public PortalServiceSoap getPortalServiceSoap12() {
        addPort(PORT_SOAP12, SOAPBinding.SOAP12HTTP_BINDING, null);
        return super.getPort(PORT_SOAP12, PortalServiceSoap.class);
    }
}
