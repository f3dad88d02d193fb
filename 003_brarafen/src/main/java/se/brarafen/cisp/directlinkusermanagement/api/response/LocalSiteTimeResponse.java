/*
 * Reply carrying one Date together with the inherited status and message. The Date constructor
 * yields an Ok reply, and the other constructors leave the date null.
 */
package se.brarafen.cisp.directlinkusermanagement.api.response;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace="http://api.directlink.service.brarafen.se")
public class LocalSiteTimeResponse extends Response{
	
	@XmlElement(required=true)
	private Date date;

	public LocalSiteTimeResponse() {
		super();
	}

	/**
	 * Keeps the given Date object, which is mutable, so changes the caller makes to it afterwards
	 * are seen here.
	 */
	public LocalSiteTimeResponse(Date date) {
		this.date = date;
	}

	public LocalSiteTimeResponse(Status status, String message) {
		super(status, message);
	}

	public LocalSiteTimeResponse(Throwable cause) {
		super(cause);
	}
	
	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}
}
