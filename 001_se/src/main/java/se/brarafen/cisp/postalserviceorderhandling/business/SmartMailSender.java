/*
 * Turns a postal service order into a notification XML document and delivers it as a file over
 * FTP. sendPostalServiceSmartMail reads the encoding, the header values and the connection
 * settings from the configuration service. createXmlInclHeader then calls createXML, which checks
 * the order and builds the notification; createAttributeTypes fills in its name/value attributes
 * through the appendAttributeTypeNameAndValue pair. sendSmartMailToTFS writes the document to a
 * local file and uploads it. Every instance shares the static file counter and the static
 * formatters, and the formatters are used only inside synchronized static methods. main runs the
 * whole path on an order built by the createFake methods.
 */
package se.brarafen.cisp.postalserviceorderhandling.business;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import noNamespace.AttachmentsType;
import noNamespace.AttributeType;
import noNamespace.AttributesType;
import noNamespace.LayoutType;
import noNamespace.NotificationType;
import noNamespace.NotificationsDocument;
import noNamespace.NotificationsType;
import noNamespace.PartyType;

import org.apache.log4j.Logger;
import org.apache.xmlbeans.XmlOptions;
import org.w3c.dom.Node;

import se.brarafen.cisp.app.itemnotes.commons.validate.DOMUtils;
import se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.AdditionalService;
import se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.Address;
import se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.ContactPerson;
import se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.Customer;
import se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.InvoiceAddressType;
import se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.Period;
import se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.PostalServiceOrder;
import se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.PostalServiceType;
import se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.Price;
import se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.ServiceConfig;
import se.brarafen.cisp.postalserviceorderhandling.exception.PostalServiceOrderTechnicalError;
import se.brarafen.cisp.postalserviceorderhandling.exception.PostalServiceOrderTechnicalException;
import se.brarafen.cisp.postalserviceorderhandling.util.FTPException;
import se.brarafen.cisp.postalserviceorderhandling.util.FTPUploader;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.Utils;

/**
 * The only instance state is the configuration service. Everything else is static, so several
 * instances and threads share the file counter and the formatters.
 */
public class SmartMailSender {
	
	/**
	 * Each configuration lookup in this class uses this service name together with one of the keys
	 * below. When a key is not set, the lookup falls back to the default paired with it.
	 */
	private static final String SERVICE_NAME = "SmartMailSender";
	/**
	 * The encoding is used twice: for the XML declaration and serialisation, and for the writer
	 * that puts the document into the local file.
	 */
	private static final String ENCODING = "encoding";
	private static final String ENCODING_DEFAULT = "UTF-8";
	
	/**
	 * The three header values are placed, as given, in the SND, REC and MSGTYPE attributes of the
	 * processing instruction that createXmlInclHeader puts in front of the XML.
	 */
	private static final String MSGTYPE_HEADER = "msgtype_header";
	private static final String MSGTYPE_HEADER_DEFAULT = "MTUBEKR";
	
	private static final String SND_HEADER = "snd_header";
	private static final String SND_HEADER_DEFAULT = "MEAB_OPS_MTUBEKR_TST";
	
	private static final String REC_HEADER = "rec_header";
	private static final String REC_HEADER_DEFAULT = "MEAB_OPS_MTUBEKR_TST";
	
	/**
	 * These connection settings for the upload are looked up on each call of
	 * sendPostalServiceSmartMail, so a changed value applies from the next order on.
	 */
	private static final String TFS_SERVER_ADDRESS = "tfs_server_address";
	private static final String TFS_SERVER_ADDRESS_DEFAULT = "test.tfs.example";
	
	private static final String TFS_USER = "tfs_user";
	private static final String TFS_USER_DEFAULT = "tfs-user";
	
	private static final String TFS_PASSWORD = "tfs_password";
	private static final String TFS_PASSWORD_DEFAULT = "TFS_PASSWORD_PLACEHOLDER";
	
	private static final String TFS_PORT = "tfs_port";
	/**
	 * 21 is the standard FTP control port.
	 */
	private static final int TFS_PORT_DEFAULT = 21;
	
	private static final String SMART_FILE_DIRECTORY = "smart_dir";
	/**
	 * The default is relative to the process's working directory. The value is joined to the file
	 * name as plain text, so it must end with a separator.
	 */
	private static final String SMART_FILE_DIRECTORY_DEFAULT ="./";
	
	/**
	 * The prefix and suffix wrap the timestamp, the thread id and the counter value in each local
	 * file name.
	 */
	private static final String SMART_FILE_PREFIX = "smart_";
	private static final String SMART_FILE_SUFFIX = ".xml";
	
	private static final Logger log = Logger.getLogger(SmartMailSender.class);
	
