/*
 * Stateless EJB data access for migrated-user logins, language codes and account activity logs,
 * all through the one injected EntityManager under a REQUIRED transaction. The three MigratedUser
 * methods follow one pattern. Each runs a named query with positional parameter 1 and throws
 * UserManagementServiceException with ErrornousPasswordOrUsername when there are no rows;
 * otherwise it acts on the first row only. The lookups copy that entity into a
 * MigratedUserTokenDTO through mapMigratedUserToTokenDTO, while saveToken and firstLoginDone
 * change the entity itself. getLanguageCodes turns Language rows into code and name pairs, and
 * logActivity inserts one new AccountActivityLog per call.
 */
package se.brarafen.cisp.app.usermanagement.model.integration.persistence;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import se.brarafen.cisp.app.usermanagement.domain.AccountActivityLog;
import se.brarafen.cisp.app.usermanagement.domain.Language;
import se.brarafen.cisp.app.usermanagement.domain.MigratedUser;
import se.brarafen.cisp.app.usermanagement.dto.AccountActivityLogDTO;
import se.brarafen.cisp.app.usermanagement.dto.LanguageCodeNameDTO;
import se.brarafen.cisp.app.usermanagement.dto.MigratedUserTokenDTO;
import se.brarafen.cisp.app.usermanagement.exception.UserManagementServiceException;
import se.brarafen.cisp.app.usermanagement.exception.UserManagementServiceException.ErrorSpec;

/**
 * UserManagementServiceDAO
 * 
 * Persistence layer to save and look up user credentials.
 */
@Stateless(name = "UserManagementServiceDAOEJB")
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class UserManagementServiceDAO implements UserManagementServiceDAOLocal {

	/**
	 * Container-injected for the usermanagementPU unit; every method in this bean reads and writes
	 * through it.
	 */
	@PersistenceContext(unitName = "usermanagementPU")
	private EntityManager entityMgr;

	/**
	 * @see se.brarafen.cisp.app.usermanagement.model.integration.persistence.UserManagementServiceDAOLocal#findEntityByToken(java.lang.String)
	 */
	@Override
	public final MigratedUserTokenDTO findEntityByToken(String token)
			throws UserManagementServiceException {

		Query query = entityMgr.createNamedQuery("MigratedUser.findEntityByToken");
		query.setParameter(1, token);

		List<MigratedUser> res = query.getResultList();

		// No match gives the same error spec as a bad username or password, so callers cannot tell
		// an unknown token from other login failures.
		if (res.size() == 0) {
			throw new UserManagementServiceException(ErrorSpec.ErrornousPasswordOrUsername);
		}

		// Only the first row is used; if several users match, the rest are ignored.
		MigratedUser migratedUser = (MigratedUser) query.getResultList().get(0);
		MigratedUserTokenDTO tokenDTO = new MigratedUserTokenDTO();

		mapMigratedUserToTokenDTO(migratedUser, tokenDTO);

		return tokenDTO;
	}

	@Override
	public final void firstLoginDone(String token) throws UserManagementServiceException {

		Query query = entityMgr.createNamedQuery("MigratedUser.findEntityByToken");
		query.setParameter(1, token);

		List<MigratedUser> res = query.getResultList();

		if (res.size() == 0) {
			throw new UserManagementServiceException(ErrorSpec.ErrornousPasswordOrUsername);
		}

		MigratedUser migratedUser = (MigratedUser) query.getResultList().get(0);
		// Zero marks the first login as done; the lookups report this value to callers through
		// setIsFirstLogin.
		migratedUser.setFirstLogin(0);
		entityMgr.persist(migratedUser);
	}

	/**
	 * @see se.brarafen.cisp.app.usermanagement.model.integration.persistence.UserManagementServiceDAOLocal#getLanguageCodes(java.lang.String)
	 */
	@Override
	public List<LanguageCodeNameDTO> getLanguageCodes(String language) {
		Query query = entityMgr.createNamedQuery("Language.getLanguageCodes");
		query.setParameter(1, language);

		List<Language> res = query.getResultList();
		// Starts empty, so a query with no rows returns an empty list, never null.
		ArrayList<LanguageCodeNameDTO> languages = new ArrayList<LanguageCodeNameDTO>();

		for (Language lang : res) {

			LanguageCodeNameDTO dto = new LanguageCodeNameDTO();
			dto.setLanguageCode(lang.getLangISOCode());
			dto.setLanguageName(lang.getLangName());

			languages.add(dto);
		}

		return languages;
	}

	@Override
	public final MigratedUserTokenDTO getMigratedUser(String username)
			throws UserManagementServiceException {

		Query query = entityMgr.createNamedQuery("MigratedUser.findUser");
		query.setParameter(1, username);

		List<MigratedUser> res = query.getResultList();

		// Same not-found handling as the token lookups, but the named query is given the username.
		if (res.size() == 0) {
			throw new UserManagementServiceException(ErrorSpec.ErrornousPasswordOrUsername);
		}

		MigratedUser migratedUser = (MigratedUser) query.getResultList().get(0);
		MigratedUserTokenDTO tokenDTO = new MigratedUserTokenDTO();
		mapMigratedUserToTokenDTO(migratedUser, tokenDTO);

		return tokenDTO;
	}

	@Override
	public void logActivity(AccountActivityLogDTO dto) {
		AccountActivityLog acctActLog = new AccountActivityLog();

		acctActLog.setAccountId(dto.getAccountId());
		acctActLog.setEmailAddress(dto.getEmailAddress());
		acctActLog.setMethod(dto.getMethod());
		acctActLog.setRequestId(dto.getRequestId());
		acctActLog.setResultCode(dto.getResultCode());
		acctActLog.setResultMessage(dto.getResultMessage());
		// The timestamp comes from the server clock at insert time, not from the DTO.
		acctActLog.setTimestamp(new Date());
		acctActLog.setClientIPAddress(dto.getClientIpAddress());
		acctActLog.setSystemUser(dto.getSystemUserName());
		entityMgr.persist(acctActLog);
	}

	@Override
	public final void saveToken(String username, String token) throws UserManagementServiceException {
		Query query = entityMgr.createNamedQuery("MigratedUser.findUser");
		query.setParameter(1, username);

		List<MigratedUser> res = query.getResultList();

		if (res.size() == 0) {
			throw new UserManagementServiceException(ErrorSpec.ErrornousPasswordOrUsername);
		}

		MigratedUser migratedUser = (MigratedUser) query.getResultList().get(0);
		// Replaces any token the first matching user already had; the change is written when the
		// surrounding transaction commits.
		migratedUser.setToken(token);
		entityMgr.persist(migratedUser);
	}

	/**
	 * Helper method to map the fields of the JPA object MigratedUser to a simple DTO object.
	 * 
	 * @param source the source JPA object
	 * @param destination the destination DTO object
	 */
	private void mapMigratedUserToTokenDTO(MigratedUser source, MigratedUserTokenDTO destination) {

		// The stored password and algorithm fields are copied unchanged along with the e-mail,
		// username, token and first-login fields.
		destination.setiAMEmailAddress(source.getiAMEmailAddress());
		destination.setEmail(source.getEmailAddress());
		destination.setUsername(source.getUsername());
		destination.setPassword(source.getPassword());
		destination.setAlgorithm(source.getAlgorithm());
		destination.setToken(source.getToken());
		destination.setIsFirstLogin(source.getFirstLogin());
	}
}
