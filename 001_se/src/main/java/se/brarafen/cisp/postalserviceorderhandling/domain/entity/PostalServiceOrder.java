/*
 * Maps one placed order to POSTAL_SERVICE_ORDER, linking one service config and one customer and
 * carrying the order number, service type and dates. createPostalServiceOrder builds it by
 * mapping, fills in the number and date, and persists it, and the linked entities are saved with
 * it through cascading.
 */
package se.brarafen.cisp.postalserviceorderhandling.domain.entity;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.PostalServiceType;

@Entity(name="POSTAL_SERVICE_ORDER")
public class PostalServiceOrder implements Serializable {

	/**
	 * Internal key drawn from POSTAL_SERVICE_ORDER_SEQ, separate from orderNumber, which comes
	 * from its own sequence.
	 */
	@Id
	@Column(name="POSTAL_SERVICE_ORDER_ID")
	@GeneratedValue(generator = "PostalServiceOrderSeq", strategy = GenerationType.SEQUENCE)
	@SequenceGenerator(name = "PostalServiceOrderSeq", sequenceName = "POSTAL_SERVICE_ORDER_SEQ", allocationSize = 1)
	private Long id;

	/**
	 * Text form of ORDER_NUMBER_SEQ's next value, set at save time rather than taken from the
	 * input.
	 */
	@Column(name="ORDER_NUMBER")
	private String orderNumber;

	/**
	 * Saved by enum constant name, so renaming a constant breaks the mapping of existing rows.
	 */
	@Column(name="POSTAL_SERVICE_TYPE")
	@Enumerated(EnumType.STRING)
	private PostalServiceType postalServiceType;

	/**
	 * The foreign key sits in this table; ALL cascades persist, merge and remove to the config,
	 * and EAGER loads it whenever the order loads.
	 */
	@JoinColumn(name = "SERVICE_CONFIG_ID")
	@OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	private ServiceConfig serviceConfig;

	/**
	 * Same ownership as the service config, so removing an order through JPA also removes its
	 * customer row.
	 */
	@JoinColumn(name = "CUSTOMER_ID")
	@OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	private Customer customer;

	@Column(name = "CUSTOMER_ASSIGNMENT_TEXT")
	private String customerassignmentText;

	@Column(name = "ORDER_DATE")
	@Temporal(TemporalType.TIMESTAMP)
	private Date orderDate;

	/**
	 * Read-only for JPA: the database supplies it, unlike orderDate, which the bean sets.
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
	
	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public PostalServiceType getPostalServiceType() {
		return postalServiceType;
	}

	public void setPostalServiceType(PostalServiceType postalServiceType) {
		this.postalServiceType = postalServiceType;
	}

	public ServiceConfig getServiceConfig() {
		return serviceConfig;
	}

	public void setServiceConfig(ServiceConfig serviceConfig) {
		this.serviceConfig = serviceConfig;
	}

	public Customer getCustomer() {
		return customer;
	}

	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	public String getCustomerassignmentText() {
		return customerassignmentText;
	}

	public void setCustomerassignmentText(String customerassignmentText) {
		this.customerassignmentText = customerassignmentText;
	}

	public void setOrderDate(Date orderDate) {
		this.orderDate = orderDate;
	}

	public Date getOrderDate() {
		return orderDate;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public Date getTimeStamp() {
		return timeStamp;
	}
}
