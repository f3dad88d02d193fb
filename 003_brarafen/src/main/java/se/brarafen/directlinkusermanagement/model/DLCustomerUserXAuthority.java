/*
 * Entity for CUSTOMER_X_AUTHORITY rows, each granting one Authority to a customer and user pair.
 * The customer and user are plain string columns rather than a DLCustomerPk or a relation, while
 * the authority is a many-to-one join on AUTHORITY_ID. The id comes from a database sequence on
 * insert. Callers therefore build rows with the five-argument constructor and let persist fill the
 * key.
 */
package se.brarafen.directlinkusermanagement.model;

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
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "CUSTOMER_X_AUTHORITY")
public class DLCustomerUserXAuthority implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * allocationSize 1 means each insert reads the next value directly from
	 * CUSTOMER_X_AUTHORITY_SEQ, with no in-memory block of ids.
	 */
	@GeneratedValue(generator = "dlCustomerAuthoritySeq", strategy = GenerationType.SEQUENCE)
	@SequenceGenerator(name = "dlCustomerAuthoritySeq", sequenceName = "CUSTOMER_X_AUTHORITY_SEQ", allocationSize = 1)
	@Column(name = "CUSTOMER_X_AUTHORITY_ID")
	@Id
	private Long customerXAuthorityId;

	@Column(name = "CUSTOMER_ID")
	private String customerId;

	@Column(name = "USERS_ID")
	private String usersId;

	/**
	 * Owning side: AUTHORITY_ID is taken from the referenced Authority's id when the row is
	 * written.
	 */
	@ManyToOne
	@JoinColumn(name = "AUTHORITY_ID")
	private Authority authority;

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "TIME_STAMP")
	private Date timeStamp;

	@Column(name = "USER_STAMP")
	private String userStamp;

	public DLCustomerUserXAuthority() {
		super();
	}

	/**
	 * Leaves the id null so the sequence generator can assign it.
	 */
	public DLCustomerUserXAuthority(String customerId, String usersId, Authority authority, Date timeStamp,
			String userStamp) {
		super();
		this.customerId = customerId;
		this.usersId = usersId;
		this.authority = authority;
		this.timeStamp = timeStamp;
		this.userStamp = userStamp;
	}

	public Long getCustomerXAuthorityId() {
		return customerXAuthorityId;
	}

	public void setCustomerXAuthorityId(Long customerXAuthorityId) {
		this.customerXAuthorityId = customerXAuthorityId;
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

	public Authority getAuthority() {
		return authority;
	}

	public void setAuthority(Authority authorityId) {
		this.authority = authorityId;
	}

	public Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getUserStamp() {
		return userStamp;
	}

	public void setUserStamp(String userStamp) {
		this.userStamp = userStamp;
	}

}
