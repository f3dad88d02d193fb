package se.brarafen.cisp.app.pvtservice.model.business.response;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.pvtservice.model.business.common.Destination;

/**
 * 
 * Represents response to the get destination operation.
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DestinationResponse")
public class DestinationResponse extends PvtServiceResponse implements
		Serializable {

	/**
	 * Null unless set; the no-arg and copying constructors leave it null.
	 */
	@XmlElement(required = true)
	private List<Destination> destinations;

	/**
	 * 
	 * Constructor
	 * 
	 */
	public DestinationResponse() {
	}

	/**
	 * 
	 * Constructor
	 * 
	 * @param response
	 *            Response object.<br>
	 */
	public DestinationResponse(Response response) {
		// Copies only status, message and fault. destinations and additionalInfo stay null.
		super(response);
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
	 * @param destinations
	 *            List of destination data.<br>
	 */
	public DestinationResponse(ResponseStatus status, String statusMsg,
			CompositeFault compositeFault, AdditionalInfo additionalInfo,
			List<Destination> destinations) {
		super(status, statusMsg, compositeFault, additionalInfo);
		this.destinations = destinations;
	}

	/**
	 * 
	 * Constructor
	 * 
	 * @param destinations
	 *            List of destination data.<br>
	 */
	public DestinationResponse(List<Destination> destinations) {
		// A success response with null message, fault and additional info. This differs from the
		// no-arg base default, which sets the message to "".
		super(ResponseStatus.SUCCESS, null, null, null);
		this.destinations = destinations;
	}

	/**
	 * 
	 * Set destinations information.<br>
	 * 
	 * @param destinations
	 *            List of destination data.<br>
	 */
	public void setDestinations(List<Destination> destinations) {
		this.destinations = destinations;
	}

	/**
	 * 
	 * Get destinations information.<br>
	 * 
	 * @return List of destination data.<br>
	 */
	public List<Destination> getDestinations() {
		return this.destinations;
	}
}
