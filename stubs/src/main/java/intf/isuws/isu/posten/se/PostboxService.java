/*
 * Stand-in for the client service class of the ISU post-box web service (outside this program),
 * described by postbox.wsdl.
 */
package intf.isuws.isu.posten.se;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "PostboxService", targetNamespace = "http://se.posten.isu.isuws.intf/", wsdlLocation = "postbox.wsdl")
public class PostboxService extends Service {

    public PostboxService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "PostboxPort")
    public Postbox getPostboxPort() {
        return super.getPort(new QName("http://se.posten.isu.isuws.intf/", "PostboxPort"), Postbox.class);
    }
}
