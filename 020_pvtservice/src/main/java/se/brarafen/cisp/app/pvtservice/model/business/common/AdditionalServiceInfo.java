/*
 * Describes one additional service that can be added to a service: its identifiers, names and
 * texts, whether it is forced or selected, and two prices. Besides the bean accessors, a copy
 * constructor builds an independent copy whose Price objects are duplicated. Callers can therefore
 * change prices or flags on the copy without touching a shared original.
 */
package se.brarafen.cisp.app.pvtservice.model.business.common;

import java.io.Serializable;

/**
 * An additional service of a service, with its prices.
 */
public class AdditionalServiceInfo implements Serializable {

    private String id;
    private String code;
    private String name;
    private String description;
    private String longDescription;
    private boolean forced;
    private boolean selected;
    private Price price;
    private Price retailPrice;

    /**
     * Leaves every String and Price null and both flags false until they are set.
     */
    public AdditionalServiceInfo() {
    }

    /** A copy that the caller may change without changing the original. */
    public AdditionalServiceInfo(AdditionalServiceInfo other) {
        // Assumes other is not null; a null argument throws NullPointerException here.
        this.id = other.id;
        this.code = other.code;
        this.name = other.name;
        this.description = other.description;
        this.longDescription = other.longDescription;
        this.forced = other.forced;
        this.selected = other.selected;
        // Each Price is copied through Price's own copy constructor, and a null price stays null.
        // Without this, the copy and the original would share one mutable Price, and changing one
        // would change both.
        this.price = other.price == null ? null : new Price(other.price);
        this.retailPrice = other.retailPrice == null ? null : new Price(other.retailPrice);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public boolean getForced() {
        return forced;
    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public Price getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(Price retailPrice) {
        this.retailPrice = retailPrice;
    }

}
