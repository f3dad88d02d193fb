/*
 * Response to a created postal service order. On top of the inherited status, message and faults,
 * it reports the order number, whether the customer is registered, and a post box number.
 */
package se.brarafen.cisp.postalserviceorderhandling.api.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="CreatePostalServiceOrderResponse")
public class CreatePostalServiceOrderResponse extends Response {

	@XmlElement
	private String orderNumber;

	/**
	 * Defaults to false when never set. With field access, it is this field, and not the
	 * registeredCustomer property of its accessors, that gets bound.
	 */
	@XmlElement
	private boolean isRegisteredCustomer;
	@XmlElement
	private String postBoxNumber;
	
	public CreatePostalServiceOrderResponse() {
		super();
	}
	
	/**
	 * Carries over status, message and faults from a generic response and leaves the order fields
	 * unset.
	 */
	public CreatePostalServiceOrderResponse(Response response){
		super(response);
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public boolean isRegisteredCustomer() {
		return isRegisteredCustomer;
	}

	public void setRegisteredCustomer(boolean isRegisteredCustomer) {
		this.isRegisteredCustomer = isRegisteredCustomer;
	}

	public String getPostBoxNumber() {
		return postBoxNumber;
	}

	public void setPostBoxNumber(String postBoxNumber) {
		this.postBoxNumber = postBoxNumber;
	}
	
}
