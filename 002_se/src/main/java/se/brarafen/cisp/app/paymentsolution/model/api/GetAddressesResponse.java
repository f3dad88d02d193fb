/*
 * Wraps a list of addresses for JAXB as the single property "addresses". The list-taking
 * constructor and the setter store the caller's list itself, not a copy.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The addresses the invoice provider holds for a personal or organisation number.
 */
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(name = "GetAddressesResponse", propOrder = {"addresses"})
public class GetAddressesResponse implements Serializable {

    private static final long serialVersionUID = -2046338137851129413L;

    // Null until set, so readers must handle both null and an empty list.
    private List<Address> addresses;

    // JAXB needs this no-argument constructor to create the object before calling the setter.
    public GetAddressesResponse() {
    }

    public GetAddressesResponse(List<Address> addresses) {
        this.addresses = addresses;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }
}
