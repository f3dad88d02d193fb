/*
 * Stand-in for the client service class of the Businesscheck Search web service (outside this
 * program), described by searchcompany.wsdl.
 */
package se.businesscheck.services.search;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "Search", targetNamespace = "http://services.businesscheck.se/search", wsdlLocation = "searchcompany.wsdl")
public class Search extends Service {

    public Search(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "SearchSoap")
    public SearchSoap getSearchSoap() {
        return super.getPort(new QName("http://services.businesscheck.se/search", "SearchSoap"), SearchSoap.class);
    }
}
