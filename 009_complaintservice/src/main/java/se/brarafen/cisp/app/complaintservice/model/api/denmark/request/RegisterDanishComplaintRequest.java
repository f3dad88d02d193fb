/*
 * Request to register a Danish complaint, adding to the shared base fields the complaint content,
 * cash on delivery amount, return reason, post office receipt flag, other information, a packaging
 * damage description, a changed receiver, the creator, receiving date, insurance flag, account
 * number, collection point details, a destination for the retrieved item and a packaging code. Its
 * two boolean flags are primitives, so an unset flag reads as false.
 */
package se.brarafen.cisp.app.complaintservice.model.api.denmark.request;

import java.util.Date;

import se.brarafen.cisp.app.complaintservice.model.api.common.data.ComplaintContent;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.ComplaintCreator;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Party;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Value;
import se.brarafen.cisp.app.complaintservice.model.api.denmark.data.CollectionPoint;

public class RegisterDanishComplaintRequest extends DanishComplaintRequestBase {
	private ComplaintContent complaintContent;
	/**
	 * Uses the same Value type as the base class's value field, kept as a separate amount.
	 */
	private Value cashOnDelivery;
	private String reasonForReturn;
	/**
	 * Primitive, so a request that never sets it cannot be told apart from one that sets false.
	 */
	private boolean hasPostOfficeReceipt;
	private String otherInformation;
	private String damageOnPackagingDescription;
	/**
	 * Same Party type as the base sender and receiver, held apart from the original receiver.
	 */
	private Party changedReceiver;
	private ComplaintCreator complaintCreator;
	/**
	 * Separate from the base delivery and submission dates, and, like them, kept by reference.
	 */
	private Date receivingDate;
	/**
	 * Primitive, defaults to false when not set.
	 */
	private boolean supplementaryInsurance;
	private String accountNumber;
	/**
	 * Restricted to the CollectionPoint values; any extra detail goes in
	 * collectionPointInformation as free text.
	 */
	private CollectionPoint collectionPoint;
	private String collectionPointInformation;
	/**
	 * Typed as ComplaintCreator, the same type as complaintCreator, so both fields accept the same
	 * kind of object.
	 */
	private ComplaintCreator retrievedItemDestination;
	private String codeForApprovedPackaging;

	public ComplaintContent getComplaintContent() {
		return complaintContent;
	}

	public void setComplaintContent(ComplaintContent complaintContent) {
		this.complaintContent = complaintContent;
	}

	public Value getCashOnDelivery() {
		return cashOnDelivery;
	}

	public void setCashOnDelivery(Value cashOnDelivery) {
		this.cashOnDelivery = cashOnDelivery;
	}

	public String getReasonForReturn() {
		return reasonForReturn;
	}

	public void setReasonForReturn(String reasonForReturn) {
		this.reasonForReturn = reasonForReturn;
	}

	/**
	 * Named after the field with an "is" prefix, so bean tools see the property as
	 * hasPostOfficeReceipt.
	 */
	public boolean isHasPostOfficeReceipt() {
		return hasPostOfficeReceipt;
	}

	public void setHasPostOfficeReceipt(boolean hasPostOfficeReceipt) {
		this.hasPostOfficeReceipt = hasPostOfficeReceipt;
	}

	public String getOtherInformation() {
		return otherInformation;
	}

	public void setOtherInformation(String otherInformation) {
		this.otherInformation = otherInformation;
	}

	public String getDamageOnPackagingDescription() {
		return damageOnPackagingDescription;
	}

	public void setDamageOnPackagingDescription(String damageOnPackagingDescription) {
		this.damageOnPackagingDescription = damageOnPackagingDescription;
	}

	public Party getChangedReceiver() {
		return changedReceiver;
	}

	public void setChangedReceiver(Party changedReceiver) {
		this.changedReceiver = changedReceiver;
	}

	public ComplaintCreator getComplaintCreator() {
		return complaintCreator;
	}

	public void setComplaintCreator(ComplaintCreator complaintCreator) {
		this.complaintCreator = complaintCreator;
	}

	public Date getReceivingDate() {
		return receivingDate;
	}

	public void setReceivingDate(Date receivingDate) {
		this.receivingDate = receivingDate;
	}

	public boolean isSupplementaryInsurance() {
		return supplementaryInsurance;
	}

	public void setSupplementaryInsurance(boolean supplementaryInsurance) {
		this.supplementaryInsurance = supplementaryInsurance;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public CollectionPoint getCollectionPoint() {
		return collectionPoint;
	}

	public void setCollectionPoint(CollectionPoint collectionPoint) {
		this.collectionPoint = collectionPoint;
	}

	public String getCollectionPointInformation() {
		return collectionPointInformation;
	}

	public void setCollectionPointInformation(String collectionPointInformation) {
		this.collectionPointInformation = collectionPointInformation;
	}

	public ComplaintCreator getRetrievedItemDestination() {
		return retrievedItemDestination;
	}

	public void setRetrievedItemDestination(ComplaintCreator retrievedItemDestination) {
		this.retrievedItemDestination = retrievedItemDestination;
	}

	public String getCodeForApprovedPackaging() {
		return codeForApprovedPackaging;
	}

	public void setCodeForApprovedPackaging(String codeForApprovedPackaging) {
		this.codeForApprovedPackaging = codeForApprovedPackaging;
	}
}
