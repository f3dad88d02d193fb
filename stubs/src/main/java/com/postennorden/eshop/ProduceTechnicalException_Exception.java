/*
 * Stand-in for a generated client class of the eShop produce web service (produce.wsdl, outside
 * this program): the fault of the produce operation.
 */
package com.postennorden.eshop;

import javax.xml.ws.WebFault;

@WebFault(name = "ProduceTechnicalException", targetNamespace = "http://eshop.postennorden.com/")
public class ProduceTechnicalException_Exception extends Exception {

    private static final long serialVersionUID = 1L;

    private ProduceTechnicalException faultInfo;

    public ProduceTechnicalException_Exception(String message, ProduceTechnicalException faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public ProduceTechnicalException_Exception(String message, ProduceTechnicalException faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public ProduceTechnicalException getFaultInfo() {
        return faultInfo;
    }
}
