/*
 * Stand-in for a generated client class of the eShop produce web service (produce.wsdl,
 * namespace http://eshop.postennorden.com/, outside this program): one order of a produce request.
 */
package com.postennorden.eshop;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "orderInfo", propOrder = { "orderNumber", "orderRows" })
public class OrderInfo {

    protected String orderNumber;
    protected List<OrderRowInfo> orderRows;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String value) {
        this.orderNumber = value;
    }

    public List<OrderRowInfo> getOrderRows() {
        if (orderRows == null) {
            orderRows = new ArrayList<OrderRowInfo>();
        }
        return this.orderRows;
    }
}
