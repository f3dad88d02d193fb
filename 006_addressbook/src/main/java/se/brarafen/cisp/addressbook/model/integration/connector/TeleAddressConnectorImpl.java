/*
 * Stateless EJB that searches an external SOAP directory by name, optionally restricted to a
 * locality, and maps the hits into ContactResponse objects. initialize runs once per bean instance
 * after injection. It reads the proxy settings from the configuration service, applies them as
 * JVM-wide system properties, and builds the SOAP port that both searches share. Each search
 * builds a fresh request with setPersonClass, sends it through find, and converts the ApiResult
 * with setTeleAddressResponse. That conversion yields one contact per returned record, each
 * holding exactly one address, phone, mobile and e-mail entry.
 */
package se.brarafen.cisp.addressbook.model.integration.connector;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.xml.ws.BindingProvider;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

import se.brarafen.cisp.addressbook.exception.AddressbookServiceException;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.AddressResponse;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.ContactResponse;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.EmailResponse;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.MobileResponse;
import se.brarafen.cisp.addressbook.model.ws.requestresponse.PhoneResponse;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.teleadress.api.ApiResult;
import se.teleadress.api.NNAPIWebService;
import se.teleadress.api.NNAPIWebServiceSoap;
import se.teleadress.api.Record;
import se.teleadress.api.RecordList;
import se.teleadress.api.findperson.FindPersonClass;
import se.teleadress.api.findperson.QueryColumnsClass;
import se.teleadress.api.findperson.QueryParamsClass;

/**
 * Provides interfaces to external third party services by connecting to
 * Teleaddress service and returns a contact list
 * 
 */
