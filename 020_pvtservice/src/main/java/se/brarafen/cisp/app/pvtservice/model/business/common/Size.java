/*
 * Holds the measurements of a parcel as five nullable Integers. They are set together through the
 * five-argument constructor or one by one through the setters.
 */
package se.brarafen.cisp.app.pvtservice.model.business.common;

import java.io.Serializable;

/**
 * Size of a parcel in millimetres; null or -1 where not given.
 */
public class Size implements Serializable {

    /**
     * Integer rather than int, so a missing value can be null as well as -1. Reading one into an
     * int unboxes it and throws NullPointerException when it is null.
     */
    private Integer diameter;
    private Integer length;
    private Integer width;
    private Integer height;
    private Integer lengthWidthHeight;

    public Size() {
    }

    /**
     * Arguments go in the order diameter, length, width, height, lengthWidthHeight. Since all are
     * Integer, swapping two still compiles, so callers must keep this order.
     */
    public Size(Integer diameter, Integer length, Integer width, Integer height, Integer lengthWidthHeight) {
        this.diameter = diameter;
        this.length = length;
        this.width = width;
        this.height = height;
        this.lengthWidthHeight = lengthWidthHeight;
    }

    public Integer getDiameter() {
        return diameter;
    }

    public void setDiameter(Integer diameter) {
        this.diameter = diameter;
    }

    public Integer getLength() {
        return length;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getLengthWidthHeight() {
        return lengthWidthHeight;
    }

    public void setLengthWidthHeight(Integer lengthWidthHeight) {
        this.lengthWidthHeight = lengthWidthHeight;
    }

}