	/** The SmartMail files written since start; each file name carries its number. */
	private static final AtomicLong fileCount = new AtomicLong();
	
	
	/**
	 * Test 
	 * @param args
	 */
	public static void main(String[] args) {
		
		// Runs the full build-and-upload path once on a test order. Any failure is only logged, so
		// the process ends normally either way.
		String sender = "noreply@sender.example";
		String thisHappensNext = "thisHappensNext";
		String encoding = "UTF-8";
		// The TFS settings are read as sendPostalServiceSmartMail reads them, from the configuration
		// service (here its stand-in, which reads the start's settings named by cisp.configuration).
		ConfigurationServiceRemoteI settings = new se.brarafen.service.configurationservice.business.ConfigurationServiceBean();
		SmartMailSender smartMailSender = new SmartMailSender(settings);
		String xmlDoc = null;
		try {
			PostalServiceOrder postalServiceOrder = createFakePostalServiceOrder();
			// The literal "orderNumber" becomes the attribute value "OPS-orderNumber". The headers
			// are passed directly instead of being read from configuration, so a changed header
			// setting does not affect this run.
			xmlDoc = smartMailSender.createXmlInclHeader(postalServiceOrder, sender, 
					 thisHappensNext, encoding, "orderNumber", true, "MTUBEKR", "MEAB_OPS_MTUBEKR_TST", "MEAB_OPS_MTUBEKR_TST");
			try {
				// The same keys and defaults as sendPostalServiceSmartMail are used here, so this
				// run uploads to whatever server the configuration names.
				smartMailSender.sendSmartMailToTFS(xmlDoc, settings.getString(SERVICE_NAME, TFS_SERVER_ADDRESS, TFS_SERVER_ADDRESS_DEFAULT),
						settings.getString(SERVICE_NAME, TFS_USER, TFS_USER_DEFAULT), settings.getString(SERVICE_NAME, TFS_PASSWORD, TFS_PASSWORD_DEFAULT),
						settings.getInteger(SERVICE_NAME, TFS_PORT, TFS_PORT_DEFAULT), settings.getString(SERVICE_NAME, SMART_FILE_DIRECTORY, SMART_FILE_DIRECTORY_DEFAULT), encoding);
				log.info("Sent XML doc to TFS.");
			} catch (PostalServiceOrderTechnicalException postalServiceOrderTechnicalException) {
				String message = "Error when sending  xml doc to TFS.";
				log.error(message, postalServiceOrderTechnicalException);
			}
		} catch (Throwable thr) {
			String message = "Got throwable: '" + thr + "'.";
			log.error(message, thr);
		}
	}

	
	/**
	 * Skapa fake postalServiceOrder.   (for test only)
	 * @return
	 */
	private static PostalServiceOrder createFakePostalServiceOrder() {
		// PICKUP makes createAttributeTypes write the configPickup attributes from the service
		// address. The other fields satisfy the null checks in createXML and createAttributeTypes.
		PostalServiceOrder postalServiceOrder = new PostalServiceOrder();
		Customer customer = createFakeCustomer();
		postalServiceOrder.setCustomer(customer);
		postalServiceOrder.setCustomerAssignmentText("customerAssignmentText");
		postalServiceOrder.setPostalServiceType(PostalServiceType.PICKUP);
		ServiceConfig serviceConfig = createFakeServiceConfig();
		postalServiceOrder.setServiceConfig(serviceConfig);
		
		return postalServiceOrder;
	}
	
	
	/**
	 * Skapa fake customer (for test only)
	 * @return
	 */
	private static Customer createFakeCustomer() {
		// The contact person's email is required: createXML uses it as the receiver and throws if
		// it is empty. Every other field only adds attributes.
		Customer customer = new Customer();
		customer.setAuthorizedSignatory("c-authorizedSignatory");
		ContactPerson contactPerson = new ContactPerson();
		contactPerson.setEmail("contact@mail.example");
		contactPerson.setFirstName("c-firstName-1");
		contactPerson.setLastName("c-lastName-1");
		contactPerson.setPhoneNumber("c-phoneNumber-1");
		customer.setContactPerson(contactPerson);
		Address invoiceAddress = new Address();
		invoiceAddress.setCity("c-i-city");
		invoiceAddress.setStreet("c-i-street");
		invoiceAddress.setZipCode("c-i-zipCode");
		invoiceAddress.setStairs("c-i-stairs");
		invoiceAddress.setEntryCode("c-i-entryCode");
		customer.setInvoiceAddress(invoiceAddress);
		customer.setInvoiceAddressType(InvoiceAddressType.VISITOR);
		customer.setInvoiceOrganizationName("c-invoiceOrganizationName");
		customer.setInvoiceRef("c-invoiceRef");
		customer.setOrganizationName("c-organizationName");
		customer.setOrganizationNumber("c-organizationNumber");
		Address vistorAddress = new Address();
		vistorAddress.setCity("v-city");
		vistorAddress.setStreet("v-street");
		vistorAddress.setZipCode("v-zipCode");
		vistorAddress.setStairs("v-stairs");
		vistorAddress.setEntryCode("v-entryCode");
		customer.setVisitorAddress(vistorAddress);
		
		return customer;
	}
	
