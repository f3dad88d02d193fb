package se.brarafen.cisp.directlinkbusinessmanagement.transport.ws;

import java.util.Date;
import java.util.List;

import se.brarafen.cisp.directlinkbusinessmanagement.exception.FailureException;

/**
 * 	This interface provides SOAP web service capabilities for accessing business data, and some operations on that data, for a specific Direct Link Business Management Site. <br>
 *  <br>
 *  All mime types returned from methods of this class are raw (typically XML) data and not encoded with, say, BASE64. <br>
 *  <br>
 *  If problems occur during invocation on methods in this interface for whatever reason, a <code>FailureException</code> will be thrown.
 *  The <code>FailureException</code> holds a public enum <code>se.brarafen.cisp.directlinkbusinessmanagement.exception.FailureException.DlErrorSpec</code>, 
 *  which declares methods for retrieving information regarding error numbers and error messages.  
 */
public interface BusinessManagementEndpoint {
	
	/**
	 * Verifies that the customer can access the site and will also get back a guid used to identify connections.
	 * 
	 * @param siteId
	 * @return - the guid that is used to identify the connection 
	 * @throws FailureException if something goes wrong, like if an invalid site id was supplied.
	 */
	public String connectToSite(String siteId) throws FailureException;
	
	/**
	 * Verifies that the guid used to identify connections is valid and will also extend the session timeout.
	 * If an invalid guid is supplied a fault is returned.
	 * 
	 * @param guidId
	 * @return - the new guid that is used to identify the connection 
	 * @throws FailureException if something goes wrong, like if an invalid guid was supplied.
	 */
	public String connect(String guidId) throws FailureException;
	
	/**
	 * Returns solutions for given site and customer in XML format: <br>
	 * <?xml version="1.0" encoding="UTF-8"?>  <br>
	 *  <solutions>  <br>
  	 *			<solutionGroup>    			<br>
	 *        		<solutionGroupName></solutionGroupName>  <br>
	 *				<solutionGroupHelpTooltip></solutionGroupHelpTooltip>  <br>
	 *				<solution>  <br>
	 *					<solutionId></solutionId>	<br>
	 *					<solutionName></solutionName>	<br>
	 *					<solutionHelpTooltip></solutionHelpTooltip>	 <br>
	 *				</solution> <br>			
	 *			</solutionGroup>  <br>
	 *  </solutions> <br>
	 * 
	 * @param siteId
	 * @param customerId
	 * @return
	 * @throws FailureException if something goes wrong
	 */
	public byte[] getCustomerSolutionList(String siteId, 
			String customerId) throws FailureException;
	
	/**
	 * Adds a preadvice job. The Preadvice job is first saved and then submitted the the webservice.
	 *  
	 * @param siteId The site identifier.
	 * @param customerId The customer identifier.
	 * @param solutionId The identifier on which of the customers solution that will be used.
	 * @param receiverName Name.
	 * @param receiverAddress Address.
	 * @param receiverZipCode Zipcode.
	 * @param receiverCity City.
	 * @param expressDelivery
	 * @param shipperRefernce
	 * @param plannedPickupDate
	 * @param oneOrderBytes The entire ONE-ORDER encoded file as an array of bytes.
	 * @param labelInfoFileBytes 
	 * 		The Optional Labell Information File in PDF or XML formatt
	 * 		Format: (20) DATA ELEMENT "NumberofResiver"
	 * 				(30) DATA ELEMENT "ResiverNr"
	 * 				(40) DATA ELEMENT "CopyInfo"
	 * 				(50) DATA ELEMENT "InfoText1"
	 * 				(60) DATA ELEMENT "InfoText2"
	 * 		Note that NumberofResiver has to match ResiverNr. LabelINfo not in this structure will be disregarded
	 * 
	 * @return A string containing the status of the request. 
	 * @throws FailureException if operation fails, like if site or customer could not be looked up for some reason. 
	 */
	public String addPreadviceJob(String siteId,
			String customerId,
			String solutionId,
			String receiverName,
			String receiverAddress,
			String receiverZipCode,
			String receiverCity,
			boolean expressDelivery,
			String shipperRefernce,
			Date plannedPickupDate,
			byte[] oneOrderBytes,
			byte[] labelInfoFileBytes)
			throws FailureException;
	
	

	/**
	 * A false result means the lookup worked. Lookup problems come back as FailureException, as
	 * for every method here, and not as false.
	 */
	public boolean solutionHasTermsDocument(String siteId, String solutionId, String language)			
		throws FailureException;

	/**
	 * Gets the current datetime of the server.
	 * 
	 * @param siteId
	 * @return
	 * @throws FailureException if operation fails, like site could not be looked up for some reason. 
	 */
	public Date getCurrentServerDateTime(String siteId) throws FailureException;

