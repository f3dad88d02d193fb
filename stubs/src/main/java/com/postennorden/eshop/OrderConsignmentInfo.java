/*
 * Stand-in for a generated client class of the eShop produce web service (produce.wsdl,
 * namespace http://eshop.postennorden.com/, outside this program): the consignment of one produced order.
 */
package com.postennorden.eshop;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "orderConsignmentInfo", propOrder = { "orderNumber", "consignmentId" })
public class OrderConsignmentInfo {

    protected String orderNumber;
    protected String consignmentId;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String value) {
        this.orderNumber = value;
    }

    public String getConsignmentId() {
        return consignmentId;
    }

    public void setConsignmentId(String value) {
        this.consignmentId = value;
    }
}
