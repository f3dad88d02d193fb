package se.brarafen.cisp.app.pvtservice.model.business.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Represents base class for responses.
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
public class Response implements Serializable{

	@XmlElement(required = true)
	private ResponseStatus status;

	@XmlElement
	private String statusMsg;

	/**
	 * Stays null unless a fault is passed in. A success response normally carries no fault object
	 * at all, not an empty one.
	 */
	@XmlElement
	private CompositeFault compositeFault = null;

	/**
	 * 
	 * Constructor
	 * 
	 * @param status
	 *            Status of response.<br>
	 * @param statusMsg
	 *            Status message for response.<br>
	 * @param compositeFault
	 *            Fault.<br>
	 */
	public Response(ResponseStatus status, String statusMsg,
			CompositeFault compositeFault) {

		// No null checks. A null status is stored even though the element is marked required.
		this.status = status;
		this.statusMsg = statusMsg;
		this.compositeFault = compositeFault;
	}

	/**
	 * 
	 * Constructor
	 * 
	 * @param status
	 *            Status of response.<br>
	 * @param statusMsg
	 *            Status message for response.<br>
	 */

	public Response(ResponseStatus status, String statusMsg) {
		// Delegates with a null fault.
		this(status, statusMsg, null);
	}

	/**
	 * 
	 * Constructor
	 * 
	 * @param status
	 *            Status of response.<br>
	 */
	public Response(ResponseStatus status) {
		this(status, null);
	}

	/**
	 * 
	 * Constructor
	 * 
	 * @param response
	 *            Response object.<br>
	 */
	public Response(Response response) {
		// Shallow copy: both objects share the same CompositeFault, so faults added to one show in
		// the other. A null argument throws NullPointerException.
		this.status = response.status;
		this.statusMsg = response.statusMsg;
		this.compositeFault = response.compositeFault;
	}

	/**
	 * 
	 * Constructor
	 * 
	 */
	public Response() {
		// The no-arg default is SUCCESS with an empty message, not null. Constructors that take a
		// status pass through whatever message is given, including null.
		this.status = ResponseStatus.SUCCESS;
		this.statusMsg = "";
	}

	/**
	 * 
	 * Get response status.<br>
	 * 
	 * @return Response status.<br>
	 */
	public ResponseStatus getStatus() {
		return status;
	}

	/**
	 * 
	 * Get response status message.<br>
	 * 
	 * @return response status message.<br>
	 */
	public String getStatusMsg() {
		return statusMsg;
	}

	/**
	 * 
	 * Get composite fault.<br>
	 * 
	 * @return Composite fault.<br>
	 */
	public CompositeFault getCompositeFault() {
		return compositeFault;
	}
}
