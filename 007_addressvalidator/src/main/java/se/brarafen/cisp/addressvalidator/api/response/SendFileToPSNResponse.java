/*
 * Result of sending an address file: the inherited status, the time this response object was
 * built, and the stored order's number.
 */
package se.brarafen.cisp.addressvalidator.api.response;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "SendFileToPSNResponse")
public class SendFileToPSNResponse extends Response {
	
	/**
	 * Each constructor sets this to the moment the response object is created.
	 */
	@XmlElement
	private Date received;
	/**
	 * The number of the stored order; null on error.
	 */
	@XmlElement
	private Long orderNo;
	
	public SendFileToPSNResponse() {
		super();
		this.received = new Date();
	}
	
	public SendFileToPSNResponse(ResponseStatus status, String statusMsg) {
		super(status, statusMsg);
		this.received = new Date();
	}
	
	public SendFileToPSNResponse(ResponseStatus status) {
		super(status);
		this.received = new Date();
	}
	
	public SendFileToPSNResponse(Response response) {
		super(response);
		this.received = new Date();
	}
	
	public Date getDateReceived() {
		return received;
	}

	public Long getOrderNo() {
		return orderNo;
	}

	/**
	 * In the shown code, only the manager's success path sets this, using the id of the saved
	 * order entity.
	 */
	public void setOrderNo(Long orderNo) {
		this.orderNo = orderNo;
	}
	
}
