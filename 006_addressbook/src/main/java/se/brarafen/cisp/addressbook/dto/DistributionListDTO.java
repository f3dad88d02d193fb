/*
 * Mutable bean describing one distribution list, with plain getters and setters and no checks. The
 * distListId field is a Long and stays null until set. totalCount and addressBookId are primitive
 * ints, so they read as 0 rather than null until assigned.
 */
package se.brarafen.cisp.addressbook.dto;

public class DistributionListDTO {

	private Long distListId;
	private String distListName;
	private String dlDescription;
	private int totalCount;
	private int addressBookId;

	public DistributionListDTO() {
		super();
	}

	/**
	 * @return the addressBookId
	 */
	public int getAddressBookId() {
		return addressBookId;
	}

	/**
	 * @param addressBookId
	 *            the addressBookId to set
	 */
	public void setAddressBookId(int addressBookId) {
		this.addressBookId = addressBookId;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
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
