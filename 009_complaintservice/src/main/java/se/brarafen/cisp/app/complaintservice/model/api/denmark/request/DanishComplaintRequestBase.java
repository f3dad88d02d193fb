/*
 * Shared mutable bean for Danish complaint requests, extending RequestBase. It carries package
 * identity, complaint date and reason, sender and receiver, submission and delivery dates, item
 * status, contact person, postal services, content, attachments, damage and package descriptions,
 * parcel, value, damage type and customer reference. The two register request classes extend it
 * and add their own fields. Each property is a plain field with a getter and setter that store and
 * return the reference as given, with no validation, defaults or copying.
 */
package se.brarafen.cisp.app.complaintservice.model.api.denmark.request;

import java.util.Date;
import java.util.List;

import se.brarafen.cisp.app.complaintservice.model.api.common.data.ComplaintReason;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.ContactPerson;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Parcel;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Party;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.PostalService;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Value;
import se.brarafen.cisp.app.complaintservice.model.api.common.request.RequestBase;
import se.brarafen.cisp.app.complaintservice.model.api.denmark.data.Content;
import se.brarafen.cisp.app.complaintservice.model.api.denmark.data.TypeOfDamage;
import se.brarafen.utils.attachment.utils.Attachment;

public class DanishComplaintRequestBase extends RequestBase {
	private String packageId;
	/**
	 * Date objects are mutable and kept by reference, so changing a Date after setting it also
	 * changes this request.
	 */
	private Date complaintDate;
	/**
	 * Uses the shared ComplaintReason type rather than a Danish-specific one.
	 */
	private ComplaintReason complaintReason;
	/**
	 * Sender and receiver share the Party type.
	 */
	private Party sender;
	private Party receiver;
	private Date submissionDate;
	private Date deliveryDate;
	/**
	 * Plain text rather than an enum, so no set of status values is enforced here.
	 */
	private String itemStatus;
	private ContactPerson contactPerson;
	private PostalService mainService;
	/**
	 * Starts null, and unlike Content's serial list the getter never creates an empty list, so
	 * check for null before iterating.
	 */
	private List<PostalService> supplementaryServiceList;
	/**
	 * A null here means there is no Content at all; Content guards only its own serial list.
	 */
	private Content content;
	/**
	 * Same as the service list: null until set, and returned as is.
	 */
	private List<Attachment> attachmentList;
	private String damageDescription;
	private String packageDescription;
	private Parcel parcel;
	private Value value;
	/**
	 * Stays null until set, so a request can leave the damage type out.
	 */
	private TypeOfDamage typeOfDamage;
	/**
	 * Free text with no format checks.
	 */
	private String customerReference;

	public String getPackageId() {
		return packageId;
	}

	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}

	public void setComplaintDate(Date complaintDate) {
		this.complaintDate = complaintDate;
	}

	public Date getComplaintDate() {
		return complaintDate;
	}

	public ComplaintReason getComplaintReason() {
		return complaintReason;
	}

	public void setComplaintReason(ComplaintReason complaintReason) {
		this.complaintReason = complaintReason;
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

	public String getItemStatus() {
		return itemStatus;
	}

	public void setItemStatus(String itemStatus) {
		this.itemStatus = itemStatus;
	}

	public ContactPerson getContactPerson() {
		return contactPerson;
	}

	public void setContactPerson(ContactPerson contactPerson) {
		this.contactPerson = contactPerson;
	}

	public PostalService getMainService() {
		return mainService;
	}

	public void setMainService(PostalService mainService) {
		this.mainService = mainService;
	}

	public List<PostalService> getSupplementaryServiceList() {
		return supplementaryServiceList;
	}

	public void setSupplementaryServiceList(List<PostalService> supplementaryServiceList) {
		this.supplementaryServiceList = supplementaryServiceList;
	}

	public Content getContent() {
		return content;
	}

	public void setContent(Content content) {
		this.content = content;
	}

	public List<Attachment> getAttachmentList() {
		return attachmentList;
	}

	public void setAttachmentList(List<Attachment> attachmentList) {
		this.attachmentList = attachmentList;
	}

	public String getDamageDescription() {
		return damageDescription;
	}

	public void setDamageDescription(String damageDescription) {
		this.damageDescription = damageDescription;
	}

	public String getPackageDescription() {
		return packageDescription;
	}

	public void setPackageDescription(String packageDescription) {
		this.packageDescription = packageDescription;
	}

	public Parcel getParcel() {
		return parcel;
	}

	public void setParcel(Parcel parcel) {
		this.parcel = parcel;
	}

	public Value getValue() {
		return value;
	}

	public void setValue(Value value) {
		this.value = value;
	}

	public TypeOfDamage getTypeOfDamage() {
		return typeOfDamage;
	}

	public void setTypeOfDamage(TypeOfDamage typeOfDamage) {
		this.typeOfDamage = typeOfDamage;
	}

	public String getCustomerReference() {
		return customerReference;
	}

	public void setCustomerReference(String customerReference) {
		this.customerReference = customerReference;
	}
}
