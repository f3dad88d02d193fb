/*
 * Stand-in for a client class of Pablo's SkickaService web service (outside this program), in the
 * wsimport style: a paid booking.
 */
package se.brarafen.pablo.skickaservice.serviceapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "skickaData", propOrder = { "baseArticlePrice", "baseServiceLeveransId", "baseServiceSapProductId", "baseServiceId", "baseServiceName", "bookingId", "diameter", "fromAddress", "height", "kolliNrSeriesType", "length", "orderNumber", "payedForPrint", "productCode", "transactionId", "weight", "width", "totalPrice", "toAddress", "additionalFields", "additionalServices", "marketPlaceId", "marketPlaceBookingId" })
public class SkickaData {

    protected PriceData baseArticlePrice;
    protected String baseServiceLeveransId;
    protected String baseServiceSapProductId;
    protected String baseServiceId;
    protected String baseServiceName;
    protected String bookingId;
    protected Integer diameter;
    protected AdressData fromAddress;
    protected Integer height;
    protected Integer kolliNrSeriesType;
    protected Integer length;
    protected String orderNumber;
    protected Boolean payedForPrint;
    protected String productCode;
    protected String transactionId;
    protected Integer weight;
    protected Integer width;
    protected PriceData totalPrice;
    protected AdressData toAddress;
    protected AdditionalFields additionalFields;
    protected ArrayOfadditionalService additionalServices;
    protected String marketPlaceId;
    protected String marketPlaceBookingId;

    public PriceData getBaseArticlePrice() {
        return baseArticlePrice;
    }

    public void setBaseArticlePrice(PriceData value) {
        this.baseArticlePrice = value;
    }

    public String getBaseServiceLeveransId() {
        return baseServiceLeveransId;
    }

    public void setBaseServiceLeveransId(String value) {
        this.baseServiceLeveransId = value;
    }

    public String getBaseServiceSapProductId() {
        return baseServiceSapProductId;
    }

    public void setBaseServiceSapProductId(String value) {
        this.baseServiceSapProductId = value;
    }

    public String getBaseServiceId() {
        return baseServiceId;
    }

    public void setBaseServiceId(String value) {
        this.baseServiceId = value;
    }

    public String getBaseServiceName() {
        return baseServiceName;
    }

    public void setBaseServiceName(String value) {
        this.baseServiceName = value;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String value) {
        this.bookingId = value;
    }

    public Integer getDiameter() {
        return diameter;
    }

    public void setDiameter(Integer value) {
        this.diameter = value;
    }

    public AdressData getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(AdressData value) {
        this.fromAddress = value;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer value) {
        this.height = value;
    }

    public Integer getKolliNrSeriesType() {
        return kolliNrSeriesType;
    }

    public void setKolliNrSeriesType(Integer value) {
        this.kolliNrSeriesType = value;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer value) {
        this.length = value;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String value) {
        this.orderNumber = value;
    }

    public Boolean getPayedForPrint() {
        return payedForPrint;
    }

    public void setPayedForPrint(Boolean value) {
        this.payedForPrint = value;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String value) {
        this.productCode = value;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String value) {
        this.transactionId = value;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer value) {
        this.weight = value;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer value) {
        this.width = value;
    }

    public PriceData getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(PriceData value) {
        this.totalPrice = value;
    }

    public AdressData getToAddress() {
        return toAddress;
    }

    public void setToAddress(AdressData value) {
        this.toAddress = value;
    }

    public AdditionalFields getAdditionalFields() {
        return additionalFields;
    }

    public void setAdditionalFields(AdditionalFields value) {
        this.additionalFields = value;
    }

    public ArrayOfadditionalService getAdditionalServices() {
        return additionalServices;
    }

    public void setAdditionalServices(ArrayOfadditionalService value) {
        this.additionalServices = value;
    }

    public String getMarketPlaceId() {
        return marketPlaceId;
    }

    public void setMarketPlaceId(String value) {
        this.marketPlaceId = value;
    }

    public String getMarketPlaceBookingId() {
        return marketPlaceBookingId;
    }

    public void setMarketPlaceBookingId(String value) {
        this.marketPlaceBookingId = value;
    }
}
