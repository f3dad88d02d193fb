/*
 * Entity over DL_CUSTOMER, keyed by the embedded customer and user pair in DLCustomerPk, with a
 * site and a time stamp. The named query getCustomerForSite returns every row whose SITE_ID equals
 * the :siteId parameter.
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

import org.hibernate.annotations.NamedQuery;

@Entity
@NamedQuery(name = "directlink.DLCustomer.getCustomerForSite", query = "SELECT C FROM se.brarafen.directlinkusermanagement.model.DLCustomer C "
		+ "WHERE C.siteId = :siteId")
@Table(name = "DL_CUSTOMER")
public class DLCustomer implements Serializable {
	private static final long serialVersionUID = -8274875276477364909L;

	@Id
	DLCustomerPk id;

	@Column(name = "SITE_ID")
	private Long siteId;

	/**
	 * Mapped as TIME, so only the time-of-day part of the Date is read and written.
	 */
	@Temporal(TemporalType.TIME)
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
