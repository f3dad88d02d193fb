/*
 * Stand-in for a client class of the Teleadress NNAPI web service (outside this program), written by hand in the wsimport style: the columns asked for (1 = asked).
 */
package se.teleadress.api.findperson;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryColumnsClass", namespace = "http://api.teleadress.se/findperson", propOrder = { "firstName", "lastName", "middleName", "coName", "streetName", "streetNumber", "streetSuffix", "zipCode", "telephones", "telephoneTexts", "teleRestriction", "birthDate", "communityCode", "communityName", "gender", "householdId", "individualId", "locality", "mobiles", "mobileTexts", "mobileUsage", "ssNo", "xcoord", "ycoord" })
public class QueryColumnsClass {

    protected int firstName;
    protected int lastName;
    protected int middleName;
    protected int coName;
    protected int streetName;
    protected int streetNumber;
    protected int streetSuffix;
    protected int zipCode;
    protected int telephones;
    protected int telephoneTexts;
    protected int teleRestriction;
    protected int birthDate;
    protected int communityCode;
    protected int communityName;
    protected int gender;
    protected int householdId;
    protected int individualId;
    protected int locality;
    protected int mobiles;
    protected int mobileTexts;
    protected int mobileUsage;
    protected int ssNo;
    protected int xcoord;
    protected int ycoord;

    public int getFirstName() {
        return firstName;
    }

    public void setFirstName(int value) {
        this.firstName = value;
    }

    public int getLastName() {
        return lastName;
    }

    public void setLastName(int value) {
        this.lastName = value;
    }

    public int getMiddleName() {
        return middleName;
    }

    public void setMiddleName(int value) {
        this.middleName = value;
    }

    public int getCoName() {
        return coName;
    }

    public void setCoName(int value) {
        this.coName = value;
    }

    public int getStreetName() {
        return streetName;
    }

    public void setStreetName(int value) {
        this.streetName = value;
    }

    public int getStreetNumber() {
        return streetNumber;
    }

    public void setStreetNumber(int value) {
        this.streetNumber = value;
    }

    public int getStreetSuffix() {
        return streetSuffix;
    }

    public void setStreetSuffix(int value) {
        this.streetSuffix = value;
    }

    public int getZipCode() {
        return zipCode;
    }

    public void setZipCode(int value) {
        this.zipCode = value;
    }

    public int getTelephones() {
        return telephones;
    }

    public void setTelephones(int value) {
        this.telephones = value;
    }

    public int getTelephoneTexts() {
        return telephoneTexts;
    }

    public void setTelephoneTexts(int value) {
        this.telephoneTexts = value;
    }

    public int getTeleRestriction() {
        return teleRestriction;
    }

    public void setTeleRestriction(int value) {
        this.teleRestriction = value;
    }

    public int getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(int value) {
        this.birthDate = value;
    }

    public int getCommunityCode() {
        return communityCode;
    }

    public void setCommunityCode(int value) {
        this.communityCode = value;
    }

    public int getCommunityName() {
        return communityName;
    }

    public void setCommunityName(int value) {
        this.communityName = value;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int value) {
        this.gender = value;
    }

    public int getHouseholdId() {
        return householdId;
    }

    public void setHouseholdId(int value) {
        this.householdId = value;
    }

    public int getIndividualId() {
        return individualId;
    }

    public void setIndividualId(int value) {
        this.individualId = value;
    }

    public int getLocality() {
        return locality;
    }

    public void setLocality(int value) {
        this.locality = value;
    }

    public int getMobiles() {
        return mobiles;
    }

    public void setMobiles(int value) {
        this.mobiles = value;
    }

    public int getMobileTexts() {
        return mobileTexts;
    }

    public void setMobileTexts(int value) {
        this.mobileTexts = value;
    }

    public int getMobileUsage() {
        return mobileUsage;
    }

    public void setMobileUsage(int value) {
        this.mobileUsage = value;
    }

    public int getSSNo() {
        return ssNo;
    }

    public void setSSNo(int value) {
        this.ssNo = value;
    }

    public int getXCoord() {
        return xcoord;
    }

    public void setXCoord(int value) {
        this.xcoord = value;
    }

    public int getYCoord() {
        return ycoord;
    }

    public void setYCoord(int value) {
        this.ycoord = value;
    }
}
