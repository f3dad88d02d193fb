/*
 * Stand-in for the generated client interface of the eShop produce web service (produce.wsdl,
 * outside this program).
 */
package com.postennorden.eshop;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "ProduceServiceBean", targetNamespace = "http://eshop.postennorden.com/")
public interface ProduceServiceBean {

    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "produce", targetNamespace = "http://eshop.postennorden.com/", className = "com.postennorden.eshop.Produce")
    @ResponseWrapper(localName = "produceResponse", targetNamespace = "http://eshop.postennorden.com/", className = "com.postennorden.eshop.ProduceResponse")
    ProduceResponse2 produce(@WebParam(name = "arg0", targetNamespace = "") ProduceRequest arg0) throws ProduceTechnicalException_Exception;
}
