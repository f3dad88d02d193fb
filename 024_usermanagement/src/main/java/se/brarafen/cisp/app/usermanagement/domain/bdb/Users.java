/*
 * JPA entity for the USERS table, holding a user's personal, address, company and contact details
 * along with status, state-change and audit fields. Every field is a plain get/set pair with no
 * copying or checks, so callers share the objects they pass in, including the mutable Timestamp.
 * The String key USERS_ID has no generator, so the caller must assign it before persisting.
 */
package se.brarafen.cisp.app.usermanagement.domain.bdb;

import java.math.BigDecimal;
import java.sql.Timestamp;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * The persistent class for the USERS database table.
 * 
 */
@Entity

@Table(name = "USERS")
public class Users {

    /**
     * Being static, this value is not mapped to a column; it is exposed only through the static
     * getter below.
     */
    private static final long serialVersionUID = 467165416734167131L;

    /**
     * Static accessor that returns the constant above without needing an instance.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    @Column(name = "CARE_OF_ADDRESS")
    private String careOfAddress;

    @Column(name = "CELL_PHONE")
    private String cellPhone;

    @Column(name = "CITY")
    private String city;

    @Column(name = "COMPANY_CODE")
    private String companyCode;

    @Column(name = "COMPANY_LEGAL_NAME")
    private String companyLegalName;

    @Column(name = "COMPANY_POPULAR_NAME")
    private String companyPopularName;

    @Column(name = "COUNTRY")
    private String country;

    /**
     * The column name CUSTOMERACCOUNTID has no underscores, unlike the other multi-word columns,
     * so any rename must keep that exact spelling.
     */
    @Column(name = "CUSTOMERACCOUNTID")
    private String customerAccountID;

    /**
     * The accessors are geteMail and seteMail, keeping the field's lower-case e.
     */
    @Column(name = "E_MAIL")
    private String eMail;

    @Column(name = "FIRST_NAME")
    private String firstName;

    @Column(name = "FORMER_USERNAME")
    private String formerUsername;

    @Column(name = "HOUSE_NUMBER")
    private String houseNumber;

    @Column(name = "LANGUAGE")
    private String language;

    @Column(name = "LAST_NAME")
    private String lastName;

    @Column(name = "NATIONALITY")
    private String nationality;

    @Column(name = "PHONE")
    private String phone;

    @Column(name = "POSTAL_CODE")
    private String postalCode;

    @Column(name = "SSID")
    private String ssID;

    @Column(name = "STATE_CHANGED_BY_ACCOUNT")
    private String stateChangedByAccount;

    @Column(name = "STATE_CHANGE_REASON")
    private String stateChangeReason;

    /**
     * This is the only java.sql.Timestamp field. The getter returns the stored object and the
     * setter keeps the caller's object, so changing that object changes this entity's state.
     */
    @Column(name = "STATE_CHANGE_TIME")
    private Timestamp stateChangeTime;

    @Column(name = "STREET_ADDRESS")
    private String streetAddress;

    /**
     * TIME_STAMP is mapped as a String, not a date type, so it holds whatever text callers store.
     * It is separate from stateChangeTime.
     */
    @Column(name = "TIME_STAMP")
    private String timeStamp;

    @Id

    // Made as text when this unit creates USERS: 003 maps the same column as a String.
    @Column(name = "USERS_ID", columnDefinition = "VARCHAR(255)")
    private String usersID;

    /**
     * Status and the state id below are both free-form Strings; nothing here enforces any link
     * between them.
     */
    @Column(name = "USERS_STATUS")
    private String usersStatus;

    @Column(name = "USER_STAMP")
    private String userStamp;

    @Column(name = "USERS_STATE_ID")
    private String usersStateId;

    /**
     * Primitive int, so a type that was never set persists as 0, never NULL. The field is named
     * userTypeID while the column is USERS_TYPE_ID.
     */
    @Column(name = "USERS_TYPE_ID")
    private int userTypeID;

