/*
 * Holds the result of registering a Swedish complaint. It has the status, message and fault
 * handling it inherits from Response, plus the identifier of the registered complaint, and is
 * bound to XML through JAXB.
 */
package se.brarafen.cisp.app.complaintservice.model.api.sweden.response;

import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.complaintservice.model.api.common.response.CompositeFault;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.Response;
import se.brarafen.cisp.app.complaintservice.model.api.common.response.ResponseStatus;

@XmlType(name = "RegisterSwedishComplaintResponse")
public class RegisterSwedishComplaintResponse extends Response{

	/**
	 * Stays null until setComplaintId is called. Neither constructor sets it, so a response built
	 * only from status, message and fault has no identifier.
	 */
	private String complaintId;

	public RegisterSwedishComplaintResponse(
			ResponseStatus status, String statusMsg,
			CompositeFault compositeFault) {
		super(status, statusMsg, compositeFault);
	}
	
	/**
	 * JAXB needs this no-argument constructor to create instances when it unmarshals XML.
	 */
	public RegisterSwedishComplaintResponse(){
		super();
	}

	public String getComplaintId() {
		return complaintId;
	}

	public void setComplaintId(String complaintId) {
		this.complaintId = complaintId;
	}
	
}
