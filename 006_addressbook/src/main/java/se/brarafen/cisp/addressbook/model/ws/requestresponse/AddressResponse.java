/*
 * Returns one stored address to clients, with the same fields as AddressRequest: id,
 * primaryRecord, recordType, address lines, zip code, city, country and an updated timestamp. It
 * holds no logic beyond its getters and setters.
 */
package se.brarafen.cisp.addressbook.model.ws.requestresponse;

import java.util.Date;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AddressResponse")
public class AddressResponse {
	private Long addressId;
	private String primaryRecord;
	private String recordType;
	private String addressName;
	private String zipCode;
	private String city;
	private String country;
	private String coAddr;
	private String entryCode;
	/**
	 * Bound by JAXB as an xs:dateTime element.
	 */
	private Date updated;

	public AddressResponse() {
		super();
	}

	public Long getAddressId() {
		return addressId;
	}

	public void setAddressId(Long addressId) {
		this.addressId = addressId;
	}

	public String getPrimaryRecord() {
		return primaryRecord;
	}

	public void setPrimaryRecord(String primaryRecord) {
		this.primaryRecord = primaryRecord;
	}

	public String getRecordType() {
		return recordType;
	}

	public void setRecordType(String recordType) {
		this.recordType = recordType;
	}

	public String getAddressName() {
		return addressName;
	}

	public void setAddressName(String addressName) {
		this.addressName = addressName;
	}

	public String getCoAddr() {
		return coAddr;
	}

	public void setCoAddr(String coAddr) {
		this.coAddr = coAddr;
	}

	public String getEntryCode() {
		return entryCode;
	}

	public void setEntryCode(String entryCode) {
		this.entryCode = entryCode;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public Date getUpdated() {
		return updated;
	}

	public void setUpdated(Date updated) {
		this.updated = updated;
	}
	
	
}
