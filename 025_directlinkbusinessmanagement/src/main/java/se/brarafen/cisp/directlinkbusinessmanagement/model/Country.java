/*
 * Read-only JPA mapping of the COUNTRY table. It has no setters, and because @Id sits on a field,
 * the persistence provider fills the fields directly. The entity name DLBusinessCountry keeps it
 * apart in JPQL from any other entity named Country.
 */
package se.brarafen.cisp.directlinkbusinessmanagement.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A country of a Direct Link site (table COUNTRY).
 */
@Entity(name = "DLBusinessCountry")
@Table(name = "COUNTRY")
public class Country implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "COUNTRY_ID")
    private Long id;

    @Column(name = "COUNTRY_NAME")
    private String countryName;

    @Column(name = "COUNTRY_ISO_CODE")
    private String countryIsoCode;

    public Long getId() {
        return id;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryIsoCode() {
        return countryIsoCode;
    }
}
