package se.brarafen.cisp.app.complaintservice.model.api.common.response;

import javax.xml.bind.annotation.XmlType;

import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.TrackingInformationResponse;

@XmlType(name = "IsComplaintRegisteredResponse")
public class IsComplaintRegisteredResponse extends Response {

    /** Is the given parcelID linked to a complaint and vice versa */
    private boolean claimRegistered;

    /** ComplaintId of the complaint - if any */
    private String complaintId = null;

    /**
     * The field is bound by name through the inherited field access, even though this class shows
     * no accessor for it.
     */
    private TrackingInformationResponse trackingInformationResponse;

    public String getComplaintId() {
        return complaintId;
    }

    public void setComplaintId(String complaintId) {
        this.complaintId = complaintId;
    }

    /**
     * claimRegistered starts false and complaintId starts null, so an unset response reads as no
     * complaint registered.
     */
    public IsComplaintRegisteredResponse() {
    }

    public IsComplaintRegisteredResponse(ResponseStatus status,
            String statusMsg, CompositeFault compositeFault) {
        super(status, statusMsg, compositeFault);
    }

    /**
     * @return the claimRegistered boolean flag to know whether if a claim is
     *         registered with the given parcel id
     */
    public boolean isClaimRegistered() {
        return claimRegistered;
    }

    /**
     * @param claimRegistered
     *            whether a claim is registered with the given parcel id
     */
    public void setComplaintRegistered(boolean claimRegistered) {
        this.claimRegistered = claimRegistered;
    }
}
