/*
 * Serializable description of one service offering: names and descriptions, id, base service,
 * additional services, size limits, weight intervals, delivery info, two prices and optional
 * properties. It is built either all at once through the fifteen-argument constructor, or empty
 * and then filled through setters. It does no validation or derivation of its own, so every value
 * is exactly what the caller put in.
 */
package se.brarafen.cisp.app.pvtservice.model.business.common;

import java.io.Serializable;
import java.util.List;

public class ServiceInfo implements Serializable {

    private String name;
    private String description;
    private String longDescription;
    private String id;
    private BaseServiceInfo baseService;
    private List<AdditionalServiceInfo> additionalServices;
    private Size minSize;
    private Size maxSize;
    /**
     * A third Size beside the minimum and maximum, set and read independently of both.
     */
    private Size skrymmandeSize;
    /**
     * Held as given; nothing here sorts the list or checks that it is non-empty.
     */
    private List<Integer> weightIntervals;
    private DeliveryInfo deliveryInfo;
    /**
     * Kept apart from retailPrice, so the two prices can hold different values for the same
     * service.
     */
    private Price price;
    private Price retailPrice;
    private List<ServiceProperty> properties;
    /**
     * Boxed so it can be null, a third state besides true and false; unboxing a null into a
     * boolean throws NullPointerException.
     */
    private Boolean rollIsAllowed;

    /**
     * Stores every argument as given, including the list references, so later changes a caller
     * makes to those lists show through this object. Argument order matters because adjacent
     * parameters share types: four String, three Size and two Price.
     */
    public ServiceInfo(String name, String description, String longDescription, String id,
                       BaseServiceInfo baseService,
                       List<AdditionalServiceInfo> additionalServices, Size minSize, Size maxSize, Size skrymmandeSize,
                       List<Integer> weightIntervals, DeliveryInfo deliveryInfo, Price price, Price retailPrice, List<ServiceProperty> properties,
                       Boolean rollIsAllowed) {
        super();
        this.name = name;
        this.description = description;
        this.longDescription = longDescription;
        this.id = id;
        this.baseService = baseService;
        this.additionalServices = additionalServices;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.skrymmandeSize = skrymmandeSize;
        this.weightIntervals = weightIntervals;
        this.deliveryInfo = deliveryInfo;
        this.price = price;
        this.retailPrice = retailPrice;
        this.properties = properties;
        this.rollIsAllowed = rollIsAllowed;
    }

    /**
     * Leaves every field null, so each getter returns null until the matching setter runs.
     */
    public ServiceInfo() {
        super();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public BaseServiceInfo getBaseService() {
        return baseService;
    }

    public void setBaseService(BaseServiceInfo baseService) {
        this.baseService = baseService;
    }

    /**
     * Returns the held list itself, not a copy, so adding to it changes this object.
     */
    public List<AdditionalServiceInfo> getAdditionalServices() {
        return additionalServices;
    }

    public void setAdditionalServices(List<AdditionalServiceInfo> additionalServices) {
        this.additionalServices = additionalServices;
    }

    public Size getMinSize() {
        return minSize;
    }

    public void setMinSize(Size minSize) {
        this.minSize = minSize;
    }

    public Size getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(Size maxSize) {
        this.maxSize = maxSize;
    }

    public Size getSkrymmandeSize() {
        return skrymmandeSize;
    }

    public void setSkrymmandeSize(Size skrymmandeSize) {
        this.skrymmandeSize = skrymmandeSize;
    }

    public List<Integer> getWeightIntervals() {
        return weightIntervals;
    }

    public void setWeightIntervals(List<Integer> weightInterval) {
        this.weightIntervals = weightInterval;
    }

    public DeliveryInfo getDeliveryInfo() {
        return deliveryInfo;
    }

    public void setDeliveryInfo(DeliveryInfo deliveryInfo) {
        this.deliveryInfo = deliveryInfo;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public Price getPrice() {
        return price;
    }

    public void setProperties(List<ServiceProperty> properties) {
        this.properties = properties;
    }

    public List<ServiceProperty> getProperties() {
        return properties;
    }

    public void setRetailPrice(Price retailPrice) {
        this.retailPrice = retailPrice;
    }

    public Price getRetailPrice() {
        return retailPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public Boolean getRollIsAllowed() {
        return rollIsAllowed;
    }

    public void setRollIsAllowed(Boolean rollIsAllowed) {
        this.rollIsAllowed = rollIsAllowed;
    }

}
