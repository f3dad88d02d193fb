/*
 * Stand-in for a generated client class of the eShop produce web service (produce.wsdl,
 * namespace http://eshop.postennorden.com/, outside this program): the produce answer (type ProduceResponse, renamed next to the wrapper element produceResponse).
 */
package com.postennorden.eshop;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProduceResponse", propOrder = { "status", "statusMsg", "orderConsignmentInfos", "orderConfirmationUrl", "urlText", "url" })
public class ProduceResponse2 {

    protected ResponseStatus status;
    protected String statusMsg;
    protected List<OrderConsignmentInfo> orderConsignmentInfos;
    protected String orderConfirmationUrl;
    protected String urlText;
    protected String url;

    public ResponseStatus getStatus() {
        return status;
    }

    public void setStatus(ResponseStatus value) {
        this.status = value;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public void setStatusMsg(String value) {
        this.statusMsg = value;
    }

    public List<OrderConsignmentInfo> getOrderConsignmentInfos() {
        if (orderConsignmentInfos == null) {
            orderConsignmentInfos = new ArrayList<OrderConsignmentInfo>();
        }
        return this.orderConsignmentInfos;
    }

    public String getOrderConfirmationUrl() {
        return orderConfirmationUrl;
    }

    public void setOrderConfirmationUrl(String value) {
        this.orderConfirmationUrl = value;
    }

    public String getUrlText() {
        return urlText;
    }

    public void setUrlText(String value) {
        this.urlText = value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        this.url = value;
    }
}
