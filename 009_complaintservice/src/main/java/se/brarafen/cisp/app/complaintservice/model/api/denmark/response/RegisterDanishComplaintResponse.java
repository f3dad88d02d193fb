/*
 * Danish complaint-registration reply: a JAXB-mapped Response subclass that adds no fields and
 * only hands status, message and composite fault to Response.
 */
package se.brarafen.cisp.app.complaintservice.model.api.denmark.response;

import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.complaintservice.model.api.common.response.CompositeFault;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.Response;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ResponseStatus;

/**
 * This is the object for Danish response data
 */

@XmlType(name = "RegisterDanishComplaintResponse")
public class RegisterDanishComplaintResponse extends Response {

    /**
     * Forwards all three arguments unchanged to the Response constructor.
     */
    public RegisterDanishComplaintResponse(final ResponseStatus status, final String internalStatusMsg, final CompositeFault compositeFault) {
        super(status, internalStatusMsg, compositeFault);
    }


    /**
     * No-argument form that JAXB needs to instantiate the type when unmarshalling.
     */
    public RegisterDanishComplaintResponse() {
        super();
    }


}
