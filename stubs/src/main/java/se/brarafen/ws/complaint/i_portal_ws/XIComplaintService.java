/* Stand-in for the generated client service class of SAP's complaint service (see package-info). */
package se.brarafen.ws.complaint.i_portal_ws;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "XIComplaintService", targetNamespace = "http://brarafen.se/ws/complaint/i_portal_ws", wsdlLocation = "Srv_DComplaints_Complaints_os.wsdl")
public class XIComplaintService extends Service {

    public XIComplaintService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "HTTP_Port")
    public ComplaintsOs getHTTPPort() {
        return super.getPort(new QName("http://brarafen.se/ws/complaint/i_portal_ws", "HTTP_Port"), ComplaintsOs.class);
    }
}
