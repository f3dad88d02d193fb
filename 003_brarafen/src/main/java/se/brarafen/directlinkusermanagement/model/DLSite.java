package se.brarafen.directlinkusermanagement.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * A Direct Link site (table SITE): its country, the address of its BMS portal service and its
 * contact e-mail address. The first three digits of a customer number are its site id.
 */
@Entity
@Table(name = "SITE")
@NamedQuery(name = "directlink.DLSite.getAllSites", query = "select s from DLSite s order by s.id")
public class DLSite implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "SITE_ID")
    private Long id;

    @ManyToOne
    @JoinColumn(name = "COUNTRY_ID")
    private Country country;

    @Column(name = "URL")
    private String url;

    @Column(name = "CONTACT_EMAIL")
    private String contactEmail;

    public Long getId() {
        return id;
    }

    public Country getCountry() {
        return country;
    }

    public String getUrl() {
        return url;
    }

    public String getContactEmail() {
        return contactEmail;
    }
}