@Stateless
@Local(TeleAddressConnector.class)
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class TeleAddressConnectorImpl implements TeleAddressConnector {

	@EJB(name = "ejb/configurationService")
	private transient ConfigurationServiceRemoteI confService;

	// Logger
	private static final Logger LOG = Logger
			.getLogger(TeleAddressConnectorImpl.class);

	/**
	 * Teleaddress object
	 */
	private transient NNAPIWebServiceSoap teleAddress;

	private transient Properties properties;

	private static final String TELE_ADDRESS_URL = "http://api.teleadress.se/WSDL/nnapiwebservice.wsdl";
	/**
	 * Record type label written onto every address, phone, mobile and e-mail entry built from a
	 * record whose list has target type 2.
	 */
	private static final String TARGET_BUSINESS = "Business";
	private static final String TARGET_PRIVATE = "Private";

	/**
	 * Value passed to every column setter in setPersonClass, so all listed columns are requested
	 * in the same way.
	 */
	private static final int TELE_INPUT = 1;

	/**
	 * Default credentials, passed as the fallback argument to confService.getString when the
	 * request is built.
	 */
	private static final String ACCOUNT_ID = "ACCOUNT_ID_PLACEHOLDER";
	private static final String USER = "USER_PLACEHOLDER";
	private static final String PASSWORD = "PASSWORD_PLACEHOLDER";
	private static final String PROXY_URL = "10.135.133.5";
	private static final String PROXY_PORT = "80";
	/**
	 * Default record window, parsed with Integer.parseInt at request time. A configured value that
	 * is not a whole number makes the search throw NumberFormatException.
	 */
	private static final String FROM_RECORD = "1";
	private static final String TO_RECORD = "200";

	/**
	 * Initialize the teleaddress object for making the corresponding calls
	 */
	@PostConstruct
	public void initialize() {
		String httpProxy = confService
				.getString("AddressBookService", "http_proxy_url",
						PROXY_URL);
		String httpPort = confService.getString("AddressBookService",
				"http_proxy_port", PROXY_PORT);
		// System properties are process-wide, so these proxy settings also affect every other HTTP
		// connection in the same JVM, not only this client.
		System.setProperty("http.proxyHost", httpProxy);
		System.setProperty("http.proxyPort", httpPort);
		final NNAPIWebService nnapiService = new NNAPIWebService();
		// The port is created once per bean instance here and then reused by every search call on
		// that instance.
		teleAddress = nnapiService.getNNAPIWebServiceSoap();
		// The service's address, when configured, replaces the one of the generated client.
		final String address = confService.getString("AddressBookService", "teleaddress_url");
		if (address != null) {
			((BindingProvider) teleAddress).getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, address);
		}
	}

	/**
	 * Queries the teleaddress for particular name in the particular
	 * locality and returns contacts list
	 * 
	 * @param name
	 *            name to search for
	 * @param locality
	 *            locality to search in
	 * @return list of contacts
	 * @throws AddressbookServiceException
	 */
	@Override
	public List<ContactResponse> searchFromTeleAddress(String name,
			String locality) throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Searching teleaddress service");
		}
		// No exception from find or the mapping is caught here, so a runtime failure of the remote
		// call propagates to the caller unwrapped.
		final ApiResult result = teleAddress.find(setPersonClass(name, locality));
		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Teleaddress search completed");
		}
		return setTeleAddressResponse(result);
	}
	
	/**
	 * Queries the teleaddress for particular name and returns contacts
	 * list
	 * 
	 * @param name
	 *            name to search for
	 * @return list of contacts
	 * @throws AddressbookServiceException
	 */
	@Override
	public List<ContactResponse> searchFromTeleAddress(String name)
			throws AddressbookServiceException {

		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Searching teleaddress service");
		}
		// Passing null makes setPersonClass leave the locality parameter unset, so the search is
		// by name alone.
		final ApiResult result = teleAddress.find(setPersonClass(name, null));
		if (LOG.isEnabledFor(Level.INFO)) {
			LOG.info("Teleaddress search completed");
		}
		return setTeleAddressResponse(result);
	}

	/**
	 * Returns the contacts list which was obtained from teleadress
	 * 
	 * @param result
	 *            api result which contains the recordlist
	 * @return list of contacts
	 */
	private List<ContactResponse> setTeleAddressResponse(
			final ApiResult result) {

		final ArrayList<ContactResponse> list = new ArrayList<ContactResponse>();
		ArrayList<AddressResponse> addrList = null;
		ArrayList<EmailResponse> emailList = null;
		ArrayList<MobileResponse> mobileList = null;
		ArrayList<PhoneResponse> phoneList = null;
		ContactResponse contactResponse = null;
		AddressResponse addrResponse = null;
		MobileResponse mobileResponse = null;
		PhoneResponse phoneResponse = null;
		EmailResponse emailResponse = null;

		// Each RecordList carries one target type that applies to all of its records. If the
		// result contains no lists or empty lists, the method returns an empty list.
		final List<RecordList> reclist = result.getRecordList();
		int targetType = 0;
		// iterating through the record list
		for (RecordList lst : reclist) {
			targetType = lst.getTargetType();
			final List<Record> record = lst.getRecord();
			LOG.info("record list size : " + record.size());

			for (Record rec : record) {
				// New lists and response objects are created for every record so that no two
				// contacts share a collection or entry.
				addrList = new ArrayList<AddressResponse>();
				emailList = new ArrayList<EmailResponse>();
				mobileList = new ArrayList<MobileResponse>();
				phoneList = new ArrayList<PhoneResponse>();

				contactResponse = new ContactResponse();
				addrResponse = new AddressResponse();
				mobileResponse = new MobileResponse();
				phoneResponse = new PhoneResponse();
				emailResponse = new EmailResponse();

				// target type 2 is a business record, 1 a private one
				if (targetType == 2) {
					// For business records the company name is taken from the record's first-name
					// field, and no person name is set.
					contactResponse.setCompany(rec.getFirstName());
					addrResponse.setRecordType(TARGET_BUSINESS);
					mobileResponse.setRecordType(TARGET_BUSINESS);
					phoneResponse.setRecordType(TARGET_BUSINESS);
					emailResponse.setRecordType(TARGET_BUSINESS);
				} else if (targetType == 1) {
					contactResponse.setTitle(rec.getTitle());

					// A non-empty middle name is appended after a space, so "Anna" and "Maria"
					// become the first name "Anna Maria".
					if (!rec.getMiddleName().isEmpty()) {
						contactResponse.setFirstName(rec.getFirstName() + " "
								+ rec.getMiddleName());
					} else {
						contactResponse.setFirstName(rec.getFirstName());
					}
					contactResponse.setLastName(rec.getLastName());
					LOG.info("Firstname : " + rec.getFirstName() + ","
							+ rec.getLastName());
					// setDate returns null when the birth date is missing or malformed, so the
					// birthday is then left null.
					contactResponse.setBirthday(setDate(rec.getBirthDate()));
					addrResponse.setRecordType(TARGET_PRIVATE);
					mobileResponse.setRecordType(TARGET_PRIVATE);
					phoneResponse.setRecordType(TARGET_PRIVATE);
					emailResponse.setRecordType(TARGET_PRIVATE);
				}
				// The street name and number are joined with "@@", and the number and suffix are
				// joined directly. For example, "Storgatan", "12" and "B" give "Storgatan@@12B".
				addrResponse.setAddressName(rec.getStreetName() + "@@"
						+ rec.getStreetNumber() + rec.getStreetSuffix());
				addrResponse.setCity(rec.getLocality());
				addrResponse.setZipCode(rec.getZipCode());
				addrResponse.setCountry(rec.getCountyName());
				// The mobiles and telephones values are each copied as one string into a single
				// entry, not split into several numbers.
				mobileResponse.setMobilePhone(rec.getMobiles());
				phoneResponse.setPhoneNumber(rec.getTelephones());
				
				addrList.add(addrResponse);
				mobileList.add(mobileResponse);
				phoneList.add(phoneResponse);
				// The e-mail entry carries only a record type, because no e-mail value is copied
				// from the record.
				emailList.add(emailResponse);
				
				contactResponse.setAddresses(addrList);
				contactResponse.setPhones(phoneList);
				contactResponse.setEmails(emailList);
				contactResponse.setMobiles(mobileList);

				// The output order follows the order of the record lists and then the order of the
				// records within each list.
				list.add(contactResponse);
			}
		}
		return list;
	}

	/**
	 * Enables the required fields and sets the values in the teleaddress for
	 * the particular input name and locality
	 * 
	 * @param name
	 *            name to search for
	 * @param locality
	 *            locality to search in, or null for none
	 * @return the search request
	 */
	private FindPersonClass setPersonClass(String name, String locality) {
		final FindPersonClass findPersonClass = new FindPersonClass();
		final QueryColumnsClass queryColumnsClass = new QueryColumnsClass();
		final QueryParamsClass queryParamsClass = new QueryParamsClass();

		// Credentials and the record window are read from configuration on each search, not cached
		// in initialize.
		findPersonClass.setAccountID((confService.getString(
				"AddressBookService",
				"teleaddress_account_id",
				ACCOUNT_ID)));
		findPersonClass.setUserId((confService.getString("AddressBookService",
				"teleaddress_userid", USER)));
		findPersonClass.setPassword(confService.getString(
				"AddressBookService",
				"teleaddress_password",
				PASSWORD));

		queryColumnsClass.setFirstName(TELE_INPUT);
		queryColumnsClass.setLastName(TELE_INPUT);
		queryColumnsClass.setMiddleName(TELE_INPUT);
		queryColumnsClass.setCoName(TELE_INPUT);

		queryColumnsClass.setStreetName(TELE_INPUT);
		queryColumnsClass.setStreetNumber(TELE_INPUT);
		queryColumnsClass.setStreetSuffix(TELE_INPUT);
		queryColumnsClass.setZipCode(TELE_INPUT);
		queryColumnsClass.setTelephones(TELE_INPUT);
		queryColumnsClass.setTelephoneTexts(TELE_INPUT);
		queryColumnsClass.setTeleRestriction(TELE_INPUT);

		queryColumnsClass.setBirthDate(TELE_INPUT);
		queryColumnsClass.setCommunityCode(TELE_INPUT);
		queryColumnsClass.setCommunityName(TELE_INPUT);
		queryColumnsClass.setGender(TELE_INPUT);
		queryColumnsClass.setHouseholdId(TELE_INPUT);
		queryColumnsClass.setIndividualId(TELE_INPUT);
		queryColumnsClass.setLocality(TELE_INPUT);
		queryColumnsClass.setMobiles(TELE_INPUT);
		queryColumnsClass.setMobileTexts(TELE_INPUT);
		queryColumnsClass.setMobileUsage(TELE_INPUT);
		queryColumnsClass.setSSNo(TELE_INPUT);
		queryColumnsClass.setXCoord(TELE_INPUT);
		queryColumnsClass.setYCoord(TELE_INPUT);

		findPersonClass.setQueryColumns(queryColumnsClass);

		queryParamsClass.setFindName(name);

		// Only null skips the locality, so an empty string is still sent as a locality filter.
		if (locality != null) 
		{
			queryParamsClass.setFindLocality(locality);
		}
		queryParamsClass.setFromRecord(Integer.parseInt(confService.getString(
				"AddressBookService",
				"teleaddress_from_record", FROM_RECORD)));
		queryParamsClass
				.setToRecord(Integer.parseInt(confService.getString("AddressBookService",
						"teleaddress_to_record", TO_RECORD)));
		findPersonClass.setQueryParams(queryParamsClass);
		return findPersonClass;
	}

	/**
	 * This method is to parse the string date to util.Date
	 * @param strDate date in yyyy-MM-dd form
	 * @return the parsed date, or null if it could not be parsed
	 */
	private Date setDate(String strDate){
		Date date = null;
		try
		{
			// A new formatter is created on each call because SimpleDateFormat is not thread-safe.
			// It is lenient by default, so "1975-03-14" parses to 14 March 1975, while an
			// out-of-range value such as month 13 rolls over into the next year instead of
			// failing.
			final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", new Locale("sv", "SE"));
			date = dateFormat.parse(strDate);
		}
		catch(Exception e)
		{
			// Only the message is logged and null is returned. A null input also ends here,
			// because parse throws on null.
			LOG.error(e.getMessage());
		}
		return date;
	}
}
