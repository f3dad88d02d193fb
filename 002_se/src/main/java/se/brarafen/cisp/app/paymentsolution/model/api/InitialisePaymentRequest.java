/*
 * Extends the base payment request with customer details, a user id, currency, language and a
 * transfer text, all optional Strings. This class's propOrder covers only these properties; the
 * inherited ones are ordered by the base class and precede them in the XML. Every property left
 * unset stays null, and JAXB leaves null elements out when marshalling.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Renaming the class leaves the schema type name PaymentRequest unchanged, whereas changing the
 * name here changes the schema.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(
    name = "PaymentRequest",
    propOrder = {"customerName", "customerAddress", "customerZip", "customerCity", "customerAtt", "customerCountry", "customerVatNo", "userId", "currency", "language", "transferText"}
)
public class InitialisePaymentRequest extends InitialisePaymentBaseRequest implements Serializable {
    // A fixed serialVersionUID keeps serialized instances readable after compatible edits to the
    // class.
    private static final long serialVersionUID = 6709076567381304733L;
    private String customerName;
    private String customerAddress;
    private String customerZip;
    private String customerCity;
    private String customerAtt;
    private String customerCountry;
    private String customerVatNo;
    // userId is a String here, unlike the numeric clientId inherited from the base request.
    private String userId;
    private String currency;
    private String language;
    private String transferText;

    public InitialisePaymentRequest() {
    }

    @XmlElement(required = false)
    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String value) {
        this.language = value;
    }

    // Currency is optional in this request, although GetTransactionDetailsResponse marks its
    // currency element as required.
    @XmlElement(required = false)
    public String getCurrency() {
        return this.currency;
    }

    public void setCurrency(String value) {
        this.currency = value;
    }

    @XmlElement(required = false)
    public String getCustomerName() {
        return this.customerName;
    }

    public void setCustomerName(String value) {
        this.customerName = value;
    }

    @XmlElement(required = false)
    public String getCustomerAddress() {
        return this.customerAddress;
    }

    public void setCustomerAddress(String value) {
        this.customerAddress = value;
    }

    @XmlElement(required = false)
    public String getCustomerZip() {
        return customerZip;
    }

    public void setCustomerZip(String customerZip) {
        this.customerZip = customerZip;
    }

    @XmlElement(required = false)
    public String getCustomerCity() {
        return customerCity;
    }

    public void setCustomerCity(String customerCity) {
        this.customerCity = customerCity;
    }

    @XmlElement(required = false)
    public String getCustomerCountry() {
        return customerCountry;
    }

    public void setCustomerCountry(String customerCountry) {
        this.customerCountry = customerCountry;
    }

    @XmlElement(required = false)
    public String getCustomerVatNo() {
        return customerVatNo;
    }

    public void setCustomerVatNo(String customerVatNo) {
        this.customerVatNo = customerVatNo;
    }

    @XmlElement(required = false)
    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @XmlElement(required = false)
    public String getTransferText() {
        return this.transferText;
    }

    public void setTransferText(String transferText) {
        this.transferText = transferText;
    }

    // customerAtt sits fifth in propOrder even though its accessors come last here; XML element
    // order follows propOrder, not declaration order.
    public void setCustomerAtt(String customerAtt) {
        this.customerAtt = customerAtt;
    }

    @XmlElement(required = false)
    public String getCustomerAtt() {
        return customerAtt;
    }
}
