/*
 * Swedish complaint-registration request: a mutable bean on RequestBase, marked ValidationBean,
 * carrying parcel, amounts, parties including a changed receiver, services, dates, references and
 * attachments. Setters store values unchecked. The constraints apply only when a Hibernate
 * Validator pass inspects the object: a uuid of exactly 36 characters, and a required main
 * service, account number, receiving postal code and receiving id. Compared with the Finnish
 * request, it adds the parcel, amounts, insurance flag and receiving fields, and leaves its
 * external reference without a length rule.
 */
package se.brarafen.cisp.app.complaintservice.model.api.sweden.request;

import java.util.Date;
import java.util.List;

import org.hibernate.validator.Length;
import org.hibernate.validator.NotNull;

import se.brarafen.cisp.app.complaintservice.model.api.common.data.ComplaintContent;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.ComplaintCreator;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.ComplaintReason;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.ContactPerson;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Content;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Parcel;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Party;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.PostalService;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Value;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.RequestBase;
import se.brarafen.cisp.app.complaintservice.model.api.finland.data.TypeOfGoods;
import se.brarafen.cisp.app.complaintservice.model.api.sweden.data.Amounts;
import se.brarafen.utils.annotations.ValidationBean;
import se.brarafen.utils.attachment.utils.Attachment;

/**
 * This is the object for Swedish request data
 */
@ValidationBean
public class RegisterSwedishComplaintRequest extends RequestBase {

    /**
     * Free-text package identifier with no format or presence rule.
     */
    private String packageId;


    /**
     * Min and max are both 36, so only exactly 36 characters pass: 35 or 37 characters fail, as
     * does an empty string.
     */
    @Length(max = 36, min = 36)
    private String uuid;

    private ComplaintReason complaintReason;

    private ComplaintContent complaintContent;

    /**
     * Typed with TypeOfGoods from the Finnish data package; the getter and setter name it
     * goodsType.
     */
    private TypeOfGoods goodsType;

    private Parcel parcel;

    /**
     * Holds the five monetary amounts; a separate single value field also exists below.
     */
    private Amounts amounts;

    private List<Attachment> attachmentList;

    /**
     * The accessors for whereIsItem sit ahead of the field's declaration, since Java lets methods
     * refer to fields declared later in the class.
     */
    public String getWhereIsItem() {
        return whereIsItem;
    }

    public void setWhereIsItem(final String whereIsItem) {
        this.whereIsItem = whereIsItem;
    }

    private String damageDescription;

    private String packageDescription;

    private String damageOnPackagingDescription;

    private String otherInformation;

    private Content content;

    /**
     * A single Value kept apart from amounts; nothing here links or reconciles the two.
     */
    private Value value;

    /**
     * Required: a validator flags a request without a main service, but the setter itself accepts
     * null.
     */
    @NotNull
    private PostalService mainService;

    private List<PostalService> supplementaryServiceList;

    private Party sender;

    private Party receiver;

    /**
     * A second receiver Party held next to receiver; both are set independently and neither is
     * required.
     */
    private Party changedReceiver;

    private ContactPerson contactPerson;

    private ComplaintCreator complaintCreator;

    /**
     * Dates are mutable and held by reference, so later edits to a passed Date show through.
     */
    private Date submissionDate;

    private Date deliveryDate;

    /**
     * Primitive flag: it cannot be null and reads false until set to true.
     */
    private boolean supplementaryInsurance;

    /**
     * The three NotNull fields that follow are required only in the sense that they must be
     * non-null; an empty string satisfies them.
     */
    @NotNull
    private String accountNumber;

    @NotNull
    private String receivingPostalCode;

    @NotNull
    private String receivingId;

    /**
     * No length constraint here, so any string or null passes validation for this field.
     */
    private String externalReference;


    /**
     * Optional reference text with no constraint; stored and returned unchanged.
     */
    private String complaintReference;

    private String thirdPartyCustomerNumber;

    private String whereIsItem;

    public String getThirdPartyCustomerNumber() {
        return thirdPartyCustomerNumber;
    }

    public void setThirdPartyCustomerNumber(final String thirdPartyCustomerNumber) {
        this.thirdPartyCustomerNumber = thirdPartyCustomerNumber;
    }

