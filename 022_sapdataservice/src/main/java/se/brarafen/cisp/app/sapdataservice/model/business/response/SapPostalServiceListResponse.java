/*
 * Response to a postal service list request, holding the postal service groups next to the status,
 * message and faults inherited from Response. The group list starts null and is filled only
 * through its setter.
 */
package se.brarafen.cisp.app.sapdataservice.model.business.response;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * 
 * Response for service configuration.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SapPostalServiceListResponse extends Response {

    @XmlElement
    private ArrayList<PostalServiceGroup> postalServiceGroupList;

    public ArrayList<PostalServiceGroup> getPostalServiceGroupList() {
        return postalServiceGroupList;
    }

    public void setPostalServiceGroupList(final ArrayList<PostalServiceGroup> postalServiceGroupList) {
        this.postalServiceGroupList = postalServiceGroupList;
    }

    /**
     * Passes status, message and faults to Response; the group list stays null until it is set.
     */
    public SapPostalServiceListResponse(final ResponseStatus status, final String statusMsg,
            final CompositeFault compositeFault) {
        super(status, statusMsg, compositeFault);
    }

    public SapPostalServiceListResponse() {
        super();
    }
}
