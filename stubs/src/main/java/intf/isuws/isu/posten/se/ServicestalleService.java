/*
 * Stand-in for the client service class of the ISU service-point web service (outside this
 * program), described by servicepoint.wsdl.
 */
package intf.isuws.isu.posten.se;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "ServicestalleService", targetNamespace = "http://se.posten.isu.isuws.intf/", wsdlLocation = "servicepoint.wsdl")
public class ServicestalleService extends Service {

    public ServicestalleService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "ServicestallePort")
    public Servicestalle getServicestallePort() {
        return super.getPort(new QName("http://se.posten.isu.isuws.intf/", "ServicestallePort"), Servicestalle.class);
    }
}
