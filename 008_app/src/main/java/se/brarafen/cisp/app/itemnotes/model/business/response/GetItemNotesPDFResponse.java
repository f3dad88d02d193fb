/*
 * Returns attachment content as a Base64 string alongside the inherited Response status. Only the
 * single-string constructor sets it; the status and Response constructors forward to Response and
 * leave it null.
 */
package se.brarafen.cisp.app.itemnotes.model.business.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "GetItemNotesPDFResponse")
public class GetItemNotesPDFResponse extends Response
{
	@XmlElement
	private String base64EncodedAttachmentContent;
	
	// Necessary for JAXB
	public GetItemNotesPDFResponse()
	{
		// The cast picks the String constructor over the ResponseStatus and Response ones, which
		// would also accept a bare null.
		this((String) null);
	}

	// Public constructor
	public GetItemNotesPDFResponse(String base64EncodedAttachmentContent)
	{
		super();
		this.base64EncodedAttachmentContent = base64EncodedAttachmentContent;
	}

	public GetItemNotesPDFResponse(ResponseStatus status, String statusMsg, CompositeFault compositeFault)
	{
		super(status, statusMsg, compositeFault);
	}

	public GetItemNotesPDFResponse(ResponseStatus status, String statusMsg)
	{
		super(status, statusMsg);
	}

	public GetItemNotesPDFResponse(ResponseStatus status)
	{
		super(status);
	}

	public GetItemNotesPDFResponse(Response response)
	{
		super(response);
	}
	
	public String getBase64EncodedAttachmentContent()
	{
		return base64EncodedAttachmentContent;
	}
}
