/*
 * Local business interface of BDBService: a state lookup by email, for which that bean returns -1
 * when no user matches, and a six-field user search.
 */
package se.brarafen.cisp.app.usermanagement.model.business.bdb;

import java.util.List;

import javax.ejb.Local;

import se.brarafen.cisp.app.usermanagement.dto.bdb.SearchForUserAccountDTO;
import se.brarafen.cisp.app.usermanagement.exception.bdb.BDBServiceException;

@Local
public interface BDBServiceLocalI {

	public long getAccountState(String email) throws BDBServiceException;

	public List<SearchForUserAccountDTO> searchForUserAccounts(String username, String firstName, String lastName,
		String oldUserName, String companyCode, String companyName) throws BDBServiceException;
}
