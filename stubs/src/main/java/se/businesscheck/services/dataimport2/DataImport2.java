/*
 * Stand-in for the client service class of the Businesscheck DataImport2 web service (outside
 * this program), described by dataimport.wsdl.
 */
package se.businesscheck.services.dataimport2;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "DataImport2", targetNamespace = "http://services.businesscheck.se/dataimport2", wsdlLocation = "dataimport.wsdl")
public class DataImport2 extends Service {

    public DataImport2(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "DataImport2Soap")
    public DataImport2Soap getDataImport2Soap() {
        return super.getPort(new QName("http://services.businesscheck.se/dataimport2", "DataImport2Soap"), DataImport2Soap.class);
    }
}
