/*
 * Carries an order across the service boundary. With access NONE only the @XmlElement fields bind,
 * so the customer and contact fields travel both ways. The constructor from AddressValidOrder
 * fills the read-back fields orderno and orderDate, which have getters but no setters. It leaves
 * providedAddressfileName and password null for the caller to set.
 */
package se.brarafen.cisp.addressvalidator.domain.valueobject;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import se.brarafen.cisp.addressvalidator.domain.entity.AddressValidOrder;

/**
 * An order as the service sees it: the customer and contact that send it in, and, when read
 * back, its number, date and the name of the customer's address file. The password is made by
 * the service and is not part of the XML.
 */
@XmlAccessorType(XmlAccessType.NONE)
public class AddressValidatorOrder implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Not required, so an incoming order may leave it out; in Java it is set only by the copying
	 * constructor, which puts the generated id here.
	 */
	@XmlElement
	private Long orderno;

	@XmlElement(required = true)
	private Long customerId;

	@XmlElement(required = true)
	private String customerName;

	@XmlElement(required = true)
	private String contactName;

	@XmlElement(required = true)
	private String contactPhone;

	@XmlElement(required = true)
	private String contactEmail;

	/**
	 * Optional in the XML. AddressValidOrder takes its date as a separate argument, so an incoming
	 * value here is not what gets stored.
	 */
	@XmlElement
	private Date orderDate;

	@XmlElement
	private String providedAddressfileName;

	private String password;

	public AddressValidatorOrder() {
	}

	/**
	 * Copies the stored order's id into orderno, and its date, but neither its key nor its state.
	 */
	public AddressValidatorOrder(AddressValidOrder order) {
		this.orderno = order.getId();
		this.customerId = order.getCustomerId();
		this.customerName = order.getCustomerName();
		this.contactName = order.getContactName();
		this.contactPhone = order.getContactPhone();
		this.contactEmail = order.getContactEmail();
		this.orderDate = order.getOrderDate();
	}

	public Long getOrderno() {
		return orderno;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Long customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}

	public Date getOrderDate() {
		return orderDate;
	}

	public String getProvidedAddressfileName() {
		return providedAddressfileName;
	}

	public void setProvidedAddressfileName(String providedAddressfileName) {
		this.providedAddressfileName = providedAddressfileName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
