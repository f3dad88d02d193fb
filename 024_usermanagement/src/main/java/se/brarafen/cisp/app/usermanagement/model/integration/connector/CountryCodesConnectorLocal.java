/*
 * Local view through which callers get the country list for a locale, with failures raised as
 * UserManagementServiceException.
 */
package se.brarafen.cisp.app.usermanagement.model.integration.connector;

import javax.ejb.Local;

import se.brarafen.cisp.app.usermanagement.exception.UserManagementServiceException;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.CountryResponse;

@Local
public interface CountryCodesConnectorLocal {

	public CountryResponse.Countries getCountryCodes(String language) throws UserManagementServiceException;
}
