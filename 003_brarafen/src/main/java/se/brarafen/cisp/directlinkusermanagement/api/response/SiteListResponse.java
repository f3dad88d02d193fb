/*
 * Reply with a list of SiteData and the inherited status and message. A success reply is created
 * with the no-argument constructor, which sets Ok and "OK", and is then filled by setSiteList.
 */
package se.brarafen.cisp.directlinkusermanagement.api.response;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.directlinkusermanagement.api.SiteData;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace="http://api.directlink.service.brarafen.se")
public class SiteListResponse extends Response {

	/**
	 * Bound although private, because the field carries the annotation.
	 */
	@XmlElement(required=true)
	private List<SiteData> siteList;
	
	public SiteListResponse() {
		super();
	}

	public SiteListResponse(Status status, String message) {
		super(status, message);
	}

	public SiteListResponse(Throwable cause) {
		super(cause);
	}
	
	public List<SiteData> getSiteList() {
		return siteList;
	}

	public void setSiteList(List<SiteData> siteList) {
		this.siteList = siteList;
	}
	
}