    public String getComplaintReference() {
        return complaintReference;
    }

    public void setComplaintReference(String complaintReference) {
        this.complaintReference = complaintReference;
    }


    public void setComplaintReason(ComplaintReason complaintReason){
        this.complaintReason = complaintReason;
    }

    public ComplaintReason getComplaintReason() {
        return complaintReason;
    }

    public void setComplaintContent(ComplaintContent complaintContent){
        this.complaintContent = complaintContent;
    }

    public ComplaintContent getComplaintContent() {
        return complaintContent;
    }

    public TypeOfGoods getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(TypeOfGoods goodsType) {
        this.goodsType = goodsType;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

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

    public void setChangedReceiver(Party changedReceiver) {
        this.changedReceiver = changedReceiver;
    }

    public Party getChangedReceiver() {
        return changedReceiver;
    }

    public void setContactPerson(ContactPerson contactPerson) {
        this.contactPerson = contactPerson;
    }

    public ContactPerson getContactPerson() {
        return contactPerson;
    }

    /**
     * Returns the stored Date object itself, not a copy.
     */
    public Date getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(Date submissionDate) {
        this.submissionDate = submissionDate;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Parcel getParcel() {
        return parcel;
    }

    public void setParcel(Parcel parcel) {
        this.parcel = parcel;
    }



    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    /**
     * Assigns directly; a null main service is reported only when validation runs, not here.
     */
    public void setMainService(PostalService mainService) { this.mainService = mainService; }

    public PostalService getMainService() { return mainService; }

    public void setSupplementaryServiceList(List<PostalService> supplementaryServiceList) { this.supplementaryServiceList = supplementaryServiceList; }

    public List<PostalService> getSupplementaryServiceList() { return supplementaryServiceList; }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getDamageDescription() { return damageDescription; }

    public void setDamageDescription(String damageDescription) { this.damageDescription = damageDescription; }

    public String getPackageDescription() { return packageDescription; }

    public void setPackageDescription(String packageDescription) { this.packageDescription = packageDescription; }

    public String getDamageOnPackagingDescription() { return damageOnPackagingDescription; }

    public void setDamageOnPackagingDescription(String damageOnPackagingDescription) { this.damageOnPackagingDescription = damageOnPackagingDescription; }

    public String getOtherInformation() { return otherInformation; }

    public void setOtherInformation(String otherInformation) { this.otherInformation = otherInformation; }

    /**
     * This boolean getter uses the is prefix, so bean introspection still sees a
     * supplementaryInsurance property.
     */
    public boolean isSupplementaryInsurance() {
        return supplementaryInsurance;
    }

    public void setSupplementaryInsurance(boolean supplementaryInsurance) {
        this.supplementaryInsurance = supplementaryInsurance;
    }

    public Amounts getAmounts() { return amounts; }

    public void setAmounts(Amounts amounts) { this.amounts = amounts; }

    /**
     * Keeps the caller's list itself, so later changes to it alter this request's attachments.
     */
    public void setAttachmentList(List<Attachment> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public List<Attachment> getAttachmentList() { return attachmentList; }

    /**
     * No length check on assignment: a 35-character uuid is accepted here and rejected only by the
     * validator.
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getReceivingPostalCode() { return receivingPostalCode; }

    public void setReceivingPostalCode(String receivingPostalCode) { this.receivingPostalCode = receivingPostalCode; }

    public String getReceivingId() {
        return receivingId;
    }

    public void setReceivingId(String receivingId) {
        this.receivingId = receivingId;
    }

    /**
     * Unlike the Finnish request, no length rule backs this setter or the field, so long
     * references pass.
     */
    public void setExternalReference(String externalReference) {
        this.externalReference = externalReference;
    }

    public String getExternalReference() { return this.externalReference; }

    public void setComplaintCreator(ComplaintCreator complaintCreator) {
        this.complaintCreator = complaintCreator;
    }

    public ComplaintCreator getComplaintCreator() {
        return complaintCreator;
    }

    /**
     * Single-value accessors; the value stays independent of the amounts holder and may be null.
     */
    public Value getValue() { return value; }

    public void setValue(Value value) { this.value = value; }
}
