/*
 * Stand-in for a generated client class of the eShop produce web service (produce.wsdl,
 * namespace http://eshop.postennorden.com/, outside this program): the request wrapper element produce.
 */
package com.postennorden.eshop;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "produce", propOrder = { "arg0" })
public class Produce {

    protected ProduceRequest arg0;

    public ProduceRequest getArg0() {
        return arg0;
    }

    public void setArg0(ProduceRequest value) {
        this.arg0 = value;
    }
}
