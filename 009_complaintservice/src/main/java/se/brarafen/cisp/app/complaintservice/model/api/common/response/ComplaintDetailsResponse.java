package se.brarafen.cisp.app.complaintservice.model.api.common.response;

import javax.xml.bind.annotation.XmlType;

/**
 * Details of a single complaint.
 */
@XmlType(name = "ComplaintDetailsResponse")
public class ComplaintDetailsResponse extends Response {

	/** A unique reference as complaintNo for the complaint */
	private String complaintNumber;

	/** Current status of the complaint */
	private String statusMessage;

	/** Complaint Registration Date */
	private String registrationDate;

	/** Complaint Reason */
	private String complaintReason;

	/** Reference of the complaint */
	private String complaintReference;

	/** Compensation amount */
	private String compensationAmount;

	/** Compensation Account */
	private String compensationAccount;

	/** Action to take on the complaint */
	private String action;

	/** Retailer/Customer ID */
	private String retailerID;

	/** Item ID */
	private String itemID;

	/** Service */
	private String service;

	/** Drop off date. */
	private String dropOffDate;

	/** Sender of the parcel */
	private String sender;

	/** Receiver of the parcel */
	private String recepient;

	/** Who registered the complaint */
	private String complaintRegisteredBy;

	/**
	 * Builds a status or fault response and leaves every complaint detail field null.
	 */
	public ComplaintDetailsResponse(ResponseStatus status, String statusMsg,
			CompositeFault compositeFault) {
		super(status, statusMsg, compositeFault);

	}

	/**
	 * Needed for XML binding. The inherited default sets status SUCCESS and an empty message.
	 */
	public ComplaintDetailsResponse() {
	}

	/**
	 * @return the complaintNumber
	 */
	public String getComplaintNumber() {
		return complaintNumber;
	}

	/**
	 * @param complaintNumber
	 *            the complaintNumber to set
	 */
	public void setComplaintNumber(String complaintNumber) {
		this.complaintNumber = complaintNumber;
	}

	/**
	 * @return the statusMessage
	 */
	public String getStatusMessage() {
		// This field is separate from the inherited statusMsg, and setting one never changes the
		// other.
		return statusMessage;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatusMessage(String status) {
		this.statusMessage = status;
	}

	/**
	 * @return the registrationDate
	 */
	public String getRegistrationDate() {
		// The registration date is kept as text, so its format is whatever the producer wrote;
		// nothing here parses it.
		return registrationDate;
	}

	/**
	 * @param registrationDate
	 *            the registrationDate to set
	 */
	public void setRegistrationDate(String registrationDate) {
		this.registrationDate = registrationDate;
	}

	/**
	 * @return the complaintReason
	 */
	public String getComplaintReason() {
		return complaintReason;
	}

	/**
	 * @param complaintReason
	 *            the complaintReason to set
	 */
	public void setComplaintReason(String complaintReason) {
		this.complaintReason = complaintReason;
	}

	/**
	 * @return the complaintReference
	 */
	public String getComplaintReference() {
		return complaintReference;
	}

	/**
	 * @param complaintReference
	 *            the complaintReference to set
	 */
	public void setComplaintReference(String complaintReference) {
		this.complaintReference = complaintReference;
	}

	/**
	 * @return the compensationAmount
	 */
	public String getCompensationAmount() {
		// The amount is text, so no numeric check, currency or rounding is applied in this class.
		return compensationAmount;
	}

	/**
	 * @param compensationAmount
	 *            the compensationAmount to set
	 */
	public void setCompensationAmount(String compensationAmount) {
		this.compensationAmount = compensationAmount;
	}

	/**
	 * @return the compensationAccount
	 */
	public String getCompensationAccount() {
		return compensationAccount;
	}

	/**
	 * @param compensationAccount
	 *            the compensationAccount to set
	 */
	public void setCompensationAccount(String compensationAccount) {
		this.compensationAccount = compensationAccount;
	}

	/**
	 * @return the action
	 */
	public String getAction() {
		return action;
	}

	/**
	 * @param action
	 *            the action to set
	 */
	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * @return the retailerID
	 */
	public String getRetailerID() {
		return retailerID;
	}

	/**
	 * @param retailerID
	 *            the retailerID to set
	 */
	public void setRetailerID(String retailerID) {
		this.retailerID = retailerID;
	}

	/**
	 * @return the itemID
	 */
	public String getItemID() {
		return itemID;
	}

	/**
	 * @param itemID
	 *            the itemID to set
	 */
	public void setItemID(String itemID) {
		this.itemID = itemID;
	}

	/**
	 * @return the service
	 */
	public String getService() {
		return service;
	}

	/**
	 * @param service
	 *            the service to set
	 */
	public void setService(String service) {
		this.service = service;
	}

	/**
	 * @return the dropOffDate
	 */
	public String getDropOffDate() {
		return dropOffDate;
	}

	/**
	 * @param dropOffDate
	 *            the dropOffDate to set
	 */
	public void setDropOffDate(String dropOffDate) {
		// The drop-off date is plain text here, unlike the calendar type used in
		// ParcelInformationResponse.
		this.dropOffDate = dropOffDate;
	}

	/**
	 * @return the sender
	 */
	public String getSender() {
		return sender;
	}

	/**
	 * @param sender
	 *            the sender to set
	 */
	public void setSender(String sender) {
		this.sender = sender;
	}

	/**
	 * @return the recepient
	 */
	public String getRecepient() {
		// Field access binding makes the field name recepient the XML element name. Renaming it
		// changes the wire format.
		return recepient;
	}

	/**
	 * @param recepient
	 *            the recepient to set
	 */
	public void setRecepient(String recepient) {
		this.recepient = recepient;
	}

	/**
	 * @return the complaintRegisteredBy
	 */
	public String getComplaintRegisteredBy() {
		return complaintRegisteredBy;
	}

	/**
	 * @param complaintRegisteredBy
	 *            the complaintRegisteredBy to set
	 */
	public void setComplaintRegisteredBy(String complaintRegisteredBy) {
		this.complaintRegisteredBy = complaintRegisteredBy;
	}

}
