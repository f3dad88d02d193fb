/*
 * One search hit read from the USERS table, with all nine columns held as strings and no checks.
 * UserAccount, the XML form of a hit, has no accountId and names the old user name oldUserName.
 * These two fields therefore do not carry across by name when a hit is copied into a UserAccount.
 */
package se.brarafen.cisp.app.usermanagement.dto.bdb;

/**
 * A user account found in the USERS table.
 */
public class SearchForUserAccountDTO {

	private String accountId;

	private String accountType;

	private String companyCode;

	private String companyName;

	private String firstName;

	private String lastName;

	/**
	 * The getter and setter keep the oldPSEUserName spelling, which matters to any mapping that
	 * matches properties by name.
	 */
	private String oldPSEUserName;

	/**
	 * state is a String, as in UserAccount, so it copies across without conversion.
	 */
	private String state;

	private String userName;

	public String getAccountId() {
		return accountId;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getOldPSEUserName() {
		return oldPSEUserName;
	}

	public void setOldPSEUserName(String oldPSEUserName) {
		this.oldPSEUserName = oldPSEUserName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
