/*
 * Carries the parcel id to look up, with the language and country inherited from RequestBase.
 */
package se.brarafen.cisp.app.complaintservice.model.api.common.request;

import org.hibernate.validator.NotNull;

import se.brarafen.utils.annotations.ValidationBean;

/**
 * Asks whether a complaint is registered for a parcel.
 */
@ValidationBean
public class IsComplaintRegisteredRequest extends RequestBase {

    /**
     * Only null fails; an empty string passes.
     */
    @NotNull
    private String packageId;

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
}
