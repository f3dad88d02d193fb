/*
 * Stand-in for the generated service class of the Auriga ePayment admin web service (outside this
 * program); the payment solution loads the WSDL from the address it is configured with.
 */
package https.epayment_auriganet_eu._2009._09._23.admin;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "AdminService", targetNamespace = "https://epayment.auriganet.eu/2009/09/23/admin")
public class AdminService extends Service {

    public AdminService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "AdminServicePort")
    public AdminPortType getAdminServicePort() {
        return super.getPort(new QName("https://epayment.auriganet.eu/2009/09/23/admin", "AdminServicePort"), AdminPortType.class);
    }
}
