/*
 * Builds a postal service order email with a filled-in Word document attached, then sends it
 * through the injected mail service. The method first collects order, customer and contact details
 * into an HTML summary for the body. It then loads a Word template from the classpath, ticks a
 * checkbox for registered customers, and fills the template's placeholders from a key-value map.
 * It saves the result as a .docx attachment. Only after that are the subject built and the mail
 * sent, so any failure while building the document is logged and rethrown as
 * PostalServiceOrderInternalFunctionalException and no mail goes out.
 */
package se.brarafen.cisp.postalserviceorderhandling.business;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.activation.DataSource;
import javax.activation.MimetypesFileTypeMap;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;
import org.docx4j.XmlUtils;
import org.docx4j.openpackaging.exceptions.Docx4JException;
import org.docx4j.openpackaging.exceptions.InvalidFormatException;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.docx4j.openpackaging.parts.WordprocessingML.MainDocumentPart;
import org.docx4j.wml.BooleanDefaultTrue;

import se.brarafen.cisp.postalserviceorderhandling.domain.entity.AdditionalService;
import se.brarafen.cisp.postalserviceorderhandling.domain.entity.ContactPerson;
import se.brarafen.cisp.postalserviceorderhandling.domain.entity.Customer;
import se.brarafen.cisp.postalserviceorderhandling.domain.entity.PostalServiceOrder;
import se.brarafen.cisp.postalserviceorderhandling.domain.entity.ServiceConfig;
import se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.InvoiceAddressType;
import se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.PostalServiceType;
import se.brarafen.cisp.postalserviceorderhandling.exception.InternalFunctionalErrorStatus;
import se.brarafen.cisp.postalserviceorderhandling.exception.PostalServiceOrderInternalFunctionalException;
import se.brarafen.cisp.postalserviceorderhandling.util.DateUtil;
import se.brarafen.cisp.postalserviceorderhandling.util.StringUtil;
import se.brarafen.service.mail.api.MailBodyContent;
import se.brarafen.service.mail.api.MailServiceException;
import se.brarafen.service.mail.business.MailServiceRemoteI;
import se.brarafen.utils.ByteDataSource;

/**
 * Skickar orders per mail
 */
public class MailSender {

	/**
	 * Set once in the constructor and called once per order, at the very end of
	 * sendPostalServiceOrderMail, after body, attachment and subject are ready.
	 */
	private final MailServiceRemoteI mailService;
	
	private static final Logger log = Logger.getLogger(MailSender.class);
	
	/**
	 * Prefixed to the order number in the mail body, the attachment file name and the orderNumber
	 * placeholder, so order number 123 appears as OPS_123 in all of them.
	 */
	private static final String OPS_PREFIX = "OPS_";
	
	public MailSender(MailServiceRemoteI mailService) {
		this.mailService = mailService;
	}
	
