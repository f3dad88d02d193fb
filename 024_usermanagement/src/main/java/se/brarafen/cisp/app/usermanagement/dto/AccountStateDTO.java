package se.brarafen.cisp.app.usermanagement.dto;

import java.io.Serializable;

/**
 * The state an account is to get, with who changes it and why (the identity service's codes,
 * see AccountState).
 */
public class AccountStateDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private int state;

	private String reason;

	private String changedBy;

	private String username;

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getChangedBy() {
		return changedBy;
	}

	public void setChangedBy(String changedBy) {
		this.changedBy = changedBy;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
