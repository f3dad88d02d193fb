package se.brarafen.cisp.addressbook.dto;

import java.util.Set;

/**
 * Encapsulates a user ID and the set of contactDTOs which belong to that
 * user's address book.
 * 
 * 
 */
public class UserAddressBookDTO {

	private String userID;
	/**
	 * Null until set. Membership in the Set depends on ContactDTO's equals and hashCode.
	 */
	private Set<ContactDTO> contactDTO;

	public UserAddressBookDTO() {
		super();
	}

	/**
	 * 
	 * @return user ID
	 */
	public String getUserID() {
		return userID;
	}

	/**
	 * 
	 * @param userID
	 *            - user ID
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}

	/**
	 * 
	 * @return Set of ContactDTOs of the user
	 */
	public Set<ContactDTO> getContactDTO() {
		return contactDTO;
	}

	/**
	 * 
	 * @param contactDTO
	 *            - Set of ContactDTOs of the user
	 */
	public void setContactDTO(Set<ContactDTO> contactDTO) {
		// Keeps the caller's Set itself, so later changes to that Set show up here.
		this.contactDTO = contactDTO;
	}

}
