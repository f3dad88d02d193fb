/*
 * Maps between the address-book DTOs and their JPA entities for a user's contacts and distribution
 * lists, running named queries through one injected EntityManager. Read methods load entities and
 * copy them into DTOs through setDetailsInContactDTO, the get*Details helpers and setDistListDTO.
 * Write methods copy DTOs into new or looked-up entities and persist them, or run bulk deletes.
 * Creation flushes each new address book or contact so its id can be read and used in the link
 * rows and distribution records built right after it. Deletion removes those referring rows before
 * the row they refer to. Most failures are wrapped in AddressbookServiceException with an
 * ErrorSpec, and several persistence catch blocks also mark the container transaction
 * rollback-only.
 */
package se.brarafen.cisp.addressbook.model.integration.persistence;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;
import javax.ejb.Local;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import se.brarafen.cisp.addressbook.domain.AddressRecord;
import se.brarafen.cisp.addressbook.domain.Contact;
import se.brarafen.cisp.addressbook.domain.ContactAddressBook;
import se.brarafen.cisp.addressbook.domain.DistributionList;
import se.brarafen.cisp.addressbook.domain.DistributionRecord;
import se.brarafen.cisp.addressbook.domain.EmailAddressRecord;
import se.brarafen.cisp.addressbook.domain.MobileNumberRecord;
import se.brarafen.cisp.addressbook.domain.PhoneNumberRecord;
import se.brarafen.cisp.addressbook.domain.UserAddressBook;
import se.brarafen.cisp.addressbook.dto.AddressDTO;
import se.brarafen.cisp.addressbook.dto.ContactDTO;
import se.brarafen.cisp.addressbook.dto.DistributionListDTO;
import se.brarafen.cisp.addressbook.dto.DistributionRecordDTO;
import se.brarafen.cisp.addressbook.dto.EmailAddressDTO;
import se.brarafen.cisp.addressbook.dto.MobileNumberRecordDTO;
import se.brarafen.cisp.addressbook.dto.PhoneNumberDTO;
import se.brarafen.cisp.addressbook.dto.UserAddressBookDTO;
import se.brarafen.cisp.addressbook.exception.AddressbookServiceException;
import se.brarafen.cisp.addressbook.exception.AddressbookServiceException.ErrorSpec;

/**
 * Exposed as a local stateless session bean. With REQUIRED at class level, each business method
 * joins the caller's container transaction or starts one, so all persists, flushes and bulk
 * deletes made during a call commit or roll back together.
 */
@Stateless(name = "AddressBookDAOService")
@Local(AddressBookServiceDAO.class)
@TransactionAttribute(value = TransactionAttributeType.REQUIRED)
public class AddressBookServiceDAOImpl implements AddressBookServiceDAO {

	/**
	 * Container-injected persistence context for the addressbookPU unit. Every query, persist,
	 * flush and remove in this bean goes through it, so entities loaded earlier in a call stay
	 * managed and later changes to them are written at flush or commit.
	 */
	@PersistenceContext(unitName = "addressbookPU")
	private transient EntityManager entityMgr;

	/**
	 * Used only to mark the current transaction rollback-only. Some catch blocks do this before
	 * rethrowing a PersistenceException; the others rethrow without marking it.
	 */
	@Resource
	private SessionContext sessionCtx;

	private static final Logger LOG = Logger.getLogger(AddressBookServiceDAOImpl.class);

