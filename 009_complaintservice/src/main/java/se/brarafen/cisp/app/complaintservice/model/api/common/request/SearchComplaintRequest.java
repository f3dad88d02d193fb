package se.brarafen.cisp.app.complaintservice.model.api.common.request;

import java.util.Date;
import java.util.List;

/**
 * Search criteria for looking up complaints matching the given input.
 */
public class SearchComplaintRequest extends RequestBase {

	/** A unique reference to the customer */
	private List<String> customerNumber;

	/** The complaint registration from date */
	private Date registrationFromDate;

	/** The complaint registration to date */
	private Date registrationToDate;

	/** The complaint reason */
	private String complaintReason;

	/** A unique reference to the complaint */
	private String complaintId;

    /**
     * All criteria are optional. Unset text, list and date fields stay null, and
     * showPendingComplaints stays false.
     */
    private String itemId;

    private String retailerId;

    /** The flag to fetch retailer pending complaints */
    private boolean showPendingComplaints;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }

    /**
     * Reads false unless set, so pending retailer complaints are left out by default.
     */
    public boolean getShowPendingComplaints() {
        return showPendingComplaints;
    }

    public void setShowPendingComplaints(boolean showPendingComplaints) {
        this.showPendingComplaints = showPendingComplaints;
    }

    /**
	 * @return the complaintId
	 */
	public String getComplaintId() {
		return complaintId;
	}

	/**
	 * @param complaintId the complaintId to set
	 */
	public void setComplaintId(String complaintId) {
		this.complaintId = complaintId;
	}

	/**
	 * Returns the stored list itself, so changes made by the caller show up in this request.
	 */
	public List<String> getCustomerNumber() {
		return customerNumber;
	}

	/**
	 * Keeps the caller's list by reference rather than copying it. Null means no customer filter
	 * was given here.
	 */
	public void setCustomerNumber(List<String> customerNumber) {
		this.customerNumber = customerNumber;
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
	 * @return the registrationFromDate
	 */
	public Date getRegistrationFromDate() {
		// The two dates are independent and optional. Nothing here ensures the from date comes
		// before the to date.
		return registrationFromDate;
	}

	/**
	 * @param registrationFromDate
	 *            the registrationFromDate to set
	 */
	public void setRegistrationFromDate(Date registrationFromDate) {
		this.registrationFromDate = registrationFromDate;
	}

	/**
	 * @return the registrationToDate
	 */
	public Date getRegistrationToDate() {
		return registrationToDate;
	}

	/**
	 * @param registrationToDate
	 *            the registrationToDate to set
	 */
	public void setRegistrationToDate(Date registrationToDate) {
		this.registrationToDate = registrationToDate;
	}
}
