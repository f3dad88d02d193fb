/*
 * Result of an other-postal-service query, pairing one optional information payload with the
 * inherited status, message and faults. A successful reply is built from the payload alone and
 * keeps the default SUCCESS status. A failed reply uses one of the status constructors, whose
 * payload stays null. Only the annotated payload field is bound at this level.
 */
package se.brarafen.cisp.app.opspvtservice.model.business.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.opspvtservice.model.business.common.InfoAboutOtherPostalService;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "GetInfoAboutOtherPostalServiceResponse")
public class GetInfoAboutOtherPostalServiceResponse extends Response implements Serializable {
	@XmlElement
	private InfoAboutOtherPostalService infoAboutOtherPostalService;
	
	public GetInfoAboutOtherPostalServiceResponse(InfoAboutOtherPostalService infoAboutOtherPostalService) {
		this.infoAboutOtherPostalService = infoAboutOtherPostalService;
	}
	
	public GetInfoAboutOtherPostalServiceResponse(ResponseStatus status, 
										 String statusMsg, 
										 CompositeFault compositeFault) {
		super(status, statusMsg, compositeFault);
	}
	
	public GetInfoAboutOtherPostalServiceResponse(ResponseStatus status, String statusMsg) {
		super(status, statusMsg);
	}

	public GetInfoAboutOtherPostalServiceResponse(ResponseStatus status) {
		super(status);
	}

	/**
	 * Copies status, message and fault container from another response. The copy shares the same
	 * CompositeFault object, so later adds to it appear in both. The payload stays null.
	 */
	public GetInfoAboutOtherPostalServiceResponse(Response response) {
		super(response);
	}

	public GetInfoAboutOtherPostalServiceResponse() {

	}
	
	public InfoAboutOtherPostalService getInfoAboutOtherPostalService() {
		return infoAboutOtherPostalService;
	}

	public void setInfoAboutOtherPostalService(InfoAboutOtherPostalService infoAboutOtherPostalService) {
		this.infoAboutOtherPostalService = infoAboutOtherPostalService;
	}
}