	/**
	 * Returns all contacts in the address book of the given user
	 * 
	 * @param userName
	 * @return the user's address book
	 * @throws AddressbookServiceException
	 */
	@Override
	public UserAddressBookDTO getAddressBook(String userName) throws AddressbookServiceException {

		UserAddressBookDTO userAddrBookDTO = new UserAddressBookDTO();
		try {
			// UserAddressBook.getAllContacts takes the user name as positional parameter 1. Only
			// the first row of the result is used, so any further row for the same user is
			// ignored.
			Query query = entityMgr.createNamedQuery("UserAddressBook.getAllContacts");
			query.setParameter(1, userName);
			List<UserAddressBook> contactList = query.getResultList();
			// A user with no address book row yields NoSuchContact. Because it is raised inside
			// the try, the generic catch below intercepts it and rethrows a new NoSuchContact
			// carrying the original message.
			if (contactList.isEmpty()) {
				throw new AddressbookServiceException(ErrorSpec.NoSuchContact);
			}

			// The contacts come from the entity's contact set. setDetailsInContactDTO also copies
			// each contact's distribution lists and its address, email, phone and mobile records.
			userAddrBookDTO.setContactDTO(setDetailsInContactDTO(contactList.get(0).getContact()));
			userAddrBookDTO.setUserID(userName);
			// The level check skips building the log message when INFO is off; the same guard is
			// used before every log call in this bean.
			if (LOG.isEnabledFor(Level.INFO)) {
				LOG.info("Got all contacts from Addressbook");
			}
			return userAddrBookDTO;
		} catch (PersistenceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Problem with entity persistence " + e.getMessage());
			}
			// Persistence failures map to ErrorSpec.Error. No rollback is marked here, unlike in
			// several write methods.
			throw new AddressbookServiceException(ErrorSpec.Error, e.getMessage());
		}catch (Exception ex) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Transaction rolled back " + ex.getMessage());
			}
			throw new AddressbookServiceException(ErrorSpec.NoSuchContact, ex.getMessage());
		}
	}
	

	/**
	 * Collects the contacts referenced by the records of the list with the given id and returns
	 * them as one address book DTO; userName is only copied into the result. A list with no
	 * records gives an empty contact set rather than an error. A record naming a missing contact
	 * fails the whole call with NoSuchContact.
	 */
	@Override
	public UserAddressBookDTO getAddressBookForList(DistributionListDTO distDTO,String userName)
			throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Getting all contacts from Distribution list");
		}

		Set<Contact> contact = new HashSet<Contact>();
		UserAddressBookDTO userAddrBookDTO = new UserAddressBookDTO();
		try {

			// Despite its name, this query returns the record rows themselves, bound by list id at
			// position 1. The same query backs getDefaultListCount and the list-scoped
			// searchContacts.
			Query query = entityMgr.createNamedQuery("DistributionRecord.getAllDLContactsCount");
			query.setParameter(1, distDTO.getDistListId());
			List<DistributionRecord> distRecord = query.getResultList();
			if(!distRecord.isEmpty()){
				
				for (DistributionRecord dist : distRecord) {
					query = entityMgr.createNamedQuery("Contact.findContact");
					// Records hold the contact id as a Long, while Contact.findContact is bound
					// with an int, hence intValue. A null contact id throws here and ends as
					// NoSuchContact.
					query.setParameter(1, dist.getContactId().intValue());
					List<Contact> contactList = query.getResultList();
					if (contactList.isEmpty()) {
						throw new AddressbookServiceException(ErrorSpec.NoSuchContact);
					}
					// The HashSet collapses contacts that Contact's equals treats as the same. A
					// contact named by several records therefore appears once.
					contact.add(contactList.get(0));
				}
			}
			userAddrBookDTO.setContactDTO(setDetailsInContactDTO(contact));
			userAddrBookDTO.setUserID(userName);
			return userAddrBookDTO;
		} catch (PersistenceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Problem with entity persistence " + e.getMessage());
			}
			throw new AddressbookServiceException(ErrorSpec.Error, e.getMessage());
		} catch (Exception ex) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Transaction rolled back " + ex.getMessage());
			}
			throw new AddressbookServiceException(ErrorSpec.NoSuchContact, ex.getMessage());
		}
	}

	/**
	 * Creates the given contacts in the user's address book, creating the
	 * address book if needed, and links them to the distribution list when one
	 * is given
	 * 
	 * @param userDTO
	 * @param distListDTO
	 * @throws AddressbookServiceException
	 */
	@Override
	public boolean createAddressBook(UserAddressBookDTO userDTO, DistributionListDTO distListDTO)
			throws AddressbookServiceException {

		// The user's address book row and the target list id are settled before any contact is
		// written. Each contact's link row needs the address book id, and each distribution record
		// needs both the new contact id and the list id.
		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Creating contacts in Addressbook");
		}
		UserAddressBook userAddressBook = new UserAddressBook();
		ContactAddressBook contactAddrBook = null;
		DistributionList distList = null;
		try {
			Query query = entityMgr.createNamedQuery("UserAddressBook.getAllContacts");
			query.setParameter(1, userDTO.getUserID());
			List<UserAddressBook> contactList = query.getResultList();
			// -1 marks a value not yet resolved. userId is always replaced below. distListId stays
			// -1 when no list DTO is given, and in that case it is never read.
			int userId = -1;
			int contactId = -1;
			int distListId = -1;

			if (contactList.isEmpty()) {
				userAddressBook.setUserId(userDTO.getUserID());
				entityMgr.persist(userAddressBook);
				// Flushing sends the insert to the database before the id is read back, so the
				// link rows created in the loop refer to the address book just created.
				entityMgr.flush();
				userId = userAddressBook.getUserAddressBookId();
			} else {
				userId = contactList.get(0).getUserAddressBookId();
			}
			// Builds fresh Contact entities from every contact DTO and ignores any ids in the
			// DTOs, so this path always inserts new contacts.
			Set<Contact> contactSet = setContactEntityDetails(userDTO);
			if (distListDTO != null) {
				// A positive list id reuses that list; otherwise a new list is created under the
				// DTO's name. A name the user already has fails with DistListExist, and this
				// happens before any contact is written.
				distListId = setDistributionList(distListDTO, userDTO.getUserID());
			}

			for (Contact abContact : contactSet) {
				entityMgr.persist(abContact);
				// Each contact is flushed on its own so getContactid returns the stored id before
				// the link row is built from it.
				entityMgr.flush();

				contactId = abContact.getContactid();
				contactAddrBook = new ContactAddressBook();
				contactAddrBook.setAddressBookId(userId);
				contactAddrBook.setContactId(contactId);
				entityMgr.persist(contactAddrBook);
				// The link row ties the contact to the user's address book through the two ids
				// just obtained, and is flushed before the next contact.
				entityMgr.flush();

				if (distListDTO != null) {
					DistributionRecord distRecord = new DistributionRecord();
					distRecord.setContactId(Integer.valueOf(contactId).longValue());

					// Only the first entry of each child list goes into the record. A contact with
					// two emails gets the id of the first one, and an empty list leaves that
					// column unset.
					if(abContact.getAddresses().size() > 0){
						distRecord.setAddressRecordId(Integer.valueOf(abContact.getAddresses().get(0).getAddressId())
								.longValue());
					}
					
					if(abContact.getEmails().size() > 0){
						distRecord.setEmailAddrRecordId(Integer.valueOf(abContact.getEmails().get(0).getEmailAddrId())
								.longValue());
					}
					
					if(abContact.getMobiles().size() > 0){
						distRecord.setMobileNumberId(Integer
								.valueOf(abContact.getMobiles().get(0).getMobileNumberId()).longValue());
					}
					
					if(abContact.getPhones().size() > 0){
						distRecord.setPhoneNumberId(Integer.valueOf(abContact.getPhones().get(0).getPhoneNumberId())
								.longValue());
					}
					// The list id is widened from int to long. It is the value resolved before the
					// loop, so every contact in this call joins the same list.
					distRecord.setDistListId(Integer.valueOf(distListId).longValue());

					// No flush here; the record is written when the transaction next flushes or
					// commits.
					entityMgr.persist(distRecord);
				}
			}
			if (LOG.isEnabledFor(Level.INFO)) {
				LOG.info("Contact created");
			}
			return true;
		} catch (PersistenceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Problem with entity persistence " + e.getMessage());
			}
			// Only persistence failures mark the transaction rollback-only. Everything written so
			// far in this call is then discarded instead of committed.
			sessionCtx.setRollbackOnly();
			throw new AddressbookServiceException(ErrorSpec.Failure, e.getMessage());
		} catch (Exception ex) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Transaction rolled back " + ex.getMessage());
			}
			throw new AddressbookServiceException(ErrorSpec.Failure, ex.getMessage());
		}
	}

	/**
	 * Creates a named distribution list in the user's address book and returns its id, creating
	 * the address book first when the user has none. The address book lookup runs before the try,
	 * so a PersistenceException from it reaches the caller unwrapped.
	 */
	@Override
	public int createDistributionList(DistributionListDTO distListDTO, String userName)
			throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Creating distribution list");
		}
		int userId = findUserId(userName);

		try {
			// -1 from findUserId means the user has no address book row. The new row is flushed so
			// its id can be used as the list's owner.
			if (userId == -1) {
				UserAddressBook userAddressBook = new UserAddressBook();
				userAddressBook.setUserId(userName);
				entityMgr.persist(userAddressBook);
				entityMgr.flush();
				userId = userAddressBook.getUserAddressBookId();
			}
			// Looks up lists by owner id at position 1 and by name at position 2, so the
			// uniqueness check below is per address book, not global.
			Query query = entityMgr.createNamedQuery("DistributionList.findByDistListName");
			query.setParameter(1, userId);
			query.setParameter(2, distListDTO.getDistListName());
			List<DistributionList> dist = query.getResultList();

			// Any existing list with this name for this user raises DistListExist, which the
			// generic catch rethrows with the same spec.
			if (!dist.isEmpty()) {
				throw new AddressbookServiceException(ErrorSpec.DistListExist);
			}
			DistributionList distList = new DistributionList();
			distList.setAddressBookId(userId);
			distList.setDescription(distListDTO.getDlDescription());
			distList.setDistListName(distListDTO.getDistListName());
			entityMgr.persist(distList);
			if (LOG.isEnabledFor(Level.INFO)) {
				LOG.info("Distribution list created");
			}
			return distList.getDistListId();
		} catch (PersistenceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Problem with entity persistence " + e.getMessage());
			}
			// On persistence failure the transaction is marked rollback-only, which also discards
			// an address book row created above; the caller sees DistCreationFailed.
			sessionCtx.setRollbackOnly();
			throw new AddressbookServiceException(ErrorSpec.DistCreationFailed, e.getMessage());
		} catch (Exception ex) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Transaction rolled back " + ex.getMessage());
			}
			throw new AddressbookServiceException(ErrorSpec.DistListExist, ex.getMessage());
		}
	}


	/**
	 * Deletes the given contacts together with their distribution list records
	 * and their address book links
	 * 
	 * @param userAddrBookDTO
	 * @throws AddressbookServiceException
	 */
	@Override
	public boolean deleteAddressBook(UserAddressBookDTO userAddrBookDTO) throws AddressbookServiceException {

		// Each contact is handled completely before the next. Its distribution records go first,
		// then its address book links, then the contact row, so the rows carrying the contact's id
		// are gone before the contact itself is removed.
		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Deleting contacts from addressbook");
		}
		Set<ContactDTO> contactDTO = userAddrBookDTO.getContactDTO();
		Query query;
		try {

			for (ContactDTO contact : contactDTO) {
				// This bulk delete is bound with the contact id widened to long, matching the Long
				// contact ids held by distribution records. The link delete below binds the int
				// id.
				query = entityMgr.createNamedQuery("DistributionRecord.deleteDistRecordByContacts");
				query.setParameter(1, Integer.valueOf(contact.getContactid()).longValue());
				query.executeUpdate();
			    query = entityMgr.createNamedQuery("ContactAddressBook.deleteContact");
				query.setParameter(1, contact.getContactid());
				query.executeUpdate();

				// find returns the managed contact or null, and merge hands back the managed
				// instance that remove needs. A contact id with no row makes merge fail on null,
				// which surfaces as DeleteFailed.
				Contact entity = entityMgr.find(Contact.class, contact.getContactid());
				entityMgr.remove(entityMgr.merge(entity));

			}
			if (LOG.isEnabledFor(Level.INFO)) {
				LOG.info("Contacts deleted");
			}
			return true;
		} catch (PersistenceException e) {
			e.printStackTrace();
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Problem with entity persistence " + e.getMessage());
			}
			// Unlike the create and update paths, no rollback is marked here before DeleteFailed
			// is thrown.
			throw new AddressbookServiceException(ErrorSpec.DeleteFailed, e.getMessage());
		} catch (Exception ex) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Transaction rolled back " + ex.getMessage());
			}
			throw new AddressbookServiceException(ErrorSpec.DeleteFailed, ex.getMessage());
		}
	}



	/**
	 * Renames and redescribes one distribution list found by id; userName is not used. A missing
	 * list is not an error, and the call still returns true.
	 */
	@Override
	public boolean updateDistributionList(DistributionListDTO distList, String userName)
			throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Updating distribution list details");
		}

		try {
			Query query = entityMgr.createNamedQuery("DistributionList.findByDistListId");
			// The Long list id from the DTO is narrowed to int for this query; a null id fails on
			// unboxing and is reported as DistUpdationFailed.
			query.setParameter(1, distList.getDistListId().intValue());

			List<DistributionList> distributionList = query.getResultList();
			if (!distributionList.isEmpty()) {
				DistributionList dist = distributionList.get(0);
				dist.setDescription(distList.getDlDescription());
				dist.setDistListName(distList.getDistListName());
				// dist came from a query, so it is already managed. Its new name and description
				// are written when the transaction flushes.
				entityMgr.persist(dist);
			}
			if (LOG.isEnabledFor(Level.INFO)) {
				LOG.info("Distribution list details updated");
			}
			return true;

		} catch (PersistenceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Problem with entity persistence " + e.getMessage());
			}
			sessionCtx.setRollbackOnly();
			throw new AddressbookServiceException(ErrorSpec.DistUpdationFailed, e.getMessage());
		} catch (Exception ex) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Transaction rolled back " + ex.getMessage());
			}
			throw new AddressbookServiceException(ErrorSpec.DistUpdationFailed, ex.getMessage());
		}
	}

	/**
	 * Deletes each requested list, removing its records first and the list row second, so no
	 * record keeps the deleted list's id. No rollback is marked in either catch.
	 */
	@Override
	public boolean deleteDistributionList(final List<DistributionListDTO> distListReq, String userName)
			throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("deleting distribution list details");
		}

		try {
			Query query;
			for (DistributionListDTO distDTO : distListReq) {
				// The records delete binds the Long list id as is, while the list delete below
				// binds its int value.
				query = entityMgr.createNamedQuery("DistributionRecord.deleteDistRecordByDL");
				query.setParameter(1, distDTO.getDistListId());
				query.executeUpdate();
				
				query = entityMgr.createNamedQuery("DistributionList.deleteDistList");
				query.setParameter(1, distDTO.getDistListId().intValue());
				query.executeUpdate();

			}
			if (LOG.isEnabledFor(Level.INFO)) {
				LOG.info("Distribution list details deleted");
			}
			return true;

		} catch (PersistenceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Problem with entity persistence " + e.getMessage());
			}
			throw new AddressbookServiceException(ErrorSpec.DistDeletionFailed, e.getMessage());
		} catch (Exception ex) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Transaction rolled back " + ex.getMessage());
			}
			throw new AddressbookServiceException(ErrorSpec.DistDeletionFailed, ex.getMessage());
		}
	}

	
	/**
	 * Returns every distribution list of the user's address book with each list's record count.
	 * findUserId runs outside the try and returns -1 for an unknown user, and that -1 is bound as
	 * the owner id.
	 */
	@Override
	public List<DistributionListDTO> getAllDistributionList(String userName) throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Getting all Distribution list from address book");
		}
		int userID = findUserId(userName);
	
		try {
			Query query = entityMgr.createNamedQuery("DistributionList.getAllDistList");
			query.setParameter(1, userID);
			List<DistributionList> distList = query.getResultList();
			// No lists yields NoSuchContact rather than DistListNotFound, and the generic catch
			// rethrows it with that same spec. Persistence failures become DistListNotFound.
			if (distList.isEmpty()) {
				throw new AddressbookServiceException(ErrorSpec.NoSuchContact);
			}
			if (LOG.isEnabledFor(Level.INFO)) {
				LOG.info("Got all distribution list details");
			}
			// setDistListDTO runs one count query per list, so the number of queries grows with
			// the number of lists.
			return setDistListDTO(distList);
		} catch (PersistenceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Problem with entity persistence " + e.getMessage());
			}
			throw new AddressbookServiceException(ErrorSpec.DistListNotFound, e.getMessage());
		} catch (Exception ex) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Transaction rolled back " + ex.getMessage());
			}
			throw new AddressbookServiceException(ErrorSpec.NoSuchContact, ex.getMessage());
		}
	}

	/**
	 * Adds each contact DTO to the given list unless a record for that list and contact already
	 * exists. Contacts already in the list do not stop the loop; they are collected and reported
	 * together after all the others have been added.
	 */
	@Override
	public boolean addContactToDistributionList(UserAddressBookDTO userDTO, DistributionListDTO distList, String userName)
			throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Adding contacts to distribution list");
		}
		DistributionRecord dist = null;
		List<DistributionRecord> distRecord = null;
		List<DistributionRecord> distListRecord = new ArrayList<DistributionRecord>();
		List<String> existingContacts = new ArrayList<String>();
		Set<ContactDTO> contactDTO = userDTO.getContactDTO();
		boolean status = false;
		Query query;
		try {

			for (ContactDTO dto : contactDTO) {
				// Duplicate check with the list id at position 1 and the contact id, widened to
				// long, at position 2. Any returned row means the contact is already in the list.
				query = entityMgr.createNamedQuery("DistributionRecord.getAllContactsForDL");
				query.setParameter(1, distList.getDistListId());
				query.setParameter(2, Integer.valueOf(dto.getContactid()).longValue());
				distRecord = query.getResultList();

				if (distRecord.isEmpty()) {
					dist = new DistributionRecord();
					dist.setContactId(Integer.valueOf(dto.getContactid()).longValue());
					List<AddressDTO> addresses = dto.getAddresses();
					if (addresses != null) {
						// Each pass overwrites the previous value, so the last entry wins:
						// addresses with ids 5 then 9 leave 9 on the record. createAddressBook
						// uses the first entry instead. The emails, phones and mobiles below
						// follow the same rule.
						for (AddressDTO addrReq : addresses) {
							dist.setAddressRecordId(addrReq.getAddressId().longValue());
						}
					}

					List<EmailAddressDTO> emailList = dto.getEmails();
					if (emailList != null) {
						for (EmailAddressDTO emailRequest : emailList) {
							dist.setEmailAddrRecordId(emailRequest.getEmailId().longValue());
						}
					}

					List<PhoneNumberDTO> phoneList = dto.getPhones();
					if (phoneList != null) {
						for (PhoneNumberDTO phoneReq : phoneList) {
							dist.setPhoneNumberId(phoneReq.getPhoneId().longValue());
						}
					}
					
					List<MobileNumberRecordDTO> mobileList = dto.getMobiles();
					if (mobileList != null) {
						for (MobileNumberRecordDTO mobileReq : mobileList) {
							dist.setMobileNumberId(mobileReq.getMobileId().longValue());
						}
					}

					dist.setDistListId(distList.getDistListId().longValue());
					distListRecord.add(dist);
					// Persisted at once, so records for new contacts are already part of the
					// transaction even when duplicates are reported afterwards.
					entityMgr.persist(dist);
				} else {
					status = true;
					// Names are joined without a separator, so first name Anna and last name Berg
					// become AnnaBerg.
					existingContacts.add(dto.getFirstName() + dto.getLastName());
				}

			}

			if (status) {
				String contacts = null;
				for (String str : existingContacts) {
					// Builds a comma-terminated text: AnnaBerg and PerLind give AnnaBerg,PerLind,
					// with a trailing comma. Starting from null and substituting an empty string
					// keeps the first entry from being prefixed with the word null.
					contacts = (contacts == null ? "" : contacts) + str + ",";
				}
				if (LOG.isDebugEnabled()) {
					LOG.debug("some contacts already exist in distribution list");
				}
				// The generic catch below intercepts this exception and rethrows ContactExist with
				// the joined names as its message.
				throw new AddressbookServiceException(ErrorSpec.ContactExist, contacts);
			} else {

				if (LOG.isEnabledFor(Level.INFO)) {
					LOG.info("Added contacts to Distribution list");
				}
				return true;
			}

		} catch (

		PersistenceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Problem with entity persistence " + e.getMessage());
			}
			// Persistence failures become AddContactToDistFailed, and no rollback is marked.
			throw new AddressbookServiceException(ErrorSpec.AddContactToDistFailed, e.getMessage());
		} catch (Exception ex) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Transaction rolled back " + ex.getMessage());
			}
			throw new AddressbookServiceException(ErrorSpec.ContactExist, ex.getMessage());
		}
	}

	/**
	 * For each DTO, deletes the records matching its list id and contact id. A pair with no record
	 * is skipped without error, and userName is not used.
	 */
	@Override
	public boolean removeContactFromDistributionList(List<DistributionRecordDTO> distRecord, String userName)
			throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Removing contacts from Distribution list");
		}
		Query query;
		try {
			for (DistributionRecordDTO dto : distRecord) {

				query = entityMgr.createNamedQuery("DistributionRecord.deleteDistRecord");
				query.setParameter(1, dto.getDistListId());
				query.setParameter(2, dto.getContactId());
				query.executeUpdate();

			}
			if (LOG.isEnabledFor(Level.INFO)) {
				LOG.info("Removed contacts from Distribution list");
			}
			return true;

		} catch (PersistenceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Problem with entity persistence " + e.getMessage());
			}
			// A persistence failure marks rollback-only, so deletions already made for earlier
			// DTOs in this call are discarded as well.
			sessionCtx.setRollbackOnly();
			throw new AddressbookServiceException(ErrorSpec.RemoveContactFromDistFailed, e.getMessage());
		} catch (Exception ex) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Transaction rolled back " + ex.getMessage());
			}
			throw new AddressbookServiceException(ErrorSpec.RemoveContactFromDistFailed, ex.getMessage());
		}
	}

	/**
	 * Counts a list's records by loading them and taking the size, so the cost grows with the list
	 * and an unknown id gives 0. Exceptions are not wrapped here and reach the calling method's
	 * catch blocks.
	 */
	private int getDefaultListCount(long disListId) {

		Query query = entityMgr.createNamedQuery("DistributionRecord.getAllDLContactsCount");
		query.setParameter(1, disListId);
		List<DistributionRecord> distRecord = query.getResultList();
		return distRecord.size();
	}

	/**
	 * Counts the address book link rows of one address book the same way, by loading them all.
	 * There is no try block, so a PersistenceException reaches the caller as is rather than as
	 * AddressbookServiceException.
	 */
	@Override
	public int getDefaultContactCount(int addressBookId) {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("total number fo contacts in default list");
		}
		Query query = entityMgr.createNamedQuery("ContactAddressBook.getAllContactsCount");
		query.setParameter(1, addressBookId);
		List<ContactAddressBook> contactList = query.getResultList();
		return contactList.size();

	}

	/*
	 * Populates the address details required during persisting the contact
	 * details
	 * 
	 * @return list of address details
	 */
	private List<AddressRecord> setAddressRecord(List<AddressDTO> addresses) {

		// Id 0 means a new address; any other id loads the stored row and overwrites its fields,
		// so the returned list mixes new and managed entities. The id must not be null, because
		// comparing the Long with 0 unboxes it. A non-zero id with no row makes get(0) throw.
		AddressRecord contactAddress = null;
		List<AddressRecord> abAddresses = new ArrayList<AddressRecord>();
		Query query;
		if (addresses != null) {
			for (AddressDTO addrRequest : addresses) {
				if (addrRequest.getAddressId() == 0) {
					contactAddress = new AddressRecord();
				} else {
					query = entityMgr.createNamedQuery("AddressRecord.findAddress");
					query.setParameter(1, addrRequest.getAddressId().intValue());
					contactAddress = (AddressRecord) query.getResultList().get(0);
				}
				contactAddress.setAddressName(addrRequest.getAddressName());
				contactAddress.setCompAddr(addrRequest.getCoAddr());
				contactAddress.setEntryCode(addrRequest.getEntryCode());
				contactAddress.setCity(addrRequest.getCity());
				contactAddress.setCountry(addrRequest.getCountry());
				contactAddress.setPrimaryRecord(addrRequest.getPrimaryRecord());
				contactAddress.setRecordType(addrRequest.getRecordType());
				contactAddress.setUpdated(addrRequest.getUpdated());
				contactAddress.setZipCode(addrRequest.getZipCode());
				abAddresses.add(contactAddress);
			}
		}
		return abAddresses;
	}

	/*
	 * Populates the email details required during persisting the contact details
	 * 
	 * @return list of email details
	 */
	private List<EmailAddressRecord> setEmailRecord(List<EmailAddressDTO> emails) {

		// Same rule as setAddressRecord: id 0 creates a new email record, and any other id reloads
		// the stored one, which must exist for get(0) to succeed.
		EmailAddressRecord emailAddress = null;
		List<EmailAddressRecord> abEmails = new ArrayList<EmailAddressRecord>();
		Query query;
		if (emails != null) {
			for (EmailAddressDTO emailReq : emails) {

				if (emailReq.getEmailId() == 0) {
					emailAddress = new EmailAddressRecord();
				} else {
					query = entityMgr.createNamedQuery("EmailAddressRecord.findEmailAddress");
					query.setParameter(1, emailReq.getEmailId().intValue());
					emailAddress = (EmailAddressRecord) query.getResultList().get(0);
				}
				emailAddress.setEmailAddress(emailReq.getEmailAddress());
				emailAddress.setPrimaryRecord(emailReq.getPrimaryRecord());
				emailAddress.setRecordType(emailReq.getRecordType());
				abEmails.add(emailAddress);
			}
		}
		return abEmails;
	}


	/*
	 * Populates the mobile details required during persisting the contact
	 * details
	 * 
	 * @return list of mobile details
	 */
	private List<MobileNumberRecord> setMobilesRecord(List<MobileNumberRecordDTO> mobiles) {

		// Same rule for mobile numbers: id 0 creates a new record, and any other id must name a
		// stored one.
		MobileNumberRecord mobileNo = null;
		List<MobileNumberRecord> abMobiles = new ArrayList<MobileNumberRecord>();
		Query query;
		if (mobiles != null) {
			for (MobileNumberRecordDTO mobileReq : mobiles) {
				if (mobileReq.getMobileId() == 0) {
					mobileNo = new MobileNumberRecord();
				} else {
					query = entityMgr.createNamedQuery("MobileNumberRecord.findMobileNumber");
					query.setParameter(1, mobileReq.getMobileId().intValue());
					mobileNo = (MobileNumberRecord) query.getResultList().get(0);
				}
				mobileNo.setMobilePhone(mobileReq.getMobilePhone());
				mobileNo.setPrimaryRecord(mobileReq.getPrimaryRecord());
				mobileNo.setRecordType(mobileReq.getRecordType());
				abMobiles.add(mobileNo);
			}
		}
		return abMobiles;
	}

	/*
	 * Populates the phone details required during persisting the contact details
	 * 
	 * @return list of phone details
	 */
	private List<PhoneNumberRecord> setPhoneRecordDetails(List<PhoneNumberDTO> phones) {

		// Same rule for phone numbers: id 0 creates a new record, and any other id must name a
		// stored one. A null list yields an empty list.
		PhoneNumberRecord phoneNo = null;
		List<PhoneNumberRecord> abPhones = new ArrayList<PhoneNumberRecord>();
		Query query;
		if (phones != null) {
			for (PhoneNumberDTO phoneReq : phones) {
				if (phoneReq.getPhoneId() == 0) {
					phoneNo = new PhoneNumberRecord();
				} else {
					query = entityMgr.createNamedQuery("PhoneNumberRecord.findPhoneNumber");
					query.setParameter(1, phoneReq.getPhoneId().intValue());
					phoneNo = (PhoneNumberRecord) query.getResultList().get(0);
				}
				phoneNo.setPhoneNumber(phoneReq.getPhoneNumber());
				phoneNo.setPrimaryRecord(phoneReq.getPrimaryRecord());
				phoneNo.setRecordType(phoneReq.getRecordType());
				abPhones.add(phoneNo);
			}
		}
		return abPhones;
	}

	/**
	 * Updates the contacts in the DTO whose id is non-zero, replacing their scalar fields and all
	 * four child lists; contacts with id 0 are skipped without error. A non-zero id with no stored
	 * contact makes get(0) throw, which is reported as UpdateFailed.
	 */
	@Override
	public boolean updateAddressBook(UserAddressBookDTO userAddrBookDTO) throws AddressbookServiceException {

		Contact abcontact = null;
		Query query;
		Iterator contactSetDTO = userAddrBookDTO.getContactDTO().iterator();
		try {

			while (contactSetDTO.hasNext()) {
				ContactDTO contact = (ContactDTO) contactSetDTO.next();
				// Reset on each pass so a contact skipped for having id 0 does not reuse the
				// entity updated in the previous pass.
				abcontact = null;

				if (contact.getContactid() != 0) {
					
					query = entityMgr.createNamedQuery("Contact.findContact");
					query.setParameter(1, contact.getContactid());
					abcontact = (Contact) query.getResultList().get(0);
				}
				if (abcontact != null) {
					abcontact.setTitle(contact.getTitle());
					abcontact.setFirstName(contact.getFirstName());
					abcontact.setLastName(contact.getLastName());
					abcontact.setCompany(contact.getCompany());
					abcontact.setBirthday(contact.getBirthday());
					abcontact.setComments(contact.getComments());
					// Each child list is rebuilt from the DTO. Entries with an id are reloaded and
					// updated, entries with id 0 become new records, and stored entries missing
					// from the DTO are no longer in the contact's list.
					abcontact.setAddresses(setAddressRecord(contact.getAddresses()));
					abcontact.setEmails(setEmailRecord(contact.getEmails()));
					abcontact.setPhones(setPhoneRecordDetails(contact.getPhones()));
					abcontact.setMobiles(setMobilesRecord(contact.getMobiles()));
					// abcontact came from a query and is already managed, so its changes reach the
					// database at flush or commit.
					entityMgr.persist(abcontact);
				}
			}
			return true;
		} catch (PersistenceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Problem with entity persistence " + e.getMessage());
			}
			sessionCtx.setRollbackOnly();
			throw new AddressbookServiceException(ErrorSpec.UpdateFailed, e.getMessage());
		} catch (Exception ex) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Transaction rolled back " + ex.getMessage());
			}
			throw new AddressbookServiceException(ErrorSpec.UpdateFailed, ex.getMessage());
		}
	}

	/*
	 * It will populate Distribution list details
	 * 
	 * @return list of Distribution list
	 */
	private List<DistributionListDTO> setDistListDTO(final List<DistributionList> distList) {

		// Maps list entities to DTOs, including the record count and the owning address book id
		// that getDistListDetails leaves out.
		DistributionListDTO distListDTO = null;
		List<DistributionListDTO> dlList = new ArrayList<DistributionListDTO>();
		for (DistributionList dist : distList) {
			distListDTO = new DistributionListDTO();
			distListDTO.setDistListName(dist.getDistListName());
			distListDTO.setDlDescription(dist.getDescription());
			distListDTO.setDistListId(Long.valueOf(dist.getDistListId()).longValue());
			// Costs one count query per list; see getDefaultListCount.
			distListDTO.setTotalCount(getDefaultListCount(Long.valueOf(dist.getDistListId())));
			distListDTO.setAddressBookId(dist.getAddressBookId());
			dlList.add(distListDTO);
		}
		return dlList;

	}

	/*
	 * It populates contact details from Contact DTOS during persistence of the
	 * contacts
	 * 
	 * @param userDTO
	 */
	private Set<Contact> setContactEntityDetails(UserAddressBookDTO userDTO) {

		// Always creates new entities for the contact and each of its child records and never
		// looks ids up, unlike setAddressRecord and its siblings. This is why createAddressBook
		// inserts rather than updates. Null child lists become empty lists.
		Set<Contact> contactSet = new HashSet<Contact>();

		Set<ContactDTO> contactDTO = userDTO.getContactDTO();
		for (ContactDTO contact : contactDTO) {
			List<AddressRecord> abAddresses = new ArrayList<AddressRecord>();
			List<EmailAddressRecord> abEmails = new ArrayList<EmailAddressRecord>();
			List<PhoneNumberRecord> abPhones = new ArrayList<PhoneNumberRecord>();
			List<MobileNumberRecord> abMobiles = new ArrayList<MobileNumberRecord>();
			Contact abcontact = new Contact();
			abcontact.setTitle(contact.getTitle());
			abcontact.setFirstName(contact.getFirstName());
			abcontact.setLastName(contact.getLastName());
			abcontact.setCompany(contact.getCompany());
			abcontact.setBirthday(contact.getBirthday());
			abcontact.setComments(contact.getComments());

			List<AddressDTO> addresses = contact.getAddresses();
			if (addresses != null) {
				for (AddressDTO addrRequest : contact.getAddresses()) {
					AddressRecord contactAddress = new AddressRecord();
					contactAddress.setAddressName(addrRequest.getAddressName());
					contactAddress.setCompAddr(addrRequest.getCoAddr());
					contactAddress.setEntryCode(addrRequest.getEntryCode());
					contactAddress.setCity(addrRequest.getCity());
					contactAddress.setCountry(addrRequest.getCountry());
					contactAddress.setPrimaryRecord(addrRequest.getPrimaryRecord());
					contactAddress.setRecordType(addrRequest.getRecordType());
					contactAddress.setUpdated(addrRequest.getUpdated());
					contactAddress.setZipCode(addrRequest.getZipCode());
					abAddresses.add(contactAddress);
				}
			}

			List<EmailAddressDTO> emails = contact.getEmails();
			if (emails != null) {
				for (EmailAddressDTO emailReq : contact.getEmails()) {
					EmailAddressRecord emailAddress = new EmailAddressRecord();
					emailAddress.setEmailAddress(emailReq.getEmailAddress());
					emailAddress.setPrimaryRecord(emailReq.getPrimaryRecord());
					emailAddress.setRecordType(emailReq.getRecordType());
					abEmails.add(emailAddress);
				}
			}

			List<MobileNumberRecordDTO> mobiles = contact.getMobiles();
			if (mobiles != null) {
				for (MobileNumberRecordDTO mobileReq : contact.getMobiles()) {
					MobileNumberRecord mobileNo = new MobileNumberRecord();
					mobileNo.setMobilePhone(mobileReq.getMobilePhone());
					mobileNo.setPrimaryRecord(mobileReq.getPrimaryRecord());
					mobileNo.setRecordType(mobileReq.getRecordType());
					abMobiles.add(mobileNo);
				}
			}

			List<PhoneNumberDTO> phones = contact.getPhones();
			if (phones != null) {
				for (PhoneNumberDTO phoneReq : contact.getPhones()) {
					PhoneNumberRecord phoneNo = new PhoneNumberRecord();
					phoneNo.setPhoneNumber(phoneReq.getPhoneNumber());
					phoneNo.setPrimaryRecord(phoneReq.getPrimaryRecord());
					phoneNo.setRecordType(phoneReq.getRecordType());
					abPhones.add(phoneNo);
				}
			}
			abcontact.setAddresses(abAddresses);
			abcontact.setEmails(abEmails);
			abcontact.setPhones(abPhones);
			abcontact.setMobiles(abMobiles);
			contactSet.add(abcontact);
		}
		return contactSet;
	}

	/*
	 * it populates address details from a address record
	 * 
	 * @param addresses
	 */
	private List<AddressDTO> getAddressDetails(List<AddressRecord> addresses) {

		// Entity-to-DTO copy. The int id is boxed as a Long so it can come back in an update
		// request, where a non-zero id reloads this row and 0 means a new one.
		AddressDTO contactAddress = null;
		List<AddressDTO> abAddresses = new ArrayList<AddressDTO>();
		if (addresses != null) {
			for (AddressRecord addrRequest : addresses) {
				contactAddress = new AddressDTO();
				contactAddress.setAddressId(Long.valueOf(addrRequest.getAddressId()));
				contactAddress.setAddressName(addrRequest.getAddressName());
				contactAddress.setCoAddr(addrRequest.getCompAddr());
				contactAddress.setEntryCode(addrRequest.getEntryCode());
				contactAddress.setCity(addrRequest.getCity());
				contactAddress.setCountry(addrRequest.getCountry());
				contactAddress.setPrimaryRecord(addrRequest.getPrimaryRecord());
				contactAddress.setRecordType(addrRequest.getRecordType());
				contactAddress.setUpdated(addrRequest.getUpdated());
				contactAddress.setZipCode(addrRequest.getZipCode());
				abAddresses.add(contactAddress);
			}
		}
		return abAddresses;
	}

	/*
	 * It populates email details from an addressbook details
	 * 
	 * @param emails
	 */
	private List<EmailAddressDTO> getEmailDetails(List<EmailAddressRecord> emails) {

		// Same copy for emails, with the id boxed as a Long; a null list gives an empty one.
		EmailAddressDTO emailAddress = null;
		List<EmailAddressDTO> abEmails = new ArrayList<EmailAddressDTO>();
		if (emails != null) {
			for (EmailAddressRecord emailReq : emails) {
				emailAddress = new EmailAddressDTO();
				emailAddress.setEmailId(Long.valueOf(emailReq.getEmailAddrId()));
				emailAddress.setEmailAddress(emailReq.getEmailAddress());
				emailAddress.setPrimaryRecord(emailReq.getPrimaryRecord());
				emailAddress.setRecordType(emailReq.getRecordType());
				abEmails.add(emailAddress);
			}

		}

		return abEmails;
	}

	/*
	 * It will populate mobile details from address book details
	 * 
	 * @param mobiles
	 */
	private List<MobileNumberRecordDTO> getMobileDetails(List<MobileNumberRecord> mobiles) {

		// Same copy for mobile numbers; a null list gives an empty one.
		MobileNumberRecordDTO mobileNo = null;
		List<MobileNumberRecordDTO> abMobiles = new ArrayList<MobileNumberRecordDTO>();
		if (mobiles != null) {
			for (MobileNumberRecord mobileReq : mobiles) {
				mobileNo = new MobileNumberRecordDTO();
				mobileNo.setMobileId(Long.valueOf(mobileReq.getMobileNumberId()));
				mobileNo.setMobilePhone(mobileReq.getMobilePhone());
				mobileNo.setPrimaryRecord(mobileReq.getPrimaryRecord());
				mobileNo.setRecordType(mobileReq.getRecordType());
				abMobiles.add(mobileNo);
			}

		}
		return abMobiles;
	}

	/*
	 * It will populate phone details from address book details
	 * 
	 * @param phones
	 */
	private List<PhoneNumberDTO> getPhoneDetails(List<PhoneNumberRecord> phones) {

		// Same copy for phone numbers; a null list gives an empty one.
		PhoneNumberDTO phoneNo = null;
		List<PhoneNumberDTO> abPhones = new ArrayList<PhoneNumberDTO>();
		if (phones != null) {

			for (PhoneNumberRecord phoneReq : phones) {
				phoneNo = new PhoneNumberDTO();
				phoneNo.setPhoneId(Long.valueOf(phoneReq.getPhoneNumberId()));
				phoneNo.setPhoneNumber(phoneReq.getPhoneNumber());
				phoneNo.setPrimaryRecord(phoneReq.getPrimaryRecord());
				phoneNo.setRecordType(phoneReq.getRecordType());
				abPhones.add(phoneNo);
			}

		}
		return abPhones;
	}

	/*
	 * Get all distribution list details
	 * 
	 * @param dist
	 */
	private List<DistributionListDTO> getDistListDetails(final Set<DistributionList> dist) {

		// Copies only id, name and description. totalCount and addressBookId stay unset, unlike in
		// setDistListDTO.
		DistributionListDTO distDTO = null;
		List<DistributionListDTO> distList = new ArrayList<DistributionListDTO>();
		if (dist != null) {
			for (DistributionList record : dist) {
				distDTO = new DistributionListDTO();
				distDTO.setDistListId(Integer.valueOf(record.getDistListId()).longValue());
				distDTO.setDistListName(record.getDistListName());
				distDTO.setDlDescription(record.getDescription());
				distList.add(distDTO);
			}

		}
		return distList;
	}

	/*
	 * It copies values from contact details to Contact DTOs
	 * 
	 * @param contactSet
	 * 
	 * @return set of Contact DTOs
	 */
	private Set<ContactDTO> setDetailsInContactDTO(final Set<Contact> contactSet) {
		// Turns each contact entity into a DTO carrying its distribution lists and all four child
		// lists, built by the get*Details helpers. The result is a HashSet, so its iteration order
		// follows hashing rather than the input.
		Set<ContactDTO> contactDTO = new HashSet<ContactDTO>();
		ContactDTO abcontact = null;
		for (Contact contact : contactSet) {
			abcontact = new ContactDTO();
			abcontact.setContactid(contact.getContactid());
			abcontact.setTitle(contact.getTitle());
			abcontact.setFirstName(contact.getFirstName());
			abcontact.setLastName(contact.getLastName());
			abcontact.setCompany(contact.getCompany());
			abcontact.setBirthday(contact.getBirthday());
			abcontact.setComments(contact.getComments());
			abcontact.setDistList(getDistListDetails(contact.getDistributionList()));
			abcontact.setAddresses(getAddressDetails(contact.getAddresses()));
			abcontact.setEmails(getEmailDetails(contact.getEmails()));
			abcontact.setPhones(getPhoneDetails(contact.getPhones()));
			abcontact.setMobiles(getMobileDetails(contact.getMobiles()));
			contactDTO.add(abcontact);
		}
		return contactDTO;
	}

	/**
	 * Searches only among contacts referenced by the given list's records and keeps each contact
	 * that Contact.searchContact matches. The first query is prepared before the try, so a
	 * PersistenceException there reaches the caller unwrapped, and a null list DTO throws before
	 * any catch.
	 */
	@Override
	public UserAddressBookDTO searchContacts(String search, DistributionListDTO distList, String userName)
			throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Searching contacts in address book");
		}
		UserAddressBookDTO userAddrBookDTO = new UserAddressBookDTO();
		Set<ContactDTO> contactDTO = null;
		Set<Contact> contactSet = new HashSet<Contact>();
		List<Contact> abContact = null;
		Query query = entityMgr.createNamedQuery("DistributionRecord.getAllDLContactsCount");
		query.setParameter(1, distList.getDistListId());
		try {
			List<DistributionRecord> distRecord = query.getResultList();

			for (DistributionRecord record : distRecord) {
				query = entityMgr.createNamedQuery("Contact.searchContact");
				query.setParameter(1, record.getContactId().intValue());
				// The text gets % on both sides, the LIKE wildcard, so ann is bound as %ann%.
				// Positional parameter 1 restricts the query to this one contact.
				query.setParameter("search", "%" + search + "%");
				abContact = query.getResultList();
				// Only the first matching row is kept, and the set drops repeats when several
				// records name the same contact.
				if (!abContact.isEmpty()) {
					contactSet.add(abContact.get(0));
					abContact.clear();
				}
			}
			// With no records or no matches the result is an empty contact set, not an error.
			contactDTO = setDetailsInContactDTO(contactSet);
			userAddrBookDTO.setContactDTO(contactDTO);
			userAddrBookDTO.setUserID(userName);
			if (LOG.isEnabledFor(Level.INFO)) {
				LOG.info("Search contact completed");
			}
			return userAddrBookDTO;
		} catch (PersistenceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Problem with entity persistence " + e.getMessage());
			}
			throw new AddressbookServiceException(ErrorSpec.SearchExternalContactFailed, e.getMessage());
		} catch (Exception ex) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Transaction rolled back " + ex.getMessage());
			}
			throw new AddressbookServiceException(ErrorSpec.SearchExternalContactFailed, ex.getMessage());
		}
	}

	/**
	 * Finds the user's lists that match the search text wrapped in %, with their record counts. No
	 * match raises DistListNotFound, which the generic catch rethrows with the same spec.
	 * Persistence failures become SearchExternalContactFailed.
	 */
	@Override
	public List<DistributionListDTO> searchDistributionList(String search, String userName)
			throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Searching distribution list");
		}
		// Runs before the try; an unknown user gives -1, which is bound as the owner id.
		int userID = findUserId(userName);

		try {
			Query query = entityMgr.createNamedQuery("DistributionList.searchDistList");
			query.setParameter(1, userID);
			query.setParameter("search", "%" + search + "%");
			List<DistributionList> distList = query.getResultList();
			if (distList.isEmpty()) {
				throw new AddressbookServiceException(ErrorSpec.DistListNotFound);
			}
			if (LOG.isEnabledFor(Level.INFO)) {
				LOG.info("Search distribution list completed");
			}
			return setDistListDTO(distList);
		} catch (PersistenceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Problem with entity persistence " + e.getMessage());
			}
			throw new AddressbookServiceException(ErrorSpec.SearchExternalContactFailed, e.getMessage());
		} catch (Exception ex) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Transaction rolled back " + ex.getMessage());
			}
			throw new AddressbookServiceException(ErrorSpec.DistListNotFound, ex.getMessage());
		}
	}

	/**
	 * Runs the same per-contact search over every contact in the user's address book. A user with
	 * no address book makes get(0) throw IndexOutOfBoundsException, which is reported as
	 * SearchExternalContactFailed rather than as an empty result.
	 */
	@Override
	public UserAddressBookDTO searchContacts(String search, String userName) throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Searching contacts from distribution list");
		}
		UserAddressBookDTO userAddrBookDTO = new UserAddressBookDTO();
		Set<Contact> contactSet = new HashSet<Contact>();
		List<Contact> abContact = null;
		try {
			Query query = entityMgr.createNamedQuery("UserAddressBook.getAllContacts");
			query.setParameter(1, userName);
			List<UserAddressBook> contactList = query.getResultList();
			Set<Contact> userContact = contactList.get(0).getContact();
			for (Contact contact : userContact) {
				// One query per contact in the book, each bound with that contact's id and the
				// wrapped search text, so the cost grows with the size of the address book.
				query = entityMgr.createNamedQuery("Contact.searchContact");
				query.setParameter(1, contact.getContactid());
				query.setParameter("search", "%" + search + "%");
				abContact = query.getResultList();

				if (!abContact.isEmpty()) {
					contactSet.add(abContact.get(0));
					abContact.clear();
				}
			}

			userAddrBookDTO.setContactDTO(setDetailsInContactDTO(contactSet));
			userAddrBookDTO.setUserID(userName);
			if (LOG.isEnabledFor(Level.INFO)) {
				LOG.info("Search completed");
			}
			return userAddrBookDTO;
		} catch (PersistenceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Problem with entity persistence " + e.getMessage());
			}
			throw new AddressbookServiceException(ErrorSpec.SearchExternalContactFailed, e.getMessage());
		} catch (Exception ex) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Transaction rolled back " + ex.getMessage());
			}
			throw new AddressbookServiceException(ErrorSpec.SearchExternalContactFailed, ex.getMessage());
		}
	}

	/**
	 * Returns the lists a contact belongs to, read from the contact entity's own distribution list
	 * set; userName is not used.
	 */
	@Override
	public List<DistributionListDTO> getContactDLDetails(Long contactId, String userName)
			throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Getting distribution list details of the contact");
		}

		Set<DistributionList> distList = null;
		DistributionListDTO distListDTO = null;
		List<DistributionListDTO> dtoList = new ArrayList<DistributionListDTO>();
		try {

			Query query = entityMgr.createNamedQuery("Contact.findContact");
			// The Long id is narrowed to int for the query. A null id fails on unboxing and is
			// reported as NoSuchContact.
			query.setParameter(1, Long.valueOf(contactId).intValue());
			List<Contact> contactList = query.getResultList();
			// An empty result makes get(0) throw, and that is reported as NoSuchContact, the same
			// as a contact that belongs to no list.
			if (contactList.get(0) != null) {
				distList = contactList.get(0).getDistributionList();
				if (distList.isEmpty()) {
					throw new AddressbookServiceException(ErrorSpec.NoSuchContact);
				}
				for (DistributionList dist : distList) {
					distListDTO = new DistributionListDTO();
					distListDTO.setDistListId(Integer.valueOf(dist.getDistListId()).longValue());
					distListDTO.setDistListName(dist.getDistListName());
					distListDTO.setDlDescription(dist.getDescription());
					dtoList.add(distListDTO);
				}

			}
			if (LOG.isEnabledFor(Level.INFO)) {
				LOG.info("GOt contacts distribution list details");
			}
			return dtoList;
		} catch (PersistenceException e) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Problem with entity persistence " + e.getMessage());
			}
			throw new AddressbookServiceException(ErrorSpec.NoSuchContact, e.getMessage());
		} catch (Exception ex) {
			if (LOG.isEnabledFor(Level.ERROR)) {
				LOG.error("Transaction rolled back " + ex.getMessage());
			}
			throw new AddressbookServiceException(ErrorSpec.NoSuchContact, ex.getMessage());
		}
	}

	/**
	 * Returns the id of the user's first address book row, or -1 when the user has none. Callers
	 * test for -1 to decide whether to create the row. Exceptions are not caught here.
	 */
	private int findUserId(String userName) {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Getting contact userid");
		}
		Query query = entityMgr.createNamedQuery("UserAddressBook.getAllContacts");
		query.setParameter(1, userName);
		List<UserAddressBook> userList = query.getResultList();
		if (!userList.isEmpty()) {
			return userList.get(0).getUserAddressBookId();
		}
		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Got userid");
		}
		return -1;
	}

	/**
	 * Resolves the list id for createAddressBook. A positive id must name an existing list,
	 * because get(0) throws otherwise. A null or non-positive id creates a new list through
	 * createDistributionList, which can itself create the address book and rejects a name already
	 * in use.
	 */
	private int setDistributionList(DistributionListDTO distListDTO, String userName)
			throws AddressbookServiceException {

		DistributionList distList = null;
		if (distListDTO.getDistListId() != null && distListDTO.getDistListId() > 0) {
			Query query = entityMgr.createNamedQuery("DistributionList.findByDistListId");
			query.setParameter(1, distListDTO.getDistListId().intValue());
			distList = (DistributionList) query.getResultList().get(0);
			return distList.getDistListId();
		} else {
			return createDistributionList(distListDTO, userName);
		}
	}

}
