package se.brarafen.cisp.app.pvtservice.model.business.response;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.pvtservice.model.business.common.ServiceInfo;

/**
 * 
 * Represents response for all services operation.
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AllServiceInfoResponse")
public class AllServiceInfoResponse extends PvtServiceResponse {

	/**
	 * Null unless a list is passed in or set; the copying and no-arg constructors leave it null.
	 */
	@XmlElement(required = true)
	private List<ServiceInfo> serviceInfos;

	/**
	 * 
	 * Constructor
	 * 
	 * @param servicesInfo
	 *            Service information.<br>
	 */
	public AllServiceInfoResponse(List<ServiceInfo> servicesInfo) {
		// Shorthand for a successful result: status SUCCESS, with null message, fault and
		// additional info.
		this(ResponseStatus.SUCCESS, null, null, null, servicesInfo);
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
	 * @param servicesInfo
	 *            Service information.<br>
	 */
	public AllServiceInfoResponse(ResponseStatus status, String statusMsg,
			CompositeFault compositeFault, AdditionalInfo additionalInfo,
			List<ServiceInfo> servicesInfo) {
		super(status, statusMsg, compositeFault, additionalInfo);
		// The list is stored as given, not copied.
		this.serviceInfos = servicesInfo;
	}

	/**
	 * 
	 * Constructor
	 * 
	 * @param response
	 *            Response object.<br>
	 */
	public AllServiceInfoResponse(Response response) {
		// Copies only status, message and fault. additionalInfo and the service list stay null,
		// even when the argument carries them.
		super(response);
	}

	/**
	 * 
	 * Constructor
	 * 
	 */
	public AllServiceInfoResponse() {
	}

	/**
	 * 
	 * Get service information.<br>
	 * 
	 * @return Service information.<br>
	 */
	public List<ServiceInfo> getServiceInfos() {
		return serviceInfos;
	}

	/**
	 * 
	 * Set service information.<br>
	 * 
	 * @param serviceInfos
	 *            Service information.<br>
	 */
	public void setServiceInfos(List<ServiceInfo> serviceInfos) {
		this.serviceInfos = serviceInfos;
	}
}
