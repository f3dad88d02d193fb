/*
 * Composite key embedded by DLCustomer and DLCustomerUserLink, made of the CUSTOMER_ID and
 * USERS_ID string columns. It is Serializable as JPA requires of key classes.
 */
package se.brarafen.directlinkusermanagement.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class DLCustomerPk implements Serializable {
	private static final long serialVersionUID = 629181531605374916L;

	@Column(name = "CUSTOMER_ID")
	private String customerId;

	@Column(name = "USERS_ID")
	private String usersId;

	/**
	 * No-argument constructor the persistence provider uses to instantiate the key when loading
	 * rows.
	 */
	public DLCustomerPk() {
		super();
	}

	public DLCustomerPk(String customerId, String usersId) {
		super();
		this.customerId = customerId;
		this.usersId = usersId;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getUsersId() {
		return usersId;
	}

	public void setUsersId(String usersId) {
		this.usersId = usersId;
	}

}