	/**
	 * Skapa fake serviceConfig (for test only)
	 * @return
	 */
	private static ServiceConfig createFakeServiceConfig() {
		ServiceConfig serviceConfig = new ServiceConfig();
		
		// addservices
		List<AdditionalService> additionalServices = new ArrayList<AdditionalService>();
		
		// Builds three additional services. For i = 2, the price including VAT is 142, the price
		// excluding VAT is 125 and the count is 2, so the attribute prefix becomes
		// "additionalService02".
		for (int i = 1; i <= 3; i++) {
			AdditionalService additionalService = new AdditionalService();
			Price additionalServicePrice = new Price();
			additionalService.setCustomerAssignmentText(("addService-" + i + "-CustomerAssignmentText"));
			
			double priceInclVat = 140d + (double) i;
			double vat = 17d;
			
			int counts = i;
			additionalServicePrice.setCounts(counts);
			additionalServicePrice.setPriceExclVAT(priceInclVat - vat);
			additionalServicePrice.setPriceInclVAT(priceInclVat);
			// The unit price is the price including VAT divided by the count. For i = 3 this is
			// 143 / 3 = 47.666…, which getDoubleWithTwoDecimals writes as "47.67".
			additionalServicePrice.setUnitPrice(priceInclVat / (double) counts);
			additionalServicePrice.setVat(20d);
			additionalService.setPrice(additionalServicePrice);
			additionalService.setPvtServiceId(("addService-" + i + "-PvtServiceId"));
			additionalService.setSapItemName(("addService-" + i + "-SapItemName"));
			additionalService.setSapItemNo(("addService-" + i + "-SapItemNo"));
			additionalService.setWebText(("addService-" + i + "-WebText"));
			// Each additional service points back to the config that holds it.
			// createAttributeTypes only reads the list and does not follow this link.
			additionalService.setServiceConfig(serviceConfig);
			additionalServices.add(additionalService);
		}
		serviceConfig.setAdditionalServices(additionalServices);
		serviceConfig.setPeriod(Period.MONTH);
		serviceConfig.setPreferredTimeOfDay("preferredTimeOfDay");
		
		Price serviceConfigBasePrice = new Price();
		serviceConfigBasePrice.setCounts(1);
		serviceConfigBasePrice.setPriceExclVAT(5d);
		serviceConfigBasePrice.setPriceInclVAT(6d);
		serviceConfigBasePrice.setUnitPrice(5d);
		// For this total price the difference 12 - 10 gives the pricePriceVAT and vat attribute
		// values "2.00". The vat field itself is written unformatted as priceVat.
		serviceConfigBasePrice.setVat(25d);
		serviceConfig.setBaseServicePrice(serviceConfigBasePrice);
		
		Price serviceConfigTotalPrice = new Price();
		serviceConfigTotalPrice.setCounts(1);
		serviceConfigTotalPrice.setPriceExclVAT(10d);
		serviceConfigTotalPrice.setPriceInclVAT(12d);
		serviceConfigTotalPrice.setUnitPrice(2d);
		serviceConfigTotalPrice.setVat(25d);
		serviceConfig.setTotalPrice(serviceConfigTotalPrice);
		
		serviceConfig.setPvtBaseServiceId("pvtBaseServiceId");
		serviceConfig.setSapCompanyCode("sapCompanyCode");
		serviceConfig.setSapItemName("sapItemName");
		serviceConfig.setSapItemNo("sapItemNo");
		Address serviceAddress = new Address();
		serviceAddress.setCity("s-city");
		serviceAddress.setStreet("s-street");
		serviceAddress.setZipCode("s-zipCode");
		serviceAddress.setEntryCode("s-entryCode");
		serviceAddress.setStairs("s-stairs");
		serviceConfig.setServiceAddress(serviceAddress);
		serviceConfig.setSsId("ssId");

		// The start date is the current moment. Only its day reaches the XML, as configStartDate
		// in yyyy-MM-dd form.
		serviceConfig.setStartDate(Calendar.getInstance().getTime());
		serviceConfig.setWebText("webText");
	    
		return serviceConfig;
	}
	
	
	/** {@link ConfigurationServiceRemoteI} that can be used to get config-values. */
	private ConfigurationServiceRemoteI cs;


