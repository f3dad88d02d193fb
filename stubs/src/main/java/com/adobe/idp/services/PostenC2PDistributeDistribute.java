/*
 * Stand-in for the generated client interface of the Adobe LiveCycle service PostenC2P/Distribute
 * (Channel2Print, c2p.wsdl, outside this program).
 */
package com.adobe.idp.services;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.ws.Holder;

@WebService(name = "PostenC2P_Distribute_Distribute", targetNamespace = "http://adobe.com/idp/services")
public interface PostenC2PDistributeDistribute {

    /** Sends a document with its order and address XML to print at the destination. */
    @WebMethod
    void invoke(@WebParam(name = "destination") String destination, @WebParam(name = "documentId") String documentId,
            @WebParam(name = "orderXML") XML orderXML, @WebParam(name = "addressXML") XML addressXML,
            @WebParam(name = "errorCode", mode = WebParam.Mode.OUT) Holder<Integer> errorCode,
            @WebParam(name = "errorText", mode = WebParam.Mode.OUT) Holder<String> errorText);
}
