/*
 * Holds an order for labels by product id, with a contact and a delivery address, read from XML
 * and checked by Hibernate Validator. The product ids, contact person, e-mail, street address, zip
 * and city must be present; customer name, co and phone are optional.
 */
package se.brarafen.cisp.app.itemnotes.model.business.request;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.Email;
import org.hibernate.validator.NotEmpty;

import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class OrderLabelsRequest extends RequestBase implements Serializable {

	@XmlElement(required = true)
	@NotEmpty
	private List<String> prodIds;

	@XmlElement
	private String customerName;

	@XmlElement(required = true)
	@NotEmpty
	private String contactPerson;

	@XmlElement(required = true)
	@Email
	@NotEmpty
	private String eMail;

	@XmlElement(required = true)
	@NotEmpty
	private String streetAddress;

	@XmlElement
	private String co;

	@XmlElement(required = true)
	@NotEmpty
	private String zip;

	@XmlElement(required = true)
	@NotEmpty
	private String city;

	@XmlElement
	private String phone;

	/**
	 * Needed by JAXB to create the object before setting its fields.
	 */
	public OrderLabelsRequest() {
	}

	public List<String> getProdIds() {
		return prodIds;
	}

	public void setProdIds(List<String> prodIds) {
		this.prodIds = prodIds;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getContactPerson() {
		return contactPerson;
	}

	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}

	public String getEMail() {
		return eMail;
	}

	public void setEMail(String eMail) {
		this.eMail = eMail;
	}

	public String getStreetAddress() {
		return streetAddress;
	}

	public void setStreetAddress(String streetAddress) {
		this.streetAddress = streetAddress;
	}

	public String getCo() {
		return co;
	}

	public void setCo(String co) {
		this.co = co;
	}

	public String getZip() {
		return zip;
	}

	public void setZip(String zip) {
		this.zip = zip;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
