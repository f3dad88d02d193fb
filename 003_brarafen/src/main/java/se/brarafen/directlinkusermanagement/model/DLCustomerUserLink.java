/*
 * Maps the CUSTOMER table with the same key, site and time stamp fields as DLCustomer, so
 * customer-user links can be read from either table through matching shapes.
 */
package se.brarafen.directlinkusermanagement.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "CUSTOMER")
public class DLCustomerUserLink implements Serializable {
	private static final long serialVersionUID = -8274875276477364909L;

	@Id
	DLCustomerPk id;

	@Column(name = "SITE_ID")
	private Long siteId;

	/**
	 * Unlike DLCustomer's field, mapped as TIMESTAMP, which keeps both date and time.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "TIME_STAMP")
	private Date timestamp;

	public DLCustomerPk getId() {
		return id;
	}

	public void setId(DLCustomerPk id) {
		this.id = id;
	}

	public Long getSiteId() {
		return siteId;
	}

	public void setSiteId(Long siteId) {
		this.siteId = siteId;
	}

	public Date getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

}
