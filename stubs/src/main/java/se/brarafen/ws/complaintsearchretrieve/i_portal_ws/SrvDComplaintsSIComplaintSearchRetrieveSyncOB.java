/* Stand-in for the generated client service class of SAP's complaint search service (see package-info). */
package se.brarafen.ws.complaintsearchretrieve.i_portal_ws;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "Srv_DComplaints_SI_ComplaintSearchRetrieve_Sync_OB", targetNamespace = "http://brarafen.se/ws/ComplaintSearchRetrieve/i_portal_ws",
        wsdlLocation = "Srv_DComplaints_SI_ComplaintSearchRetrieve_Sync_OB.wsdl")
public class SrvDComplaintsSIComplaintSearchRetrieveSyncOB extends Service {

    public SrvDComplaintsSIComplaintSearchRetrieveSyncOB(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "HTTP_Port")
    public SIComplaintSearchRetrieveSyncOB getHTTPPort() {
        return super.getPort(new QName("http://brarafen.se/ws/ComplaintSearchRetrieve/i_portal_ws", "HTTP_Port"), SIComplaintSearchRetrieveSyncOB.class);
    }
}
