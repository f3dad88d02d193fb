/*
 * Checked exception for technical failures that can carry a CustomerOpinionTechnicalError code
 * beside the usual message and cause. Constructors that take no error code leave it null. The copy
 * constructor rebuilds an exception from another one's message, cause and code.
 */
package se.brarafen.cisp.app.customeropinionservice.exception;

import se.brarafen.cisp.app.customeropinionservice.model.business.CustomerOpinionTechnicalError;

/*
 * Tekniska fel/avbrott
 */
public class CustomerOpinionServiceTechnicalException extends CustomerOpinionServiceException {
	private CustomerOpinionTechnicalError customerOpinionResponseError = null;
	
	
	public CustomerOpinionServiceTechnicalException(String message, CustomerOpinionTechnicalError customerOpinionResponseError) {
    	super(message);
    	setCustomerOpinionResponseError(customerOpinionResponseError);
    }
	
	
    public CustomerOpinionServiceTechnicalException(Throwable cause, CustomerOpinionTechnicalError customerOpinionResponseError) {
        super(cause);
        setCustomerOpinionResponseError(customerOpinionResponseError);
    }
    
	public CustomerOpinionServiceTechnicalException(Throwable cause,
			String message, CustomerOpinionTechnicalError customerOpinionResponseError) {
		super(message, cause);
		setCustomerOpinionResponseError(customerOpinionResponseError);
	}
	
	/**
	 * Calls Exception's no-argument constructor implicitly, so message and cause stay null and
	 * only the error code is set.
	 */
	public CustomerOpinionServiceTechnicalException(CustomerOpinionTechnicalError customerOpinionResponseError) {
		setCustomerOpinionResponseError(customerOpinionResponseError);
	}

	public CustomerOpinionServiceTechnicalException() {
        super();
    }

	public CustomerOpinionServiceTechnicalException(String message,
			Throwable cause) {
		super(message, cause);
	}

	public CustomerOpinionServiceTechnicalException(String message) {
		super(message);
	}

	public CustomerOpinionServiceTechnicalException(Throwable cause) {
		super(cause);
	}
	
	/**
	 * Takes the message and cause from the given exception rather than wrapping it, so the given
	 * exception does not become the cause; a null argument throws NullPointerException.
	 */
	public CustomerOpinionServiceTechnicalException(CustomerOpinionServiceTechnicalException customerOpinionServiceException) {
		super(customerOpinionServiceException.getMessage(), customerOpinionServiceException.getCause());
		setCustomerOpinionResponseError(customerOpinionServiceException.getCustomerOpinionResponseError());
	}
	
	/**
	 * Public setter, so the error code can be changed after construction.
	 */
	public void setCustomerOpinionResponseError(CustomerOpinionTechnicalError customerOpinionResponseError) {
		this.customerOpinionResponseError = customerOpinionResponseError;
	}
	
	public CustomerOpinionTechnicalError getCustomerOpinionResponseError() {
		return customerOpinionResponseError;
	}
	
}