	/**
	 * Create new instance.
	 * @param cs {@link ConfigurationServiceRemoteI} that can be used to get config-values.
	 */
	public SmartMailSender(ConfigurationServiceRemoteI cs) {
		// The service is not checked here. sendPostalServiceSmartMail calls it on every send, so a
		// null cs leads to a NullPointerException at the first lookup.
		this.cs = cs;
	}

    
    /**
     * Skapar postalServiceOrder som xml och skickar denna till TFS (Transfer File Server).
     * 
     * @param postalServiceOrder   - null ej tillåtet
     * @param sender			- null ej tillåtet
     * @param thisHappensNext	- null tillåtet
     * @param orderNumber		 - null tillåtet
     * @param isRegisteredCustomer 
     * @throws PostalServiceOrderTechnicalException
     */
	public void sendPostalServiceSmartMail(PostalServiceOrder postalServiceOrder, String sender,
							    			String thisHappensNext, String orderNumber, boolean isRegisteredCustomer) throws PostalServiceOrderTechnicalException {
    	
		// Only the order is checked here. createXML and createAttributeTypes check its type,
		// customer, contact person, receiver email and service config, and throw
		// INCONSISTENCY_ERROR before any file is written.
		if (postalServiceOrder == null) {
			String message = "Illegal input.  postalServiceOrder can NOT be null.";
			log.error(message);
			throw new PostalServiceOrderTechnicalException(null, message, PostalServiceOrderTechnicalError.INCONSISTENCY_ERROR);
		}
    	try {
            // The encoding is looked up before the XML is built, because the same value must also
            // be used later for the file writer. Otherwise the declared and actual encodings could
            // differ.
            String encoding = cs.getString(SERVICE_NAME, ENCODING, ENCODING_DEFAULT);
            
            String msgType = cs.getString(SERVICE_NAME, MSGTYPE_HEADER, MSGTYPE_HEADER_DEFAULT);
            String snd = cs.getString(SERVICE_NAME, SND_HEADER, SND_HEADER_DEFAULT);
            String rec = cs.getString(SERVICE_NAME, REC_HEADER, REC_HEADER_DEFAULT);
            String xmlDoc = createXmlInclHeader(postalServiceOrder, sender, 
    					 thisHappensNext, encoding, orderNumber, isRegisteredCustomer, msgType, snd, rec);
            String serverAddress = cs.getString(SERVICE_NAME, TFS_SERVER_ADDRESS, TFS_SERVER_ADDRESS_DEFAULT);
            String user = cs.getString(SERVICE_NAME, TFS_USER, TFS_USER_DEFAULT);
            String password = cs.getString(SERVICE_NAME, TFS_PASSWORD, TFS_PASSWORD_DEFAULT);
            int port =  cs.getInteger(SERVICE_NAME, TFS_PORT, TFS_PORT_DEFAULT);
            String directory = cs.getString(SERVICE_NAME, SMART_FILE_DIRECTORY, SMART_FILE_DIRECTORY_DEFAULT);
            // An upload or file error comes out of here as a PostalServiceOrderTechnicalException
            // with INTERNAL_ERROR. An unsupported encoding, caught below, is mapped the same way.
            sendSmartMailToTFS(xmlDoc, serverAddress, user, password, port, directory, encoding);
            return;
    	} catch (UnsupportedEncodingException ueException) {
    		String message = "Error when creating xml to TFS.";
    		log.error(message, ueException);
    		throw new PostalServiceOrderTechnicalException(ueException, message, PostalServiceOrderTechnicalError.INTERNAL_ERROR);
    	}
    }
    
    
    /**
     * Send smartMail to TFS.
     * 
     * @param xmlDoc  				- null ej tillåtet
     * @param serverAddress    	- null ej tillåtet
     * @param user   				- null ej tillåtet
     * @param password    			- null ej tillåtet
     * @param port    				- null ej tillåtet
     * @param directory    			- null ej tillåtet
     * @param encoding	    			- null ej tillåtet
     * @throws PostalServiceOrderTechnicalException
     */
    private void sendSmartMailToTFS(String xmlDoc,
			      					String serverAddress, String user, String password, int port, String directory, String encoding) throws PostalServiceOrderTechnicalException {
    	String method  = "sendSmartMailToTFS: ";
    	// The password is always logged masked. The server, user and port appear in clear text.
    	if (log.isInfoEnabled()) {
	    	String message= "\n" + method + "TFS server address = '" + serverAddress + "'."
	    					+ "\nTFS user = '" + user + "'."
	    					+ "\nTFS password = '****'."
	    					+ "\nTFS port = '" + port + "'.";
	    	log.info(message);
    	}
    	// The remote directory is fixed to the server's current directory. The configured
    	// directory applies only to the local file.
    	String remoteDir = ".";
		OutputStreamWriter outputStreamWriter = null;

		try {
			// getTimestamp is synchronized because the shared SimpleDateFormat is not thread-safe.
			String timeStamp = getTimestamp();
			// The directory is joined to the file name as plain text, so the configured directory
			// must end with a separator. With the default "./", thread id 42 and the 7th file since
			// start this gives "./smart_<yyyyMMddHHmmss>_42_7.xml". The count keeps apart two files
			// of the same thread within the same second, which would otherwise overwrite each other.
			String fileName = directory + SMART_FILE_PREFIX + timeStamp + "_" + Thread.currentThread().getId() + "_" + fileCount.incrementAndGet() + SMART_FILE_SUFFIX;
			File smartFile = new File(fileName);
			// If the directory does not exist or cannot be written to, FileOutputStream throws
			// FileNotFoundException. That is handled by the IOException branch, and nothing is
			// uploaded.
			outputStreamWriter = new OutputStreamWriter(new FileOutputStream(smartFile), encoding);
			outputStreamWriter.append(xmlDoc);
			// The file is closed, and so flushed, before the upload, so the uploader reads the
			// complete document. Setting the writer to null stops the finally block from closing
			// it a second time.
			outputStreamWriter.close();
			outputStreamWriter = null;
			
            FTPUploader fTPUploader = new FTPUploader(
            		serverAddress, 
            		port,
            		user,
            		password,
            		remoteDir);
            fTPUploader.setUploadWithTemporaryName(false);
            // The file is uploaded under its local name without the directory part, if the
            // uploader uses the File's name.
            fTPUploader.uploadFile(smartFile);
            
			log.info(method + "Uploaded file '" + smartFile.getAbsolutePath() + "' with xml to Smart." );
		} catch(FTPException fTPException) {
			String message = "Error when uploading file to TFS.";
			log.error(message, fTPException);
			throw new PostalServiceOrderTechnicalException(fTPException, message, PostalServiceOrderTechnicalError.INTERNAL_ERROR);
		} catch (IOException ioException) {
			String message = "Error when generating file to send to TFS.";
			log.error(message, ioException);
			throw new PostalServiceOrderTechnicalException(ioException, message, PostalServiceOrderTechnicalError.INTERNAL_ERROR);
		} finally {
			// The finally block closes the writer only if an exception left it open. A close
			// failure there is swallowed so that it cannot replace the exception already being
			// thrown.
			try {
				if (outputStreamWriter != null) {
					outputStreamWriter.close();
				}
			} catch(Throwable thr) {
				// do nothing: best effort.
			}
		}
    }
    
    
    /**
     * Create xml with header from specified postalServiceOrder.
     * @param postalServiceOrder
     * @param sender
     * @param thisHappensNext
     * @param orderNumber
     * @param msgType    				- null ej tillåtet
     * @param snd    					- null ej tillåtet
     * @param rec    					- null ej tillåtet
     * @throws PostalServiceOrderTechnicalException 
     */
    private String createXmlInclHeader(PostalServiceOrder postalServiceOrder,  String sender,
    									  String thisHappensNext, String encoding, String orderNumber, 
    									  boolean isRegisteredCustomer, String msgType, String snd, String rec) throws UnsupportedEncodingException, PostalServiceOrderTechnicalException {
    	// Logs the whole order and the finished XML at info level, so each send leaves the full
    	// document in the log.
    	String method = "createXmlInclHeader: ";
    	log.info(method + "Input:"
    				+ "\n  postalServiceOrder = '" + Utils.toString(true, postalServiceOrder) +"'"
    				+ "\n  sender = '" + sender +"'"
    				+ "\n  thisHappensNext = '" + thisHappensNext +"'");
    	
    	// Any validation exception from createXML stops the call here, before a header or file is
    	// produced.
    	Node notNode = createXML(postalServiceOrder, sender,
    			thisHappensNext, encoding,  orderNumber, isRegisteredCustomer);
    	
    	// With the defaults the header is <?POSTEN SND="MEAB_OPS_MTUBEKR_TST"
    	// REC="MEAB_OPS_MTUBEKR_TST" MSGTYPE="MTUBEKR"?>. The values are inserted exactly as
    	// given.
    	String header = "<?POSTEN SND=\"" + snd + "\" REC=\"" + rec + "\" MSGTYPE=\"" + msgType + "\"?>";
    	String[] headers = new String[]{header};
    	// The encoding given here is the one the configuration supplies. sendSmartMailToTFS later
    	// writes the file with the same value.
    	String xmlDoc =	DOMUtils.node2String(notNode, headers, true, encoding);
    	
    	log.info(method + "Created XML doc:\n" + xmlDoc);
    	
    	return xmlDoc;
    }
    
    
    /**
     * Create xml part for specified postalServiceOrder.
     * @param postalServiceOrder  		- null ej tillåtet
     * @param sender					- null ej tillåtet
     * @param thisHappensNext			- null tillåtet
     * @param encoding					- null ej tillåtet
     * @param orderNumber				- null tillåtet
     * @param isRegisteredCustomer 
     * @throws PostalServiceOrderTechnicalException 
     */
    private Node createXML(PostalServiceOrder postalServiceOrder, String sender,
						   String thisHappensNext, String encoding,  String orderNumber, boolean isRegisteredCustomer) throws PostalServiceOrderTechnicalException {
    	
    	// The checks run in this order: postal service type, customer, contact person, receiver
    	// email. The first one that fails determines the message. createAttributeTypes repeats the
    	// type and customer checks and adds one for the service config.
    	Customer customer = postalServiceOrder.getCustomer();
    	PostalServiceType postalServiceType = postalServiceOrder.getPostalServiceType();
    	if (postalServiceType == null) {
    		String message = "Illegal input.  postalServiceType can NOT be null.";
			log.error(message);
			throw new PostalServiceOrderTechnicalException(null, message, PostalServiceOrderTechnicalError.INCONSISTENCY_ERROR);
    	}
    	if (customer == null) {
    		String message = "Illegal input.  customer can NOT be null.";
			log.error(message);
			throw new PostalServiceOrderTechnicalException(null, message, PostalServiceOrderTechnicalError.INCONSISTENCY_ERROR);
    	}
    	ContactPerson contactPerson = customer.getContactPerson();
    	if (contactPerson == null) {
    		String message = "Illegal input.  contactPerson can NOT be null.";
			log.error(message);
			throw new PostalServiceOrderTechnicalException(null, message, PostalServiceOrderTechnicalError.INCONSISTENCY_ERROR);
    	}
    	String receiver = contactPerson.getEmail();
    	// Only null or zero length counts as empty, so an email of a single space passes this
    	// check.
    	if (empty(receiver)) {
    		String message = "Illegal input.  receiver can NOT be empty.";
			log.error(message);
			throw new PostalServiceOrderTechnicalException(null, message, PostalServiceOrderTechnicalError.INCONSISTENCY_ERROR);
    	}

		// The character encoding option is set on the document. The serialisation in
		// createXmlInclHeader gets the same encoding again.
		XmlOptions xmlOptions = new XmlOptions();
		xmlOptions.setCharacterEncoding(encoding);
		xmlOptions.setUseDefaultNamespace();
		
		NotificationsDocument notificationsDocument  = NotificationsDocument.Factory.newInstance(xmlOptions);
		NotificationsType notificationsType = notificationsDocument.addNewNotifications();
		NotificationType notificationType = notificationsType.addNewNotification();
		// The notification always has type "SMTP" and a layout of type "0". The layout text is the
		// postal service type's smart name, which is also written as the postalServiceType
		// attribute.
		notificationType.setType("SMTP");
		LayoutType layoutType = LayoutType.Factory.newInstance();
		layoutType.setType("0");
		layoutType.setStringValue(postalServiceType.getSmartName());
		notificationType.setLayout(layoutType);
		
		// There are always two parties, receiver first and sender second. The receiver is the
		// contact person's email, and the sender is the value passed in.
		List<PartyType> partyTypes = new ArrayList<PartyType>();
		PartyType partyType = PartyType.Factory.newInstance();
		partyType.setType("receiver");
		partyType.setMail(receiver);
		partyTypes.add(partyType);
		partyType = PartyType.Factory.newInstance();
		partyType.setType("sender");
		partyType.setMail(sender);
		partyTypes.add(partyType);
		notificationType.setPartyArray(partyTypes.toArray(new PartyType[0]));

		// createAttributeTypes leaves out each attribute whose value is null or empty, so the
		// attribute list varies from order to order.
		List<AttributeType> attributeTypes = createAttributeTypes(postalServiceOrder, thisHappensNext, orderNumber, isRegisteredCustomer);
		AttributesType attributesType = AttributesType.Factory.newInstance();
		attributesType.setAttributeArray(attributeTypes.toArray(new AttributeType[0]));
		notificationType.setAttributes(attributesType);
		
		// An empty attachments element is always added.
		AttachmentsType attachmentsType = AttachmentsType.Factory.newInstance();
		notificationType.setAttachments(attachmentsType);
		// The document's DOM node is returned, not the notification element, so the serialised
		// output starts at the notifications root.
		Node notNode = notificationsDocument.getDomNode(); 

		return notNode;
    }
    
    
    /**
     * Create all the attribute types (attribute name and value).
     * @param postalServiceOrder
     * @param thisHappensNext
     * @param orderNumber
     * @param isRegisteredCustomer 
     * @throws PostalServiceOrderTechnicalException 
     */
    private List<AttributeType> createAttributeTypes(PostalServiceOrder postalServiceOrder,
    												 String thisHappensNext, String orderNumber, boolean isRegisteredCustomer) throws PostalServiceOrderTechnicalException {
    	// The list follows a fixed order: service data, prices, addresses, additional services,
    	// customer, then thisHappensNext. A null order gives an empty list, although the callers
    	// shown never pass one.
    	List<AttributeType> attributeTypes = new ArrayList<AttributeType>();
    	if (postalServiceOrder != null) {
        	PostalServiceType postalServiceType = postalServiceOrder.getPostalServiceType();
        	if (postalServiceType == null) {
        		String message = "Illegal input.  postalServiceType can NOT be null.";
    			log.error(message);
    			throw new PostalServiceOrderTechnicalException(null, message, PostalServiceOrderTechnicalError.INCONSISTENCY_ERROR);
        	}
        	ServiceConfig serviceConfig = postalServiceOrder.getServiceConfig();
        	if (serviceConfig == null) {
        		String message = "Illegal input.  serviceConfig can NOT be null.";
    			log.error(message);
    			throw new PostalServiceOrderTechnicalException(null, message, PostalServiceOrderTechnicalError.INCONSISTENCY_ERROR);
        	}
        	Customer customer = postalServiceOrder.getCustomer();
        	if (customer == null) {
        		String message = "Illegal input.  customer can NOT be null.";
    			log.error(message);
    			throw new PostalServiceOrderTechnicalException(null, message, PostalServiceOrderTechnicalError.INCONSISTENCY_ERROR);
        	}
        	
        	appendAttributeTypeNameAndValue("postalServiceType", postalServiceType.getSmartName(), attributeTypes);
        	// The "OPS-" prefix is added unconditionally. A null orderNumber therefore gives the
        	// value "OPS-null" instead of dropping the attribute.
        	appendAttributeTypeNameAndValue("orderNumber", "OPS-" + orderNumber, attributeTypes);
            String pricePeriod = null;
			// pricePeriod stays null when there is no period. That also removes every
			// additionalServiceNNPriceType attribute further down.
			if (serviceConfig.getPeriod() != null) {
                appendAttributeTypeNameAndValue("configInterval", serviceConfig.getPeriod().getDisplayName(), attributeTypes);
                pricePeriod = serviceConfig.getPeriod().getPricePeriod();
        		appendAttributeTypeNameAndValue("priceType", pricePeriod, attributeTypes);
            }
            appendAttributeTypeNameAndValue("configPrefferedTime", serviceConfig.getPreferredTimeOfDay(), attributeTypes);
            appendAttributeTypeNameAndValue("priceCompanyCode", serviceConfig.getSapCompanyCode(), attributeTypes);
            // priceItemName is taken from the config's web text, not from its SAP item name.
            appendAttributeTypeNameAndValue("priceItemName", serviceConfig.getWebText(), attributeTypes);
            appendAttributeTypeNameAndValue("priceItemNo", serviceConfig.getSapItemNo(), attributeTypes);

            	// serviceConfig.totalPrice
            Price serviceTotalPrice = serviceConfig.getTotalPrice();
            if (serviceTotalPrice != null) {
            	// Prices are formatted with two decimals and a '.' separator. A null price gives
            	// null, and that attribute is skipped.
            	appendAttributeTypeNameAndValue("priceInclVat", getDoubleWithTwoDecimals(serviceTotalPrice.getPriceInclVAT()), attributeTypes);
            	appendAttributeTypeNameAndValue("priceExclVat", getDoubleWithTwoDecimals(serviceTotalPrice.getPriceExclVAT()), attributeTypes);
            	if ((serviceTotalPrice.getPriceInclVAT() != null)
            			&& (serviceTotalPrice.getPriceExclVAT() != null)){
                    // VAT is taken as the difference between the two prices, not from the vat
                    // field. For 12.00 and 10.00, both pricePriceVAT and vat become "2.00".
                    Double vatPrice = serviceTotalPrice.getPriceInclVAT() - serviceTotalPrice.getPriceExclVAT();
                	appendAttributeTypeNameAndValue("pricePriceVAT", getDoubleWithTwoDecimals(vatPrice), attributeTypes);	
                	appendAttributeTypeNameAndValue("vat", getDoubleWithTwoDecimals(vatPrice), attributeTypes);	
            	}
            	// The vat and the count are written through toString, without the two-decimal
            	// format.
            	appendAttributeTypeNameAndValue("priceVat", serviceTotalPrice.getVat(), attributeTypes);
            	appendAttributeTypeNameAndValue("priceCount", serviceTotalPrice.getCounts(), attributeTypes);
            	appendAttributeTypeNameAndValue("priceUnitPrice", getDoubleWithTwoDecimals(serviceTotalPrice.getUnitPrice()), attributeTypes);
            }
            	// serviceConfig.basePrice
            Price baseServicePrice = serviceConfig.getBaseServicePrice() ;
            if (baseServicePrice != null) {
            	// Only the base price excluding VAT is written, as pricePrice. The other base
            	// price fields are not used.
            	appendAttributeTypeNameAndValue("pricePrice", getDoubleWithTwoDecimals(baseServicePrice.getPriceExclVAT()), attributeTypes);	
            }            
            // A null start date is returned as null by the formatter, so configStartDate is left
            // out.
            appendAttributeTypeNameAndValue("configStartDate", getDateAsStringyyyymmdd(serviceConfig.getStartDate()), attributeTypes);
            appendAttributeTypeNameAndValue("configBaseServiceCode", serviceConfig.getPvtBaseServiceId(), attributeTypes);

            // Only DELIVERY and PICKUP write a service address, under different attribute names.
            // For any other type no service address attributes are written.
            if (PostalServiceType.DELIVERY == postalServiceOrder.getPostalServiceType()) {
            	Address deliveryAddress = serviceConfig.getServiceAddress();
            	if (deliveryAddress != null) {
                	appendAttributeTypeNameAndValue("configDeliveryStreet", deliveryAddress.getStreet(), attributeTypes);
                	appendAttributeTypeNameAndValue("configDeliveryZipCode",deliveryAddress.getZipCode(), attributeTypes);
                	appendAttributeTypeNameAndValue("configDeliveryCity", deliveryAddress.getCity(), attributeTypes);
            	}
            } else if (PostalServiceType.PICKUP == postalServiceOrder.getPostalServiceType()) {
            	Address pickupAddress = serviceConfig.getServiceAddress();
            	if (pickupAddress != null) {
                	appendAttributeTypeNameAndValue("configPickupStreet", pickupAddress.getStreet(), attributeTypes);
                	appendAttributeTypeNameAndValue("configPickupZipCode",pickupAddress.getZipCode(), attributeTypes);
                	appendAttributeTypeNameAndValue("configPickupCity", pickupAddress.getCity(), attributeTypes);
            	}
            }
            
            	// add additionalServices
            List<AdditionalService> additionalServices = serviceConfig.getAdditionalServices();
            // The index starts at 1 and counts every service in the list, including those without
            // a price. The attribute numbers are therefore consecutive list positions.
            int index = 1;
            if (additionalServices != null) {
            	for (AdditionalService additionalService : additionalServices ) {
            		// Gives at least two digits: 1 becomes "01", 12 stays "12", and 100 becomes
            		// "100". The names read additionalService01ServiceCode,
            		// additionalService02ServiceCode, and so on.
            		String indexAsString = getIntegerWithAtLeastTwoPos(index);
                	appendAttributeTypeNameAndValue("additionalService" + indexAsString + "ServiceCode", additionalService.getPvtServiceId(), attributeTypes);
                	appendAttributeTypeNameAndValue("additionalService" + indexAsString + "PriceItemName", additionalService.getWebText(), attributeTypes);
                	appendAttributeTypeNameAndValue("additionalService" + indexAsString + "PriceItemNo", additionalService.getSapItemNo(), attributeTypes);
                	// Every additional service uses the price type of the main service config's
                	// period.
                	appendAttributeTypeNameAndValue("additionalService" + indexAsString + "PriceType", pricePeriod, attributeTypes);
                    Price additionalServicePrice = additionalService.getPrice();
                    if (additionalServicePrice != null) {
                    	appendAttributeTypeNameAndValue("additionalService" + indexAsString + "PriceCount", additionalServicePrice.getCounts(), attributeTypes);
                    	appendAttributeTypeNameAndValue("additionalService" + indexAsString + "PricePrice", getDoubleWithTwoDecimals(additionalServicePrice.getPriceExclVAT()), attributeTypes);
                        // As with the total price, the VAT amount is the difference between the
                        // prices including and excluding VAT. For 142 and 125 this gives "17.00"
                        // for both PricePriceVAT and vat.
                        if ((additionalServicePrice.getPriceInclVAT() != null)
                        		&& (additionalServicePrice.getPriceExclVAT() != null)) {
                            Double vatPrice = additionalServicePrice.getPriceInclVAT() - additionalServicePrice.getPriceExclVAT();
                        	appendAttributeTypeNameAndValue("additionalService" + indexAsString + "PricePriceVAT", getDoubleWithTwoDecimals(vatPrice), attributeTypes);
                        	appendAttributeTypeNameAndValue("additionalService" + indexAsString + "vat", getDoubleWithTwoDecimals(vatPrice), attributeTypes);
                        }
                    	appendAttributeTypeNameAndValue("additionalService" + indexAsString + "PriceUnitPrice", getDoubleWithTwoDecimals(additionalServicePrice.getUnitPrice()), attributeTypes);
                    	appendAttributeTypeNameAndValue("additionalService" + indexAsString + "PriceVat", additionalServicePrice.getVat(), attributeTypes);
                    }
                    index = index + 1;
            	}
            }
            // add customer
            appendAttributeTypeNameAndValue("customerOrganizationNumber", customer.getOrganizationNumber(), attributeTypes);
            appendAttributeTypeNameAndValue("customerOrganizationName", customer.getOrganizationName(), attributeTypes);
            appendAttributeTypeNameAndValue("customerInvoiceOrganizationName", customer.getInvoiceOrganizationName(), attributeTypes);
            appendAttributeTypeNameAndValue("customerInvoiceAddressType", customer.getInvoiceAddressType(), attributeTypes);
            appendAttributeTypeNameAndValue("customerInvoiceRef", customer.getInvoiceRef(), attributeTypes);
            appendAttributeTypeNameAndValue("customerAuthorizedSignatory", customer.getAuthorizedSignatory(), attributeTypes);
            // The flag is written as "ja" or "Nej". Because the boolean is autoboxed, it is never
            // null here.
            appendAttributeTypeNameAndValue("customerRegisteredCustomer", booleanToJaNej(isRegisteredCustomer), attributeTypes);
            // The customer number goes through the Object overload, so a null value leaves the
            // attribute out.
            appendAttributeTypeNameAndValue("customerCustomerNumber", customer.getCustomerNumber(), attributeTypes);
            	// visitor (customer) address
            Address customerAddress = customer.getVisitorAddress();
            if (customerAddress != null) {
            	appendAttributeTypeNameAndValue("customerStreet", customerAddress.getStreet(), attributeTypes);
            	appendAttributeTypeNameAndValue("customerZipCode", customerAddress.getZipCode(), attributeTypes);
            	appendAttributeTypeNameAndValue("customerCity", customerAddress.getCity(), attributeTypes);
            }
            	// invoice address
            Address invoiceAddress = customer.getInvoiceAddress();
            if (invoiceAddress != null) {
            	appendAttributeTypeNameAndValue("customerInvoiceStreet", invoiceAddress.getStreet(), attributeTypes);
            	appendAttributeTypeNameAndValue("customerInvoiceZipCode", invoiceAddress.getZipCode(), attributeTypes);
            	appendAttributeTypeNameAndValue("customerInvoiceCity", invoiceAddress.getCity(), attributeTypes);
            }
            
            	// contact person
            ContactPerson contactPerson = customer.getContactPerson();
            // The contact person was already required by createXML, so this check always passes on
            // the send path. The email appears both as the receiver party and as
            // customerContact1Email.
            if (contactPerson != null) {
            	appendAttributeTypeNameAndValue("customerContact1FirstName", contactPerson.getFirstName(), attributeTypes);
            	appendAttributeTypeNameAndValue("customerContact1LastName", contactPerson.getLastName(), attributeTypes);
            	appendAttributeTypeNameAndValue("customerContact1PhoneNumber", contactPerson.getPhoneNumber(), attributeTypes);
            	appendAttributeTypeNameAndValue("customerContact1Email", contactPerson.getEmail(), attributeTypes);
            }
            
            // A null or empty thisHappensNext is left out, since every value passes through the
            // empty check.
            appendAttributeTypeNameAndValue("thisHappensNext", thisHappensNext, attributeTypes);
    	}
    	return attributeTypes;
    }
    
    
    /**
     * Convert boolean to String ("ja" | "Nej")
     * @param value				- boolean value to convert to String
     * @return					- "ja" if value is true, otherwise return "Nej"
     */
    private static String booleanToJaNej(Boolean value) {
    	// Both null and false give "Nej". Only true gives "ja", in lower case.
    	String strValue;
    	if ((value == null) || (value == false)) {
    		strValue = "Nej";
    	} else {
    		strValue = "ja";
    	}
        return strValue;
    }
    
    
    /**
     * Append AttributeType name and objectValue to list of attributeTypes.
     * If objectValue = null, no AttributeType will be appended to list.
     * 
     * @param name			- null ej tillåtet.
     * @param objectValue	- null tillåtet.
     * @param attributeTypes name och value appended to this list.
     */
    private void appendAttributeTypeNameAndValue(String name, Object objectValue, List<AttributeType> attributeTypes) {
    	// Converts a non-null value with toString and hands it to the String overload. That
    	// overload then also drops a value whose text is empty.
    	if (objectValue != null) {
    		appendAttributeTypeNameAndValue(name, objectValue.toString(), attributeTypes);
    	}
    }

    
    /**
     * Append AttributeType name and value to list of attributeTypes.
     * If value is null or empty, no AttributeType will be appended to list.
     * 
     * @param name			- null ej tillåtet.
     * @param value			- null tillåtet.
     * @param attributeTypes name och value appended to this list.
     */
    private void appendAttributeTypeNameAndValue(String name, String value, List<AttributeType> attributeTypes) {
    	// A null or zero-length value adds nothing, so a caller never has to check before
    	// appending. Duplicate names are not detected and are added again.
    	if (!empty(value)) {
        	AttributeType attributeType = AttributeType.Factory.newInstance();
        	attributeType.setName(name);
        	attributeType.setValue(value);
        	attributeTypes.add(attributeType);
    	}
    }

    
    /** SimpleDateFormat for formatting a date as a yyyyMMddHHmmss String. */
    private static SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Get current time as a String. </br>
     * Format: yyyyMMddHHmmss 
     * @return String with current time.
     */
    private static synchronized String getTimestamp() {
    	// The timestamp has second precision. File names made in the same second and on the same
    	// thread differ only by the file counter.
    	return df.format(new Date());
    }
    
    
    /** SimpleDateFormat for formatting a date as a yyyy-MM-dd String. */
    private static SimpleDateFormat dfyyyymmdd = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Convert date into String.
     * @param 		date   - null tillåtet
     * @return		- null om date = null Annars dateen som en string på formatet yyyy-MM-dd
     */
    private static synchronized String getDateAsStringyyyymmdd(Date date) {
    	// Returns null for a null date, which lets the caller's null check skip the attribute.
    	if (date == null) {
    		return null;
    	} else {
    		return dfyyyymmdd.format(date);
    	}
    }

    
    /** For mapping xxx (0...xxx) into String value with at least two positions. */
    private static DecimalFormat decimalFormatAtLeastTwoPos = new DecimalFormat( "00" );
    /**
     * Convert integer value into String with at least two positions. </br>
     * <li>0 -> 00</li><li>1 -> 01</li><li>10 -> 10</li><li>12 -> 12</li>
     */
    private static synchronized String getIntegerWithAtLeastTwoPos(long i) {
    	// The "00" pattern pads with a leading zero up to two digits and never cuts off longer
    	// numbers.
    	return decimalFormatAtLeastTwoPos.format(i);
    }
    
    
    /** For mapping doubles into decimal value with two decimals */
    private static DecimalFormat decimalFormatTwoDecimals = new DecimalFormat("#.00");
    static {
        // The locale's symbols are taken, but the decimal separator is forced to '.'. This way a
        // locale that uses a comma still gives "12.23". The pattern has no grouping, so no
        // thousands separator appears.
        DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance();
        dfs.setDecimalSeparator('.');
        decimalFormatTwoDecimals.setDecimalFormatSymbols(dfs);                  
    }
    /**
     * Convert doubles into decimal value with two decimals. </br>
     * <li>1d -> 1.00</li><li>10d -> 10.00</li><li>12.234d -> 12.23</li>
     */
    private static synchronized String getDoubleWithTwoDecimals(Double d) {
    	// The "#.00" pattern always gives two decimals but no leading zero, so 0.5 becomes ".50".
    	// DecimalFormat's default rounding is HALF_EVEN.
    	if (d == null) {
    		return null;
    	} else {
    		return decimalFormatTwoDecimals.format(d);
    	}
    }
    
    private static boolean empty(String s) {
    	// A string of whitespace is not empty under this test.
    	return (s == null) || (s.length() == 0);
    }
}
