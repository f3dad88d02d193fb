/*
 * Describes one payment method by id, name and description, bound by JAXB in the order propOrder
 * gives. The no-arg constructor serves JAXB, and the three-argument one builds instances in code.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(name = "PaymentMethod", propOrder = {"id", "name", "description"})
public class PaymentMethod implements Serializable {
    // A fixed serialVersionUID keeps Java-serialized instances compatible across compatible class
    // changes.
    private static final long serialVersionUID = 114745370006652381L;
    private long id;
    private String name;
    private String description;

    public PaymentMethod() {
    }

    // Stores the values as given without null checks, although all three elements are marked
    // required.
    public PaymentMethod(long id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    @XmlElement(required = true)
    public long getId() {
        return this.id;
    }

    public void setId(long value) {
        this.id = value;
    }

    @XmlElement(required = true)
    public String getName() {
        return this.name;
    }

    public void setName(String value) {
        this.name = value;
    }

    @XmlElement(required = true)
    public String getDescription() {
        return this.description;
    }

    public void setDescription(String value) {
        this.description = value;
    }
}
