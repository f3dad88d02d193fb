/*
 * Extends Response with a success flag that the bean fills from the DAO's boolean result; it stays
 * false unless set.
 */
package se.brarafen.cisp.app.enduseragreementservice.model.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name="AddAgreementResponse")
public class AddAgreementResponse extends Response {

	@XmlElement
	private boolean success;

	public AddAgreementResponse(){
		super();
	}

	/**
	 * Copies status, message and faults through Response's rules, so a SUCCESS source drops its
	 * message and faults.
	 */
	public AddAgreementResponse(Response response) {
		super(response);		
	}


	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}
	
	
	

}