	/**
	 * Den riktiga implementationen skickar email
	 * 
	 * @see se.brarafen.cisp.postalserviceorderhandling.domain.entity.PostalServiceOrder
	 * 
	 * @param postalServiceOrder
	 * @param isRegisteredCustomer 
	 * @param recipients
	 * @throws PostalServiceOrderInternalFunctionalException 
	 */
	public void sendPostalServiceOrderMail(PostalServiceOrder postalServiceOrder, boolean isRegisteredCustomer, List<String> recipients) throws PostalServiceOrderInternalFunctionalException {
		// Put into the document in place of any amount, for the main service and for each priced
		// additional service; no numeric price is ever written.
		String PRICE_TEXT = "Enligt vid var tid g\u00e4llande prislista";
		
		String sender = "ops@mailer.example";
		String subject = "";
		// Relative path, so the file is created in the working directory; its name, e.g.
		// OPS_Order_123.docx, also becomes the attachment name, and a null order number yields
		// "null" in the name through string concatenation.
		File file = new File(OPS_PREFIX + "Order_" + postalServiceOrder.getOrderNumber() + ".docx");
		String type = "";
		// These start as empty strings so the body and the placeholder map get empty text, not
		// null, when the order has no customer or contact person.
		String organizationNumber = "";
		String organizationName = "";
		String customerNumber = ""; 
		String authorizedSignatory = "";
		String companyZipCode = "";
		
		String contactPerson1FirstName = "";
		String contactPerson1LastName = "";
		String contactPerson1Telephone = "";
		String invoiceRef = "";
		ServiceConfig serviceConfig = postalServiceOrder.getServiceConfig();
		Date startDate = null;
		if(serviceConfig != null){
			startDate = serviceConfig.getStartDate();
		}
		Customer customer = null;
		// Filled with exactly one entry each once the document is saved, and passed to sendMail as
		// parallel arrays of data sources and names.
		List<DataSource> fileContentArray = new ArrayList<DataSource>();
		List<String> attachmentFileNames = new ArrayList<String>();
		
		// The HTML body uses <br> between lines; customer-entered values are HTML-escaped before
		// appending.
		StringBuffer sb = new StringBuffer();
		
		if(postalServiceOrder.getPostalServiceType() != null){
			type = postalServiceOrder.getPostalServiceType().getCustomerAssignmentName();
		}
		// If the order has no postal service type, the label is printed with an empty value.
		sb.append("Best\u00e4llningstyp: " + type + "<br>");
		String orderNumber = StringUtil.notNull(postalServiceOrder.getOrderNumber());
		sb.append("Ordernummer: " + OPS_PREFIX + orderNumber + "<br>");
		sb.append("Startdatum: " + StringUtil.notNull(DateUtil.getDate(startDate)) + "<br>");
		if(postalServiceOrder.getCustomer() != null){
			customer = postalServiceOrder.getCustomer();
			organizationName = StringUtil.notNull(customer.getOrganizationName());
			organizationNumber = StringUtil.notNull(customer.getOrganizationNumber());
			customerNumber = StringUtil.notNull(customer.getCustomerNumber());
			invoiceRef = StringUtil.notNull(customer.getInvoiceRef());
			authorizedSignatory = StringUtil.notNull(customer.getAuthorizedSignatory());
			sb.append("F\u00f6retagsnamn: " + StringEscapeUtils.escapeHtml(organizationName) + "<br>");
			if(customer.getContactPerson() != null){
				contactPerson1FirstName = StringUtil.notNull(customer.getContactPerson().getFirstName());
				contactPerson1LastName = StringUtil.notNull(customer.getContactPerson().getLastName());
				sb.append("Kontaktperson: " + StringEscapeUtils.escapeHtml(contactPerson1FirstName) + " " + StringEscapeUtils.escapeHtml(contactPerson1LastName) + "<br>");
				contactPerson1Telephone = StringUtil.notNull(customer.getContactPerson().getPhoneNumber());
				sb.append("Telefonnummer: " + StringEscapeUtils.escapeHtml(contactPerson1Telephone) + "<br>");
			}
		}
		
		String body = sb.toString();

		try {
			// The template is read from the classpath root.
			InputStream in = getClass().getResourceAsStream("/kunduppdrag_template.docx");
			File newTemplate = File.createTempFile("kunduppdrag_newtemplate", ".docx");
			// The classpath template is copied to a temporary file because load takes a File.
			// Each call gets its own file, which is removed once loaded.
			FileUtils.copyInputStreamToFile(in, newTemplate);
			WordprocessingMLPackage wordMLPackage = WordprocessingMLPackage.load(newTemplate);
			newTemplate.delete();
			MainDocumentPart documentPart = wordMLPackage.getMainDocumentPart();
		
			//Lägg till vald checkbox
			String xpath = null;
			// Selects checkbox form fields whose cb_type attribute is SAP; the query only runs for
			// registered customers.
			xpath = "//w:checkBox[@cb_type='SAP']";
			
			// We'll get back a List of JAXBElement (in which type is CTFFCheckBox)
	        List<Object> list = new ArrayList<Object>();
            // For unregistered customers the checkboxes stay as they are in the template.
            if( isRegisteredCustomer){
	            if (xpath != null) {
	            	list = documentPart.getJAXBNodesViaXPath(xpath, false);
	    		}
	            
	            for (Object object : list) {
	            	
	                // XPath results come back wrapped in JAXBElement, so they must be unwrapped
	                // before the type check.
	                Object obj = XmlUtils.unwrap(object);
	                if (obj instanceof org.docx4j.wml.CTFFCheckBox) {
	            		org.docx4j.wml.CTFFCheckBox checkBox = (org.docx4j.wml.CTFFCheckBox)obj;
	            		// A BooleanDefaultTrue with val true marks the checkbox as ticked in the
	            		// saved document.
	            		BooleanDefaultTrue bdt = new BooleanDefaultTrue();
	            		bdt.setVal(true);
	            		checkBox.setChecked(bdt);
	                }
	            }
            }
			org.docx4j.wml.Document wmlDocumentEl = documentPart.getJaxbElement();
	
			// The document is marshalled to a string so unmarshallFromTemplate can substitute the
			// ${key} placeholders; values go into raw XML, which is why free-text values are
			// XML-escaped first.
			String xml = XmlUtils.marshaltoString(wmlDocumentEl, true);	
			HashMap<String, String> mappings = new HashMap<String, String>();
			
			mappings.put("postalServiceTypeName", type);
			mappings.put("customerAssignmentText", StringUtil.notNull(StringEscapeUtils.escapeXml(postalServiceOrder.getCustomerassignmentText())));
			mappings.put("organizationName", StringUtil.notNull(StringEscapeUtils.escapeXml(organizationName)));
			mappings.put("organizationNumber", organizationNumber);
			mappings.put("customerNumber", customerNumber);
			mappings.put("startDate", DateUtil.getDate(startDate));
			//Om pris finns: PRICE_TEXT annars ""
			mappings.put("price", serviceConfig != null && serviceConfig.getTotalPrice().getPriceInclVAT() != null ? PRICE_TEXT : "");
			mappings.put("articleId", StringUtil.notNull(serviceConfig != null ? serviceConfig.getSapItemNo() : null));
			mappings.put("postBoxId", StringUtil.notNull(serviceConfig != null ? serviceConfig.getPostboxId() : null));
			mappings.put("postBoxAddress", StringUtil.notNull(serviceConfig != null ? serviceConfig.getPostboxZipcode() : null));
			
			//Inhämta eventuella tilläggstjänster som finns
			if(serviceConfig != null && serviceConfig.getAdditionalServices() != null){
				// Each additional service at index i fills three numbered keys: serviceCodeName i,
				// additionalPrice i and articleId i.
				for(int i=0; i < serviceConfig.getAdditionalServices().size(); i++){
					AdditionalService additionalService = serviceConfig.getAdditionalServices().get(i);
					String preferredTime = ""; //Sätts endast om det finns en preferredTime kopplad till denna AS
					// The preferred time is appended only to the service whose pvt service id
					// equals the config's id for the preferred-time service; for all others the
					// text ends with a single trailing space.
					if(serviceConfig.getPvtServiceIdForAdditionalServiceWithPreferredTimeOfDay() != null && additionalService.getPvtServiceId() != null && serviceConfig.getPvtServiceIdForAdditionalServiceWithPreferredTimeOfDay().equals(additionalService.getPvtServiceId())){
						preferredTime = StringUtil.notNull(serviceConfig.getPreferredTimeOfDay());
					}
					
					mappings.put("serviceCodeName" + i, StringUtil.notNull(additionalService.getCustomerassignmentText()) + " " + preferredTime);
					String price = "";
					// A price of exactly 0, or a missing price, leaves the price slot empty.
					if(additionalService.getPrice() != null && additionalService.getPrice().getPriceInclVAT() != null && additionalService.getPrice().getPriceInclVAT().doubleValue() != 0){ 
						price = PRICE_TEXT; 
					}
					mappings.put("additionalPrice" + i, price);
					mappings.put("articleId" + i, StringUtil.notNull(additionalService.getSapItemNo()));
				}
				
				//Om kunden inte har 9 tilläggstjänster, så tömmer vi ut de andra. Detta görs eftersom vi inte vet hur många kund har vid mail-merge
				int startIndex = 0;
				if(serviceConfig.getAdditionalServices() != null){
					startIndex = serviceConfig.getAdditionalServices().size();
				}
				for(int i=startIndex; i < 9; i++){
					mappings.put("serviceCodeName" + i, "");
					mappings.put("additionalPrice" + i, "");
					mappings.put("articleId" + i, "");
				}
			}else{
				// Without a service config or service list, all nine slots are blanked.
				for(int i=0; i < 9; i++){
					mappings.put("serviceCodeName" + i, "");
					mappings.put("additionalPrice" + i, "");
					mappings.put("articleId" + i, "");
				}
			}
			mappings.put("authorizedSignatory", StringUtil.notNull(StringEscapeUtils.escapeXml(authorizedSignatory)));
			//Företaget
			if(customer != null && customer.getVisitorAddress() != null){
				// companyAddress is only put into the map when the customer has a visitor address.
				mappings.put("companyAddress", StringUtil.notNull(StringEscapeUtils.escapeXml(customer.getVisitorAddress().getHumanReadableAddress())));
				companyZipCode = customer.getVisitorAddress().getZipCode();
			}
			
			//Adresser
			mappings.put("deliveryAddress", "");
			mappings.put("deliveryFloor", "");
			mappings.put("deliveryDoorCode", "");
			mappings.put("pickupAddress", "");
			mappings.put("pickupFloor", "");
			mappings.put("pickupDoorCode", "");
			
			if(serviceConfig != null && serviceConfig.getServiceAddress() != null && postalServiceOrder.getPostalServiceType().equals(PostalServiceType.DELIVERY)){
				mappings.put("deliveryAddress", StringUtil.notNull(StringEscapeUtils.escapeXml(serviceConfig.getServiceAddress().getHumanReadableAddress())));
				String deliveryFloor = StringUtil.notNull(StringEscapeUtils.escapeXml(serviceConfig.getServiceAddress().getStairs()));
				String deliveryDoorCode = StringUtil.notNull(StringEscapeUtils.escapeXml(serviceConfig.getServiceAddress().getEntryCode()));
				
				// Floor and door code are put into the map as they are, whether or not both are
				// present.
				if(StringUtil.notEmptyOrNull(deliveryFloor) && StringUtil.notEmptyOrNull(deliveryDoorCode)){
				} 
					
				mappings.put("deliveryFloor", deliveryFloor);
				mappings.put("deliveryDoorCode", deliveryDoorCode);
			}
			if(serviceConfig != null && serviceConfig.getServiceAddress() != null && postalServiceOrder.getPostalServiceType().equals(PostalServiceType.PICKUP)){
				mappings.put("pickupAddress", StringUtil.notNull(StringEscapeUtils.escapeXml(serviceConfig.getServiceAddress().getHumanReadableAddress())));
				String pickupFloor = StringUtil.notNull(StringEscapeUtils.escapeXml(serviceConfig.getServiceAddress().getStairs()));
				String pickupDoorCode = StringUtil.notNull(StringEscapeUtils.escapeXml(serviceConfig.getServiceAddress().getEntryCode()));
				
				// When both are present the floor gets a trailing comma, e.g. floor "2" and code
				// "1234" become "2," and "1234".
				if(StringUtil.notEmptyOrNull(pickupFloor) && StringUtil.notEmptyOrNull(pickupDoorCode)){
					pickupFloor = pickupFloor + ",";
				} 
					
				mappings.put("pickupFloor", pickupFloor);
				mappings.put("pickupDoorCode", pickupDoorCode);
			}
			
			// The invoice address goes into exactly one of these three placeholders, chosen by the
			// invoice address type; the other two stay empty.
			mappings.put("postBox", "");
			mappings.put("otherAddress", "");
			mappings.put("visitorAddress", "");
			
			if(customer != null && customer.getInvoiceAddress() != null  && customer.getInvoiceAddressType() != null ){
				
				if(customer.getInvoiceAddressType().equals(InvoiceAddressType.POSTBOX) ){
					// The value is the invoice organization name, a space, then the readable
					// invoice address.
					mappings.put("postBox", StringUtil.notNull(StringEscapeUtils.escapeXml(customer.getInvoiceOrganizationName())) + " " + StringUtil.notNull(StringEscapeUtils.escapeXml(customer.getInvoiceAddress().getHumanReadableAddress())));
				}
				else if(customer.getInvoiceAddressType().equals(InvoiceAddressType.OTHER) )
				{
					mappings.put("otherAddress", StringUtil.notNull(StringEscapeUtils.escapeXml(customer.getInvoiceOrganizationName())) + " " + StringUtil.notNull(StringEscapeUtils.escapeXml(customer.getInvoiceAddress().getHumanReadableAddress())));
				}
				else if(customer.getInvoiceAddressType().equals(InvoiceAddressType.VISITOR) )
				{	
					mappings.put("visitorAddress", StringUtil.notNull(StringEscapeUtils.escapeXml(customer.getInvoiceOrganizationName())) + " " + StringUtil.notNull(StringEscapeUtils.escapeXml(customer.getInvoiceAddress().getHumanReadableAddress())));
				}
			}
			
			// Same key and value as put earlier, so the map is unchanged.
			mappings.put("customerNumber", customerNumber);
			mappings.put("invoiceRef", StringUtil.notNull(StringEscapeUtils.escapeXml(invoiceRef)));

			// With no contact person, the name, telephone and email keys are not added to the map.
			ContactPerson contactPerson = customer != null ? customer.getContactPerson() : null; 
			if(contactPerson != null){
				mappings.put("firstName", StringUtil.notNull(StringEscapeUtils.escapeXml(contactPerson.getFirstName())));
				mappings.put("lastName", StringUtil.notNull(StringEscapeUtils.escapeXml(contactPerson.getLastName())));
				mappings.put("telephone", StringUtil.notNull(StringEscapeUtils.escapeXml(contactPerson.getPhoneNumber())));
				mappings.put("email", StringUtil.notNull(StringEscapeUtils.escapeXml(contactPerson.getEmail())));
			}
			
			mappings.put("orderNumber", OPS_PREFIX + orderNumber);
			String orderDateStr = "";
			if(postalServiceOrder.getOrderDate() != null){
				orderDateStr = DateUtil.getDate( postalServiceOrder.getOrderDate());
			}
			mappings.put("orderDate", orderDateStr);			
			// Substitutes the map into the marshalled XML and parses it back; the result replaces
			// the main part's content so the save below writes the filled document.
			org.docx4j.wml.Document obj =(org.docx4j.wml.Document) XmlUtils.unmarshallFromTemplate(xml, mappings);
			
			documentPart.setJaxbElement(obj);
			
			wordMLPackage.save(file);
			
			// The saved file is read into memory and deleted; the content type is derived from the
			// file name by MimetypesFileTypeMap, which is why it can be called after the delete.
			ByteDataSource ds = new ByteDataSource(org.apache.commons.io.FileUtils.readFileToByteArray(file));
			file.delete();
			ds.setContentType(new MimetypesFileTypeMap().getContentType(file));
			ds.setName(file.getName());
			fileContentArray.add(ds);
			attachmentFileNames.add(file.getName());
			
		} catch (InvalidFormatException exc) {
			String msg = "Got invalid format exception when trying to create word docx'";
			log.error(msg, exc);
			throw new PostalServiceOrderInternalFunctionalException(InternalFunctionalErrorStatus.GENERAL_FUNCTIONAL_ERROR, msg, exc);
		} catch (Docx4JException exc) {
			String msg = "Got docx4j exception when trying to create word docx'";
			log.error(msg, exc);
			throw new PostalServiceOrderInternalFunctionalException(InternalFunctionalErrorStatus.GENERAL_FUNCTIONAL_ERROR, msg, exc);
		} catch (IOException exc) {
			String msg = "Got io exception when trying to read file'";
			log.error(msg, exc);
			throw new PostalServiceOrderInternalFunctionalException(InternalFunctionalErrorStatus.GENERAL_FUNCTIONAL_ERROR, msg, exc);
		}
		catch (Exception e) 
		{
			String msg = "Got exception when trying to create template'";
			log.error(msg, e);
			throw new PostalServiceOrderInternalFunctionalException(InternalFunctionalErrorStatus.GENERAL_FUNCTIONAL_ERROR, msg, e);
		}

		try {
			StringBuffer subjectBuffer = new StringBuffer();
			// The subject is the fixed prefix, then "_" and the type's string form if a type name
			// exists, then "_" and a zip code: the postbox zip for DELIVERY, otherwise the service
			// address zip, e.g. prefix_<type>_12345.
			subjectBuffer.append("Webbest\u00e4llning");
			if(!type.equals("")){
				// The enum's own string form is used here, not the customer assignment name used
				// in the body and document.
				subjectBuffer.append("_" + postalServiceOrder.getPostalServiceType());
			}
			if(postalServiceOrder.getPostalServiceType().equals(PostalServiceType.DELIVERY)){
				if(serviceConfig != null && StringUtil.notEmptyOrNull(serviceConfig.getPostboxZipcode())){
					subjectBuffer.append("_" + serviceConfig.getPostboxZipcode());
				}
			}else{
				if(serviceConfig != null && serviceConfig.getServiceAddress() != null && StringUtil.notEmptyOrNull(serviceConfig.getServiceAddress().getZipCode())){
					subjectBuffer.append("_" + serviceConfig.getServiceAddress().getZipCode());
				}
			}
			subject = subjectBuffer.toString();
			
			// cc is an empty list and bcc is null; both are passed to sendMail as they are.
			List<String> cc = new ArrayList<String>();
			List<String> bcc = null;
			MailBodyContent[] mailBodyContents = new MailBodyContent[1];
			// The body is sent as HTML with a UTF-8 charset, matching the escaped HTML built
			// above.
			mailBodyContents[0] = new MailBodyContent(body, "text/html; charset=\"utf-8\"");
			mailService.sendMail(sender, recipients, cc, bcc, subject, mailBodyContents, fileContentArray.toArray(new DataSource[fileContentArray.size()]), attachmentFileNames.toArray( new String[attachmentFileNames.size()]));
		} catch (MailServiceException exc) {
			String msg = "Got exception when trying to send postal service order email: '";
			// Only the cause is logged, while the whole MailServiceException is wrapped in the
			// rethrown exception.
			log.error(msg, exc.getCause());
			throw new PostalServiceOrderInternalFunctionalException(InternalFunctionalErrorStatus.GENERAL_FUNCTIONAL_ERROR, msg, exc);
		}
		
	}
}
