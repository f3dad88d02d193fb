/*
 * Extends Response with the one agreement entity the bean got from the DAO for a user id,
 * marshalled through the annotated field alone.
 */
package se.brarafen.cisp.app.enduseragreementservice.model.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.enduseragreementservice.domain.entity.EndUserAgreement;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name="FindEndUserAgreementResponse")
public class FindEndUserAgreementResponse extends Response {

	@XmlElement
	private EndUserAgreement agreement;

	public FindEndUserAgreementResponse() {
		super();
	}

	/**
	 * Rebuilds status, message and faults from another Response, leaving the agreement unset.
	 */
	public FindEndUserAgreementResponse(Response response) {
		super(response);
	} 

	public void setAgreement(EndUserAgreement agreement) {
		this.agreement = agreement;
	}

	public EndUserAgreement getAgreement() {
		return agreement;
	}

	
}
