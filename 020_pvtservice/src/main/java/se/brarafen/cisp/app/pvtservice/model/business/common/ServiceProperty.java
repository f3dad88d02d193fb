/*
 * A mutable key and value pair describing a service. It can be built empty and filled field by
 * field through the setters, or made whole in one step by the two-argument constructor.
 */
package se.brarafen.cisp.app.pvtservice.model.business.common;

import java.io.Serializable;

/**
 * A key and value describing a service (its "info." and "filter." properties).
 */
public class ServiceProperty implements Serializable {

    private String key;
    private String value;

    public ServiceProperty() {
    }

    public ServiceProperty(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
