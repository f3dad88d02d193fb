/*
 * Carries one customer opinion in a serializable bean, bound to XML by field and checked by
 * Hibernate Validator. Language, country and preferred contact method must be non-null; every
 * other field, the opinion text and contact details included, is optional here. With FIELD access
 * every non-static, non-transient field is bound, so adding a field adds an XML element.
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
 * A customer's opinion (feedback, complaint or idea): who gives it, how to answer, and attachments.
 */
@ValidationBean
@XmlAccessorType(XmlAccessType.FIELD)
public class CreateCustomerOpinionRequest implements Serializable {

    /**
     * Static, so FIELD access leaves it out of the XML.
     */
    private static final long serialVersionUID = 1L;

    @NotNull
    private String isoLanguage;

    @NotNull
    private String isoCountry;

    private String name;

    /**
     * Neither required nor format-checked; nothing here ties it to preferredContactMethod.
     */
    private String email;

    /**
     * Optional and unchecked, like email.
     */
    private String phone;

    /**
     * Optional for validation, so an opinion with no text passes.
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
     * Stored and returned without copying; under FIELD access a list is bound as repeated elements
     * named after the field.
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
