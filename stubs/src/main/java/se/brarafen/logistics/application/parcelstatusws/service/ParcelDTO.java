/* Stand-in for a generated client class of Ella's parcel status web service (see package-info). */
package se.brarafen.logistics.application.parcelstatusws.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "parcelDTO", propOrder = { "parcelId", "sapCustomerNumber", "customerReference", "retailer", "recipientName", "status", "dateCollected", "estimatedDateDelivery", "parcelError" })
public class ParcelDTO {

    protected String parcelId;
    protected String sapCustomerNumber;
    protected String customerReference;
    protected String retailer;
    protected String recipientName;
    protected ParcelStatus status;
    protected String dateCollected;
    protected String estimatedDateDelivery;
    protected String parcelError;

    public String getParcelId() {
        return parcelId;
    }

    public void setParcelId(String value) {
        this.parcelId = value;
    }

    public String getSapCustomerNumber() {
        return sapCustomerNumber;
    }

    public void setSapCustomerNumber(String value) {
        this.sapCustomerNumber = value;
    }

    public String getCustomerReference() {
        return customerReference;
    }

    public void setCustomerReference(String value) {
        this.customerReference = value;
    }

    public String getRetailer() {
        return retailer;
    }

    public void setRetailer(String value) {
        this.retailer = value;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String value) {
        this.recipientName = value;
    }

    public ParcelStatus getStatus() {
        return status;
    }

    public void setStatus(ParcelStatus value) {
        this.status = value;
    }

    public String getDateCollected() {
        return dateCollected;
    }

    public void setDateCollected(String value) {
        this.dateCollected = value;
    }

    public String getEstimatedDateDelivery() {
        return estimatedDateDelivery;
    }

    public void setEstimatedDateDelivery(String value) {
        this.estimatedDateDelivery = value;
    }

    public String getParcelError() {
        return parcelError;
    }

    public void setParcelError(String value) {
        this.parcelError = value;
    }
}