	/**
	 * Returns customer data in XML format: <br>
	 * <?xml version="1.0" encoding="UTF-8"?><br>
	 * <customers> <br>
  	 *			<customer>    			<br>
	 *        		<customerName></customerName> <br>
	 *				<customerId></customerId>  <br>
	 *				<customerAddress2></customerAddress2>  <br>
	 *				<customerAddress3></customerAddress3>  <br>
	 *				<customerCity></customerCity>  <br>
	 *				<customerPhone></customerPhone>  <br>
	 *				<customerZipCode></customerZipCode> <br>  
	 *			</customer> <br>  
 	 *	</customers> <br>   
	 * 
	 * @param siteId
	 * @param customerId
	 * @return
	 * @throws FailureException if something goes wrong
	 */
	public byte[] getCustomer(String siteId,
			String customerId) throws FailureException;	

	/**
	 * Identifies the caller by clientName, not by siteId like most methods here. Callers must pass
	 * the client name. The bytes are raw data, not BASE64 encoded.
	 */
	public byte[] getHandoverDetailRows(String clientName, 
			String customerId) throws FailureException;


	/**
	 * Like getHandoverDetailRows, this takes clientName rather than siteId. The list comes back as
	 * raw bytes with no encoding applied.
	 */
	public byte[] getInvoiceList(String clientName, 
			String customerId) throws FailureException;


	/**
	 * The job number is passed as a String, the same as siteId and customerId. The result is raw
	 * bytes, as for the other list methods.
	 */
	public byte[] getJobContentRows(String siteId,
			String customerId
			,String jobNbr) throws FailureException;

	
	/**
	 * 
	 * @param siteId
	 * @param customerId
	 * @param invoiceId
	 * @return
	 * @throws FailureException
	 */
	public List<byte[]> getInvoiceDocumentsPdf(String siteId, String customerId, Integer invoiceId) throws FailureException;
	
	/**
	 * @param siteId
	 * @param customerId
	 * @param manifestNbr
	 * @return
	 * @throws FailureException
	 */
	public byte[] getJobManifestPdf(String siteId, 
			String customerId, String manifestNbr) throws FailureException;

	
	/**
	 * Get information about a manifest reference.
	 * 
	 * @param siteId
	 * @param customerId
	 * @param manifestNbr
	 * @return Manifest info in XML (as Byte array?) 
	 * 
	 * XML document format:
	 * There will only be one row.
	 * 		<?xml version="1.0" encoding="UTF-8"?>
	 * 		<manifestInfo>
	 * 			<manifestInfoRow>
	 * 				<manifestIdentifier></manifestIdentifier>
	 * 				<senderIdentifier></senderIdentifier>
	 * 				<senderName></senderName>
	 * 				<senderAddress></senderAddress>
	 * 				<senderAddress2></senderAddress2>
	 * 				<senderAddress3></senderAddress3>
	 * 				<senderZipCode></senderZipCode>
	 * 				<senderZipCity></senderZipCity>
	 * 				<currentNbrOfColis></currentNbrOfColis>
	 * 				<currentNbrOfItems></currentNbrOfItems>
	 * 				<previousWeightInGrams></previousWeightInGrams>
	 * 				<currentWeightInGrams></currentWeightInGrams>
	 * 				<totalWeightInGrams></totalWeightInGrams>
	 * 				<packingDate></packingDate>
	 * 				<onSpotDate></onSpotDate>
	 * 				<dueDate></dueDate>
	 * 				<transactionId></transactionId>
	 * 				<onSpotInfo></onSpotInfo>
	 * 				<statusInfo></statusInfo>
	 * 				<canBeDeleted></canBeDeleted>
	 * 				<shipmentStatus></shipmentStatus>
	 * 				<combinedManiFests></combinedManiFests>
	 * 				<combineWithManifests></combineWithManifests>
	 * 				<totalWeight></totalWeight>
	 * 			</manifestInfoRow>
	 * 		</manifestInfo>
	 * @throws FailureException
	 */
	public byte[] getManifestInfo(String siteId, 
			String customerId, String manifestNbr) throws FailureException;

	
	/**
	 * @param siteId
	 * @param customerId
	 * @return
	 * @throws FailureException
	 */
	public byte[] getOpenInvoicesList(String siteId,
			String customerId) throws FailureException;

	
	/**
	 * @param siteId
	 * @param customerId
	 * @param language
	 * @return
	 * @throws FailureException
	 */
	public byte[] getPriceListPdf(String siteId, 
			String customerId, String language) throws FailureException;


	/**
	 * 
	 * @param siteId
	 * @param customerId
	 * @return
	 * @throws FailureException
	 */
	public byte[] getProcessedManifestList(String siteId,					
			String customerId) throws FailureException;

	/**
	 * @param siteId
	 * @param customerId
	 * @return
	 * @throws FailureException
	 */
	public byte[] getReceptacleTypeList(String siteId,
					String customerId) throws FailureException;



	/**
	 * @param siteId
	 * @param customerId
	 * @param language
	 * @return
	 * @throws FailureException
	 */
	public byte[] getCustomerStatementPdf(String siteId,
			String customerId,
			String language) throws FailureException;

