/*
 * Carries one postal address from a client into the service, bound to XML by JAXB under the type
 * name AddressRequest. It holds an addressId, the primaryRecord and recordType strings, the
 * address lines, zip code, city, country and an updated timestamp. Apart from the default
 * constructor, it has only getters and setters.
 */
package se.brarafen.cisp.addressbook.model.ws.requestresponse;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the private fields directly, so the XML element names
 * follow the field names, and the getters and setters play no part in binding.
 */
@XmlType(name = "AddressRequest")
@XmlAccessorType(XmlAccessType.FIELD)
public class AddressRequest {
	private Long addressId;
	private String primaryRecord;
	private String recordType;
	/**
	 * required = true marks the element with minOccurs 1 in the generated schema; the six address
	 * fields from addressName to country carry it, while the id, primaryRecord, recordType and
	 * updated fields are optional.
	 */
	@XmlElement(required = true)
	private String addressName;
	@XmlElement(required = true)
	private String coAddr;
	@XmlElement(required = true)
	private String entryCode;
	@XmlElement(required = true)
	private String zipCode;
	@XmlElement(required = true)
	private String city;
	@XmlElement(required = true)
	private String country;
	/**
	 * A java.util.Date is bound by JAXB as an xs:dateTime value.
	 */
	private Date updated;

	public AddressRequest() {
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
