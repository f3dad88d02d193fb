package se.brarafen.cisp.addressvalidator.business;

import se.brarafen.cisp.addressvalidator.domain.AddressValidatorDAOLocalI;

/**
 * 
 *         Remote interface for the AddressValidatorManagerBean.
 *
 */
public interface AddressValidatorManagerRemoteI extends AddressValidatorDAOLocalI {
			
}
