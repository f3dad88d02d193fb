/*
 * Maps an ordering customer to the CUSTOMER table: organisation identity, registration flag,
 * visitor and invoice addresses, invoice details and a contact person. Two embedded Address values
 * share one row, so the invoice one renames its columns, and the contact person is flattened into
 * prefixed columns as well.
 */
package se.brarafen.cisp.postalserviceorderhandling.domain.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.InvoiceAddressType;

@Entity(name = "CUSTOMER")
public class Customer implements Serializable
{
	/**
	 * With allocationSize 1, each new customer row draws its own CUSTOMER_SEQ value.
	 */
	@Id
	@Column(name = "CUSTOMER_ID")
	@GeneratedValue(generator = "CustomerSeq", strategy = GenerationType.SEQUENCE)
	@SequenceGenerator(name = "CustomerSeq", sequenceName = "CUSTOMER_SEQ", allocationSize = 1)
	private Long id;

	/**
	 * A Boolean, so it stays null until set; createPostalServiceOrder sets it from the caller's
	 * flag before persisting.
	 */
	@Column(name = "REGISTERED_CUSTOMER")
	private Boolean registeredCustomer;

	@Column(name = "ORGANIZATION_NUMBER")
	private String organizationNumber;

	@Column(name = "ORGANIZATION_NAME")
	private String organizationName;

	/**
	 * Uses Address's own column mappings unchanged, so these are the default columns the invoice
	 * address must not collide with.
	 */
	@Embedded
	private Address visitorAddress;
	
	@Column(name = "INVOICE_ORG_NAME")
	private String invoiceOrganizationName;

	/**
	 * Stored by constant name, so renaming an InvoiceAddressType constant leaves existing rows
	 * unloadable, while reordering constants is harmless.
	 */
	@Column(name = "INVOICE_ADDRESS_TYPE")
	@Enumerated(EnumType.STRING)
	private InvoiceAddressType invoiceAddressType;
	
	/**
	 * Each of the six Address attributes gets an INV_ column; without these overrides both
	 * embedded addresses would map to the same columns of the one table.
	 */
	@AttributeOverrides(value = {
		      @AttributeOverride(name = "companyName", column = @Column(name = "INV_COMPANY_NAME")),
		      @AttributeOverride(name = "street", column = @Column(name = "INV_STREET")),
		      @AttributeOverride(name = "city", column = @Column(name = "INV_CITY")),
		      @AttributeOverride(name = "zipCode", column = @Column(name = "INV_ZIPCODE")),
		      @AttributeOverride(name = "stairs", column = @Column(name = "INV_STAIRS")),
		      @AttributeOverride(name = "entryCode", column = @Column(name = "INV_ENTRY_CODE"))
		  })
	@Embedded
	private Address invoiceAddress;

	@Column(name = "INVOICE_REF")
	private String invoiceRef;

	@Column(name = "AUTHORIZED_SIGNATORY")
	private String authorizedSignatory;

	/**
	 * Flattens the contact person into four CONTACT_ columns of the customer row.
	 */
	@AttributeOverrides(value = {
	      @AttributeOverride(name = "firstName", column = @Column(name = "CONTACT_FIRST_NAME")),
	      @AttributeOverride(name = "lastName", column = @Column(name = "CONTACT_LAST_NAME")),
	      @AttributeOverride(name = "phoneNumber", column = @Column(name = "CONTACT_PHONE_NO")),
	      @AttributeOverride(name = "email", column = @Column(name = "CONTACT_EMAIL"))
	  })
	@Embedded
	private ContactPerson contactPerson;

	@Column(name = "CUSTOMER_NUMBER")
	private String customerNumber;
	
	/**
	 * JPA never writes this column on insert or update, so whatever it holds comes from the
	 * database, and setTimeStamp only changes the in-memory object.
	 */
	@Column(name = "TIME_STAMP", insertable = false, updatable = false)
	@Temporal(TemporalType.TIMESTAMP)
	private Date timeStamp;

	public void setId(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}

	/**
	 * Returns the wrapper, so a caller that unboxes it must handle null for a customer whose flag
	 * was never set.
	 */
	public Boolean isRegisteredCustomer() {
		return registeredCustomer;
	}

	public void setRegisteredCustomer(Boolean registeredCustomer) {
		this.registeredCustomer = registeredCustomer;
	}

	public String getOrganizationNumber() {
		return organizationNumber;
	}

	public void setOrganizationNumber(String organizationNumber) {
		this.organizationNumber = organizationNumber;
	}
	
	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}

	public String getOrganizationName() {
		return organizationName;
	}

	public Address getVisitorAddress() {
		return visitorAddress;
	}

	public void setVisitorAddress(Address visitorAddress) {
		this.visitorAddress = visitorAddress;
	}

	public void setInvoiceOrganizationName(String invoiceOrganizationName) {
		this.invoiceOrganizationName = invoiceOrganizationName;
	}

	public String getInvoiceOrganizationName() {
		return invoiceOrganizationName;
	}

	public InvoiceAddressType getInvoiceAddressType() {
		return invoiceAddressType;
	}

	public void setInvoiceAddressType(InvoiceAddressType invoiceAddressType) {
		this.invoiceAddressType = invoiceAddressType;
	}

	public Address getInvoiceAddress() {
		return invoiceAddress;
	}

	public void setInvoiceAddress(Address invoiceAddress) {
		this.invoiceAddress = invoiceAddress;
	}

	public String getInvoiceRef() {
		return invoiceRef;
	}

	public void setInvoiceRef(String invoiceRef) {
		this.invoiceRef = invoiceRef;
	}

	public void setAuthorizedSignatory(String authorizedSignatory) {
		this.authorizedSignatory = authorizedSignatory;
	}

	public String getAuthorizedSignatory() {
		return authorizedSignatory;
	}

	public ContactPerson getContactPerson() {
		return contactPerson;
	}

	public void setContactPerson(ContactPerson contactPerson) {
		this.contactPerson = contactPerson;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public Date getTimeStamp() {
		return timeStamp;
	}
}
