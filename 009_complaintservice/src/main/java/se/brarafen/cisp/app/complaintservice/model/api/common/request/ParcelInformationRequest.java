package se.brarafen.cisp.app.complaintservice.model.api.common.request;

import se.brarafen.cisp.app.complaintservice.model.api.sweden.data.TypeOfComplaint;

/**
 * Request argument for fetching the information of a parcel.
 */
public class ParcelInformationRequest extends RequestBase {

    /**
     * Both fields start null and nothing here checks them. Any rule that parcelId must be present
     * belongs to the code handling the request.
     */
    private String parcelId;
    /**
     * This type comes from the Sweden data package, so this common request depends on that model.
     */
    private TypeOfComplaint typeOfComplaint;

    /***************************************************************************
     * Getters & Setters
     **************************************************************************/

    /**
     * Gets the parcelId.
     * 
     * @return the parcelId.
     */
    public String getParcelId() {
        return parcelId;
    }

    /**
     * Sets the parcelId.
     * 
     * @param parcelId
     *            the parcelId to set.
     */
    public void setParcelId(String parcelId) {
        this.parcelId = parcelId;
    }

    public void setTypeOfComplaint(TypeOfComplaint typeOfComplaint) {
        this.typeOfComplaint = typeOfComplaint;
    }

    public TypeOfComplaint getTypeOfComplaint() {
        return typeOfComplaint;
    }

}
