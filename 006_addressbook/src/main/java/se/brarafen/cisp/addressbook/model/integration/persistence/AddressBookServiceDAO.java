/*
 * Declares the local EJB contract for storing and querying a user's address book and distribution
 * lists. Most operations are scoped by a user name, and every operation reports failure by
 * throwing AddressbookServiceException instead of returning a status.
 */
package se.brarafen.cisp.addressbook.model.integration.persistence;

import java.util.List;

import javax.ejb.Local;

import se.brarafen.cisp.addressbook.dto.DistributionListDTO;
import se.brarafen.cisp.addressbook.dto.DistributionRecordDTO;
import se.brarafen.cisp.addressbook.dto.UserAddressBookDTO;
import se.brarafen.cisp.addressbook.exception.AddressbookServiceException;

@Local
public interface AddressBookServiceDAO {

	/**
	 * Takes the contact data and a distribution list together in a single call.
	 */
	boolean createAddressBook(UserAddressBookDTO addressBook, DistributionListDTO distList) throws AddressbookServiceException;

	UserAddressBookDTO getAddressBook(String userName) throws AddressbookServiceException;

	UserAddressBookDTO getAddressBookForList(DistributionListDTO distList, String userName) throws AddressbookServiceException;

	/**
	 * Overloaded by the three-argument searchContacts further down, which also takes a
	 * distribution list.
	 */
	UserAddressBookDTO searchContacts(String search, String userName) throws AddressbookServiceException;

	List<DistributionListDTO> getAllDistributionList(String userName) throws AddressbookServiceException;

	List<DistributionListDTO> searchDistributionList(String search, String userName) throws AddressbookServiceException;

	List<DistributionListDTO> getContactDLDetails(Long contactId, String userName) throws AddressbookServiceException;

	/**
	 * Unlike most operations here, this one takes no user name.
	 */
	int getDefaultContactCount(int maxRows) throws AddressbookServiceException;

	int createDistributionList(DistributionListDTO distList, String userName) throws AddressbookServiceException;

	boolean updateDistributionList(DistributionListDTO distList, String userName) throws AddressbookServiceException;

	boolean deleteDistributionList(List<DistributionListDTO> distList, String userName) throws AddressbookServiceException;

	boolean updateAddressBook(UserAddressBookDTO addressBook) throws AddressbookServiceException;

	boolean addContactToDistributionList(UserAddressBookDTO abDTO, DistributionListDTO distList, String userName)
			throws AddressbookServiceException;

	/**
	 * Takes distribution record DTOs, not distribution list DTOs as the add operation does.
	 */
	boolean removeContactFromDistributionList(List<DistributionRecordDTO> distList, String userName)
			throws AddressbookServiceException;

	/**
	 * Like updateAddressBook, this takes no separate user name.
	 */
	boolean deleteAddressBook(UserAddressBookDTO addressBook) throws AddressbookServiceException;

	UserAddressBookDTO searchContacts(String search, DistributionListDTO distList, String userName)
			throws AddressbookServiceException;

}
