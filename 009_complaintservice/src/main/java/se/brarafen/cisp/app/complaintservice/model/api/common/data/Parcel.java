/*
 * Holds a parcel's weight, weight unit and size in a plain serializable bean. The weight number
 * means nothing without weightUnit, and size is free text that is neither parsed nor checked here.
 */
package se.brarafen.cisp.app.complaintservice.model.api.common.data;

import java.io.Serializable;

/**
 * A parcel's weight (in weightUnit) and size ("width x length x height" in metres).
 */
public class Parcel implements Serializable {

    private static final long serialVersionUID = 1L;

    private Double weight;

    private WeightUnit weightUnit;

    private String size;

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public WeightUnit getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(WeightUnit weightUnit) {
        this.weightUnit = weightUnit;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
