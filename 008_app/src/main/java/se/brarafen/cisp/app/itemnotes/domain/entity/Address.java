/*
 * Persists one postal and contact address in ITEMNOTES_ADDRESS and exposes every field except the
 * id to XML, because access NONE binds only the @XmlElement fields. It is filled once from the
 * itemnotes request Address by copying each field one to one. After that only the email can
 * change.
 */
package se.brarafen.cisp.app.itemnotes.domain.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The sender's or the receiver's address of a consignment.
 */
@Entity(name = "ITEMNOTES_ADDRESS")
@XmlAccessorType(XmlAccessType.NONE)
public class Address implements Serializable {

    /**
     * The id stays null until persist, when the provider takes one value from
     * ITEMNOTES_ADDRESS_SEQ per insert.
     */
    @Id
    @Column(name = "ADDRESS_ID")
    @GeneratedValue(generator = "AddressSeq", strategy = GenerationType.SEQUENCE)
    @SequenceGenerator(name = "AddressSeq", sequenceName = "ITEMNOTES_ADDRESS_SEQ", allocationSize = 1)
    private Long id;

    @XmlElement
    @Column(name = "FULL_NAME")
    private String fullName;

    @XmlElement
    @Column(name = "COMPANY")
    private String company;

    @XmlElement
    @Column(name = "STREET")
    private String street;

    @XmlElement
    @Column(name = "STREET2")
    private String street2;

    @XmlElement
    @Column(name = "ZIP")
    private String zip;

    @XmlElement
    @Column(name = "CITY")
    private String city;

    @XmlElement
    @Column(name = "COUNTRY")
    private String country;

    /**
     * With no name given, the XML element takes the field's own name, eMail, so renaming the field
     * renames the element.
     */
    @XmlElement
    @Column(name = "EMAIL")
    private String eMail;

    @XmlElement
    @Column(name = "PHONE")
    private String phone;

    @XmlElement
    @Column(name = "MOBILE")
    private String mobile;

    @XmlElement
    @Column(name = "DOOR_CODE")
    private String doorCode;

    /**
     * Used by the persistence provider, which fills the fields itself.
     */
    protected Address() {
    }

    /**
     * Copies all eleven fields straight across with no trimming or checks, so null or empty values
     * from the request are stored exactly as given.
     */
    public Address(se.brarafen.cisp.app.itemnotes.model.business.request.Address address) {
        this.fullName = address.getFullName();
        this.company = address.getCompany();
        this.street = address.getStreet();
        this.street2 = address.getStreet2();
        this.zip = address.getZip();
        this.city = address.getCity();
        this.country = address.getCountry();
        this.eMail = address.getEMail();
        this.phone = address.getPhone();
        this.mobile = address.getMobile();
        this.doorCode = address.getDoorCode();
    }

    public String getFullName() {
        return fullName;
    }

    public String getCompany() {
        return company;
    }

    public String getStreet() {
        return street;
    }

    public String getStreet2() {
        return street2;
    }

    public String getZip() {
        return zip;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getEMail() {
        return eMail;
    }

    /**
     * The only setter; every other field keeps the value the constructor copied in.
     */
    public void setEMail(String eMail) {
        this.eMail = eMail;
    }

    public String getPhone() {
        return phone;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDoorCode() {
        return doorCode;
    }
}
