/*
 * Persists an address-washing order in ADDRESS_VALID_ORDER. It is built from the service-side
 * AddressValidatorOrder, which can in turn be built from it, so the two copy the same customer and
 * contact fields in opposite directions. Only addressValidState has a setter; the other fields are
 * fixed at construction. With access NONE and no XML annotations, no field reaches XML.
 */
package se.brarafen.cisp.addressvalidator.domain.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import se.brarafen.cisp.addressvalidator.domain.valueobject.AddressValidatorOrder;

/**
 * An order for address washing: the customer, the contact, when it was made, its password (key)
 * and its state.
 */
@Entity(name = "ADDRESS_VALID_ORDER")
@XmlAccessorType(XmlAccessType.NONE)
public class AddressValidOrder implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The id stays null until the provider takes the next ADDRESS_VALID_ORDER_SEQ value on
	 * persist; allocationSize 1 fetches one value per insert.
	 */
	@Id
	@Column(name = "ADDRESS_VALID_ORDER_ID")
	@GeneratedValue(generator = "addressValidOrderSeq", strategy = GenerationType.SEQUENCE)
	@SequenceGenerator(name = "addressValidOrderSeq", sequenceName = "ADDRESS_VALID_ORDER_SEQ", allocationSize = 1)
	private Long id;

	@Column(name = "CUSTOMER_ID")
	private Long customerId;

	@Column(name = "CUSTOMER_NAME")
	private String customerName;

	@Column(name = "CONTACT_NAME")
	private String contactName;

	@Column(name = "CONTACT_PHONE")
	private String contactPhone;

	@Column(name = "CONTACT_EMAIL")
	private String contactEmail;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "ORDER_DATE")
	private Date orderDate;

	@Column(name = "ORDER_KEY")
	private String key;

	/**
	 * Many orders share one state row. The foreign key is null until setAddressValidState is
	 * called, and no cascade is declared, so the state must already be a stored entity when the
	 * order is saved.
	 */
	@ManyToOne
	@JoinColumn(name = "ADDRESS_VALID_STATE_ID")
	private AddressValidState addressValidState;

	/**
	 * Used by the persistence provider; it leaves every field null.
	 */
	public AddressValidOrder() {
	}

	/**
	 * An order made from the ordered values; the password set on them becomes the key.
	 */
	public AddressValidOrder(AddressValidatorOrder order, Date orderDate) {
		// Copies the ordered values field by field; a null order throws a NullPointerException
		// here.
		this.customerId = order.getCustomerId();
		this.customerName = order.getCustomerName();
		this.contactName = order.getContactName();
		this.contactPhone = order.getContactPhone();
		this.contactEmail = order.getContactEmail();
		// The reverse constructor in AddressValidatorOrder does not copy the key back, so a value
		// object rebuilt from a stored order has a null password.
		this.key = order.getPassword();
		// The date comes from the caller; the orderDate held in the ordered values is not used.
		this.orderDate = orderDate;
	}

	public Long getId() {
		return id;
	}

	public Long getCustomerId() {
		return customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getContactName() {
		return contactName;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public Date getOrderDate() {
		return orderDate;
	}

	public String getKey() {
		return key;
	}

	public AddressValidState getAddressValidState() {
		return addressValidState;
	}

	public void setAddressValidState(AddressValidState addressValidState) {
		this.addressValidState = addressValidState;
	}
}
