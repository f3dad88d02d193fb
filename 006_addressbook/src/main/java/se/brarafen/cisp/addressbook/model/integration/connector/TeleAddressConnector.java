package se.brarafen.cisp.addressbook.model.integration.connector;

import java.util.List;

import javax.ejb.Local;

import se.brarafen.cisp.addressbook.exception.AddressbookServiceException;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.ContactResponse;

/**
 * Local view of the external directory search. Both overloads return the same ContactResponse
 * shape.
 */
@Local
public interface TeleAddressConnector {

	/**
	 * Get all the contacts from teleadress service for particular input
	 * name and locality.
	 * 
	 * @throws AddressbookServiceException
	 */
	public List<ContactResponse> searchFromTeleAddress(String name,
			String locality) throws AddressbookServiceException;

	/**
	 * Get all the contacts from teleadress service for particular input
	 * name.
	 * 
	 * @throws AddressbookServiceException
	 */
	public List<ContactResponse> searchFromTeleAddress(String name)
			throws AddressbookServiceException;

}
