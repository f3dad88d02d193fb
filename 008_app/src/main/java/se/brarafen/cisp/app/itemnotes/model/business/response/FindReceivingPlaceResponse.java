/*
 * Returns at most one ReceivingPlaceInfo together with the status fields from Response; the status
 * and Response constructors forward to Response and leave receivingPlaceInfo null.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "FindReceivingPlaceResponse")
public class FindReceivingPlaceResponse extends Response
{
	@XmlElement
	private ReceivingPlaceInfo receivingPlaceInfo;

	/**
	 * Calls the no-argument Response constructor, so only the payload is set here.
	 */
	public FindReceivingPlaceResponse(ReceivingPlaceInfo receivingPlaceInfo)
	{
		super();
		this.receivingPlaceInfo = receivingPlaceInfo;
	}

	// Required for JAXB
	public FindReceivingPlaceResponse()
	{
		// Casting null picks the ReceivingPlaceInfo constructor; without it the call would be
		// ambiguous with the ResponseStatus and Response overloads.
		this((ReceivingPlaceInfo) null);
	}

	public FindReceivingPlaceResponse(ResponseStatus status, String statusMsg, CompositeFault compositeFault)
	{
		super(status, statusMsg, compositeFault);
	}

	public FindReceivingPlaceResponse(ResponseStatus status, String statusMsg)
	{
		super(status, statusMsg);
	}

	public FindReceivingPlaceResponse(ResponseStatus status)
	{
		super(status);
	}
	
	public FindReceivingPlaceResponse(Response response)
	{
		super(response);
	}

	public ReceivingPlaceInfo getReceivingPlaceInfo()
	{
		return receivingPlaceInfo;
	}
}
