/*
 * Stand-in for a client class of the PVT pricing web service (outside this program), in the wsimport
 * style: a price query: parcel, destination, sender and receiver.
 */
package se.brarafen.pricing.service.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "serviceQuery", propOrder = { "marketplaceId", "destinationId", "weight", "length", "height", "width", "diameter", "insuranceAmount", "valueAmount", "codAmount", "contentType", "forfrankerat", "companyRecipient", "companySender", "contractCustomer", "deliveryTime", "deliveryToDoor", "frankMachine", "receivingZipCode", "sendingZipCode", "useFakeInfo", "internet" })
public class ServiceQuery {

    protected String marketplaceId;
    protected String destinationId;
    protected Integer weight;
    protected Integer length;
    protected Integer height;
    protected Integer width;
    protected Integer diameter;
    protected Double insuranceAmount;
    protected Double valueAmount;
    protected Double codAmount;
    protected String contentType;
    protected Boolean forfrankerat;
    protected boolean companyRecipient;
    protected boolean companySender;
    protected boolean contractCustomer;
    protected DeliveryTime deliveryTime;
    protected boolean deliveryToDoor;
    protected boolean frankMachine;
    protected String receivingZipCode;
    protected String sendingZipCode;
    protected boolean useFakeInfo;
    protected Boolean internet;

    public String getMarketplaceId() {
        return marketplaceId;
    }

    public void setMarketplaceId(String value) {
        this.marketplaceId = value;
    }

    public String getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(String value) {
        this.destinationId = value;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer value) {
        this.weight = value;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer value) {
        this.length = value;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer value) {
        this.height = value;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer value) {
        this.width = value;
    }

    public Integer getDiameter() {
        return diameter;
    }

    public void setDiameter(Integer value) {
        this.diameter = value;
    }

    public Double getInsuranceAmount() {
        return insuranceAmount;
    }

    public void setInsuranceAmount(Double value) {
        this.insuranceAmount = value;
    }

    public Double getValueAmount() {
        return valueAmount;
    }

    public void setValueAmount(Double value) {
        this.valueAmount = value;
    }

    public Double getCodAmount() {
        return codAmount;
    }

    public void setCodAmount(Double value) {
        this.codAmount = value;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String value) {
        this.contentType = value;
    }

    public Boolean getForfrankerat() {
        return forfrankerat;
    }

    public void setForfrankerat(Boolean value) {
        this.forfrankerat = value;
    }

    public boolean isCompanyRecipient() {
        return companyRecipient;
    }

    public void setCompanyRecipient(boolean value) {
        this.companyRecipient = value;
    }

    public boolean isCompanySender() {
        return companySender;
    }

    public void setCompanySender(boolean value) {
        this.companySender = value;
    }

    public boolean isContractCustomer() {
        return contractCustomer;
    }

    public void setContractCustomer(boolean value) {
        this.contractCustomer = value;
    }

    public DeliveryTime getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(DeliveryTime value) {
        this.deliveryTime = value;
    }

    public boolean isDeliveryToDoor() {
        return deliveryToDoor;
    }

    public void setDeliveryToDoor(boolean value) {
        this.deliveryToDoor = value;
    }

    public boolean isFrankMachine() {
        return frankMachine;
    }

    public void setFrankMachine(boolean value) {
        this.frankMachine = value;
    }

    public String getReceivingZipCode() {
        return receivingZipCode;
    }

    public void setReceivingZipCode(String value) {
        this.receivingZipCode = value;
    }

    public String getSendingZipCode() {
        return sendingZipCode;
    }

    public void setSendingZipCode(String value) {
        this.sendingZipCode = value;
    }

    public boolean isUseFakeInfo() {
        return useFakeInfo;
    }

    public void setUseFakeInfo(boolean value) {
        this.useFakeInfo = value;
    }

    public Boolean getInternet() {
        return internet;
    }

    public void setInternet(Boolean value) {
        this.internet = value;
    }

}
