/* Stand-in for the generated client service class of SAP's sales contact service (see package-info). */
package se.brarafen.ws.salescontactinfo.i_portal_ws;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "XI833Ff2E625A0375Eaa33A4A1B48F7945Service", targetNamespace = "http://brarafen.se/ws/salescontactinfo/i_portal_ws", wsdlLocation = "SI_SalesContact_request_os.wsdl")
public class XI833Ff2E625A0375Eaa33A4A1B48F7945Service extends Service {

    /**
     * This stub has only this constructor, whereas wsimport also generates a no-argument one that
     * loads the wsdlLocation above.
     */
    public XI833Ff2E625A0375Eaa33A4A1B48F7945Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "HTTP_Port")
    public SISalesContactRequestOs getHTTPPort() {
        return super.getPort(new QName("http://brarafen.se/ws/salescontactinfo/i_portal_ws", "HTTP_Port"), SISalesContactRequestOs.class);
    }
}
