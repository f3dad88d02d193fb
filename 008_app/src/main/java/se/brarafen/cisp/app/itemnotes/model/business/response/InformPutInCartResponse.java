/*
 * Acknowledges a put-in-cart call with only the status fields of Response and no payload of its
 * own; each constructor forwards to Response. InformChangedInCartResponse builds on it by adding
 * the removedOld flag.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "PutInCartResponse")
public class InformPutInCartResponse extends Response
{
	// Empty constructor, required for JAXB
	public InformPutInCartResponse()
	{
	}

	public InformPutInCartResponse(ResponseStatus status, String statusMsg, CompositeFault compositeFault)
	{
		super(status, statusMsg, compositeFault);
	}

	public InformPutInCartResponse(ResponseStatus status, String statusMsg)
	{
		super(status, statusMsg);
	}

	public InformPutInCartResponse(ResponseStatus status)
	{
		super(status);
	}

	public InformPutInCartResponse(Response response)
	{
		super(response);
	}
}
