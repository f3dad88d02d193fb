/* Stand-in for the generated client service class of SAP's material service query (see package-info). */
package se.brarafen.ws.materials.i_portal_ws;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "XI07Dce405460A38D0A745B17A7F735736Service", targetNamespace = "http://brarafen.se/ws/materials/i_portal_ws",
        wsdlLocation = "Srv_DComplaints_MaterialServiceGroupByIDAndDescriptionQuery_os.wsdl")
public class XI07Dce405460A38D0A745B17A7F735736Service extends Service {

    /**
     * Unlike wsimport output, no no-argument constructor exists here; callers must supply WSDL URL
     * and QName.
     */
    public XI07Dce405460A38D0A745B17A7F735736Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "HTTP_Port")
    public MaterialServiceGroupByIDAndDescriptionQueryOs getHTTPPort() {
        return super.getPort(new QName("http://brarafen.se/ws/materials/i_portal_ws", "HTTP_Port"), MaterialServiceGroupByIDAndDescriptionQueryOs.class);
    }
}
