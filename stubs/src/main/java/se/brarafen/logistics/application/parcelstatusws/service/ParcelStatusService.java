/* Stand-in for the generated client service class of Ella's parcel status web service (see package-info). */
package se.brarafen.logistics.application.parcelstatusws.service;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "ParcelStatusService", targetNamespace = "http://service.parcelstatusws.application.logistics.brarafen.se/", wsdlLocation = "ParcelStatusWS.wsdl")
public class ParcelStatusService extends Service {

    private static final QName SERVICE = new QName("http://service.parcelstatusws.application.logistics.brarafen.se/", "ParcelStatusService");

    /** With the WSDL that ships with the client (ParcelStatusWS.wsdl on the class path). */
    public ParcelStatusService() {
        super(ParcelStatusService.class.getClassLoader().getResource("ParcelStatusWS.wsdl"), SERVICE);
    }

    public ParcelStatusService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "ParcelStatusWSPort")
    public ParcelStatusWSEndpoint getParcelStatusWSPort() {
        return super.getPort(new QName("http://service.parcelstatusws.application.logistics.brarafen.se/", "ParcelStatusWSPort"), ParcelStatusWSEndpoint.class);
    }
}
