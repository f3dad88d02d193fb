/*
 * Serializable description of a destination: id, display name, ISO code, EU and Europe flags, and
 * free-text information. Instances order by name through compareTo, so a sorted collection lists
 * destinations lexicographically by name.
 */
package se.brarafen.cisp.app.pvtservice.model.business.common;

import java.io.Serializable;

public class Destination implements Serializable, Comparable<Destination> {

    private String destinationId;
    private boolean eu;
    private boolean europe;
    private String iso;
    private String name;
    private String information;


    /**
     * Parameter order is id, name, iso, eu, europe, information; name and iso are both String, so
     * swapping them compiles without complaint.
     */
    public Destination(String destinationId, String name, String iso, boolean eu, boolean europe, String information) {
        this.destinationId = destinationId;
        this.name = name;
        this.iso = iso;
        this.eu = eu;
        this.europe = europe;
        this.information = information;
    }


    public Destination() {
    }


    public String getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(String destinationId) {
        this.destinationId = destinationId;
    }

    public boolean isEu() {
        return eu;
    }

    public void setEu(boolean eu) {
        this.eu = eu;
    }

    public boolean isEurope() {
        return europe;
    }

    public void setEurope(boolean europe) {
        this.europe = europe;
    }

    public String getIso() {
        return iso;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Compares names only, case-sensitively by char value; two destinations with the same name but
     * different ids compare as 0, and a null name on either side throws NullPointerException.
     */
    @Override
    public int compareTo(Destination d) {
        return this.getName().compareTo(d.getName());
    }


    public void setInformation(String information) {
        this.information = information;
    }

    public String getInformation() {
        return information;
    }

}
