/*
 * Carries a list of ConsignmentInfo results on top of the status fields inherited from Response. A
 * success is built from the list alone, while the status and Response constructors pass everything
 * to Response and leave the list null.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "FindConsignmentsResponse")
public class FindConsignmentsResponse extends Response
{
	// Private fields
	@XmlElement
	private List<ConsignmentInfo> consignmentInfos;

	// Public constructors
	public FindConsignmentsResponse(List<ConsignmentInfo> consignmentInfos)
	{
		super();
		this.consignmentInfos = consignmentInfos;
	}

	// Empty constructor, required for JAXB
	public FindConsignmentsResponse()
	{
		// The cast is needed because a bare null would match the List, ResponseStatus and Response
		// constructors alike.
		this((List<ConsignmentInfo>) null);
	}

	public FindConsignmentsResponse(ResponseStatus status, String statusMsg, CompositeFault compositeFault)
	{
		super(status, statusMsg, compositeFault);
	}

	public FindConsignmentsResponse(ResponseStatus status, String statusMsg)
	{
		super(status, statusMsg);
	}

	public FindConsignmentsResponse(ResponseStatus status)
	{
		super(status);
	}

	public FindConsignmentsResponse(Response response)
	{
		super(response);
	}

	// Accessors
	public List<ConsignmentInfo> getConsignmentInfos()
	{
		return consignmentInfos;
	}
}
