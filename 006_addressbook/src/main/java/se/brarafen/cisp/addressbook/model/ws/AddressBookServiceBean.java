package se.brarafen.cisp.addressbook.model.ws;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.security.RolesAllowed;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.jws.WebService;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.jboss.annotation.security.SecurityDomain;
import org.jboss.ws.annotation.EndpointConfig;
import org.jboss.wsf.spi.annotation.WebContext;

import se.brarafen.cisp.addressbook.business.AddressBookBean;
import se.brarafen.cisp.addressbook.exception.AddressbookServiceException;
import se.brarafen.cisp.addressbook.exception.AddressbookServiceException.ErrorSpec;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.ContactRequest;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.ContactResponse;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.DistributionListRequest;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.DistributionListResponse;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.ErrorMessage;
import se.brarafen.utils.ws.WebServiceBase;

/**
 * This is a stateless service bean used to manage contacts and distribution
 * lists.
 */
@WebService(endpointInterface = "se.brarafen.cisp.addressbook.model.ws.AddressBookServiceLocalI")
@Stateless
@TransactionAttribute(TransactionAttributeType.NEVER)
@WebContext(contextRoot = "/AddressBookService", urlPattern = "/AddressBookService", authMethod = "BASIC")
@SecurityDomain("ServiceDomain")
@RolesAllowed({ "RuleMoss" })
@Local(AddressBookServiceLocalI.class)
@EndpointConfig(configName = ".NET friendly Endpoint")
public class AddressBookServiceBean extends WebServiceBase implements AddressBookServiceLocalI {
	private static final Logger LOG = Logger.getLogger(AddressBookServiceBean.class);
	@EJB
	protected transient AddressBookBean addrBookService;

	/**
	 * constants used in service
	 */
	private static final int RETURN_CODE = 0;
	private static final String MESSAGE = "Success";
	public static final String SERVICE_NAME = "AddressBookService";

