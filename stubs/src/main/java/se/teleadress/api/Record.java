/*
 * Stand-in for a client class of the Teleadress NNAPI web service (outside this program), written by hand in the wsimport style: one person or business of the directory.
 */
package se.teleadress.api;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Record", namespace = "http://api.teleadress.se/", propOrder = { "title", "firstName", "middleName", "lastName", "birthDate", "streetName", "streetNumber", "streetSuffix", "zipCode", "locality", "countyName", "telephones", "mobiles" })
public class Record {

    protected String title;
    protected String firstName;
    protected String middleName;
    protected String lastName;
    protected String birthDate;
    protected String streetName;
    protected String streetNumber;
    protected String streetSuffix;
    protected String zipCode;
    protected String locality;
    protected String countyName;
    protected String telephones;
    protected String mobiles;

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String value) {
        this.firstName = value;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String value) {
        this.middleName = value;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String value) {
        this.lastName = value;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String value) {
        this.birthDate = value;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String value) {
        this.streetName = value;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(String value) {
        this.streetNumber = value;
    }

    public String getStreetSuffix() {
        return streetSuffix;
    }

    public void setStreetSuffix(String value) {
        this.streetSuffix = value;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String value) {
        this.zipCode = value;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String value) {
        this.locality = value;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String value) {
        this.countyName = value;
    }

    public String getTelephones() {
        return telephones;
    }

    public void setTelephones(String value) {
        this.telephones = value;
    }

    public String getMobiles() {
        return mobiles;
    }

    public void setMobiles(String value) {
        this.mobiles = value;
    }
}
