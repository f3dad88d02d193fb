/*
 * Result of a basic additional-service lookup. It adds one optional payload element to the status,
 * message and faults it inherits. The payload constructor leaves the status at SUCCESS with an
 * empty message, through Response's no-argument constructor. The status-based constructors set an
 * outcome and leave the payload null. NONE access means only the annotated payload field is bound
 * at this level; the inherited fields keep the base class's field binding.
 */
package se.brarafen.cisp.app.opspvtservice.model.business.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.opspvtservice.model.business.common.BasicInfoAboutAdditionalService;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "GetBasicInfoAboutAdditionalServiceResponse")
public class GetBasicInfoAboutAdditionalServiceResponse extends Response implements Serializable {
	@XmlElement
	private BasicInfoAboutAdditionalService basicInfoAboutAdditionalService;
	
	/**
	 * Calls super() implicitly, so the result reads SUCCESS with message "" and no fault
	 * container.
	 */
	public GetBasicInfoAboutAdditionalServiceResponse(BasicInfoAboutAdditionalService basicInfoAboutAdditionalService) {
		this.basicInfoAboutAdditionalService = basicInfoAboutAdditionalService;
	}
	
	public GetBasicInfoAboutAdditionalServiceResponse(ResponseStatus status, 
										 String statusMsg, 
										 CompositeFault compositeFault) {
		super(status, statusMsg, compositeFault);
	}
	
	public GetBasicInfoAboutAdditionalServiceResponse(ResponseStatus status, String statusMsg) {
		super(status, statusMsg);
	}

	public GetBasicInfoAboutAdditionalServiceResponse(ResponseStatus status) {
		super(status);
	}

	public GetBasicInfoAboutAdditionalServiceResponse(Response response) {
		super(response);
	}

	public GetBasicInfoAboutAdditionalServiceResponse() {

	}
	
	public BasicInfoAboutAdditionalService getBasicInfoAboutAdditionalService() {
		return basicInfoAboutAdditionalService;
	}

	public void setBasicInfoAboutAdditionalService(BasicInfoAboutAdditionalService basicInfoAboutAdditionalService) {
		this.basicInfoAboutAdditionalService = basicInfoAboutAdditionalService;
	}
}
