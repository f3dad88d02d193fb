/*
 * Maps each COUNTRY row to an entity with no setters, so the persistence provider fills the fields
 * itself. The named query getAllCountries returns every row ordered by COUNTRY_ID.
 */
package se.brarafen.directlinkusermanagement.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * A country that has a Direct Link site (table COUNTRY).
 */
@Entity
@Table(name = "COUNTRY")
@NamedQuery(name = "directlink.Country.getAllCountries", query = "select c from Country c order by c.id")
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
