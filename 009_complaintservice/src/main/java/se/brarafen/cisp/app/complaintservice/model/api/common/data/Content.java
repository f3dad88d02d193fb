/*
 * Describes a parcel's contents as a plain serializable bean with no validation. The serial
 * numbers sit in one list that can be read whole or, through getSerialNumber, one at a time
 * without an index exception.
 */
package se.brarafen.cisp.app.complaintservice.model.api.common.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The contents of a parcel: description, weight (kg), quantity, serial numbers and looks.
 */
public class Content implements Serializable {

    private static final long serialVersionUID = 1L;

    private String description;

    private Double weight;

    private Integer quantity;

    /**
     * Typed as ArrayList, so callers must pass one; the list is stored and returned without
     * copying, so changes on either side are shared.
     */
    private ArrayList<String> serialNumberList;

    private String colour;

    private String model;

    private String brand;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public ArrayList<String> getSerialNumberList() {
        return serialNumberList;
    }

    public void setSerialNumberList(ArrayList<String> serialNumberList) {
        this.serialNumberList = serialNumberList;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * The serial number at that place of the list, or null when the list is shorter.
     */
    public String getSerialNumber(int index) {
        // Gives null instead of throwing for a null list or an index out of range: with two
        // numbers, index 1 gives the second, and index 2 or -1 gives null. A null element at a
        // valid index is also returned as null.
        return serialNumberList == null || index < 0 || index >= serialNumberList.size() ? null : serialNumberList.get(index);
    }

}
