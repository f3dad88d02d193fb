package se.brarafen.cisp.app.pvtservice.model.business.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.pvtservice.model.business.common.Price;

/**
 * 
 * Represents response to a price inquiry.
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PriceResponse")
public class PriceResponse extends PvtServiceResponse {

	/**
	 * Null unless a price is passed in or set; the copying and no-arg constructors leave it null.
	 */
	@XmlElement(required = true)
	private Price price;

	/**
	 * 
	 * Constructor
	 * 
	 * @param price
	 *            Price information.<br>
	 */
	public PriceResponse(Price price) {
		// Shorthand for a successful result: status SUCCESS, with null message, fault and
		// additional info.
		this(ResponseStatus.SUCCESS, null, null, null, price);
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
	 * @param price
	 *            Price information.<br>
	 */
	public PriceResponse(ResponseStatus status, String statusMsg,
			CompositeFault compositeFault, AdditionalInfo additionalInfo,
			Price price) {
		super(status, statusMsg, compositeFault, additionalInfo);
		this.price = price;
	}

	/**
	 * 
	 * Constructor
	 * 
	 * @param response
	 *            Response object.<br>
	 */
	public PriceResponse(Response response) {
		// Copies status, message and fault only; price and additionalInfo stay null.
		super(response);
	}

	/**
	 * 
	 * Constructor
	 * 
	 */
	public PriceResponse() {
	}

	/**
	 * 
	 * Set price information.<br>
	 * 
	 * @param price
	 *            Price information.<br>
	 */
	public void setPrice(Price price) {
		this.price = price;
	}

	/**
	 * 
	 * Get price information.<br>
	 * 
	 * @return Price information.<br>
	 */
	public Price getPrice() {
		return price;
	}
}