    /**
     * BigDecimal rather than boolean, so VERIFIED holds a numeric value and is null until set.
     */
    @Column(name = "VERIFIED")
    private BigDecimal verified;

    /**
     * No-argument constructor, which JPA needs to build entities for rows read from USERS.
     */
    public Users() {}

    public String getCareOfAddress() {
        return this.careOfAddress;
    }

    public String getCellPhone() {
        return this.cellPhone;
    }

    public String getCity() {
        return this.city;
    }

    public String getCompanyCode() {
        return this.companyCode;
    }

    public String getCompanyLegalName() {
        return this.companyLegalName;
    }

    public String getCompanyPopularName() {
        return this.companyPopularName;
    }

    public String getCountry() {
        return this.country;
    }

    public String getCustomerAccountID() {
        return this.customerAccountID;
    }

    public String geteMail() {
        return this.eMail;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public String getFormerUsername() {
        return this.formerUsername;
    }

    public String getHouseNumber() {
        return this.houseNumber;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getLastName() {
        return this.lastName;
    }

    public String getNationality() {
        return this.nationality;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getPostalCode() {
        return this.postalCode;
    }

    public String getSsID() {
        return this.ssID;
    }

    public String getStateChangedByAccount() {
        return this.stateChangedByAccount;
    }

    public String getStateChangeReason() {
        return this.stateChangeReason;
    }

    /**
     * Returns the stored Timestamp itself, not a copy.
     */
    public Timestamp getStateChangeTime() {
        return this.stateChangeTime;
    }

    public String getStreetAddress() {
        return this.streetAddress;
    }

    public String getTimeStamp() {
        return this.timeStamp;
    }

    public String getUsersID() {
        return this.usersID;
    }

    public String getUsersStatus() {
        return this.usersStatus;
    }

    public String getUserStamp() {
        return this.userStamp;
    }

    public String getUsersStateId() {
        return this.usersStateId;
    }

    /**
     * Returns 0 when the type was never set.
     */
    public int getUserTypeID() {
        return this.userTypeID;
    }

    public BigDecimal getVerified() {
        return this.verified;
    }

    public void setCareOfAddress(String careOfAddress) {
        this.careOfAddress = careOfAddress;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyLegalName(String companyLegalName) {
        this.companyLegalName = companyLegalName;
    }

    public void setCompanyPopularName(String companyPopularName) {
        this.companyPopularName = companyPopularName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCustomerAccountID(String customerAccountID) {
        this.customerAccountID = customerAccountID;
    }

    public void seteMail(String eMail) {
        this.eMail = eMail;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFormerUsername(String formerUsername) {
        this.formerUsername = formerUsername;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setSsID(String ssID) {
        this.ssID = ssID;
    }

    public void setStateChangedByAccount(String stateChangedByAccount) {
        this.stateChangedByAccount = stateChangedByAccount;
    }

    public void setStateChangeReason(String stateChangeReason) {
        this.stateChangeReason = stateChangeReason;
    }

    /**
     * Keeps the caller's Timestamp reference directly; a null argument clears the value.
     */
    public void setStateChangeTime(Timestamp stateChangeTime) {
        this.stateChangeTime = stateChangeTime;
    }

    public void setStreetAddress(String streetAddress) {
        this.streetAddress = streetAddress;
    }

    /**
     * Accepts any text; no date format is checked.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUsersID(String usersID) {
        this.usersID = usersID;
    }

    public void setUsersStatus(String usersStatus) {
        this.usersStatus = usersStatus;
    }

    public void setUserStamp(String userStamp) {
        this.userStamp = userStamp;
    }

    public void setUsersStateId(String usersStateId) {
        this.usersStateId = usersStateId;
    }

    public void setUserTypeID(int userTypeID) {
        this.userTypeID = userTypeID;
    }

    /**
     * A null argument is accepted and leaves the column empty.
     */
    public void setVerified(BigDecimal verified) {
        this.verified = verified;
    }

}
