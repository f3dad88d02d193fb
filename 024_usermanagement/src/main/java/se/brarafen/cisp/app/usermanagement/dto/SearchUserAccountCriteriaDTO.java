/*
 * Holds search criteria as plain strings with no checks or defaults. The '*' wildcard is not
 * interpreted in this class, so each field may be null, empty or contain wildcards exactly as the
 * caller set it.
 */
package se.brarafen.cisp.app.usermanagement.dto;

/**
 * What to search user accounts by; '*' is a wildcard.
 */
public class SearchUserAccountCriteriaDTO {

	private String firstName;

	private String lastName;

	private String companyCode;

	private String companyName;

	private String userName;

	/**
	 * oldUserName matches the field of the same name in UserAccount, while SearchForUserAccountDTO
	 * calls the same value oldPSEUserName.
	 */
	private String oldUserName;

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

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getOldUserName() {
		return oldUserName;
	}

	public void setOldUserName(String oldUserName) {
		this.oldUserName = oldUserName;
	}
}
