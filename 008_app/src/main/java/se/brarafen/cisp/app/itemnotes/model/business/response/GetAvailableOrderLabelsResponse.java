/*
 * Wraps a list of Label entities with the inherited Response status; the label list is set only by
 * the list constructor, and every other constructor forwards to Response and leaves it null.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.itemnotes.domain.entity.Label;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "GetAvailableOrderLabelsResponse")
public class GetAvailableOrderLabelsResponse extends Response
{
	@XmlElement
	private List<Label> labels;

	// Necessary for JAXB
	public GetAvailableOrderLabelsResponse()
	{
		// The cast selects the List constructor, since a bare null also fits the ResponseStatus
		// and Response constructors.
		this((List<Label>) null);
	}

	// Public constructor
	public GetAvailableOrderLabelsResponse(List<Label> labels)
	{
		super();
		this.labels = labels;
	}

	public GetAvailableOrderLabelsResponse(ResponseStatus status, String statusMsg, CompositeFault compositeFault)
	{
		super(status, statusMsg, compositeFault);
	}

	public GetAvailableOrderLabelsResponse(ResponseStatus status, String statusMsg)
	{
		super(status, statusMsg);
	}

	public GetAvailableOrderLabelsResponse(ResponseStatus status)
	{
		super(status);
	}
	
	public GetAvailableOrderLabelsResponse(Response response)
	{
		super(response);
	}

	public List<Label> getLabels()
	{
		// May be null when the object was built from a status or from another Response.
		return labels;
	}
}
