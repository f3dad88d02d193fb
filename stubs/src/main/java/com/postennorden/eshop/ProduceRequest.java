/*
 * Stand-in for a generated client class of the eShop produce web service (produce.wsdl,
 * namespace http://eshop.postennorden.com/, outside this program): the produce request.
 */
package com.postennorden.eshop;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "produceRequest", propOrder = { "bookingId", "buyerEMail", "transactionId", "orders" })
public class ProduceRequest {

    protected String bookingId;
    protected String buyerEMail;
    protected String transactionId;
    protected List<OrderInfo> orders;

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String value) {
        this.bookingId = value;
    }

    public String getBuyerEMail() {
        return buyerEMail;
    }

    public void setBuyerEMail(String value) {
        this.buyerEMail = value;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String value) {
        this.transactionId = value;
    }

    public List<OrderInfo> getOrders() {
        if (orders == null) {
            orders = new ArrayList<OrderInfo>();
        }
        return this.orders;
    }
}
