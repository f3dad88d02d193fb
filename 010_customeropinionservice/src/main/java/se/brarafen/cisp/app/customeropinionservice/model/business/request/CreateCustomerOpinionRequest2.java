/*
 * Carries a customer opinion with the sender's name, company and postal address in separate
 * fields, bound to XML by field and checked by Hibernate Validator. Only language, country and
 * preferred contact method are required. It shares no code with CreateCustomerOpinionRequest, and
 * the common fields are declared again, so a change to them must be made in both classes to keep
 * them alike.
 */
package se.brarafen.cisp.app.customeropinionservice.model.business.request;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import org.hibernate.validator.NotNull;

import se.brarafen.utils.annotations.ValidationBean;
import se.brarafen.utils.attachment.utils.Attachment;

/**
 * A customer's opinion given by a signed-in business user: as CreateCustomerOpinionRequest, with name, address and company.
 */
@ValidationBean
@XmlAccessorType(XmlAccessType.FIELD)
public class CreateCustomerOpinionRequest2 implements Serializable {

    /**
     * Static, so FIELD access leaves it out of the XML.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Must be non-null, but an empty string passes; isoCountry below works the same way.
     */
    @NotNull
    private String isoLanguage;

    @NotNull
    private String isoCountry;

    /**
     * First and last name are split, where CreateCustomerOpinionRequest has a single name field;
     * both are optional.
     */
    private String firstName;

    private String lastName;

    /**
     * Optional; validation passes without a company.
     */
    private String companyName;

    /**
     * Street, postal code and city are optional and unchecked, and there is no country field
     * beyond isoCountry.
     */
    private String street;

    private String postalCode;

    private String city;

    /**
     * Neither required nor format-checked, whatever the preferred contact method.
     */
    private String email;

    private String phone;

    /**
     * Optional for validation, so an empty opinion passes.
     */
    private String opinion;

    private String opinionCause;

    /**
     * Required; null fails validation.
     */
    @NotNull
    private ContactMethod preferredContactMethod;

    private String reference;

    private String sapService;

    private String type;

    /**
     * Not generated here; it stays null unless the caller sets it.
     */
    private String uuid;

    /**
     * Stored and returned without copying, so the caller's later changes to the list show here.
     */
    private List<Attachment> attachmentList;

    public String getIsoLanguage() {
        return isoLanguage;
    }

    public void setIsoLanguage(String isoLanguage) {
        this.isoLanguage = isoLanguage;
    }

    public String getIsoCountry() {
        return isoCountry;
    }

    public void setIsoCountry(String isoCountry) {
        this.isoCountry = isoCountry;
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

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getOpinionCause() {
        return opinionCause;
    }

    public void setOpinionCause(String opinionCause) {
        this.opinionCause = opinionCause;
    }

    public ContactMethod getPreferredContactMethod() {
        return preferredContactMethod;
    }

    public void setPreferredContactMethod(ContactMethod preferredContactMethod) {
        this.preferredContactMethod = preferredContactMethod;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getSapService() {
        return sapService;
    }

    public void setSapService(String sapService) {
        this.sapService = sapService;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<Attachment> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<Attachment> attachmentList) {
        this.attachmentList = attachmentList;
    }
}
