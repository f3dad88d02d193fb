/*
 * Describes the base service of a service by id, ppid, name and short and long descriptions, as a
 * mutable bean. The copy constructor duplicates all five fields. Since they are Strings, which are
 * immutable, sharing them does not link the copy to the original.
 */
package se.brarafen.cisp.app.pvtservice.model.business.common;

import java.io.Serializable;

/**
 * The base service of a service.
 */
public class BaseServiceInfo implements Serializable {

    private String id;
    private String ppid;
    private String name;
    private String description;
    private String longDescription;

    public BaseServiceInfo() {
    }

    /** A copy that the caller may change without changing the original. */
    public BaseServiceInfo(BaseServiceInfo other) {
        // other must not be null, or this line throws NullPointerException.
        this.id = other.id;
        this.ppid = other.ppid;
        this.name = other.name;
        this.description = other.description;
        this.longDescription = other.longDescription;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPpid() {
        return ppid;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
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

}
