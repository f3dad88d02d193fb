/*
 * Stand-in for a client class of Pablo's SkickaService web service (outside this program), in the
 * wsimport style: an additional service of a booking.
 */
package se.brarafen.pablo.skickaservice.serviceapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "additionalService", propOrder = { "id", "name", "leveransId", "sapProductId", "price" })
public class AdditionalService {

    protected String id;
    protected String name;
    protected String leveransId;
    protected String sapProductId;
    protected PriceData price;

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getLeveransId() {
        return leveransId;
    }

    public void setLeveransId(String value) {
        this.leveransId = value;
    }

    public String getSapProductId() {
        return sapProductId;
    }

    public void setSapProductId(String value) {
        this.sapProductId = value;
    }

    public PriceData getPrice() {
        return price;
    }

    public void setPrice(PriceData value) {
        this.price = value;
    }
}
