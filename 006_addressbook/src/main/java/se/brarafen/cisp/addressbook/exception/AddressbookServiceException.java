/*
 * Checked exception that carries one or more ErrorSpec values alongside the usual message and
 * cause. Each single-spec constructor builds its message from the spec's text, optionally followed
 * by "; " and caller detail, and puts that spec into a new one-element list. A separately settable
 * localised text overrides getLocalizedMessage once it is assigned. ErrorSpec pairs a fixed
 * numeric code with a default message for each failure kind.
 */
package se.brarafen.cisp.addressbook.exception;

import java.util.ArrayList;
import java.util.List;

public class AddressbookServiceException extends Exception {

	private static final long serialVersionUID = 1L;
	/**
	 * Because this field is transient, it is not serialized, so on a deserialized copy
	 * getErrorList returns null.
	 */
	private transient List<ErrorSpec> errorList;
	private String localisedMessage;

	/**
	 * Exception for Addressbook service.
	 */
	public AddressbookServiceException() {
		super();
		errorList = new ArrayList<ErrorSpec>();
	}

	public AddressbookServiceException(final ErrorSpec errorSpec) {
		super(errorSpec.getMessage());
		errorList = new ArrayList<ErrorSpec>();
		errorList.add(errorSpec);
	}

	/**
	 * The caller's list is stored as given rather than copied, so later changes to that list show
	 * through getErrorList. The message stays null because super() gets no text.
	 */
	public AddressbookServiceException(final List<ErrorSpec> errs) {
		super();
		errorList = errs;
	}

	public AddressbookServiceException(final ErrorSpec errSpec,
			final Throwable t) {
		super(errSpec.getMessage(), t);
		errorList = new ArrayList<ErrorSpec>();
		errorList.add(errSpec);
	}

	public AddressbookServiceException(final ErrorSpec errSpec,
			final String message) {
		// The detail is appended after the spec text, for example NoSuchContact with "id 42" gives
		// the message "Contact Not found; id 42".
		super(errSpec.getMessage() + "; " + message);
		errorList = new ArrayList<ErrorSpec>();
		errorList.add(errSpec);
	}

	public AddressbookServiceException(final ErrorSpec errSpec,
			final String message, final Throwable t) {
		super(errSpec.getMessage() + "; " + message, t);
		errorList = new ArrayList<ErrorSpec>();
		errorList.add(errSpec);
	}

	public List<ErrorSpec> getErrorList() {
		return errorList;
	}

	public void setLocalisedMessage(String localisedMessage) {
		this.localisedMessage = localisedMessage;
	}

	public String getLocalisedMessage() {
		return localisedMessage;
	}

	/**
	 * Returns the separately set text. Until setLocalisedMessage is called it falls back to
	 * getMessage.
	 */
	@Override
	public String getLocalizedMessage() {
		final String localised = getLocalisedMessage();
		return localised != null ? localised : getMessage();
	}

	/**
	 * The different AddresBookException occurred for various reason.
	 * 
	 * 
	 */
	public static enum ErrorSpec {

		Failure(1, "Contact Creation Failed"), NoSuchContact(2,
				"Contact Not found"), Timeout(3, "Error while sending mail"), ContactNotGiven(
				4, "Contact Details not given.Input parameter should not be Empty"), UpdateFailed(
				5, "Contact details update failed"), FirstNameNotGiven(6,
				"First name should not be empty"), DeleteFailed(7,
				"Delete contact details failed"), DistCreationFailed(8,
				"Distribution list creation failed"), DistListNotGiven(9,
				"Distribution list request should not be empty"), DistUpdationFailed(
				10, "Distribution list update failed"), DistDeletionFailed(11,
				"Distribution list delete failed"), AddContactToDistFailed(12,
				"Adding contacts to distribution list failed"), RemoveContactFromDistFailed(
				13, "Distribution list creation failed"), NameNotGiven(14,
				"Name should not be empty"), SearchExternalContactFailed(15,
				"Search failed"), DistListNotFound(16,
				"Distribution List Not Found"), ContactExist(17,
				"Contact already exist in the Distribution list"), DistListExist(
				18, "Distribution list name already exist"), FirstAndLastNameNotGiven(
				19, "First name and Last name should not be empty."), CompanyNameNotGiven(
				20, "Company name should not be empty"), Error(21,
				"Error while fetching contacts");

		private final int errorCode;
		private final String message;

		private ErrorSpec(final int errorCodeP, final String errorMsg) {
			errorCode = errorCodeP;
			message = errorMsg;
		}

		/**
		 * @return the errorCode
		 */
		public int getErrorCode() {
			return errorCode;
		}

		/**
		 * @return the message
		 */
		public String getMessage() {
			return message;
		}
	}
}
