/*
 * Stand-in for a generated client class of the eShop produce web service (produce.wsdl,
 * namespace http://eshop.postennorden.com/, outside this program): the response wrapper element produceResponse.
 */
package com.postennorden.eshop;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "produceResponse", propOrder = { "_return" })
public class ProduceResponse {

    @javax.xml.bind.annotation.XmlElement(name = "return")
    protected ProduceResponse2 _return;

    public ProduceResponse2 getReturn() {
        return _return;
    }

    public void setReturn(ProduceResponse2 value) {
        this._return = value;
    }
}
