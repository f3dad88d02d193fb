/*
 * Holds one party of a complaint in a plain serializable bean: an id, first and last name, one
 * address string, postal code, city, a Country object, e-mail and phone. Nothing is validated, so
 * any field may be null or empty.
 */
package se.brarafen.cisp.app.complaintservice.model.api.common.data;

import java.io.Serializable;

/**
 * A party of a complaint (sender, receiver, contact person): customer number, name, address and
 * how to reach it.
 */
public class Party implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A String, so leading zeros in the number are kept.
     */
    private String id;

    private String firstName;

    private String lastName;

    /**
     * Street part only; postal code, city and country have their own fields.
     */
    private String address;

    private String postalCode;

    private String city;

    /**
     * A nested Country holding both code and name, not just a code; it is stored as given, so the
     * object is shared with the caller.
     */
    private Country country;

    private String email;

    private String telephone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
