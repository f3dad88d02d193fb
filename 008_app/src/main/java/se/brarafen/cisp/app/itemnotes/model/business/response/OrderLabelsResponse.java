/*
 * Carries only the status fields of Response and no payload; each constructor forwards its
 * arguments to Response, and the no-argument one gives JAXB the constructor it needs to create
 * instances.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "OrderLabelsResponse")
public class OrderLabelsResponse extends Response
{
	// Empty constructor, required for JAXB
	public OrderLabelsResponse()
	{
	}

	public OrderLabelsResponse(Response response)
	{
		super(response);
	}

	public OrderLabelsResponse(ResponseStatus status, String statusMsg, CompositeFault compositeFault)
	{
		super(status, statusMsg, compositeFault);
	}

	public OrderLabelsResponse(ResponseStatus status, String statusMsg)
	{
		super(status, statusMsg);
	}

	public OrderLabelsResponse(ResponseStatus status)
	{
		super(status);
	}
}
