package se.brarafen.cisp.app.usermanagement.model.ws.requestresponse;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response after a get company information operation. Contains the found companies and paging data.
 */
@XmlType(name = "GetCompanyInformationResponse")
@XmlAccessorType(XmlAccessType.NONE)
public class GetCompanyInformationResponse extends Response implements Serializable {
	/**
	 * The serial version uid.
	 */
	private static final long serialVersionUID = 3456907623494788934L;

	/**
	 * List of companies.
	 */
	@XmlElement(required = true)
	private List<CompanyInformation> companyInformationList;

	/**
	 * End index for company information list.
	 */
	@XmlElement(required = true)
	private int endIndex;

	/**
	 * Number of companies in list, irrespective of the current page
	 */
	@XmlElement(required = true)
	private int noOfTotalHits;

	/**
	 * Start index for company information list.
	 */
	@XmlElement(required = true)
	private int startIndex;

	/**
	 * @return the companyInformationList
	 */
	public List<CompanyInformation> getCompanyInformationList() {
		// Returns the stored list itself, so changes made by the caller show in this response. It
		// is null when never set.
		return this.companyInformationList;
	}

	/**
	 * @return the endIndex
	 */
	public int getEndIndex() {
		return this.endIndex;
	}

	/**
	 * @return the noOfTotalHits
	 */
	public int getNoOfTotalHits() {
		return this.noOfTotalHits;
	}

	/**
	 * @return the startIndex
	 */
	public int getStartIndex() {
		return this.startIndex;
	}

	/**
	 * @param companyInformationList the companyInformationList to set
	 */
	public void setCompanyInformationList(final List<CompanyInformation> companyInformationList) {
		// Keeps the caller's list without copying. The list holds only the current page, while
		// noOfTotalHits counts every match, e.g. 10 companies on the page out of 57 hits.
		this.companyInformationList = companyInformationList;
	}

	/**
	 * @param endIndex the endIndex to set
	 */
	public void setEndIndex(final int endIndex) {
		this.endIndex = endIndex;
	}

	/**
	 * @param noOfTotalHits the noOfTotalHits to set
	 */
	public void setNoOfTotalHits(final int noOfTotalHits) {
		// Must count all matches, not the size of the list, or paging clients compute too few
		// pages.
		this.noOfTotalHits = noOfTotalHits;
	}

	/**
	 * @param startIndex the startIndex to set
	 */
	public void setStartIndex(final int startIndex) {
		this.startIndex = startIndex;
	}
}
