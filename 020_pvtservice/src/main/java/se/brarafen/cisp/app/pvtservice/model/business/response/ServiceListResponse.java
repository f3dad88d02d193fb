/*
 * Carries a list of service name strings in a JAXB-bound response that extends Response directly
 * rather than PvtServiceResponse, and is Serializable. The list-only and no-argument constructors
 * both start with status SUCCESS and a null message and fault. The no-argument and
 * Response-copying constructors leave services null. The list is stored by reference as passed.
 */
package se.brarafen.cisp.app.pvtservice.model.business.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceListResponse") 
public class ServiceListResponse extends Response implements Serializable {

	@XmlElement(required = true)
	private List<String> services;

	public ServiceListResponse(List<String> services) {
		this(ResponseStatus.SUCCESS, null, null, services); 
	}
	
	public ServiceListResponse(ResponseStatus status, String statusMsg, CompositeFault compositeFault, List<String> services) {
		super(status, statusMsg, compositeFault);
		this.services = services;
	}
	
	public ServiceListResponse() {
		super (ResponseStatus.SUCCESS, null, null);
	}

	public ServiceListResponse(Response response) {
		super(response);
	}
	
	public List<String> getServices() {
		return services;
	}

	public void setServices(List<String> services) {
		this.services = services;
	}

}
