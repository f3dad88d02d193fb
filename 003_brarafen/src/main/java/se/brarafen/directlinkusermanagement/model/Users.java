/*
 * Maps each USERS row to fourteen columns of plain user data, with no relations and no setters, so
 * the provider fills the fields directly and callers only read them. DLListUser maps the same
 * table with the same columns and adds the authority set. A change to a column mapping has to be
 * made in both classes.
 */
package se.brarafen.directlinkusermanagement.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A user of the user database BDB (table USERS, read only here): its id, status, name, contact
 * and address data. The TIM directory creates the rows.
 */
@Entity
@Table(name = "USERS")
public class Users implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "USERS_ID")
    private String usersId;

    @Column(name = "USERS_STATUS")
    private String userStatus;

    @Column(name = "E_MAIL")
    private String eMail;

    @Column(name = "FIRST_NAME")
    private String firstName;

    @Column(name = "LAST_NAME")
    private String lastName;

    @Column(name = "PHONE")
    private String phone;

    @Column(name = "CELL_PHONE")
    private String cellPhone;

    @Column(name = "CARE_OF_ADDRESS")
    private String careofAddress;

    @Column(name = "STREET_ADDRESS")
    private String streetAddress;

    @Column(name = "HOUSE_NUMBER")
    private String houseNumber;

    @Column(name = "POSTAL_CODE")
    private String postalCode;

    @Column(name = "CITY")
    private String city;

    /**
     * COUNTRY is held as a plain string, not as a link to the Country entity.
     */
    @Column(name = "COUNTRY")
    private String country;

    @Column(name = "COMPANY_POPULAR_NAME")
    private String companyPopularName;


    public String getUsersId() {
        return usersId;
    }

    public String getUserStatus() {
        return userStatus;
    }

    /**
     * Spelled getEMail here, while DLListUser and UserData use geteMail for the same value.
     * Callers that move data between these types must use each type's own spelling.
     */
    public String getEMail() {
        return eMail;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public String getCareofAddress() {
        return careofAddress;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCompanyPopularName() {
        return companyPopularName;
    }


}
