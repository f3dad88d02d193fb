/*
 * Declares the local EJB business interface for managing contacts and distribution lists. Every
 * operation takes a responsible string as its last parameter and reports failure through
 * AddressbookServiceException.
 */
package se.brarafen.cisp.addressbook.business;

import java.util.List;

import javax.ejb.Local;

import se.brarafen.cisp.addressbook.exception.AddressbookServiceException;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.ContactRequest;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.ContactResponse;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.DistributionListRequest;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.DistributionListResponse;

@Local
public interface AddressBookBean {

	public boolean createAddressBook(ContactRequest contact,
			DistributionListRequest dlRequest, String responsible)
			throws AddressbookServiceException;

	public boolean updateAddressBook(ContactRequest contact, String responsible)
			throws AddressbookServiceException;

	/**
	 * Takes a list, so several contacts can be deleted in one call.
	 */
	public boolean deleteAddressBook(List<ContactRequest> contactRequest,
			String responsible) throws AddressbookServiceException;

	public List<ContactResponse> getAddressBook(String responsible)
			throws AddressbookServiceException;

	/**
	 * Overloads the one-argument getAddressBook. Java picks the overload by argument count at
	 * compile time, so passing a null dlRequest still selects this one.
	 */
	public List<ContactResponse> getAddressBook(DistributionListRequest dlRequest,String responsible)
			throws AddressbookServiceException;

	public List<ContactResponse> searchContacts(String inputString, DistributionListRequest dlRequest, String responsible)
			throws AddressbookServiceException;
	
	public boolean createAllContacts(List<ContactRequest> contacts,DistributionListRequest dlRequest, String responsible)
			throws AddressbookServiceException;

	/**
	 * Unlike the other mutators, this returns an int rather than a boolean.
	 */
	public int createDistributionList(DistributionListRequest dlRequest,
			String responsible) throws AddressbookServiceException;

	public boolean addContactToDistributionList(DistributionListRequest dlRequest,
			List<ContactRequest> contactRequests, String responsible) throws AddressbookServiceException;

	public boolean removeContactFromDistributionList(DistributionListRequest dlRequest,List<ContactRequest> contactRequests, String responsible)
			throws AddressbookServiceException;
	
	
	/**
	 * Like deleteAddressBook, this accepts several requests at once.
	 */
	public boolean deleteDistributionList(List<DistributionListRequest> dlRequests,String responsible) throws AddressbookServiceException;

	public boolean updateDistributionList(DistributionListRequest dlRequest,
			String responsible) throws AddressbookServiceException;

	/**
	 * Takes a second string, name, and no DistributionListRequest, unlike searchContacts.
	 */
	public List<ContactResponse> searchExternalContacts(String inputString,String name,
			String responsible)throws AddressbookServiceException;

	public List<DistributionListResponse> getAllDistributionList(
			String responsible)throws AddressbookServiceException;
	
	public List<DistributionListResponse> searchDistributionList(String inputString,String responsible)throws AddressbookServiceException;

	/**
	 * contactId is a boxed Long, so callers can pass null.
	 */
	public List<DistributionListResponse> getContactDLDetails( Long contactId,String responsible)throws AddressbookServiceException;
}
