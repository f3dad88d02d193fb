/*
 * Extends the put-in-cart response with a nullable removedOld flag, bound to XML under the type
 * name ChangedInCartResponse. Each constructor first lets the parent set the status fields and
 * then stores the flag through a private setter, so the flag cannot change after construction
 * except by JAXB.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "ChangedInCartResponse")
public class InformChangedInCartResponse extends InformPutInCartResponse
{
	@XmlElement
	private Boolean removedOld;

	// Empty constructor, required for JAXB
	public InformChangedInCartResponse()
	{
	}

	public InformChangedInCartResponse(Boolean removedOld)
	{
		super();
		setRemovedOld(removedOld);
	}

	/**
	 * Passing an InformPutInCartResponse picks this overload over the (Response, Boolean) one, as
	 * it is more specific; it copies the status, message and composite fault through getters.
	 */
	public InformChangedInCartResponse(InformPutInCartResponse informPutInCartResponse, Boolean removedOld)
	{
		this(informPutInCartResponse.getStatus(), informPutInCartResponse.getStatusMsg(), informPutInCartResponse.getCompositeFault(), removedOld);
	}	
	public InformChangedInCartResponse(ResponseStatus status, String statusMsg, CompositeFault compositeFault, Boolean removedOld)
	{
		super(status, statusMsg, compositeFault);
		setRemovedOld(removedOld);
	}

	public InformChangedInCartResponse(ResponseStatus status, String statusMsg, Boolean removedOld)
	{
		super(status, statusMsg);
		setRemovedOld(removedOld);
	}

	public InformChangedInCartResponse(ResponseStatus status, Boolean removedOld)
	{
		super(status);
		setRemovedOld(removedOld);
	}

	public InformChangedInCartResponse(Response response, Boolean removedOld)
	{
		super(response);
		setRemovedOld(removedOld);
	}
	
	/**
	 * Leaves removedOld null.
	 */
	public InformChangedInCartResponse(Response response)
	{
		super(response);
	}

	public Boolean getRemovedOld()
	{
		return removedOld;
	}

	private void setRemovedOld(Boolean removedOld)
	{
		this.removedOld = removedOld;
	}
}
