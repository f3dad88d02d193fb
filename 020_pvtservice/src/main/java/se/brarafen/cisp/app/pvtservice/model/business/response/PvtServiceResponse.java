package se.brarafen.cisp.app.pvtservice.model.business.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlElement;

/**
 * 
 * Represents base class for responses in PvtService.
 * 
 * 
 */

public class PvtServiceResponse extends Response implements Serializable {

	/**
	 * Set only by the four-argument constructor or the setter; every other constructor leaves it
	 * null.
	 */
	@XmlElement
	private AdditionalInfo additionalInfo;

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
	 */
	public PvtServiceResponse(ResponseStatus status, String statusMsg,
			CompositeFault compositeFault, AdditionalInfo additionalInfo) {
		super(status, statusMsg, compositeFault);
		this.additionalInfo = additionalInfo;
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
	 */
	public PvtServiceResponse(ResponseStatus status, String statusMsg,
			CompositeFault compositeFault) {
		// additionalInfo is left null here and in the shorter status constructors below.
		super(status, statusMsg, compositeFault);
	}

	/**
	 * 
	 * Constructor
	 * 
	 * @param status
	 *            Status of response.<br>
	 * @param statusMsg
	 *            Status message.<br>
	 */
	public PvtServiceResponse(ResponseStatus status, String statusMsg) {
		super(status, statusMsg);
	}

	/**
	 * 
	 * Constructor
	 * 
	 * @param status
	 *            Status of response.<br>
	 */
	public PvtServiceResponse(ResponseStatus status) {
		// The base class fills the message and fault with null.
		super(status);
	}

	/**
	 * 
	 * Constructor
	 * 
	 * @param response
	 *            Response object.<br>
	 */
	public PvtServiceResponse(Response response) {
		// The copy goes through Response, so additionalInfo is not copied even when the argument
		// has one.
		super(response);
	}

	/**
	 * 
	 * Constructor
	 * 
	 */
	public PvtServiceResponse() {
	}

	/**
	 * 
	 * Set additional information.<br>
	 * 
	 * @param additionalInfo
	 *            Set additional information.<br>
	 */
	public void setAdditionalInfo(AdditionalInfo additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	/**
	 * 
	 * Get additional information.<br>
	 * 
	 * @return Additional information.<br>
	 */
	public AdditionalInfo getAdditionalInfo() {
		return additionalInfo;
	}
}
