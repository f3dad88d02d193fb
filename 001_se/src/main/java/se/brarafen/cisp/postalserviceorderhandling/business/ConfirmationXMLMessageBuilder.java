/*
 * Helpers for building a confirmation message as XML. They add name/value attribute elements under
 * a DOM element, swap the leading declaration of a serialized document for fixed headers, and
 * render booleans and VAT amounts as text. The constants hold the element names, attribute names
 * and header texts that such a message uses. The helpers keep no state of their own between calls
 * and can be used in any order.
 */
package se.brarafen.cisp.postalserviceorderhandling.business;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactoryConfigurationError;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ConfirmationXMLMessageBuilder {
	/**
	 * replaceHeader writes this first, ahead of XML_HEADER, so the output declares ISO-8859-1 as
	 * its encoding.
	 */
	private static final String TFS_XML_HEADER = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>";
	
	/**
	 * replaceHeader uses these delimiters to detect a leading declaration and to find where it
	 * ends.
	 */
	private static final String START_OF_HEADER = "<?";
	private static final String END_OF_HEADER = "?>";
	private static final String XML_HEADER = "<?POSTEN SND=\"KALLHALLAVIS\" REC=\"KALLHALLAVIS\" MSGTYPE=\"MTUBEKR\"?>";
	
	private static final String NOTIFICATIONS = "notifications";
	private static final String XMLNS_XSI = "xmlns:xsi";
	private static final String XMLNS_XSI_VALUE = "http://www.w3.org/2001/XMLSchema-instance";
	private static final String NOTIFICATION = "notification";
	
	private static final String TYPE = "type";
	private static final String SMTP = "SMTP";
	private static final String LAYOUT = "layout";
	private static final String LAYOUT_0 = "0";
	private static final String PARTY = "party";
	private static final String RECEIVER = "receiver";
	private static final String SENDER = "sender";
	private static final String MAIL = "mail";
	private static final String NOREPLY = "noreply@sender.example";

	private static final String ATTRIBUTES = "attributes";
	private static final String ATTRIBUTE = "attribute";
	private static final String NAME = "name";
	private static final String VALUE = "value";
	private static final String ATTACHMENTS = "attachments";
	private static final String ATTACHMENT = "attachment";

	
	private static final String JA = "Ja";
	private static final String NEJ = "Nej";
	private static final String NOT_DEFINED = "Ej definierad";
	private static final String DATEFORMAT = "yyyy-MM-dd";
	private static final DateFormat dateFormatter = new SimpleDateFormat(DATEFORMAT);
	private static final String TIMEFORMAT = "HH:mm";
	private static final DateFormat timeFormatter = new SimpleDateFormat(TIMEFORMAT);
	
	private Document document;

	
	public ConfirmationXMLMessageBuilder() {
	}

	public String createXMLMessage() throws TransformerFactoryConfigurationError, TransformerException {
		return null;
	}


	/**
	 * Creates the attribute element in the same owner document as attributes, so it can be
	 * appended there. A null or empty value adds nothing, which lets optional values drop out of
	 * the message.
	 */
	protected void appendAttribute(Element attributes, String name, String value){
		if(value != null && !value.isEmpty()){
			Element newAttribute = attributes.getOwnerDocument().createElement(ATTRIBUTE);
			newAttribute.setAttribute(NAME, name);
			newAttribute.setAttribute(VALUE, value);
			attributes.appendChild(newAttribute);
		}
	}
	
	/**
	 * Puts the encoding declaration and the fixed processing instruction in front, then appends
	 * xml minus everything up to its first "?>" when it starts with "<?". For example, "<?xml
	 * version=\"1.0\"?><a/>" becomes TFS_XML_HEADER + XML_HEADER + "<a/>". Input that does not
	 * start with "<?" is appended whole.
	 */
	protected String replaceHeader(String xml){
		StringBuffer result = new StringBuffer(TFS_XML_HEADER);
		result.append(XML_HEADER);
		if(xml.startsWith(START_OF_HEADER)){
			result.append(xml.substring(xml.indexOf(END_OF_HEADER)+END_OF_HEADER.length()));  
		}
		else{
			result.append(xml);
		}
		return result.toString();
	}
	
	/**
	 * Maps TRUE to "Ja", FALSE to "Nej" and null to "Ej definierad", so this method never returns
	 * null or an empty string.
	 */
	protected String booleanString(Boolean in){
		String ret = NOT_DEFINED;
		if(in != null && in.booleanValue()){
			ret = JA;
		}
		else if(in != null && in.booleanValue() == false){
			ret = NEJ;
		}
		return ret;
		
	}
	
	/**
	 * Returns the VAT as the difference between two whole-number price strings; for example,
	 * priceVat "125" and priceNoVat "100" give "25". A null or empty input, or a value that does
	 * not parse as an int such as "99.50", gives an empty string instead of an exception. A higher
	 * price without VAT gives a negative number.
	 */
	protected String calculateAndFormatVat(String priceNoVat, String priceVat){
		String ret = "";
		try{
			if(priceVat != null && !priceVat.isEmpty() && priceNoVat != null && !priceNoVat.isEmpty()){
				ret = Integer.toString(Integer.parseInt(priceVat) - Integer.parseInt(priceNoVat));
			}
		}
		catch(Exception e){
			ret = "";
		}
		
		return ret;
	}
}
