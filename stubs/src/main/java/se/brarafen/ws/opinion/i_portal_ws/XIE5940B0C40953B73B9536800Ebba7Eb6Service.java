/* Stand-in for the generated client service class of SAP's customer opinion service (see package-info). */
package se.brarafen.ws.opinion.i_portal_ws;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "XIE5940B0C40953B73B9536800Ebba7Eb6Service", targetNamespace = "http://brarafen.se/ws/opinion/i_portal_ws", wsdlLocation = "Srv_DCreateActivity_CustomerOpinionCRMCreate_os.wsdl")
public class XIE5940B0C40953B73B9536800Ebba7Eb6Service extends Service {

    /**
     * This stub has only this constructor, whereas wsimport also generates a no-argument one that
     * loads the wsdlLocation above.
     */
    public XIE5940B0C40953B73B9536800Ebba7Eb6Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "HTTP_Port")
    public CustomerOpinionCRMCreateOs getHTTPPort() {
        return super.getPort(new QName("http://brarafen.se/ws/opinion/i_portal_ws", "HTTP_Port"), CustomerOpinionCRMCreateOs.class);
    }
}
