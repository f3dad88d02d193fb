package se.brarafen.cisp.app.complaintservice.model.api.common.response;

/**
 * Class contains the status values of a parcel.
 */
public class ParcelStatusResponse extends Response {

	/** Submission Date of the parcel */
	private String submissionDate;

	/** Delivered Date of the parcel */
	private String deliveredDate;

	/** Customer number */
	private String customerNumber;

	/** Delivery status of the parcel */
	private String deilveryStatus;

	/** Customer reference */
	private String customerReference;

	/** Receiver Name */
	private String receiver;

	/** Exception reported for the parcel */
	private String parcelException;

	/** Id of the parcel */
	private String parcelId;

	/** Dealer ID */
	private String dealerId;

	/**
	 * This class has only the implicit constructor, so status starts as SUCCESS with an empty
	 * message. Every field here is text and starts null.
	 */
	public String getParcelException() {
		return parcelException;
	}

	/**
	 * @param parcelException
	 *            the parcelException to set
	 */
	public void setParcelException(String parcelException) {
		this.parcelException = parcelException;
	}

	/**
	 * @return the parcelId
	 */
	public String getParcelId() {
		return parcelId;
	}

	/**
	 * @param parcelId
	 *            the parcelId to set
	 */
	public void setParcelId(String parcelId) {
		this.parcelId = parcelId;
	}

	/**
	 * @return the deilveryStatus
	 */
	public String getDeilveryStatus() {
		// Under field access, the field name deilveryStatus is the XML element name. Renaming it
		// changes what clients read.
		return deilveryStatus;
	}

	/**
	 * @param deilveryStatus
	 *            the deilveryStatus to set
	 */
	public void setDeilveryStatus(String deilveryStatus) {
		this.deilveryStatus = deilveryStatus;
	}

	/**
	 * @return the dealerId
	 */
	public String getDealerId() {
		return dealerId;
	}

	/**
	 * @param dealerId
	 *            the dealerId to set
	 */
	public void setDealerId(String dealerId) {
		this.dealerId = dealerId;
	}

	/**
	 * @return the submissionDate
	 */
	public String getSubmissionDate() {
		return submissionDate;
	}

	/**
	 * @param submissionDate
	 *            the submissionDate to set
	 */
	public void setSubmissionDate(String submissionDate) {
		this.submissionDate = submissionDate;
	}

	/**
	 * @return the deliveredDate
	 */
	public String getDeliveredDate() {
		return deliveredDate;
	}

	/**
	 * @param deliveredDate
	 *            the deliveredDate to set
	 */
	public void setDeliveredDate(String deliveredDate) {
		this.deliveredDate = deliveredDate;
	}

	/**
	 * @return the customerNumber
	 */
	public String getCustomerNumber() {
		return customerNumber;
	}

	/**
	 * @param customerNumber
	 *            the customerNumber to set
	 */
	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	/**
	 * @return the customerReference
	 */
	public String getCustomerReference() {
		return customerReference;
	}

	/**
	 * @param customerReference
	 *            the customerReference to set
	 */
	public void setCustomerReference(String customerReference) {
		this.customerReference = customerReference;
	}

	/**
	 * @return the receiver
	 */
	public String getReceiver() {
		return receiver;
	}

	/**
	 * @param receiver
	 *            the receiver to set
	 */
	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

}
