/*
 * Stand-in for the generated client class DT_DeliveredServiceRequest of the SAP PI delivered-service
 * interface (revenue posting, outside this program): a header with the sender and one delivered
 * service with its amounts in öre.
 */
package se.brarafen.ws.drbyran.i_portal_ws;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DT_DeliveredServiceRequest", propOrder = { "header", "service" })
public class DTDeliveredServiceRequest {

    @XmlElement(name = "Header", required = true)
    protected DTDeliveredServiceRequest.Header header;
    @XmlElement(name = "Service", required = true)
    protected DTDeliveredServiceRequest.Service service;

    public DTDeliveredServiceRequest.Header getHeader() {
        return header;
    }

    public void setHeader(DTDeliveredServiceRequest.Header value) {
        this.header = value;
    }

    public DTDeliveredServiceRequest.Service getService() {
        return service;
    }

    public void setService(DTDeliveredServiceRequest.Service value) {
        this.service = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "senderID" })
    public static class Header {

        @XmlElement(name = "SenderID", required = true)
        protected String senderID;

        public String getSenderID() {
            return senderID;
        }

        public void setSenderID(String value) {
            this.senderID = value;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "companyCode", "customerID", "deliveryID", "externalID", "articleID", "quantity", "baseUnitOfMeasure", "amountNoTax", "taxAmount", "totalAmount", "taxRate", "taxCountry", "currency", "dateCommitted" })
    public static class Service {

        @XmlElement(name = "CompanyCode", required = true)
        protected String companyCode;

        @XmlElement(name = "CustomerID", required = true)
        protected String customerID;

        @XmlElement(name = "DeliveryID", required = true)
        protected String deliveryID;

        @XmlElement(name = "ExternalID")
        protected String externalID;

        @XmlElement(name = "ArticleID", required = true)
        protected String articleID;

        @XmlElement(name = "Quantity")
        protected BigDecimal quantity;

        @XmlElement(name = "BaseUnitOfMeasure")
        protected String baseUnitOfMeasure;

        @XmlElement(name = "AmountNoTax")
        protected long amountNoTax;

        @XmlElement(name = "TaxAmount")
        protected long taxAmount;

        @XmlElement(name = "TotalAmount")
        protected long totalAmount;

        @XmlElement(name = "TaxRate", required = true)
        protected BigDecimal taxRate;

        @XmlElement(name = "TaxCountry", required = true)
        protected String taxCountry;

        @XmlElement(name = "Currency", required = true)
        protected String currency;

        @XmlElement(name = "DateCommitted", required = true)
        @XmlSchemaType(name = "date")
        protected XMLGregorianCalendar dateCommitted;

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String value) {
            this.companyCode = value;
        }

        public String getCustomerID() {
            return customerID;
        }

        public void setCustomerID(String value) {
            this.customerID = value;
        }

        public String getDeliveryID() {
            return deliveryID;
        }

        public void setDeliveryID(String value) {
            this.deliveryID = value;
        }

        public String getExternalID() {
            return externalID;
        }

        public void setExternalID(String value) {
            this.externalID = value;
        }

        public String getArticleID() {
            return articleID;
        }

        public void setArticleID(String value) {
            this.articleID = value;
        }

        public BigDecimal getQuantity() {
            return quantity;
        }

        public void setQuantity(BigDecimal value) {
            this.quantity = value;
        }

        public String getBaseUnitOfMeasure() {
            return baseUnitOfMeasure;
        }

        public void setBaseUnitOfMeasure(String value) {
            this.baseUnitOfMeasure = value;
        }

        public long getAmountNoTax() {
            return amountNoTax;
        }

        public void setAmountNoTax(long value) {
            this.amountNoTax = value;
        }

        public long getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(long value) {
            this.taxAmount = value;
        }

        public long getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(long value) {
            this.totalAmount = value;
        }

        public BigDecimal getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(BigDecimal value) {
            this.taxRate = value;
        }

        public String getTaxCountry() {
            return taxCountry;
        }

        public void setTaxCountry(String value) {
            this.taxCountry = value;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String value) {
            this.currency = value;
        }

        public XMLGregorianCalendar getDateCommitted() {
            return dateCommitted;
        }

        public void setDateCommitted(XMLGregorianCalendar value) {
            this.dateCommitted = value;
        }
    }
}
