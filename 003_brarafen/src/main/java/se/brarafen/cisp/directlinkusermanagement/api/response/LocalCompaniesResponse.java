/*
 * Reply carrying a list of DLCompanyVO values with the inherited status and message. The
 * constructors set only the status part, and the list is supplied with setCompanies.
 */
package se.brarafen.cisp.directlinkusermanagement.api.response;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.directlinkusermanagement.api.DLCompanyVO;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace="http://api.directlink.service.brarafen.se")
public class LocalCompaniesResponse extends Response {

	@XmlElement(required=true)
	private List<DLCompanyVO> companies;
	
	public LocalCompaniesResponse() {
		super();
	}

	public LocalCompaniesResponse(Status status, String message) {
		super(status, message);
	}

	public LocalCompaniesResponse(Throwable cause) {
		super(cause);
	}
	
	public List<DLCompanyVO> getCompanies() {
		return companies;
	}

	/**
	 * Stores the caller's list itself, so later changes to that list show up in the reply.
	 */
	public void setCompanies(List<DLCompanyVO> companies) {
		this.companies = companies;
	}
	
}
