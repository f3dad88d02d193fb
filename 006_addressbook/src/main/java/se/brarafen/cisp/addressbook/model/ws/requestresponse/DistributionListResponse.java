/*
 * Returns a distribution list's id, name, description and a totalRecords count, and inherits the
 * code message list from AbstractResponse so each list result can carry its own codes and
 * messages.
 */
package se.brarafen.cisp.addressbook.model.ws.requestresponse;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DistributionListResponse")
public class DistributionListResponse extends AbstractResponse {
	private Long distListId;
	private String distListName;
	private String dlDescription;
	/**
	 * A primitive int, so it reads 0 unless set, and a missing value cannot be told apart from an
	 * actual count of zero.
	 */
	private int totalRecords;

	public int getTotalRecords() {
		return totalRecords;
	}

	public void setTotalRecords(int totalRecords) {
		this.totalRecords = totalRecords;
	}

	public DistributionListResponse() {
		super();
	}

	public Long getDistListId() {
		return distListId;
	}

	public void setDistListId(Long distListId) {
		this.distListId = distListId;
	}

	public String getDistListName() {
		return distListName;
	}

	public void setDistListName(String distListName) {
		this.distListName = distListName;
	}

	public String getDlDescription() {
		return dlDescription;
	}

	public void setDlDescription(String dlDescription) {
		this.dlDescription = dlDescription;
	}

}
