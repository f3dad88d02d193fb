/*
 * Reply carrying a list of AuthorityData beside the inherited status and message. With
 * XmlAccessType.NONE, only this annotated field and the Response fields are bound to XML.
 */
package se.brarafen.cisp.directlinkusermanagement.api.response;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.directlinkusermanagement.api.AuthorityData;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace="http://api.directlink.service.brarafen.se")
public class AuthorityListResponse extends Response {

	/**
	 * Unlike the payloads of the other replies here, this one is not marked required.
	 */
	@XmlElement
	List<AuthorityData> authorityData;
	
	
	public AuthorityListResponse() {
		super();
	}

	/**
	 * Keeps the caller's list itself, not a copy, and the implicit Response() makes the reply Ok.
	 */
	public AuthorityListResponse(List<AuthorityData> authorityData) {
		this.authorityData = authorityData;
	}

	public AuthorityListResponse(Status status, String message) {
		super(status, message);
	}

	public AuthorityListResponse(Throwable cause) {
		super(cause);
	}
	
	public List<AuthorityData> getAuthorityData() {
		return authorityData;
	}

	public void setAuthorityData(List<AuthorityData> authorityData) {
		this.authorityData = authorityData;
	}
}
