/*
 * Groups the fields of one order record: its identifiers, destination, order and address XML as
 * raw strings, a status string, the priced articles and the customer id. The nine-argument
 * constructor is the only way to create an Order, and each field can still be replaced through its
 * setter.
 */
package se.brarafen.cisp.ebrevproduce.ebrevorder.model;

import java.util.List;

/**
 * An eBrev order as read from SharePoint: the order and address XML sent to print, its status and prices.
 */
public class Order {

    private String id;
    private String orderNumber;
    private String documentId;
    private String destination;
    /**
     * The order and address XML are held as unparsed strings, and nothing here checks that they
     * are well formed.
     */
    private String orderXml;
    private String addressXml;
    /**
     * status is free text; this class enforces no set of allowed values.
     */
    private String status;
    private List<ArticlePrice> prices;
    private String customerId;

    /**
     * Arguments are positional and all but prices are String. Swapping two of them, for example
     * orderNumber and documentId, still compiles and silently stores each value in the wrong
     * field. The prices list is stored as passed, not copied.
     */
    public Order(String id, String orderNumber, String documentId, String destination, String orderXml, String addressXml, String status, List<ArticlePrice> prices, String customerId) {
        this.id = id;
        this.orderNumber = orderNumber;
        this.documentId = documentId;
        this.destination = destination;
        this.orderXml = orderXml;
        this.addressXml = addressXml;
        this.status = status;
        this.prices = prices;
        this.customerId = customerId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getOrderXml() {
        return orderXml;
    }

    public void setOrderXml(String orderXml) {
        this.orderXml = orderXml;
    }

    public String getAddressXml() {
        return addressXml;
    }

    public void setAddressXml(String addressXml) {
        this.addressXml = addressXml;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ArticlePrice> getPrices() {
        return prices;
    }

    public void setPrices(List<ArticlePrice> prices) {
        this.prices = prices;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
