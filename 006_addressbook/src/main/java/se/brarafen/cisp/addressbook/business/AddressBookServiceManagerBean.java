package se.brarafen.cisp.addressbook.business;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import se.brarafen.cisp.addressbook.dto.AddressDTO;
import se.brarafen.cisp.addressbook.dto.ContactDTO;
import se.brarafen.cisp.addressbook.dto.DistributionListDTO;
import se.brarafen.cisp.addressbook.dto.DistributionRecordDTO;
import se.brarafen.cisp.addressbook.dto.EmailAddressDTO;
import se.brarafen.cisp.addressbook.dto.MobileNumberRecordDTO;
import se.brarafen.cisp.addressbook.dto.PhoneNumberDTO;
import se.brarafen.cisp.addressbook.dto.UserAddressBookDTO;
import se.brarafen.cisp.addressbook.exception.AddressbookServiceException;
import se.brarafen.cisp.addressbook.model.integration.connector.TeleAddressConnector;
import se.brarafen.cisp.addressbook.model.integration.persistence.AddressBookServiceDAO;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.AddressRequest;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.AddressResponse;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.ContactRequest;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.ContactResponse;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.DistributionListRequest;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.DistributionListResponse;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.EmailRequest;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.EmailResponse;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.MobileRequest;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.MobileResponse;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.PhoneRequest;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.PhoneResponse;

/**
 * AddressBookServiceManagerBean is a SLSB that implements AddressBookBean
 * interface. It's responsible for servicing the AddressBookServiceDAO and also
 * validating each set of input request values.
 * 
 */
