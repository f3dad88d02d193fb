package se.brarafen.cisp.app.complaintservice.model.business;

/**
 * 
 * This ENUM class holds the type of mail that you can send depending on you send
 * an email to customer service or an confirmation email to customer.
 * <p>
 * Contains the different constants for the depending on mail type. {@link #COMPLAINT_TO_CUSTOMER_SERVICE} determine if you wanna send an complaint email to Customer service or a confirmation email to customer.  
 * 
 * 
 */
public enum TypeOfMail {
	/**
	 * These constants match FinnishPDFManager.TypeOfMail, but it is a separate type. Inside
	 * FinnishPDFManager, the nested enum shadows this one.
	 */
	COMPLAINT_TO_CUSTOMER_SERVICE, CONFIRMATION_TO_CUSTOMER
};
