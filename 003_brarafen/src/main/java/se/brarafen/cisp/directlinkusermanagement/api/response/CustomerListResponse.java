/*
 * Reply carrying the customer list as a raw byte array beside the inherited status and message.
 * JAXB writes a byte[] element as base64 text.
 */
package se.brarafen.cisp.directlinkusermanagement.api.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace="http://api.directlink.service.brarafen.se")
public class CustomerListResponse extends Response implements Serializable{
	/**
	 * Declares its own serialization id even though Response is already Serializable.
	 */
	private static final long serialVersionUID = 5649120555217793137L;

	@XmlElement(required=true)
	private byte[] bmsCustomerList;
	
	public CustomerListResponse() {
		super();
	}
	
	public CustomerListResponse(Status status, String message) {
		super(status, message);
	}
	
	public CustomerListResponse(Throwable cause) {
		super(cause);
	}
	
	/**
	 * Assigns the same field as setBmsCustomerList, and both keep the array itself rather than a
	 * copy.
	 */
	public void setBMSCustomerList(byte[] arr) {
		this.bmsCustomerList = arr;
	}

	public byte[] getBmsCustomerList() {
		return bmsCustomerList;
	}

	public void setBmsCustomerList(byte[] bmsCustomerList) {
		this.bmsCustomerList = bmsCustomerList;
	}

}
