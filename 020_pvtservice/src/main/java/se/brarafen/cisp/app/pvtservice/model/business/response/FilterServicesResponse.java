package se.brarafen.cisp.app.pvtservice.model.business.response;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.pvtservice.model.business.common.ServiceInfo;

/**
 * 
 * Represents response to the filter services operation.
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilterServicesResponse")
public class FilterServicesResponse extends PvtServiceResponse {

	/**
	 * Null unless a list is passed in or set; the copying and no-arg constructors leave it null.
	 */
	@XmlElement(required = true)
	private List<ServiceInfo> services;

	/**
	 * 
	 * Constructor
	 * 
	 * @param services
	 *            List of service information.<br>
	 */
	public FilterServicesResponse(List<ServiceInfo> services) {
		// Shorthand for a successful result: status SUCCESS, with null message, fault and
		// additional info.
		this(ResponseStatus.SUCCESS, null, null, null, services);
	}

	/**
	 * 
	 * Constructor
	 * 
	 * @param status
	 *            Status of response.<br>
	 * @param statusMsg
	 *            Status message.<br>
	 * @param compositeFault
	 *            Fault.<br>
	 * @param additionalInfo
	 *            Additional information.<br>
	 * @param services
	 *            List of service information.<br>
	 */
	public FilterServicesResponse(ResponseStatus status, String statusMsg,
			CompositeFault compositeFault, AdditionalInfo additionalInfo,
			List<ServiceInfo> services) {
		super(status, statusMsg, compositeFault, additionalInfo);
		// Assigned through the setter, so a subclass overriding setServices would run during
		// construction.
		setServices(services);
	}

	/**
	 * 
	 * Constructor
	 * 
	 * @param response
	 *            Response object.<br>
	 */
	public FilterServicesResponse(Response response) {
		// Copies only status, message and fault. The service list and additionalInfo stay null.
		super(response);
	}

	/**
	 * 
	 * Constructor
	 * 
	 */
	public FilterServicesResponse() {
	}

	/**
	 * 
	 * Set service information.
	 * 
	 * @param services
	 *            Service information.<br>
	 */
	public void setServices(List<ServiceInfo> services) {
		this.services = services;
	}

	/**
	 * 
	 * Get service information.
	 * 
	 * @return Service information.<br>
	 */
	public List<ServiceInfo> getServices() {
		return services;
	}
}
