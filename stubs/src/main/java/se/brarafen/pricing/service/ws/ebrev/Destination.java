/*
 * Stand-in for a client class of the PVT bulk-mail pricing web service (outside this program), in the
 * wsimport style: a bulk-mail destination.
 */
package se.brarafen.pricing.service.ws.ebrev;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "destination", propOrder = { "destinationId", "name", "iso", "eu", "europa", "active", "print" })
public class Destination {

    protected String destinationId;
    protected String name;
    protected String iso;
    protected boolean eu;
    protected boolean europa;
    protected boolean active;
    protected String print;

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

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean value) {
        this.active = value;
    }

    public String getPrint() {
        return print;
    }

    public void setPrint(String value) {
        this.print = value;
    }

}
