/*
 * Stand-in for a generated client service class of the SAP PI delivered-service interface (revenue
 * posting, outside this program), described by Srv_PDeliveredService_SI_DeliveredService_request_os.wsdl.
 */
package se.brarafen.ws.drbyran.i_portal_ws;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "Srv_PDeliveredService_SI_DeliveredService_request_os", targetNamespace = "http://brarafen.se/ws/drbyran/i_portal_ws", wsdlLocation = "Srv_PDeliveredService_SI_DeliveredService_request_os.wsdl")
public class SrvPDeliveredServiceSIDeliveredServiceRequestOs extends Service {

    private static final QName SERVICE = new QName("http://brarafen.se/ws/drbyran/i_portal_ws", "Srv_PDeliveredService_SI_DeliveredService_request_os");

    public SrvPDeliveredServiceSIDeliveredServiceRequestOs() {
        super(Thread.currentThread().getContextClassLoader().getResource("Srv_PDeliveredService_SI_DeliveredService_request_os.wsdl"), SERVICE);
    }

    public SrvPDeliveredServiceSIDeliveredServiceRequestOs(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    /**
     * Unlike wsimport output, this stub lacks the overload of this getter that takes
     * WebServiceFeature arguments.
     */
    @WebEndpoint(name = "HTTP_Port")
    public SIDeliveredServiceRequestOs getHTTPPort() {
        return super.getPort(new QName("http://brarafen.se/ws/drbyran/i_portal_ws", "HTTP_Port"), SIDeliveredServiceRequestOs.class);
    }
}
