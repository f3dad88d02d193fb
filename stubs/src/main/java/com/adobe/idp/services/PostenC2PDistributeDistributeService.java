/*
 * Stand-in for the generated client service class of the Adobe LiveCycle service
 * PostenC2P/Distribute (Channel2Print, outside this program), described by c2p.wsdl.
 */
package com.adobe.idp.services;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "PostenC2P_Distribute_DistributeService", targetNamespace = "http://adobe.com/idp/services", wsdlLocation = "c2p.wsdl")
public class PostenC2PDistributeDistributeService extends Service {

    public PostenC2PDistributeDistributeService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "Distribute")
    public PostenC2PDistributeDistribute getDistribute() {
        return super.getPort(new QName("http://adobe.com/idp/services", "Distribute"), PostenC2PDistributeDistribute.class);
    }
}
