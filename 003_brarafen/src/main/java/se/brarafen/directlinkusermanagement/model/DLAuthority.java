/*
 * Maps the AUTHORITY table's plain columns as a flat entity. It reads the same id, name and stamp
 * columns that Authority maps, but has no parent link or collections, so loading it never touches
 * related rows.
 */
package se.brarafen.directlinkusermanagement.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "AUTHORITY")
public class DLAuthority implements Serializable {
	private static final long serialVersionUID = -5219865819922499306L;

	/**
	 * Primitive id, so an unset instance carries 0 rather than null. No generator is declared, so
	 * the caller assigns the value.
	 */
	@Id
	@Column(name = "AUTHORITY_ID")
	private long authorityId;

	@Column(name = "AUTHORITY_NAME")
	private String authorityName;

	@Column(name = "TIME_STAMP")
	private Date timeStamp;

	@Column(name = "USER_STAMP")
	private String userStamp;

	public long getAuthorityId() {
		return authorityId;
	}

	public void setAuthorityId(long authorityId) {
		this.authorityId = authorityId;
	}

	public String getAuthorityName() {
		return authorityName;
	}

	public void setAuthorityName(String authorityName) {
		this.authorityName = authorityName;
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
