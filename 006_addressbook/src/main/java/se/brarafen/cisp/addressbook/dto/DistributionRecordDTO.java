package se.brarafen.cisp.addressbook.dto;

/**
 * Bean for one row of DISTRIBUTION_RECORD: a contact on a distribution list.
 */
public class DistributionRecordDTO {

	private Long contactId;
	private Long distListId;

	public DistributionRecordDTO() {
	}

	public Long getContactId() {
		return contactId;
	}

	public void setContactId(Long contactId) {
		this.contactId = contactId;
	}

	public Long getDistListId() {
		return distListId;
	}

	public void setDistListId(Long distListId) {
		this.distListId = distListId;
	}
}
