/*
 * Carries a list of ReceivingPlaceInfo candidates with the inherited Response status. The list
 * constructor sets the payload after the no-argument Response constructor; the status and Response
 * constructors forward to Response and leave the list null, so readers must allow for null as well
 * as an empty list.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "GetInfoAboutPossibleReceivingPlacesResponse")
public class GetInfoAboutPossibleReceivingPlacesResponse extends Response
{
	// Private fields
	@XmlElement
	private List<ReceivingPlaceInfo> receivingPlaceInfos;

	// Public constructors
	public GetInfoAboutPossibleReceivingPlacesResponse(List<ReceivingPlaceInfo> receivingPlaceInfos)
	{
		super();
		this.receivingPlaceInfos = receivingPlaceInfos;
	}

	// Empty constructor, required for JAXB
	public GetInfoAboutPossibleReceivingPlacesResponse()
	{
		// A bare null would be ambiguous among the List, ResponseStatus and Response constructors,
		// so it is cast.
		this((List<ReceivingPlaceInfo>) null);
	}

	public GetInfoAboutPossibleReceivingPlacesResponse(ResponseStatus status, String statusMsg, CompositeFault compositeFault)
	{
		super(status, statusMsg, compositeFault);
	}

	public GetInfoAboutPossibleReceivingPlacesResponse(ResponseStatus status, String statusMsg)
	{
		super(status, statusMsg);
	}

	public GetInfoAboutPossibleReceivingPlacesResponse(ResponseStatus status)
	{
		super(status);
	}
	
	public GetInfoAboutPossibleReceivingPlacesResponse(Response response)
	{
		super(response);
	}

	// Accessors
	public List<ReceivingPlaceInfo> getReceivingPlaceInfos()
	{
		return receivingPlaceInfos;
	}
}
