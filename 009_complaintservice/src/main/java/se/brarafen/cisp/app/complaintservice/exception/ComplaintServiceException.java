/*
 * Checked exception that carries a ComplaintResponseError code alongside the usual message and
 * cause. Each constructor fills only the parts it is given, and a separate errorMessage field
 * exists apart from getMessage().
 */
package se.brarafen.cisp.app.complaintservice.exception;

import se.brarafen.cisp.app.complaintservice.model.api.common.response.ComplaintResponseError;

public class ComplaintServiceException extends Exception {
  private static final long serialVersionUID = 1L;

   private ComplaintResponseError responseError;
   /**
    * Set only through setErrorMessage; no constructor fills it, and it is independent of the
    * message passed to super.
    */
   private String errorMessage;

    public ComplaintServiceException(String message, ComplaintResponseError complaintResponseError) {
        super(message);
        responseError = complaintResponseError;
    }

    public ComplaintServiceException(Throwable cause, ComplaintResponseError complaintResponseError) {
        super(cause);
        responseError = complaintResponseError;
    }

    public ComplaintServiceException(Throwable cause, String errorMsg,
            ComplaintResponseError complaintResponseError) {
        super(errorMsg, cause);
        responseError = complaintResponseError;
    }

    /**
     * No message or cause is set, so getMessage() returns null here.
     */
    public ComplaintServiceException(ComplaintResponseError responseError) {
        this.responseError = responseError;
    }

    public ComplaintServiceException(String errorMsg) {
        super(errorMsg);
    }

    public ComplaintServiceException() {
    }

    /**
     * Returns null for exceptions built with the String-only or no-argument constructors.
     */
    public ComplaintResponseError getError() {
        return responseError;
    }

    public void setResponseError(ComplaintResponseError error) {
        this.responseError = error;
    }

    public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}


}
