package se.brarafen.cisp.addressvalidator.util;

/**
 * None of the separators contains a regex metacharacter, so each can be passed to String.split
 * without escaping.
 */
public class Constants {

	/* Divider for columns of response from idm for each search result	 */
	public static final String COLUMN_SEP = "~~";
	/* Divider for values within column for company selections	 */
	public static final String COLUMN_VALUE_SEP = "¤";
	/* Divider for multiple value options within result at viewer of compnay selections	 */
	public static final String VALUE_SEP = ";#";
	public static final String VALUE_NAME_SEP = "££";
	
	public static final String XML_ORDER_FILE_NAME = "orderXML.xml";
	public static final String SERVICE_NAME = "ADRESSTVATT";

	/**
	 * Labels ending in ": " are prefixes, and the value follows directly after the space.
	 */
	public static final String CUSTOMER_CONTACT = "Kontaktperson Kund: ";
	public static final String CUSTOMER = "Kund (Kundnummer): ";
	public static final String SUBMITTER = "Kontaktperson inlämnare: ";
	public static final String PRINT_COMPANY = "Tryckeri: ";
	public static final String SUBMIT_LOCATION = "Inlämningsställe: ";
	public static final String FORMAT_WEIGHT = "Vikt i gram: ";
	public static final String FORMAT_TYPE = "Format: ";
	public static final String CLIMATE_ECONOMIC = "Klimatekonomisk";
	/**
	 * XPath expressions: the first selects transploggo attributes anywhere in the document, the
	 * second TemplateName elements anywhere.
	 */
	public static final String TRANSPARENT_LOGO_EXPR = "//@transploggo";
	public static final String TEMPLATE_NAME_EXPR = "//TemplateName";
	public static final String UPLOADED_PDF = "Eget Utskick";
	public static final String WHOLE_SWEDEN = "Hela Sverige";

}