	/**
	 * 
	 * @param siteId
	 * @param customerId
	 * @param language
	 * @return
	 * @throws FailureException
	 */
	public byte[] getTermsAndConditionsPdf(String siteId,
			String customerId,
			String language) throws FailureException;


	
	/**
	 * Gets all newsletters for the current user of the current site.
	 * 
	 * @param siteId
	 * @param customerId
	 * @return
	 * @throws FailureException
	 */
	public byte[] getAllNewsletters(String siteId,
			String customerId) throws FailureException;

	/**
	 * Delete the newsletter with the specified id from the site.
	 * 
	 * @param siteId
	 * @param customerId
	 * @param newsletterId
	 * @throws FailureException
	 */
	public void deleteNewsletter(String siteId, 
			String customerId,
			String newsletterId) throws FailureException;
	
	/**
	 * Delete the recipient with the specified id of the current site and current user.
	 * 
	 * @param siteId
	 * @param customerId
	 * @param recipientId
	 * @throws FailureException
	 */
	public void deleteNewsletterRecipient(String siteId,
			String customerId,
			String recipientId) throws FailureException;

	/**
	 * Saves or creates a new Newsletter recipient.
	 * If the recipientId is "0" a new recipient will be created, otherwise an update.
	 * @param siteId
	 * @param customerId
	 * @param recipientId
	 * @param name
	 * @param email
	 * @throws FailureException
	 */
	public void saveNewsletterRecipient(String siteId,
			String customerId,
			String recipientId,
			String name,
			String email) throws FailureException;
	
	/**
	 * Saves or creates a new Newsletter.
	 * If the newsletterId is "0" a new Newsletter will be created, otherwise an update.
	 * @param siteId
	 * @param customerId
	 * @param newsletterId
	 * @param title
	 * @param subject
	 * @param content
	 * @throws FailureException
	 */
	public void saveNewsletter(String siteId,
			String customerId,
			String newsletterId,
			String title,
			String subject,
			String content) throws FailureException;
	
	/**
	 * Create a new Newsletter.
	 * @param siteId
	 * @param customerId
	 * @param title
	 * @param subject
	 * @param content
	 * @throws FailureException
	 */
	public void createNewsletter(String siteId,
			String customerId,
			String title,
			String subject,
			String content) throws FailureException;
	
	
	/**
	 * Send a test mail.
	 * 
	 * @param siteId
	 * @param customerId
	 * @param newsLetterId
	 * @return
	 * @throws FailureException
	 */
	public boolean testSendNewsletter(String siteId,
			String customerId,
			String newsLetterId) throws FailureException;
	
	/**
	 * Then the actual send happens.
	 * 
	 * @param siteId
	 * @param customerId
	 * @param newsLetterId
	 * @return
	 * @throws FailureException
	 */
	public boolean sendNewsletter(String siteId,
			String customerId,
			String newsLetterId) throws FailureException;
	
	
	/**
	 * Save and Test send a Newsletter.
	 * 
	 * @param siteId
	 * @param customerId
	 * @param newsletterId
	 * @param title
	 * @param subject
	 * @param content
	 * @return
	 * @throws FailureException
	 */
	public boolean saveAndTestSendNewsletter(String siteId,
			String customerId,
			String newsletterId,
			String title,
			String subject,
			String content) throws FailureException;
	
	
	/**
	 * Save and Send a Newsletter.
	 * 
	 * @param siteId
	 * @param customerId
	 * @param newsletterId
	 * @param title
	 * @param subject
	 * @param content
	 * @return
	 * @throws FailureException
	 */
	public boolean saveAndSendNewsletter(String siteId,
			String customerId,
			String newsletterId,
			String title,
			String subject,
			String content) throws FailureException;
	
	
	/**
	 * The text is fetched per language. Any lookup failure is thrown as FailureException rather
	 * than returned as an empty text.
	 */
	public String getWebInvitationalText(String siteId, 
			String customerId, 
			String language) throws FailureException;
	
	/**
	 * Unlike getWebInvitationalText, this takes no language parameter. Only siteId, customerId and
	 * the text itself are passed.
	 */
	public void saveWebInvitationalText(String siteId,
			String customerId,
			String webInvText) throws FailureException;
	
	/**
	 * Recipients are passed as an array of addresses. Compare sendInterestForm, which takes one
	 * comma-separated string. Failures are thrown, not only reported through the boolean.
	 */
	public boolean sendWebInvitation(String siteId,
			String customerId,
			String lanugage,
			String[] emailAdresses) throws FailureException;
	
	/**
	 * Takes no customerId. All addresses go in one comma-separated string, so a caller holding an
	 * array must join it first.
	 */
	public boolean sendInterestForm(String siteId,
			String commaSeparatedEmailAddresses) throws FailureException;
	
	/**
	 * Both the date and the wanted format type are passed as strings. A failure is thrown as
	 * FailureException rather than returned as a string.
	 */
	public String getDateFormat(String dateString, 
			String formatType) throws FailureException;
}
