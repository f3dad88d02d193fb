/*
 * Response to service validation, binding one ValidatedService under the XML type name
 * "ServiceResponse" rather than the class name. Status, message, fault and additional info come
 * from PvtServiceResponse. The status-taking and Response-copying constructors leave service null,
 * so callers set it afterwards with setService.
 */
package se.brarafen.cisp.app.pvtservice.model.business.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.pvtservice.model.business.common.ValidatedService;

/**
 * Response for validateService 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="ServiceResponse")
public class ValidatedServiceResponse extends PvtServiceResponse {
	@XmlElement(required = true)
	private ValidatedService service;
	
	public ValidatedServiceResponse() {
	}
	
	/**
	 * Calls only the implicit no-argument super constructor, so no SUCCESS status is set here,
	 * unlike the single-argument constructor of ServiceInfoResponse.
	 */
	public ValidatedServiceResponse(ValidatedService service){
		this.service = service;
	}
	
	public ValidatedServiceResponse(
			ResponseStatus status, String statusMsg, CompositeFault compositeFault,AdditionalInfo additionalInfo )
	{  super( status, statusMsg, compositeFault,additionalInfo);
	}
	
	public ValidatedServiceResponse(Response response) {
		super (response);
	}
	
	public void setService(ValidatedService service) {
		this.service = service;
	}
	
	public ValidatedService getService() {
		return service;
	}  

}
