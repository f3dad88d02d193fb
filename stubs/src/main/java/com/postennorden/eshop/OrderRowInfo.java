/*
 * Stand-in for a generated client class of the eShop produce web service (produce.wsdl,
 * namespace http://eshop.postennorden.com/, outside this program): one order row.
 */
package com.postennorden.eshop;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "orderRowInfo", propOrder = { "orderRowNumber", "leveransId" })
public class OrderRowInfo {

    protected String orderRowNumber;
    protected String leveransId;

    public String getOrderRowNumber() {
        return orderRowNumber;
    }

    public void setOrderRowNumber(String value) {
        this.orderRowNumber = value;
    }

    public String getLeveransId() {
        return leveransId;
    }

    public void setLeveransId(String value) {
        this.leveransId = value;
    }
}
