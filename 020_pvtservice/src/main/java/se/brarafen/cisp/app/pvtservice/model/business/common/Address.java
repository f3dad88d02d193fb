package se.brarafen.cisp.app.pvtservice.model.business.common;

import java.io.Serializable;

/**
 * The address of a sender or recipient: a company name (empty for a private person) and a zip code.
 */
public class Address implements Serializable {

    private String company;
    private String zip;

    public Address() {
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

}
