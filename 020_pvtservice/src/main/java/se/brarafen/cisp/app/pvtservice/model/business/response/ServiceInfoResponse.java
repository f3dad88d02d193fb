/*
 * Wraps one ServiceInfo in a JAXB-bound response that builds on the status, message, fault and
 * additional-info fields of PvtServiceResponse. The ServiceInfo-only constructor calls the full
 * one with SUCCESS and nulls. The Response-copying constructor and the no-argument constructor
 * leave serviceInfo null until setServiceInfo is called.
 */
package se.brarafen.cisp.app.pvtservice.model.business.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.pvtservice.model.business.common.ServiceInfo;

/**
 * Represents a response carrying service information
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceInfoResponse")
public class ServiceInfoResponse extends PvtServiceResponse {
	/**
	 * Marked required for the XML type, yet two constructors leave it null.
	 */
	@XmlElement(required = true)
	private ServiceInfo serviceInfo;

	public ServiceInfoResponse(ServiceInfo serviceInfo) {
		this(ResponseStatus.SUCCESS, null, null,null,serviceInfo);
		
	}
		
	public ServiceInfoResponse(
			ResponseStatus status, String statusMsg, CompositeFault compositeFault,AdditionalInfo additionalInfo, 
			ServiceInfo serviceInfo) { 
		super(status, statusMsg, compositeFault,additionalInfo);
		this.serviceInfo = serviceInfo;
	}
	
	public ServiceInfoResponse(Response response) {
		super(response);
	}

	public ServiceInfoResponse() {
	}

	public void setServiceInfo(ServiceInfo serviceInfo) {
		this.serviceInfo = serviceInfo;
	}

	public ServiceInfo getServiceInfo() {
		return serviceInfo;
	} 

}