	/**
	 * Creates contact
	 * 
	 * @param contact
	 *            {@link ContactRequest} with different details of the contact
	 *            that needs to be saved
	 * @param distListReq
	 *            {@link DistributionListRequest} details of the distribution
	 *            list the contact needs to be saved to
	 * @param userName
	 *            username of the logged in user
	 * @return response for the create contact service
	 */
	@Override
	public ContactResponse createContact(final ContactRequest contact, final DistributionListRequest distListReq,
			final String userName) {
		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Calling create contact method");
		}
		ContactResponse response = new ContactResponse();
		try {
			if (contact == null) {
				if (LOG.isEnabledFor(Level.ERROR)) {
					LOG.error("COntact Details should not be Empty");
				}
				throw new AddressbookServiceException(ErrorSpec.ContactNotGiven);
			}
			addrBookService.createAddressBook(contact, distListReq, userName);
			response.addCodeMessage(RETURN_CODE, MESSAGE);
		} catch (AddressbookServiceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error(e.getMessage());
			}
			List<ErrorMessage> errList = new ArrayList<ErrorMessage>();
			ErrorMessage mess = null;
			for (ErrorSpec es : e.getErrorList()) {
				mess = new ErrorMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}
			response.setCodeMessages(errList);
		}
		return response;
	}

	/**
	 * Updates contact
	 * 
	 * @param contact
	 *            {@link ContactRequest} with different details of the contact
	 *            that needs to be updated
	 * @param userName
	 *            username of the logged in user
	 * @return response {@link ContactResponse} for the update contact service
	 */
	@Override
	public ContactResponse update(final ContactRequest contact, final String userName) {
		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Calling update contact method");
		}
		ContactResponse response = new ContactResponse();
		try {
			if (contact == null) {
				if (LOG.isEnabledFor(Level.ERROR)) {
					LOG.error("COntact Details should not be Empty");
				}
				throw new AddressbookServiceException(ErrorSpec.ContactNotGiven);
			}
			addrBookService.updateAddressBook(contact, userName);
			response.addCodeMessage(RETURN_CODE, MESSAGE);
		} catch (AddressbookServiceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error(e.getMessage());
			}
			List<ErrorMessage> errList = new ArrayList<ErrorMessage>();
			ErrorMessage mess = null;
			for (ErrorSpec es : e.getErrorList()) {
				mess = new ErrorMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}
			response.setCodeMessages(errList);
		}
		return response;
	}

	/**
	 * Deletes contact
	 * 
	 * @param contact
	 *            {@link ContactRequest} with different details of the contact
	 *            that needs to be deleted
	 * @param userName
	 *            username of the logged in user
	 * @return response {@link ContactResponse} for the delete contact service
	 */
	@Override
	public ContactResponse delete(final List<ContactRequest> contact, final String userName) {
		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Calling delete contact method");
		}
		ContactResponse response = new ContactResponse();
		try {
			if (contact == null) {
				if (LOG.isEnabledFor(Level.ERROR)) {
					LOG.error("COntact Details should not be Empty");
				}
				throw new AddressbookServiceException(ErrorSpec.ContactNotGiven);
			}
			addrBookService.deleteAddressBook(contact, userName);
			response.addCodeMessage(RETURN_CODE, MESSAGE);
		} catch (AddressbookServiceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error(e.getMessage());
			}
			List<ErrorMessage> errList = new ArrayList<ErrorMessage>();
			ErrorMessage mess = null;
			for (ErrorSpec es : e.getErrorList()) {
				mess = new ErrorMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}
			response.setCodeMessages(errList);
		}
		return response;
	}

	/**
	 * Returns all contacts
	 * 
	 * @param distListReq
	 *            {@link DistributionListRequest} details of the distribution
	 *            list whose contacts needs to be returned
	 * @param userName
	 *            username of the logged in user
	 * @return List of contacts {@link ContactResponse} for the get all
	 *         contacts service
	 */
	@Override
	public List<ContactResponse> getAllContactsFromList(final DistributionListRequest distListReq, final String userName) {
		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Calling get all contacts method");
		}
		List<ContactResponse> contacts = new ArrayList<ContactResponse>();
		ContactResponse response = new ContactResponse();
		try {
			if (distListReq == null) {
				contacts = addrBookService.getAddressBook(userName);
			} else {
				contacts = addrBookService.getAddressBook(distListReq, userName);
			}

		} catch (AddressbookServiceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error(e.getMessage());
			}
			List<ErrorMessage> errList = new ArrayList<ErrorMessage>();
			ErrorMessage mess = null;
			for (ErrorSpec es : e.getErrorList()) {
				mess = new ErrorMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}
			response.setCodeMessages(errList);
			contacts.add(response);
		}
		return contacts;
	}

	/**
	 * Searches contacts using the search parameter
	 * 
	 * @param search
	 *            search parameter
	 * @param distList
	 *            distribution list whose contacts needs to be searched
	 * @param userName
	 *            username of the logged in user
	 * @return list of search results {@link ContactResponse}
	 */
	@Override
	public List<ContactResponse> searchContactsFromList(final String search, final DistributionListRequest distList, final String userName) {
		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Calling search contact method");
		}
		List<ContactResponse> contacts = new ArrayList<ContactResponse>();
		ContactResponse response = new ContactResponse();
		try {
			if (search == null) {
				if (LOG.isEnabledFor(Level.ERROR)) {
					LOG.error("Search Parameter should not be empty");
				}
				throw new AddressbookServiceException(ErrorSpec.ContactNotGiven);
			}
			contacts = addrBookService.searchContacts(search, distList, userName);
		} catch (AddressbookServiceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error(e.getMessage());
			}
			List<ErrorMessage> errList = new ArrayList<ErrorMessage>();
			ErrorMessage mess = null;
			for (ErrorSpec es : e.getErrorList()) {
				mess = new ErrorMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}
			response.setCodeMessages(errList);
			contacts.add(response);
		}
		return contacts;
	}

	/**
	 * Create all contacts from the contacts requested using different
	 * parameters
	 * 
	 * @param contact
	 *            {@link ContactRequest}
	 * @param distListReq
	 *            {@link DistributionListRequest}
	 * @param userName
	 *            username of the logged in user
	 * @return result {@link ContactResponse} if the service is successful or
	 *         not.
	 */
	@Override
	public ContactResponse createAllContacts(final List<ContactRequest> contact, final DistributionListRequest distListReq,
			final String userName) {
		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Calling create all contacts method");
		}
		ContactResponse response = new ContactResponse();
		try {
			if (contact == null) {
				if (LOG.isEnabledFor(Level.ERROR)) {
					LOG.error("COntact Details should not be Empty");
				}
				throw new AddressbookServiceException(ErrorSpec.ContactNotGiven);
			}
			addrBookService.createAllContacts(contact, distListReq, userName);
			response.addCodeMessage(RETURN_CODE, MESSAGE);
		} catch (AddressbookServiceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error(e.getMessage());
			}
			List<ErrorMessage> errList = new ArrayList<ErrorMessage>();
			ErrorMessage mess = null;
			for (ErrorSpec es : e.getErrorList()) {
				mess = new ErrorMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}
			response.setCodeMessages(errList);
		}
		return response;
	}

	/**
	 * Creates a distribution list
	 * 
	 * @param distListReq
	 *            {@link DistributionListRequest} details to be saved
	 * @param userName
	 *            username of the logged in user
	 * @return response {@link DistributionListResponse}
	 */
	@Override
	/**
	 * Creates a distribution list for user.
	 */
	public DistributionListResponse createDistributionList(final DistributionListRequest distListReq, final String userName) {
		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Calling create distribution list method");
		}
		DistributionListResponse response = new DistributionListResponse();
		try {
			if (distListReq == null) {
				if (LOG.isEnabledFor(Level.ERROR)) {
					LOG.error("Distribution list details should not be Empty");
				}
				throw new AddressbookServiceException(ErrorSpec.DistListNotGiven);
			}
			addrBookService.createDistributionList(distListReq, userName);
			response.addCodeMessage(RETURN_CODE, MESSAGE);
		} catch (AddressbookServiceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error(e.getMessage());
			}
			List<ErrorMessage> errList = new ArrayList<ErrorMessage>();
			ErrorMessage mess = null;
			for (ErrorSpec es : e.getErrorList()) {
				mess = new ErrorMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}
			response.setCodeMessages(errList);
		}
		return response;
	}

	/**
	 * Adds a contact to a distribution list
	 * 
	 * @param distListReq
	 *            {@link DistributionListRequest}
	 * @param contactReq
	 *            {@link ContactRequest}
	 * @param userName
	 *            username of the logged in user
	 * @return response {@link DistributionListResponse}
	 */
	@Override
	/**
	 * Adds the contact to a distribution list of the user.
	 */
	public DistributionListResponse addContactToDistributionList(final DistributionListRequest distListReq, final List<ContactRequest> contactReq,
			final String userName) {
		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Calling method to add contact to distribution list");
		}
		DistributionListResponse response = new DistributionListResponse();
		try {
			if (distListReq == null) {
				if (LOG.isEnabledFor(Level.ERROR)) {
					LOG.error("Distribution list details should not be Empty");
				}
				throw new AddressbookServiceException(ErrorSpec.DistListNotGiven);
			}
			addrBookService.addContactToDistributionList(distListReq, contactReq, userName);
			response.addCodeMessage(RETURN_CODE, MESSAGE);
			if (LOG.isEnabledFor(Level.INFO)) {
				LOG.info("contacts added to the distribution list");
			}
		} catch (AddressbookServiceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error(e.getMessage());
			}
			List<ErrorMessage> errList = new ArrayList<ErrorMessage>();
			ErrorMessage mess = null;
			for (ErrorSpec es : e.getErrorList()) {
				mess = new ErrorMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}
			response.setCodeMessages(errList);
		}
		return response;
	}

	/**
	 * Removes a contact from a distribution list
	 * 
	 * @param distListReq
	 *            {@link DistributionListRequest}
	 * @param contactReq
	 *            {@link ContactRequest}
	 * @param userName
	 *            username of the logged in user
	 * @return response {@link DistributionListResponse}
	 */
	@Override
	/**
	 * Removes the contact from distribution list of the user
	 */
	public DistributionListResponse removeContactFromDistributionList(final DistributionListRequest distListReq, final List<ContactRequest> contactReq,
			final String userName) {
		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Calling method to remove contact from distribution list");
		}
		DistributionListResponse response = new DistributionListResponse();
		try {
			if (distListReq == null) {
				if (LOG.isEnabledFor(Level.ERROR)) {
					LOG.error("Distribution list details should not be Empty");
				}
				throw new AddressbookServiceException(ErrorSpec.DistListNotGiven);
			}
			addrBookService.removeContactFromDistributionList(distListReq, contactReq, userName);
			response.addCodeMessage(RETURN_CODE, MESSAGE);
			if (LOG.isEnabledFor(Level.INFO)) {
				LOG.info("removed contacts from distribution list");
			}
		} catch (AddressbookServiceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error(e.getMessage());
			}
			List<ErrorMessage> errList = new ArrayList<ErrorMessage>();
			ErrorMessage mess = null;
			for (ErrorSpec es : e.getErrorList()) {
				mess = new ErrorMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}
			response.setCodeMessages(errList);
		}
		return response;
	}

	/**
	 * Deletes a distribution list
	 * 
	 * @param distListReq
	 *            {@link DistributionListRequest}
	 * @param userName
	 *            username of the logged in user
	 * @return response {@link DistributionListResponse}
	 */
	@Override
	/**
	 * Deletes the distribution list of the user
	 */
	public DistributionListResponse deleteDistributionList(final List<DistributionListRequest> distListReq, final String userName) {
		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Calling method to delete distribution list");
		}
		DistributionListResponse response = new DistributionListResponse();
		try {
			if (distListReq == null) {
				if (LOG.isEnabledFor(Level.ERROR)) {
					LOG.error("Distribution list details should not be Empty");
				}
				throw new AddressbookServiceException(ErrorSpec.DistListNotGiven);
			}
			addrBookService.deleteDistributionList(distListReq, userName);
			response.addCodeMessage(RETURN_CODE, MESSAGE);
			if (LOG.isEnabledFor(Level.INFO)) {
				LOG.info("Distribution list deleted.");
			}
		} catch (AddressbookServiceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error(e.getMessage());
			}
			List<ErrorMessage> errList = new ArrayList<ErrorMessage>();
			ErrorMessage mess = null;
			for (ErrorSpec es : e.getErrorList()) {
				mess = new ErrorMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}
			response.setCodeMessages(errList);
		}
		return response;
	}

	/**
	 * updates a distribution list
	 * 
	 * @param distListReq
	 *            {@link DistributionListRequest}
	 * @param userName
	 *            username of the logged in user
	 * @return response {@link DistributionListResponse}
	 */
	@Override
	/**
	 * Updates the distribution list of the user
	 */
	public DistributionListResponse updateDistributionList(final DistributionListRequest distListReq, final String userName) {
		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Calling method to update distribution list");
		}
		DistributionListResponse response = new DistributionListResponse();
		try {
			if (distListReq == null) {
				if (LOG.isEnabledFor(Level.ERROR)) {
					LOG.error("Distribution list details should not be Empty");
				}
				throw new AddressbookServiceException(ErrorSpec.DistListNotGiven);
			}
			addrBookService.updateDistributionList(distListReq, userName);
			response.addCodeMessage(RETURN_CODE, MESSAGE);
			if (LOG.isEnabledFor(Level.INFO)) {
				LOG.info("updated distribution list details.");
			}
		} catch (AddressbookServiceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error(e.getMessage());
			}
			List<ErrorMessage> errList = new ArrayList<ErrorMessage>();
			ErrorMessage mess = null;
			for (ErrorSpec es : e.getErrorList()) {
				mess = new ErrorMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}
			response.setCodeMessages(errList);
		}
		return response;
	}

	/**
	 * Return all distribution list for a user
	 * 
	 * @param userName
	 *            username of the logged in user
	 * @return list of {@link DistributionListResponse}
	 */
	@Override
	/**
	 * returns All distribution list of the user
	 */
	public List<DistributionListResponse> getAllDistributionList(final String userName) {
		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Calling method to get all distribution list");
		}
		DistributionListResponse response = new DistributionListResponse();
		List<DistributionListResponse> distList = new ArrayList<DistributionListResponse>();
		try {
			distList = addrBookService.getAllDistributionList(userName);
		} catch (AddressbookServiceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error(e.getMessage());
			}
			List<ErrorMessage> errList = new ArrayList<ErrorMessage>();
			ErrorMessage mess = null;
			for (ErrorSpec es : e.getErrorList()) {
				mess = new ErrorMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}
			response.setCodeMessages(errList);
			distList.add(response);
		}
		return distList;
	}

	/**
	 * Searches all teleaddress from the input parameters
	 * 
	 * @param name
	 *            name of the user
	 * @param city
	 *            city of the user
	 * @param userName
	 *            username of the logged in user
	 * @return response {@link ContactResponse}
	 */
	@Override
	/**
	 * Does a search from teleaddress to get user details
	 */
	public List<ContactResponse> searchFromTeleAddress(final String name, final String city, final String userName) {
		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Calling search from teleaddress method");
		}
		List<ContactResponse> response = new ArrayList<ContactResponse>();
		try {
			if (name == null) {
				if (LOG.isEnabledFor(Level.ERROR)) {
					LOG.error("Name is mandatory");
				}
				throw new AddressbookServiceException(ErrorSpec.NameNotGiven);
			}
			response = addrBookService.searchExternalContacts(name, city, userName);
			if (LOG.isEnabledFor(Level.INFO)) {
				LOG.info("Teleaddress search completed");
			}
		} catch (AddressbookServiceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error(e.getMessage());
			}
			List<ErrorMessage> errList = new ArrayList<ErrorMessage>();
			ErrorMessage mess = null;
			for (ErrorSpec es : e.getErrorList()) {
				mess = new ErrorMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}
			ContactResponse errResponse = new ContactResponse();
			errResponse.setCodeMessages(errList);
			response.add(errResponse);
		}
		return response;
	}

	/**
	 * Searches for a distribution list from the user's addressbook using search
	 * parameter
	 * 
	 * @param search
	 *            search parameter
	 * @param userName
	 *            username of the logged in user
	 * @return response {@link DistributionListResponse}
	 */
	@Override
	public List<DistributionListResponse> searchDistributionList(final String search, final String userName) {
		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("searching distribution list");
		}
		List<DistributionListResponse> contacts = new ArrayList<DistributionListResponse>();
		DistributionListResponse response = new DistributionListResponse();
		try {
			if (search == null) {
				if (LOG.isEnabledFor(Level.ERROR)) {
					LOG.error("Search Parameter should not be empty");
				}
				throw new AddressbookServiceException(ErrorSpec.DistListNotFound);
			}
			contacts = addrBookService.searchDistributionList(search, userName);
			if (LOG.isEnabledFor(Level.INFO)) {
				LOG.info("Search completed");
			}
		} catch (AddressbookServiceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error(e.getMessage());
			}
			List<ErrorMessage> errList = new ArrayList<ErrorMessage>();
			ErrorMessage mess = null;
			for (ErrorSpec es : e.getErrorList()) {
				mess = new ErrorMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}
			response.setCodeMessages(errList);
			contacts.add(response);
		}
		return contacts;
	}

	/**
	 * Gets all the distribution list in which the contact belongs to.
	 * 
	 * @param contactId
	 *            contact id for which the search is to be performed
	 * @param userName
	 *            username of the logged in user
	 * @return contact details along with distribution list details in which the
	 *         contact belongs
	 */
	@Override
	public List<DistributionListResponse> getContactDLDetails(final Long contactId, final String userName) {
		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Get distribution list details of the contact");
		}
		DistributionListResponse response = new DistributionListResponse();
		List<DistributionListResponse> distList = new ArrayList<DistributionListResponse>();
		try {
			distList = addrBookService.getContactDLDetails(contactId, userName);
			if (LOG.isEnabledFor(Level.INFO)) {
				LOG.info("Received distribution list details of the contact");
			}
		} catch (AddressbookServiceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error(e.getMessage());
			}
			List<ErrorMessage> errList = new ArrayList<ErrorMessage>();
			ErrorMessage mess = null;
			for (ErrorSpec es : e.getErrorList()) {
				mess = new ErrorMessage(es.getErrorCode(), es.getMessage());
				errList.add(mess);
			}
			response.setCodeMessages(errList);
			distList.add(response);
		}
		return distList;
	}
}
