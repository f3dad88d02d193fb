/*
 * Returns three configuration strings, a customer ID, a tax country and a produce address,
 * alongside the Response status. The three-string constructor sets the values; the status and
 * Response constructors forward to Response and leave all three null.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "GetConfigurationItemsResponse")
public class GetConfigurationItemsResponse extends Response
{
	// Private fields
	@XmlElement
	private String customerID;
	@XmlElement
	private String taxCountry;
	@XmlElement
	private String produceAddress;

	// Public constructor
	public GetConfigurationItemsResponse(String customerID, String taxCountry, String produceAddress)
	{
		// Uses the no-argument Response constructor, so only the payload is set here.
		super();
		this.customerID = customerID;
		this.taxCountry = taxCountry;
		this.produceAddress = produceAddress;
	}
	
	// Empty constructor, required for JAXB
	public GetConfigurationItemsResponse()
	{
		// All three casts are needed: three bare nulls would fit both this three-string
		// constructor and the (ResponseStatus, String, CompositeFault) one, and the compiler could
		// not choose.
		this((String) null, (String) null, (String) null);
	}
	
	public GetConfigurationItemsResponse(ResponseStatus status, String statusMsg, CompositeFault compositeFault)
	{
		super(status, statusMsg, compositeFault);
	}

	public GetConfigurationItemsResponse(ResponseStatus status, String statusMsg)
	{
		super(status, statusMsg);
	}

	public GetConfigurationItemsResponse(ResponseStatus status)
	{
		super(status);
	}
	
	public GetConfigurationItemsResponse(Response response)
	{
		super(response);
	}

	// Accessors
	public String getCustomerID()
	{
		return customerID;
	}

	public String getTaxCountry()
	{
		return taxCountry;
	}

	public String getProduceAddress()
	{
		return produceAddress;
	}
}
