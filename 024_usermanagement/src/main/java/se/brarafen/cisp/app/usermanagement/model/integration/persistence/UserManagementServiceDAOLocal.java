package se.brarafen.cisp.app.usermanagement.model.integration.persistence;

import java.util.List;

import javax.ejb.Local;

import se.brarafen.cisp.app.usermanagement.dto.AccountActivityLogDTO;
import se.brarafen.cisp.app.usermanagement.dto.LanguageCodeNameDTO;
import se.brarafen.cisp.app.usermanagement.dto.MigratedUserTokenDTO;
import se.brarafen.cisp.app.usermanagement.exception.UserManagementServiceException;

/**
 * Local interface of UserManagementServiceDAO.
 * 
 */
@Local
public interface UserManagementServiceDAOLocal {

	/**
	 * Finds a persisted migrated user in database.
	 * 
	 * @param username username identity of the system
	 * @return migratedUser Data transfer object
	 * @throws UserManagementServiceException if the user is not found
	 */
	MigratedUserTokenDTO getMigratedUser(String username) throws UserManagementServiceException;

	/**
	 * Finds a persisted migrated user by token.
	 * 
	 * @param token - a token converted as a string
	 * @return the found migrated user
	 */
	MigratedUserTokenDTO findEntityByToken(String token) throws UserManagementServiceException;

	/**
	 * Saves the token in database for the specified user
	 * 
	 * @param username - the username
	 * @param token - the token
	 * @throws UserManagementServiceException - if error with saving the token
	 */
	void saveToken(String username, String token) throws UserManagementServiceException;

	/**
	 * Set a user to not first login anymore.
	 * 
	 * @param token - the token identifying the user
	 * @throws UserManagementServiceException - if the user cannot be found. Technical error.
	 */
	void firstLoginDone(String token) throws UserManagementServiceException;

	/**
	 * Retrieves a List of valid language codes.
	 * 
	 * @param language 2 letter language code
	 * @return List of LanguageCodeNameDTO
	 */
	List<LanguageCodeNameDTO> getLanguageCodes(String language);

	/**
	 * Log activity.
	 * 
	 * @param dto AccountActivityLogDTO
	 */
	void logActivity(AccountActivityLogDTO dto);
}
