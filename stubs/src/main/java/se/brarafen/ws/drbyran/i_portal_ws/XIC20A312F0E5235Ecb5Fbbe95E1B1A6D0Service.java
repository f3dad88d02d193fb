/*
 * Stand-in for a generated client service class of the SAP PI delivered-service interface (revenue
 * posting, outside this program), described by XI_C20A312F0E5235Ecb5Fbbe95E1B1A6D0Service.wsdl.
 */
package se.brarafen.ws.drbyran.i_portal_ws;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "XI_C20A312F0E5235Ecb5Fbbe95E1B1A6D0Service", targetNamespace = "http://brarafen.se/ws/drbyran/i_portal_ws", wsdlLocation = "XI_C20A312F0E5235Ecb5Fbbe95E1B1A6D0Service.wsdl")
public class XIC20A312F0E5235Ecb5Fbbe95E1B1A6D0Service extends Service {

    private static final QName SERVICE = new QName("http://brarafen.se/ws/drbyran/i_portal_ws", "XI_C20A312F0E5235Ecb5Fbbe95E1B1A6D0Service");

    public XIC20A312F0E5235Ecb5Fbbe95E1B1A6D0Service() {
        super(Thread.currentThread().getContextClassLoader().getResource("XI_C20A312F0E5235Ecb5Fbbe95E1B1A6D0Service.wsdl"), SERVICE);
    }

    public XIC20A312F0E5235Ecb5Fbbe95E1B1A6D0Service(URL wsdlLocation, QName serviceName) {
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
