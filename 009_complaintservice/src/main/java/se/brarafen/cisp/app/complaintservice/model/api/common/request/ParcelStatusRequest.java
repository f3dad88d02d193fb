/*
 * Holds the filters of a parcel status search in a plain serializable bean. Only the submission
 * date is required. Unlike IsComplaintRegisteredRequest, it does not extend RequestBase and
 * carries no language or country.
 */
package se.brarafen.cisp.app.complaintservice.model.api.common.request;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.hibernate.validator.NotNull;

import se.brarafen.utils.annotations.ValidationBean;

/**
 * Asks for a customer's parcels handed in on one day (Ella's parcel status), optionally only those
 * of some services, one customer reference or one retailer.
 */
@ValidationBean
public class ParcelStatusRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String customerNumber;

    /**
     * A null or empty list passes validation.
     */
    private List<String> services;

    /**
     * A java.util.Date holds a full instant, time of day included, and is mutable; it is stored as
     * given, not copied.
     */
    @NotNull
    private Date submissionDate;

    private String customerReference;

    private String retailerId;

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public List<String> getServices() {
        return services;
    }

    public void setServices(List<String> services) {
        this.services = services;
    }

    public Date getSubmissionDate() {
        return submissionDate;
    }

    public void setSubmissionDate(Date submissionDate) {
        this.submissionDate = submissionDate;
    }

    public String getCustomerReference() {
        return customerReference;
    }

    public void setCustomerReference(String customerReference) {
        this.customerReference = customerReference;
    }

    public String getRetailerId() {
        return retailerId;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId = retailerId;
    }
}
