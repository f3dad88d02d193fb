package se.brarafen.cisp.app.usermanagement.model.integration.persistence.bdb;

import java.util.List;

import javax.ejb.Local;

import se.brarafen.cisp.app.usermanagement.domain.bdb.Users;
import se.brarafen.cisp.app.usermanagement.exception.bdb.BDBServiceException;

/**
 * Local interface for BDBDAOService.
 * 
 */
@Local
public interface BDBDAOServiceLocalI {

	/**
	 * Gets a list of Users that matches the filter conditions.
	 * 
	 * @param username username
	 * @param firstName userFirstName
	 * @param lastName userLastName
	 * @param oldUserName oldUserName if earlier system used
	 * @param companyCode company code
	 * @param companyName name of company
	 * @return users
	 * @throws BDBServiceException service exception
	 */
	List<Users> searchForUserAccounts(String username, String firstName, String lastName,
			String oldUserName, String companyCode, String companyName) throws BDBServiceException;

	/**
	 * Gets a Users object by looking up its email address field.
	 * 
	 * @param email the email address
	 * @return the users object holding the email address
	 */
	Users getUserByEmail(String email);
}
