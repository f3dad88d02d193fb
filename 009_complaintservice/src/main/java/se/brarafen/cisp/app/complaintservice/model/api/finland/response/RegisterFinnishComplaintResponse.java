/*
 * Finnish complaint-registration reply that reuses Response as is, adding no fields.
 */
package se.brarafen.cisp.app.complaintservice.model.api.finland.response;

import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.complaintservice.model.api.common.response.CompositeFault;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.Response;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ResponseStatus;

/**
 * Gives the type its own XML type name within the Finnish response namespace.
 */
@XmlType(name = "RegisterFinnishComplaintResponse")
public class RegisterFinnishComplaintResponse extends Response {

    public RegisterFinnishComplaintResponse(ResponseStatus status, String statusMsg, CompositeFault compositeFault) {
        super(status, statusMsg, compositeFault);
    }

    /**
     * No-argument form required by JAXB for unmarshalling.
     */
    public RegisterFinnishComplaintResponse() {
        super();
    }
}
