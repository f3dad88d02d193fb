/*
 * Stand-in for the generated client service class of the DPD info web service (outside this
 * program), described by DpdInfoWs.wsdl.
 */
package se.brarafen.loab.lisp.dpdinfo.publicapi.serviceimpl;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "DpdInfoWs", targetNamespace = "http://serviceimpl.publicapi.dpdinfo.lisp.loab.brarafen.se/", wsdlLocation = "DpdInfoWs.wsdl")
public class DpdInfoWs extends Service {

    public DpdInfoWs(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "DpdInfoWsBeanPort")
    public DpdInfoWsEndpoint getDpdInfoWsBeanPort() {
        return super.getPort(new QName("http://serviceimpl.publicapi.dpdinfo.lisp.loab.brarafen.se/", "DpdInfoWsBeanPort"), DpdInfoWsEndpoint.class);
    }
}
