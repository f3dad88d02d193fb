/*
 * Serializable result of validating a service: the validated base and additional services, a code,
 * the size and weight, a price, a reference-number serial type and delivery info. It is a plain
 * holder filled through the constructor or setters, with no checks of its own.
 */
package se.brarafen.cisp.app.pvtservice.model.business.common;

import java.io.Serializable;
import java.util.List;

public class ValidatedService  implements Serializable {

    private ValidatedBaseService    baseService;
    private List<ValidatedAdditionalService> additionalServices;
    private String                  code;
    private Size                    size;
    private Integer                 weight;
    private Price                   price;
    /**
     * Boxed, so null is possible and distinct from 0.
     */
    private Integer                 referenceNumberSerialType;
    private DeliveryInfo            deliveryInfo;

    /**
     * Argument order is base service, additional services, code, size, weight, price, serial type,
     * delivery info. Weight and serial type are both Integer, so swapping them compiles without
     * complaint. The list and object references are stored as given, not copied.
     */
    public ValidatedService(ValidatedBaseService baseservice, List<ValidatedAdditionalService> addsvcs, String code, Size size, Integer weight, Price price, Integer referencenumserialtype,
                            DeliveryInfo deliveryinfo) {
        super();
        this.baseService                = baseservice;
        this.additionalServices         = addsvcs;
        this.code                       = code;
        this.size                       = size;
        this.weight                     = weight;
        this.price                      = price;
        this.referenceNumberSerialType  = referencenumserialtype;
        this.deliveryInfo               = deliveryinfo;
    }
    /**
     * Leaves every field null until the setters run.
     */
    public ValidatedService(){
        super();
    }
    public ValidatedBaseService getBaseService() {
        return baseService;
    }
    public void setBaseService(ValidatedBaseService baseService) {
        this.baseService = baseService;
    }
    public List<ValidatedAdditionalService> getAdditionalServices() {
        return additionalServices;
    }
    public void setAdditionalServices(List<ValidatedAdditionalService> additionalServices) {
        this.additionalServices = additionalServices;
    }

    public Size getSize() {
        return size;
    }
    /**
     * The argument, whatever its name, becomes the size that getSize returns.
     */
    public void setSize(Size weightGroup) {
        this.size = weightGroup;
    }
    public Integer getWeight() {
        return weight;
    }
    public void setWeight(Integer weight) {
        this.weight = weight;
    }
    public Price getPrice() {
        return price;
    }
    public void setPrice(Price price) {
        this.price = price;
    }
    public void setReferenceNumberSerialType(Integer referenceNumberSerialType) {
        this.referenceNumberSerialType = referenceNumberSerialType;
    }
    public Integer getReferenceNumberSerialType() {
        return referenceNumberSerialType;
    }
    public DeliveryInfo getDeliveryInfo() {
        return deliveryInfo;
    }
    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }
    public void setCode(String code) {
        this.code = code;
    }
    public String getCode() {
        return code;
    }

}
