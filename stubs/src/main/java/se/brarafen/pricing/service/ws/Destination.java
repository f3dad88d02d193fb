/*
 * Stand-in for a client class of the PVT pricing web service (outside this program), in the wsimport
 * style: a destination.
 */
package se.brarafen.pricing.service.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "destination", propOrder = { "destinationId", "name", "iso", "eu", "europa", "information", "active" })
public class Destination {

    protected String destinationId;
    protected String name;
    protected String iso;
    protected boolean eu;
    protected boolean europa;
    protected String information;
    protected boolean active;

    public String getDestinationId() {
        return destinationId;
    }

    public void setDestinationId(String value) {
        this.destinationId = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getIso() {
        return iso;
    }

    public void setIso(String value) {
        this.iso = value;
    }

    public boolean isEu() {
        return eu;
    }

    public void setEu(boolean value) {
        this.eu = value;
    }

    public boolean isEuropa() {
        return europa;
    }

    public void setEuropa(boolean value) {
        this.europa = value;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String value) {
        this.information = value;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean value) {
        this.active = value;
    }

}