@Stateless(name = "AddressBookServiceManager")
@Local(AddressBookBean.class)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class AddressBookServiceManagerBean implements AddressBookBean {

	/**
	 * Injected by the container. Every call in this bean runs under the class-level REQUIRED
	 * transaction, so it joins the caller's transaction or starts a new one.
	 */
	@EJB
	private transient TeleAddressConnector teleAddress;

	private final static Logger LOG = Logger
			.getLogger(AddressBookServiceManagerBean.class);

	/**
	 * Default distribution list name
	 */
	private static final String DEFAULT_LIST_NAME = "All my contacts";

	/**
	 * Default distribution list description
	 */
	private static final String DEFAULT_LIST_DESC = "All my contacts";

	/**
	 * Data access object to perform persistent operations
	 */
	@EJB
	protected transient AddressBookServiceDAO addressBookDAO;

	/**
	 * Creates contact for a specified address book
	 * 
	 * @param contact
	 *            ContactRequest object holding the contact to be created
	 * @param distListReq
	 *            DistributionListRequest object, may be null
	 * @param userName
	 *            userName
	 * 
	 * @return boolean True on successful creation of a contact
	 * @throws AddressbookServiceException
	 */
	@Override
	public boolean createAddressBook(ContactRequest contact,
			DistributionListRequest distListReq, String userName)
			throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Create contact in address book");
		}

		// The single contact is wrapped in a list so that it goes through the same mapping as the
		// batch methods, including the address validation.
		List<ContactRequest> contactList = new ArrayList<ContactRequest>();
		contactList.add(contact);

		UserAddressBookDTO userAddrBookDTO = setContactDTODetails(contactList,
				userName);
		// A null distListReq reaches the DAO as a null DTO.
		return addressBookDAO.createAddressBook(userAddrBookDTO,
				setDistListDTO(distListReq));
	}

	/**
	 * Updates contact for a specific address book
	 * 
	 * @param contact
	 *            ContactRequest object
	 * @param userName
	 *            userName
	 * @return boolean True on successful update of a contact
	 * @throws AddressbookServiceException
	 */
	@Override
	public boolean updateAddressBook(ContactRequest contact, String userName)
			throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Update contact in address book");
		}
		List<ContactRequest> contactList = new ArrayList<ContactRequest>();
		contactList.add(contact);
		UserAddressBookDTO userAddrBookDTO = setContactDTODetails(contactList,
				userName);
		return addressBookDAO.updateAddressBook(userAddrBookDTO);

	}

	/**
	 * Deletes specified contact from address book
	 * 
	 * @param contactReq
	 *            List of ContactRequest object
	 * @param userName
	 *            userName
	 * @return boolean True on successful deletion of a contact
	 * @throws AddressbookServiceException
	 */
	@Override
	public boolean deleteAddressBook(List<ContactRequest> contactReq,
			String userName) throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Delete contact in address book");
		}
		UserAddressBookDTO userAddrBookDTO = setContactDTODetails(contactReq,
				userName);
		return addressBookDAO.deleteAddressBook(userAddrBookDTO);
	}

	/**
	 * Retrieves contacts from a specific address book
	 * 
	 * @param userName
	 *            userName
	 * @return ContactResponse List of ContactResponse object
	 * @throws AddressbookServiceException
	 */
	@Override
	public List<ContactResponse> getAddressBook(String userName)
			throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Display all contacts in address book");
		}

		UserAddressBookDTO userAddrDTO = addressBookDAO
				.getAddressBook(userName);
		// Only a null contact set counts as "no contacts". An empty set falls through and returns
		// an empty list. The DAO result itself must be non-null.
		if (null == userAddrDTO.getContactDTO()) {
			if (LOG.isInfoEnabled()) {
				LOG.info("No contacts found");
			}
			throw new AddressbookServiceException(
					AddressbookServiceException.ErrorSpec.NoSuchContact);
		}

		return retrieveContacts(userAddrDTO.getContactDTO());

	}

	/**
	 * Retrieves contact of a specified distribution list
	 * 
	 * @param distListReq
	 *            DistributionListRequest object
	 * @param userName
	 *            userName
	 * 
	 * @return List of ContactResponse objects
	 * @throws AddressbookServiceException
	 */
	@Override
	public List<ContactResponse> getAddressBook(
			DistributionListRequest distListReq, String userName)
			throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Display all contacts in the distribution list");
		}

		DistributionListDTO distListDTO = new DistributionListDTO();
		distListDTO.setDistListId(distListReq.getDistListId());

		UserAddressBookDTO userAddDTO = addressBookDAO.getAddressBookForList(
				distListDTO, userName);

		// Same rule as in getAddressBook(String): a null set throws NoSuchContact, and an empty
		// set returns an empty list.
		if (null == userAddDTO.getContactDTO()) {
			if (LOG.isInfoEnabled()) {
				LOG.info("No contacts found");
			}
			throw new AddressbookServiceException(
					AddressbookServiceException.ErrorSpec.NoSuchContact);
		}

		return retrieveContacts(userAddDTO.getContactDTO());
	}

	/**
	 * Creates multiple ContactDTO in addressbook
	 * 
	 * @param contactList
	 *            List of ContactRequest object
	 * @param distListReq
	 *            DistributionListRequest object, may be null
	 * @param userName
	 *            userName
	 * 
	 * @return boolean on successful creation of ContactDTO
	 * @throws AddressbookServiceException
	 */
	@Override
	public boolean createAllContacts(List<ContactRequest> contactList,
			DistributionListRequest distListReq, String userName)
			throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Create All contact in address book");
		}
		UserAddressBookDTO userAddrBookDTO = setContactDTODetails(contactList,
				userName);
		// All contacts in the list go to the DAO in one call. A null list throws
		// NullPointerException in the mapping loop.
		return addressBookDAO.createAddressBook(userAddrBookDTO,
				setDistListDTO(distListReq));
	}

	/**
	 * Searches contacts, optionally within a distribution list
	 * 
	 * @param search
	 *            search query
	 * @param distList
	 *            DistributionListRequest object, may be null
	 * @param userName
	 *            userName
	 * 
	 * @return List of ContactResponse objects
	 * @throws AddressbookServiceException
	 */
	@Override
	public List<ContactResponse> searchContacts(String search,
			DistributionListRequest distList, String userName)
			throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Search contacts in address book");
		}
		UserAddressBookDTO userAddrDTO = null;
		// A null list searches the whole address book. Otherwise only the list id from the request
		// is used to narrow the search.
		if (null == distList) {
			userAddrDTO = addressBookDAO.searchContacts(search, userName);
		} else {
			DistributionListDTO dto = new DistributionListDTO();
			dto.setDistListId(distList.getDistListId());
			userAddrDTO = addressBookDAO.searchContacts(search, dto, userName);
		}

		// Both search branches share this check. A null set throws, and an empty set returns an
		// empty list.
		if (null == userAddrDTO.getContactDTO()) {
			if (LOG.isInfoEnabled()) {
				LOG.info("No contacts found");
			}
			throw new AddressbookServiceException(
					AddressbookServiceException.ErrorSpec.NoSuchContact);
		}
		return retrieveContacts(userAddrDTO.getContactDTO());
	}

	/**
	 * Creates Distribution List in AddressBook
	 * 
	 * @param distListReq
	 *            DistributionListRequest object
	 * @param userName
	 *            userName
	 * 
	 * @return int on successful creation of Distributionlist
	 * @throws AddressbookServiceException
	 */
	@Override
	public int createDistributionList(DistributionListRequest distListReq,
			String userName) throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Create distribution list in address book");
		}

		// Prepare for DAO
		DistributionListDTO distDTO = new DistributionListDTO();
		// Only the name and description are passed on; the list id is not taken from the request.
		// The returned int comes from the DAO unchanged.
		distDTO.setDistListName(distListReq.getDistListName());
		distDTO.setDlDescription(distListReq.getDlDescription());

		return addressBookDAO.createDistributionList(distDTO, userName);
	}

	/**
	 * Adds Contact to the specified DistributionList
	 * 
	 * @param distListReq
	 *            DistributionListRequest object
	 * @param contactList
	 *            List of ContactRequest object
	 * @param userName
	 *            userName
	 * 
	 * @return boolean on successful addition of ContactDTO
	 * @throws AddressbookServiceException
	 */
	@Override
	public boolean addContactToDistributionList(
			DistributionListRequest distListReq,
			List<ContactRequest> contactList, String userName)
			throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Adding contacts to distribution list");
		}

		// Prepare for DAO
		DistributionListDTO distListDTO = new DistributionListDTO();
		distListDTO.setDistListId(distListReq.getDistListId());
		distListDTO.setDistListName(distListReq.getDistListName());
		distListDTO.setDlDescription(distListReq.getDlDescription());

		UserAddressBookDTO userAddrBookDTO = setContactDTODetails(contactList,
				userName);
		return addressBookDAO.addContactToDistributionList(userAddrBookDTO,
				distListDTO, userName);
	}

	/**
	 * Removes contacts from specified distributionList
	 * 
	 * @param distListReq
	 *            DistributionListRequest object
	 * @param contactList
	 *            List of ContactRequest object
	 * @param userName
	 *            userName
	 * 
	 * @return boolean on successful removal of the contacts
	 * @throws AddressbookServiceException
	 */
	@Override
	public boolean removeContactFromDistributionList(
			DistributionListRequest distListReq,
			List<ContactRequest> contactList, String userName)
			throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Removing contacts from distribution list");
		}

		List<DistributionRecordDTO> distListDTO = new ArrayList<DistributionRecordDTO>();
		DistributionRecordDTO distRecord = null;
		// One record is built per contact, and all of them point at the same list. Only the
		// contact id is read from each request.
		for (ContactRequest contactReq : contactList) {
			distRecord = new DistributionRecordDTO();
			distRecord.setContactId(contactReq.getContactid());
			distRecord.setDistListId(distListReq.getDistListId());
			distListDTO.add(distRecord);
		}

		return addressBookDAO.removeContactFromDistributionList(distListDTO,
				userName);
	}

	/**
	 * Removes specified DistributionList from AddressBook
	 * 
	 * @param distListReq
	 *            List of DistributionListRequest object
	 * @param userName
	 *            userName
	 * 
	 * @return boolean on successful deletion of Distributionlist
	 * @throws AddressbookServiceException
	 */
	@Override
	public boolean deleteDistributionList(
			List<DistributionListRequest> distListReq, String userName)
			throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Delete distribution list");
		}

		// Prepare for DAO
		List<DistributionListDTO> listDTO = new ArrayList<DistributionListDTO>();
		DistributionListDTO distDTO = null;

		for (DistributionListRequest req : distListReq) {

			distDTO = new DistributionListDTO();
			distDTO.setDistListId(req.getDistListId());
			distDTO.setDistListName(req.getDistListName());
			distDTO.setDlDescription(req.getDlDescription());
			listDTO.add(distDTO);

		}

		return addressBookDAO.deleteDistributionList(listDTO, userName);
	}

	/**
	 * Updates Distribution List Record
	 * 
	 * @param distListReq
	 *            DistributionListRequest object
	 * @param userName
	 *            userName
	 * 
	 * @return boolean on successful update of Distributionlist
	 * @throws AddressbookServiceException
	 */
	@Override
	public boolean updateDistributionList(DistributionListRequest distListReq,
			String userName) throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Update distribution list details");
		}

		DistributionListDTO distDTO = new DistributionListDTO();
		distDTO.setDistListId(distListReq.getDistListId());
		distDTO.setDistListName(distListReq.getDistListName());
		distDTO.setDlDescription(distListReq.getDlDescription());

		return addressBookDAO.updateDistributionList(distDTO, userName);

	}

	/**
	 * Retrieves all distribution list records
	 * 
	 * @param userName
	 *            userName
	 * 
	 * @return DistributionListResponse List of DistributionListResponse object
	 * @throws AddressbookServiceException
	 */
	@Override
	public List<DistributionListResponse> getAllDistributionList(String userName)
			throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Getting all distribution list");
		}

		return retrieveDistributionListDetails(
				addressBookDAO.getAllDistributionList(userName), true);

	}

	/**
	 * Retreives distribution list details such as distListId, distListName,
	 * dlDescription, totalRecords and also gets the total count of the default
	 * list holding all contacts
	 * 
	 * @param distListDTO
	 *            List of DistributionListDTO object
	 * @param getDL
	 *            boolean flag to add the default distribution list
	 * 
	 * @return List of DistributionListResponse List
	 * @throws AddressbookServiceException
	 */
	private List<DistributionListResponse> retrieveDistributionListDetails(
			List<DistributionListDTO> distListDTO, boolean getDL)
			throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Retreieving distribution list details");
		}

		List<DistributionListResponse> distListResp = new ArrayList<DistributionListResponse>();
		DistributionListResponse distList = null;
		// Holds the address book id of the last DTO iterated, and that value feeds the count of
		// the default entry below. When the DAO returns no lists it stays -1, and -1 is what
		// getDefaultContactCount receives.
		int addressBookId = -1;

		for (DistributionListDTO distDTO : distListDTO) {

			distList = new DistributionListResponse();
			addressBookId = distDTO.getAddressBookId();
			distList.setDistListId(distDTO.getDistListId());
			distList.setDistListName(distDTO.getDistListName());
			distList.setDlDescription(distDTO.getDlDescription());
			distList.setTotalRecords(distDTO.getTotalCount());
			distListResp.add(distList);
		}

		// Only getAllDistributionList passes true, so results from searchDistributionList never
		// contain the "All my contacts" entry. The entry is appended after the stored lists and is
		// given no distListId.
		if (getDL) {

			// Get All completing the list
			distList = new DistributionListResponse();
			distList.setDistListName(DEFAULT_LIST_NAME);
			distList.setDlDescription(DEFAULT_LIST_DESC);

			// Get Entire Contacts for user
			distList.setTotalRecords(addressBookDAO
					.getDefaultContactCount(addressBookId));
			distListResp.add(distList);
		}

		return distListResp;
	}

	/**
	 * Searches for any Distribution List Record
	 * 
	 * @param search
	 *            String search query
	 * @param userName
	 *            String userName
	 * 
	 * @return listName List of Distributionlist object
	 * @throws AddressbookServiceException
	 */
	@Override
	public List<DistributionListResponse> searchDistributionList(String search,
			String userName) throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Searching distribution list");
		}

		List<DistributionListDTO> distListDTO = addressBookDAO
				.searchDistributionList(search, userName);

		return retrieveDistributionListDetails(distListDTO, false);

	}

	/**
	 * Searches contacts in teleaddress which matches name and if specified
	 * city
	 * 
	 * @param name
	 *            first and last name
	 * @param city
	 *            city, may be null
	 * @param userName
	 *            String userName
	 * 
	 * @return List of ContactResponse objects
	 * @throws AddressbookServiceException
	 */
	@Override
	public List<ContactResponse> searchExternalContacts(String name,
			String city, String userName) throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Searching contacts in teleaddress");
		}

		try {

			// A null city selects the name-only overload. An empty city is still passed on as a
			// city.
			return (null == city) ? teleAddress.searchFromTeleAddress(name)
					: teleAddress.searchFromTeleAddress(name, city);

		} catch (Exception e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Error while accessing teleaddress" + e.getMessage());
			}
			e.printStackTrace();
			// Every exception from the connector, runtime ones included, is rewrapped with only
			// its message. The stack trace goes to standard error through printStackTrace, not to
			// the log.
			throw new AddressbookServiceException(
					AddressbookServiceException.ErrorSpec.SearchExternalContactFailed,
					e.getMessage());
		}
	}

	/**
	 * Retrieves distributionlist details of the contactid specified
	 * 
	 * @param contactId
	 *            contact's contactId
	 * @param userName
	 *            userName
	 * 
	 * @return List of DistributionListResponse object
	 * @throws AddressbookServiceException
	 */
	@Override
	public List<DistributionListResponse> getContactDLDetails(Long contactId,
			String userName) throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Getting distribution list details of the contact");
		}

		List<DistributionListResponse> distListResponse = new ArrayList<DistributionListResponse>();

		List<DistributionListDTO> distListDTO = addressBookDAO
				.getContactDLDetails(contactId, userName);

		DistributionListResponse distResponse = null;
		// totalRecords is not filled here, unlike in retrieveDistributionListDetails.
		for (DistributionListDTO dto : distListDTO) {
			distResponse = new DistributionListResponse();
			distResponse.setDistListId(dto.getDistListId());
			distResponse.setDistListName(dto.getDistListName());
			distResponse.setDlDescription(dto.getDlDescription());
			distListResponse.add(distResponse);
		}
		return distListResponse;
	}

	/**
	 * Retrieves the first two chars of the specified country; if the country
	 * is shorter than 2 chars it is returned fully; if it is null an empty
	 * String is returned.
	 * 
	 * @param name
	 *            Name of the country
	 * 
	 * @return twoChar String
	 */
	private String getCountryName(String name) {
		String twoChar = null;

		if (null != name) {
			// Examples: "Sweden" becomes "Sw", "S" stays "S", and null becomes "".
			if (name.length() >= 2) {
				twoChar = name.substring(0, 2);
			} else {
				twoChar = name;
			}
		} else {
			twoChar = "";
		}
		return twoChar;
	}

	/**
	 * Sets address details to AddressResponse model object.
	 * 
	 * @param tmpAddresses
	 *            List of AddressDTO object
	 * 
	 * @return List of AddressResponse List
	 */
	private List<AddressResponse> setAddressDetails(
			List<AddressDTO> tmpAddresses) {
		AddressResponse addressResponse = null;
		List<AddressResponse> tmpAddr = new ArrayList<AddressResponse>();

		for (AddressDTO addrRecord : tmpAddresses) {

			addressResponse = new AddressResponse();
			addressResponse.setAddressId(addrRecord.getAddressId());
			addressResponse.setAddressName(addrRecord.getAddressName());
			addressResponse.setCoAddr(addrRecord.getCoAddr());
			addressResponse.setEntryCode(addrRecord.getEntryCode());
			addressResponse.setCity(addrRecord.getCity());
			addressResponse.setCountry(addrRecord.getCountry());
			addressResponse.setPrimaryRecord(addrRecord.getPrimaryRecord());
			addressResponse.setRecordType(addrRecord.getRecordType());
			addressResponse.setUpdated(addrRecord.getUpdated());
			addressResponse.setZipCode(addrRecord.getZipCode());
			tmpAddr.add(addressResponse);
		}
		return tmpAddr;
	}

	/**
	 * Sets email details to EmailResponse object
	 * 
	 * @param tmpEmails
	 *            List of EmailAddressDTO object
	 * 
	 * @return List of EmailResponse List
	 */
	private List<EmailResponse> setEmailDetails(List<EmailAddressDTO> tmpEmails) {

		List<EmailResponse> tmpEmail = new ArrayList<EmailResponse>();
		EmailResponse emailResponse = null;
		for (EmailAddressDTO emailAddrRecord : tmpEmails) {
			emailResponse = new EmailResponse();
			emailResponse.setEmailId(emailAddrRecord.getEmailId());
			emailResponse.setEmailAddress(emailAddrRecord.getEmailAddress());
			emailResponse.setPrimaryRecord(emailAddrRecord.getPrimaryRecord());
			emailResponse.setRecordType(emailAddrRecord.getRecordType());
			tmpEmail.add(emailResponse);
		}
		return tmpEmail;
	}

	/**
	 * Sets mobile details to MobileResponse object
	 * 
	 * @param tmpMobiles
	 *            List of MobileNumberRecordDTO object
	 * 
	 * @return List of MobileResponse List
	 */
	private List<MobileResponse> setMobileDetails(
			List<MobileNumberRecordDTO> tmpMobiles) {

		List<MobileResponse> tmpMobile = new ArrayList<MobileResponse>();
		MobileResponse mobileResponse = null;

		for (MobileNumberRecordDTO mobileNumberRecord : tmpMobiles) {
			mobileResponse = new MobileResponse();
			mobileResponse.setMobileId(mobileNumberRecord.getMobileId());
			mobileResponse
					.setMobilePhone(mobileNumberRecord.getMobilePhone());
			mobileResponse.setPrimaryRecord(mobileNumberRecord
					.getPrimaryRecord());
			mobileResponse.setRecordType(mobileNumberRecord.getRecordType());
			tmpMobile.add(mobileResponse);
		}
		return tmpMobile;
	}

	/**
	 * Sets phone details to PhoneResponse object
	 * 
	 * @param tmpPhones
	 *            List of PhoneNumberDTO object
	 * 
	 * @return List of PhoneResponse object
	 */
	private List<PhoneResponse> setPhoneDetails(List<PhoneNumberDTO> tmpPhones) {
		List<PhoneResponse> tmpPhone = new ArrayList<PhoneResponse>();
		PhoneResponse phoneResponse = null;

		for (PhoneNumberDTO phoneNumberRecord : tmpPhones) {
			phoneResponse = new PhoneResponse();
			phoneResponse.setPhoneId(phoneNumberRecord.getPhoneId());
			phoneResponse.setPhoneNumber(phoneNumberRecord.getPhoneNumber());
			phoneResponse.setPrimaryRecord(phoneNumberRecord.getPrimaryRecord());
			phoneResponse.setRecordType(phoneNumberRecord.getRecordType());
			tmpPhone.add(phoneResponse);
		}
		return tmpPhone;
	}

	/**
	 * Sets distribution list details to DistributionListResponse object
	 * 
	 * @param dist
	 *            List of DistributionListDTO object
	 * 
	 * @return List of DistributionListResponse objects
	 */
	private List<DistributionListResponse> setDistListDetails(
			List<DistributionListDTO> dist) {

		DistributionListResponse distResponse = null;
		List<DistributionListResponse> distListResp = new ArrayList<DistributionListResponse>();

		for (DistributionListDTO record : dist) {
			distResponse = new DistributionListResponse();
			distResponse.setDistListId(record.getDistListId());
			distResponse.setDistListName(record.getDistListName());
			distResponse.setDlDescription(record.getDlDescription());
			distListResp.add(distResponse);
		}
		return distListResp;
	}

	/**
	 * Retreives contact details such as contactId, title, firstname, lastname,
	 * company, comments, birthday, addresses, emails, phones, mobiles
	 * 
	 * @param contactDTO
	 *            Set of ContactDTO object
	 * 
	 * @return List of ContactResponse List
	 */
	private List<ContactResponse> retrieveContacts(Set<ContactDTO> contactDTO) {

		List<ContactResponse> contactList = new ArrayList<ContactResponse>();
		ContactResponse contactResponse = null;

		for (ContactDTO abContact : contactDTO) {
			contactResponse = new ContactResponse();
			// The nested collections are iterated without a null check. A DTO with a null address,
			// email, mobile, phone or distribution-list collection therefore throws
			// NullPointerException.
			contactResponse.setAddresses(setAddressDetails(abContact
					.getAddresses()));
			contactResponse.setEmails(setEmailDetails(abContact.getEmails()));
			contactResponse.setMobiles(setMobileDetails(abContact.getMobiles()));
			contactResponse.setPhones(setPhoneDetails(abContact.getPhones()));
			contactResponse.setBirthday(abContact.getBirthday());
			contactResponse.setComments(abContact.getComments());
			contactResponse.setCompany(abContact.getCompany());
			// ContactDTO exposes the id as an int, and the cast widens it to the long that the
			// response carries.
			contactResponse.setContactid((long) abContact.getContactid());
			contactResponse.setFirstName(abContact.getFirstName());
			contactResponse.setLastName(abContact.getLastName());
			contactResponse.setTitle(abContact.getTitle());

			// DL - Distribution List
			contactResponse
					.setDistList(setDistListDetails(abContact.getDistList()));

			contactList.add(contactResponse);
		}
		return contactList;
	}

	/**
	 * Builds a UserAddressBookDTO holding ContactDTO details from the
	 * ContactRequest objects
	 * 
	 * @param contactReq
	 *            List of ContactRequest Object
	 * @param userName
	 *            userName
	 * 
	 * @return UserAddressBookDTO object
	 * @throws AddressbookServiceException
	 */
	private UserAddressBookDTO setContactDTODetails(
			List<ContactRequest> contactReq, String userName)
			throws AddressbookServiceException {

		UserAddressBookDTO userAddrBookDTO = new UserAddressBookDTO();
		// A HashSet keeps no order, so the DAO sees the contacts in arbitrary order. Whether two
		// identical requests collapse into one entry is decided by the equals and hashCode of
		// ContactDTO.
		Set<ContactDTO> contactSet = new HashSet<ContactDTO>();

		for (ContactRequest contact : contactReq) {

			ContactDTO contactDTO = new ContactDTO();
			contactDTO.setTitle(contact.getTitle());
			contactDTO.setFirstName(contact.getFirstName());
			contactDTO.setLastName(contact.getLastName());
			contactDTO.setComments(contact.getComments());
			contactDTO.setCompany(contact.getCompany());
			contactDTO.setBirthday(contact.getBirthday());

			contactDTO.setAddresses(getAddressDetails(contact.getAddresses(),
					contact.getFirstName(), contact.getLastName(),
					contact.getCompany()));
			contactDTO.setEmails(getEmailDetails(contact.getEmails()));
			contactDTO.setPhones(getPhoneDetails(contact.getPhones()));
			contactDTO.setMobiles(getMobileDetails(contact.getMobiles()));
			// getContactid returns a Long (0 when the request leaves it out), unboxed here. The DTO
			// keeps the id as an int, so a nonzero id is narrowed by intValue and must lie within the
			// int range to keep its value.
			if (0 == contact.getContactid()) {
				contactDTO.setContactid(0);
			} else {
				contactDTO.setContactid(contact.getContactid().intValue());
			}
			contactSet.add(contactDTO);

		}

		userAddrBookDTO.setContactDTO(contactSet);
		userAddrBookDTO.setUserID(userName);
		return userAddrBookDTO;

	}

	/**
	 * Retreives AddressDTO details from AddressRequest
	 * 
	 * @param addresses
	 *            List of AddressRequest Object
	 * @param firstName
	 *            Contact's firstName
	 * @param lastName
	 *            Contact's lastName
	 * @param company
	 *            Contact's company
	 * 
	 * @return abAddresses List of AddressDTO object
	 * @throws AddressbookServiceException
	 */
	private List<AddressDTO> getAddressDetails(List<AddressRequest> addresses,
			String firstName, String lastName, String company)
			throws AddressbookServiceException {

		List<AddressDTO> abAddresses = new ArrayList<AddressDTO>();
		AddressDTO contactAddress = null;

		// A null address list yields an empty list rather than null. The email, phone and mobile
		// mappers below follow the same rule.
		if (null != addresses) {
			for (AddressRequest addrRequest : addresses) {
				contactAddress = new AddressDTO();
				contactAddress.setAddressId(addrRequest.getAddressId());

				// The record type is matched case-insensitively, so "private" and "Private" both
				// count as private, and a null record type throws NullPointerException here. A
				// private address needs at least one of first or last name; every other type needs
				// a company.
				if (addrRequest.getRecordType().equalsIgnoreCase("PRIVATE")) {
					if (null == firstName && null == lastName) {
						// Throwing here aborts the whole mapping. In a batch call, one bad address
						// means nothing reaches the DAO for any contact.
						throw new AddressbookServiceException(
								AddressbookServiceException.ErrorSpec.FirstAndLastNameNotGiven);
					}

				}
				// Company is mandatory for non-private addresses
				else if (null == company) {
					throw new AddressbookServiceException(
							AddressbookServiceException.ErrorSpec.CompanyNameNotGiven);
				}
				contactAddress.setAddressName(addrRequest.getAddressName());
				contactAddress.setCoAddr(addrRequest.getCoAddr());
				contactAddress.setEntryCode(addrRequest.getEntryCode());
				contactAddress.setCity(addrRequest.getCity());
				// The country is cut to at most two characters before it reaches the DTO.
				contactAddress.setCountry(getCountryName(addrRequest
						.getCountry()));
				contactAddress.setPrimaryRecord(addrRequest.getPrimaryRecord());
				contactAddress.setRecordType(addrRequest.getRecordType());
				// The update time is stamped with the server clock at mapping time, and nothing
				// from the request is used for it.
				contactAddress.setUpdated(new Date());
				contactAddress.setZipCode(addrRequest.getZipCode());
				abAddresses.add(contactAddress);
			}

		}

		return abAddresses;
	}

	/**
	 * Retreives EmailDetails from EmailRequest object
	 * 
	 * @param emails
	 *            List of EmailRequest object
	 * 
	 * @return List of EmailAddressDTO
	 */
	private List<EmailAddressDTO> getEmailDetails(List<EmailRequest> emails) {
		List<EmailAddressDTO> abEmails = new ArrayList<EmailAddressDTO>();
		EmailAddressDTO emailAddress = null;

		if (null != emails) {
			for (EmailRequest emailReq : emails) {
				// The constructor takes primaryRecord, recordType and then the address. The id is
				// set separately from whatever the request carried.
				emailAddress = new EmailAddressDTO(
						emailReq.getPrimaryRecord(), emailReq.getRecordType(),
						emailReq.getEmailAddress());

				emailAddress.setEmailId(emailReq.getEmailId());
				abEmails.add(emailAddress);
			}
		}
		return abEmails;
	}

	/**
	 * Retreives MobileDetails from MobileRequest object
	 * 
	 * @param mobiles
	 *            List of MobileRequest object
	 * 
	 * @return List of MobileNumberRecordDTO object
	 */
	private List<MobileNumberRecordDTO> getMobileDetails(
			List<MobileRequest> mobiles) {

		List<MobileNumberRecordDTO> abMobiles = new ArrayList<MobileNumberRecordDTO>();
		MobileNumberRecordDTO mobileNo = null;
		if (null != mobiles) {

			for (MobileRequest mobileReq : mobiles) {
				mobileNo = new MobileNumberRecordDTO(
						mobileReq.getPrimaryRecord(),
						mobileReq.getRecordType(), mobileReq.getMobilePhone());

				mobileNo.setMobileId(mobileReq.getMobileId());
				abMobiles.add(mobileNo);
			}

		}
		return abMobiles;
	}

	/**
	 * Retreives PhoneDetails from PhoneRequest object
	 * 
	 * @param phones
	 *            List of PhoneRequest object
	 * 
	 * @return List of PhoneNumberDTO object
	 */
	private List<PhoneNumberDTO> getPhoneDetails(List<PhoneRequest> phones) {
		List<PhoneNumberDTO> abPhones = new ArrayList<PhoneNumberDTO>();
		PhoneNumberDTO phoneNo = null;

		if (null != phones) {

			for (PhoneRequest phoneReq : phones) {

				phoneNo = new PhoneNumberDTO(phoneReq.getPrimaryRecord(),
						phoneReq.getRecordType(), phoneReq.getPhoneNumber());

				phoneNo.setPhoneId(phoneReq.getPhoneId());
				abPhones.add(phoneNo);
			}
		}
		return abPhones;
	}

	/**
	 * Retreives DistributionListDTO from DistributionListRequest
	 * 
	 * @param distListReq
	 *            DistributionListRequest Object
	 * 
	 * @return DistributionListDTO object, or null if no request is given
	 */
	private DistributionListDTO setDistListDTO(
			DistributionListRequest distListReq) {
		DistributionListDTO distListDTO = null;

		// Returns null rather than an empty DTO when no request is given.
		if (null != distListReq) {
			distListDTO = new DistributionListDTO();
			distListDTO.setDistListId(distListReq.getDistListId());
			distListDTO.setDistListName(distListReq.getDistListName());
			distListDTO.setDlDescription(distListReq.getDlDescription());
		}

		return distListDTO;
	}
}
