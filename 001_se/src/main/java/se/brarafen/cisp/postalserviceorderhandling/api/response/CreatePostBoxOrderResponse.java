/*
 * Response to a post box order. It adds one return string to the inherited status, message and
 * fault fields.
 */
package se.brarafen.cisp.postalserviceorderhandling.api.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="CreatePostBoxOrderResponse")
public class CreatePostBoxOrderResponse extends Response {
	
	@XmlElement
	protected String _return;
	
	public CreatePostBoxOrderResponse() {
		super();
	}
	
	/**
	 * Copies status, message and faults from another response through the base constructor, which
	 * applies its SUCCESS rules again.
	 */
	public CreatePostBoxOrderResponse(Response response){
		super(response);
	}

	public String getReturn() {
		return _return;
	}

	public void setReturn(String returnValue) {
		this._return = returnValue;
	}
	
}
