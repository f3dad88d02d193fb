/*
 * Answers an order lookup with the inherited status and message plus a list of orders; the list
 * stays null unless a constructor or the setter supplies it.
 */
package se.brarafen.cisp.addressvalidator.api.response;

import java.util.ArrayList;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.addressvalidator.domain.valueobject.AddressValidatorOrder;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name="GetOrdersResponse")
public class GetOrdersResponse extends Response {
	
	private static final long serialVersionUID = -28668614807047025L;
	
	@XmlElement
	private ArrayList<AddressValidatorOrder> orders;
	
	public GetOrdersResponse() {
		super();
	}
	
	/**
	 * Success form used by the manager; the base no-argument constructor gives SUCCESS with an
	 * empty message.
	 */
	public GetOrdersResponse(ArrayList<AddressValidatorOrder> orders) {
		super();
		this.orders = orders;
	}

	/**
	 * Error form: orders stays null, so no orders element is written.
	 */
	public GetOrdersResponse(ResponseStatus status, String statusMsg) {
		super(status, statusMsg);
	}
	
	public GetOrdersResponse(ResponseStatus status, String statusMsg,
			ArrayList<AddressValidatorOrder> orders) {
		super(status, statusMsg);
		this.orders = orders;
	}

	public ArrayList<AddressValidatorOrder> getOrders() {
		return orders;
	}

	public void setOrders(ArrayList<AddressValidatorOrder> orders) {
		this.orders = orders;
	}
	
	
}
