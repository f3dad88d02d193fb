/*
 * Stateless EJB that answers account queries by calling the injected BDB persister and converting
 * its Users entities: a lookup by email yields a numeric state, and a multi-field search yields
 * one SearchForUserAccountDTO per matching user.
 */
package se.brarafen.cisp.app.usermanagement.model.business.bdb;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;

import org.apache.commons.lang.StringUtils;

import se.brarafen.cisp.app.usermanagement.domain.bdb.Users;
import se.brarafen.cisp.app.usermanagement.dto.bdb.SearchForUserAccountDTO;
import se.brarafen.cisp.app.usermanagement.exception.bdb.BDBServiceException;
import se.brarafen.cisp.app.usermanagement.model.business.AccountState;
import se.brarafen.cisp.app.usermanagement.model.integration.persistence.bdb.BDBDAOServiceLocalI;

@Stateless(name = "BDBService")
@Local(BDBServiceLocalI.class)
public class BDBService implements BDBServiceLocalI
{

	@EJB
	BDBDAOServiceLocalI persister;

	@Override
	public long getAccountState(String email) throws BDBServiceException
	{
		Users users = persister.getUserByEmail(email);
		// The stored state id goes through Long.parseLong, so a non-numeric value throws
		// NumberFormatException; -1 means no user has that email.
		if (users != null) { return Long.parseLong(users.getUsersStateId()); }
		return -1;
	}

	@Override
	public List<SearchForUserAccountDTO> searchForUserAccounts(String username, String firstName, String lastName,
		String oldUserName, String companyCode, String companyName) throws BDBServiceException
	{

		// The returned list is iterated directly, so the persister must return an empty list
		// rather than null when nothing matches.
		List<Users> users = persister.searchForUserAccounts(username, firstName, lastName, oldUserName, companyCode,
			companyName);

		List<SearchForUserAccountDTO> dtos = new ArrayList<SearchForUserAccountDTO>();

		for(Users user:users) {
			SearchForUserAccountDTO dto = new SearchForUserAccountDTO();

			dto.setAccountType(String.valueOf(user.getUserTypeID()));
			dto.setCompanyCode(user.getCompanyCode());

			// StringUtils.isEmpty counts both null and "" as empty, so the legal name wins, then
			// the popular name, and the DTO gets "" when both are missing.
			if (!StringUtils.isEmpty(user.getCompanyLegalName())) {
				dto.setCompanyName(user.getCompanyLegalName());
			} else if (!StringUtils.isEmpty(user.getCompanyPopularName())) {
				dto.setCompanyName(user.getCompanyPopularName());
			} else {
				dto.setCompanyName("");
			}

			dto.setFirstName(user.getFirstName());
			dto.setLastName(user.getLastName());
			dto.setOldPSEUserName(user.getFormerUsername());
			// A code of "2" gives "ACTIVE", an unknown code such as "9" gives "UNVERIFIED", and a
			// non-numeric one throws NumberFormatException.
			dto.setState(AccountState.getEnumNameForValue(user.getUsersStateId()));
			dto.setUserName(user.geteMail());
			dto.setAccountId(user.getUsersID());

			dtos.add(dto);
		}
		return dtos;
	}
}
