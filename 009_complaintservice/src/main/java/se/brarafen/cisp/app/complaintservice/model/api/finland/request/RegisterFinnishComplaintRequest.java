/*
 * Finnish complaint-registration request: a mutable bean built on RequestBase whose fields
 * describe the parcel, its parties, services, money values, dates and attachments. Callers fill it
 * through the setters, and none of them check their input. The three constraints take effect only
 * when a Hibernate Validator pass inspects the object: a required main service, a required account
 * number and an external reference of 1 to 35 characters. Lists and dates are stored and returned
 * by reference, so the caller and this object share them.
 */
package se.brarafen.cisp.app.complaintservice.model.api.finland.request;

import java.util.Date;
import java.util.List;

import org.hibernate.validator.Length;
import org.hibernate.validator.NotNull;

import se.brarafen.cisp.app.complaintservice.model.api.common.data.ComplaintContent;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.ComplaintCreator;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.ComplaintReason;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.ContactPerson;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Content;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Party;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.PostalService;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Value;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.RequestBase;
import se.brarafen.cisp.app.complaintservice.model.api.finland.data.TypeOfGoods;
import se.brarafen.utils.attachment.utils.Attachment;

/**
 * This is the object for Finnish request data
 */
public class RegisterFinnishComplaintRequest extends RequestBase {

    /**
     * Plain identifier text; nothing here checks its format or presence.
     */
    private String packageId;

    private ComplaintReason complaintReason;

    private ComplaintContent complaintContent;

    /**
     * Goods category from the Finnish data package, which the Swedish request reuses as well.
     */
    private TypeOfGoods typeOfGoods;

    private Value value;

    /**
     * Uses the same Value type as value, so the two amounts are told apart only by field, not by
     * type.
     */
    private Value cashOnDelivery;

    /**
     * May stay null when no files are sent; the setter keeps the given list itself rather than a
     * copy.
     */
    private List<Attachment> attachmentList;

    private String damageDescription;

    private String otherInformation;

    private String packageDescription;

    private String damageOnPackagingDescription;

    private Content content;

    /**
     * Required: a validator reports a violation when no main service is set, while the
     * supplementary services below may be left out.
     */
    @NotNull
    private PostalService mainService;

    private List<PostalService> supplementaryServiceList;

    private Party sender;

    private Party receiver;

    private ContactPerson contactPerson;

    private ComplaintCreator complaintCreator;

    /**
     * The three Date fields are mutable objects held by reference, so changing a passed-in Date
     * later also changes this request.
     */
    private Date complaintDate;

    private Date submissionDate;

    private Date deliveryDate;

    /**
     * Required but not checked for length or format; an empty string passes the NotNull rule.
     */
    @NotNull
    private String accountNumber;

    /**
     * Length 1 to 35 inclusive: a 35-character reference passes, while a 36-character one or an
     * empty string fails.
     */
    @Length(min = 1, max = 35)
    private String externalReference;

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public ComplaintReason getComplaintReason() { return complaintReason; }

    public void setComplaintReason(ComplaintReason complaintReason) { this.complaintReason = complaintReason; }

    public ComplaintContent getComplaintContent() { return complaintContent; }

    public void setComplaintContent(ComplaintContent complaintContent) { this.complaintContent = complaintContent; }

    public TypeOfGoods getTypeOfGoods() { return typeOfGoods; }

    public void setTypeOfGoods(TypeOfGoods typeOfGoods) { this.typeOfGoods = typeOfGoods; }

    public Value getValue() { return value; }

    public void setValue(Value value) { this.value = value; }

    public Value getCashOnDelivery() {
        return cashOnDelivery;
    }

    public void setCashOnDelivery(Value cashOnDelivery) {
        this.cashOnDelivery = cashOnDelivery;
    }

    /**
     * Returns the stored list itself, so edits by the caller change this request's attachments.
     */
    public List<Attachment> getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(List<Attachment> attachmentList) { this.attachmentList = attachmentList; }

    public String getDamageDescription() { return damageDescription; }

    public void setDamageDescription(String damageDescription) { this.damageDescription = damageDescription; }

    public String getPackageDescription() { return packageDescription; }

    public void setPackageDescription(String packageDescription) { this.packageDescription = packageDescription; }

    public String getDamageOnPackagingDescription() { return damageOnPackagingDescription; }

    public void setDamageOnPackagingDescription(String damageOnPackagingDescription) { this.damageOnPackagingDescription = damageOnPackagingDescription; }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public PostalService getMainService() { return mainService; }

    /**
     * Assigns without a null check; a null main service is caught only when validation runs.
     */
    public void setMainService(PostalService mainService) { this.mainService = mainService; }

    public List<PostalService> getSupplementaryServiceList() { return supplementaryServiceList; }

    public void setSupplementaryServiceList(List<PostalService> supplementaryServiceList) { this.supplementaryServiceList = supplementaryServiceList; }

    public Party getSender() {
        return sender;
    }

    public void setSender(Party sender) {
        this.sender = sender;
    }

    public Party getReceiver() {
        return receiver;
    }

    public void setReceiver(Party receiver) {
        this.receiver = receiver;
    }

    public ContactPerson getContactPerson() { return contactPerson; }

    public void setContactPerson(ContactPerson contactPerson) { this.contactPerson = contactPerson; }

    public ComplaintCreator getComplaintCreator() {
        return complaintCreator;
    }

    public void setComplaintCreator(ComplaintCreator complaintCreator) { this.complaintCreator = complaintCreator; }

    public Date getComplaintDate() { return complaintDate; }

    public void setComplaintDate(Date complaintDate) { this.complaintDate = complaintDate; }

    public Date getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(Date submissionDate) {
        this.submissionDate = submissionDate;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) { this.deliveryDate = deliveryDate; }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getExternalReference() {
        return externalReference;
    }

    /**
     * Accepts any length; the 35-character limit is applied by the validator, not here.
     */
    public void setExternalReference(String externalReference) {
        this.externalReference = externalReference;
    }

    /**
     * The setter is placed before its getter; the pair still forms the otherInformation bean
     * property.
     */
    public void setOtherInformation(String otherInformation) {
        this.otherInformation = otherInformation;
    }

    public String getOtherInformation() {
        return otherInformation;
    }
}
