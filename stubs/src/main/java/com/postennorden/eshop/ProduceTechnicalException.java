/*
 * Stand-in for a generated client class of the eShop produce web service (produce.wsdl,
 * namespace http://eshop.postennorden.com/, outside this program): the fault bean of the produce operation.
 */
package com.postennorden.eshop;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProduceTechnicalException", propOrder = { "message", "produceTechnicalError" })
public class ProduceTechnicalException {

    protected String message;
    protected ProduceTechnicalError produceTechnicalError;

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
    }

    public ProduceTechnicalError getProduceTechnicalError() {
        return produceTechnicalError;
    }

    public void setProduceTechnicalError(ProduceTechnicalError value) {
        this.produceTechnicalError = value;
    }
}
