/*
 * Defines the payment service's error domain: a fixed catalogue of numbered errors with default
 * texts, and a checked exception that carries one entry from it. Each constructor builds the
 * exception message from the chosen entry's text, optionally followed by "; " and caller text, and
 * keeps the entry so callers can read its code. An optional localised message, set after
 * construction, changes what getLocalizedMessage reports. The WebFault annotation lets JAX-WS
 * publish the exception as a SOAP fault under the given name and namespace.
 */
package se.brarafen.cisp.app.paymentsolution.exception;

import javax.xml.ws.WebFault;

/**
 * An exception defining the error domain for the PaymentService.
 * Errors are reported by integer codes and text.
 */
@WebFault(name = "PaymentServiceException", targetNamespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/")
public class PaymentServiceException extends Exception {
	
	/**
	 * Each constant pairs a numeric error code, which callers and fault clients read through
	 * getErrorCode, with a default English text. The code is independent of the constant's
	 * ordinal: MacError is the seventh constant (ordinal 6) but has code 102, so sending or
	 * storing ordinal() would give different numbers, and inserting a constant shifts ordinals but
	 * not codes.
	 */
	public static enum ErrorSpec { 
		/**
		 * Codes rise in declaration order with gaps (103, 105 and 108 are absent, for example), so
		 * a new constant needs a code not already used; nothing here checks that codes are unique.
		 */
		InternalServerError(1, "Internal server error"),
		PdfGenerationError(2, "Error generating PDF"),
		ServerConfigurationError(3, "Server configuration error"),
		InvoiceError(4, "Error fetching invoice"),
		AutoriseCardPaymentDenied(100, "Authorisation (reserve amount) denied"),
		CaptureCardPaymentDenied(101, "Capture (charge reserved amount) denied"),
		MacError(102, "The provided MAC does not match the computed"),
		BankPaymentDenied(104, "Bank payment denied"),
		/**
		 * The string constructors always insert "; " between this text and the additional text, so
		 * a return code of 42 yields "...Return code: ; 42".
		 */
		TechnicalErrorPSPWithReturnCode(106, "Technical error with PSP, try again later. Return code: "),
		TechnicalErrorPSPNoReply(107, "Technical error, no reply from PSP, try again later"),
		TechnicalErrorCancelPSPCheckAlarmList(109, "Technical error with PSP, check the alarm list before trying to cancel again"),
		TechnicalErrorCancelPaymentCheckAlarmList(110, "Technical error in payment solution, check the alarm list before trying to cancel again"),
		TechnicalErrorCancelPSPTransactionNotExist(111, "Technical error with PSP, the transaction is missing. Check the alarm list before trying to cancel again"),
		TechnicalErrorCancelPSPCancelDenied(112, "Technical error with PSP, cancel denied. Check the alarm list before trying to cancel again"),
		TechnicalErrorCreditPSPCheckAlarmList(113, "Technical error with PSP, check the alarm list before trying to credit again"),
		TechnicalErrorCreditPaymentCheckAlarmList(114, "Technical error in payment solution, check the alarm list before trying to credit again"),
		TechnicalErrorCreditPSPWrongState(115, "Technical error with PSP, the transaction is in wrong state. Check the alarm list before trying to credit again"),
		TechnicalErrorCreditPSPTransactionNotExist(116, "Technical error with PSP, the transaction does not exist. Check the alarm list before trying to credit again"),
		TechnicalErrorCreditPSPCreditDenied(117, "Technical error with PSP, crediting denied. Check the alarm list before trying to credit again"),
		TechnicalErrorCreditPSPCreditNotSupported(118, "Technical error with PSP, crediting is not supported. Check the alarm list before trying to credit again"),
		CreditingInProgress(123, "Crediting in progress with PSP, no new crediting can be made before it is completed"),
		CreditedAmountMismatch(124, "Credited amount with PSP does not match credited amount in payment solution, check the alarm list before trying to credit again"),
		TechnicalErrorReserveAmount(130, "No result from external invoice provider when reservating amount"),
		TechnicalErrorActivateReservation(131, "No result from external invoice provider when activating reservation"),
		TechnicalErrorPrepareCall(132, "Could not prepare for call to external invoice provider"),
		TechnicalErrorGetAddresses(133, "Technical error when getting addresses"),
		TechnicalErrorCancelReservation(134, "Could not cancel the reservation at external invoice provider"),
		NotAllowedToReserveAmount(150, "Not allowed to reserve amount with external invoice provider, reservation cancelled"),
		IllegalPersOrOrgNo(151, "Illegal pers. or org. number"),
		AddressError(152, "Address error"),
		PhoneNrError(153, "Phone number error"),
		CellNrError(154, "Cell number error"),
		EMailError(155, "EMail error"),
		IllegalResponseFromExternalProvider(160, "Illegal response from External Provider"),
		UnknownPaymentMethod(200, "The actual payment method used can not be determined yet"),
		CreditingNotSupported(201, "The bank or card used does not support crediting"),
		WrongCancelState(300, "The given cancel is in wrong state for this method"),
		WrongCreditState(301, "The given credit is in wrong state for this method"),
		WrongPaymentTransactionState(302, "The given payment-transaction is in a wrong state for this method"),
		CancelRequestAlreadyExists(400, "A cancel request already exists for this payment transaction"),
		CreditRequestAlreadyExists(401, "A credit request already exists for this payment transaction"),
		PaymentTransactionNotCancellable(402, "This payment transaction is not cancellable"),
		PaymentTransactionNotCreditable(403, "This payment transaction is not creditable"),
		CancelNotFound(500, "Cancel not found"),
		CreditNotFound(501, "Credit not found"),
		IllegalPaymentMethod(502, "Illegal payment-method"),
		LookupVariableNotConfigured(503, "Lookup variable not configured"),
		NoSuchClient(504, "clientId does not represent a valid client"),
		PSPNotFound(505, "No Payment Service Provider found"),
		PaymentTransactionNotFound(506, "Payment transaction not found"),
		ReceiptNotFound(507, "Receipt not found"),
		/**
		 * Codes 600 to 641 are checks on request input such as field lengths, signs, ranges and
		 * price or tax consistency, along with the same-user and sanity checks; 699 stands for an
		 * unexpected exception.
		 */
		ArticleIdFormatError(600, "Article IDs must be between 1 and 18 characters"), 
		ArticleNameMustNotBeBlank(601, "Article name must not be blank"),
		ArticlePriceOutOfBounds(602, "Article price must be a non-negative integer"),
		CompanyCodeFormatError(603, "Company Code must be between 1 and 4 characters"),
		CouldNotDerivePaymentTransactionId(604, "The payment transaction ID could not be derived from the URL nor from the request object"),
		CreditAmountTooHigh(605, "Credit amount is too high"),
		CreditAmountTooLow(606, "Credit amount is too low"),
		CreditTaxTooHigh(607, "Credit tax is too high"),
		CreditTaxTooLow(608, "Credit tax is too low"),
		CustomerIdFormatError(609, "Customer ID must be between 1 and 10 characters"),
		CustomerNameMissingError(610, "Customer Name must have a value"),
		InvalidFootnoteValueForNoVat(611, "Invalid value for footnote for article with no VAT"),
		MustHaveAtLeastOneArticle(612, "Must have at least one article"),
		NoUserNameSupplied(613, "No user name was supplied in context of this call"),
		OrderNoMissingError(614, "Order No must have a value"),
		QuantityDecimalsOutOfBoundsError(615, "Quantity decimals must be between 0 (no decimals) and 3 (quantity in fractions of one thousand)"),
		QuantityOutOfBounds(616, "Quantity must be a strictly positive integer"),
		ReceiptMethodInvalid(617, "Must specify a method for getting the receipt"),
		ReceiptPasswordMismatch(618, "Receipt password mismatch"),
		ReferenceTextFormatError(619, "Reference Text must be between 0 and 20 characters"),
		SameUserRequestAndApproveCancel(620, "Same user is not allowed to both request and approve/reject cancelling"),
		SameUserRequestAndApproveCredit(621, "Same user is not allowed to both request and approve/reject crediting"),
		SanityCheck(622, "Sanity check failed"),
		TaxOutOfBounds(623, "Tax must be a non-negative integer"),
		TaxRateOutOfBoundsError(624, "Tax rate (VAT) must be between 0 and 9999 (parts per 10000)"),
		TotalAmountNoTaxOutOfBoundsError(625, "\"Total amount no tax\" (total amount excluding VAT) must be a non-negative integer"),
		TotalAmountOutOfBoundsError(626, "Total amount must be a non-negative integer"),
		TotalPriceOutOfBounds(627, "Total price must be a non-negative integer"),
		TotalPriceVatIncludedOutOfbounds(628, "Total price including VAT must be a non-negative integer"),
		TotalTaxOutOfBoundsError(629, "Total tax must be a non-negative integer and not larger than total amount no tax"),
		UnsupportedCombinationOfSearchParameters(630, "Unsupported combination of search parameters"),
		UnsupportedCurrency(631, "An unsupported currency has been given"),
		UnsupportedCustomerCountry(632, "An unsupported customer country has been given"),
		UnsupportedLanguage(633, "An unsupported language has been given"),
		UnsupportedTaxCountry(634, "An unsupported tax country has been given"),
		CompanyAddressMissingReference(635, "Address belongs to a company, customer reference must be set"),
		AddressMissingNames(636, "Both first and last name are required for private address"),
		CustomerMissingPhoneNumber(637, "One of phone number or mobile phone number must be provided"),
		TaxCodeFormatError(638, "Tax code must be between 1 and 2 characters"),
		PriceInconsistenyError(640, "Price inconsistency - total price incl. vat must be equal to price + vat"),
		TaxInconsistenyError(641, "Tax inconsistency - tax amount and tax calculated from tax in percent must must be equal"),
		UncheckedException(699, "An unexpected exception was thrown by the Payment server"),
		/**
		 * The texts in the 1100 range are worded for the paying customer, for example advising
		 * them to contact their bank.
		 */
		PspInteractionError(1103, "The PSP subsystem returned an error"),
		TechnicalErrorTryAgainLater(1105, "Technical error, try again later"),
		TechnicalErrorContactCustomerService(1108, "Technical error, contact customer service"),
		TechnicalErrorPaymentNotPerformed(1119, "Technical error, payment could not be carried out, no money will be charged to your account"),
		PaymentNotCarriedOutContactBankOrCardIssuer(1120, "Payment could not be carried out, please contact your bank or card issuer"),
		PaymentNotCarriedOut(1121, "Payment could not be carried out"),
		PaymentNotCarriedOutContactBank(1122, "Payment could not be carried out, please contact your bank")
		;
		
		private final int errorCode;
		private final String message; 
		
		ErrorSpec(final int errorCodeP, final String errorMsg) { 
			errorCode = errorCodeP;
			message = errorMsg;
		}
		
		public int getErrorCode(){ 
			return errorCode;
		}

		public String getMessage(){ 
			return message;
		}
	}
	
	/**
	 * Final and set by every constructor; passing a null spec fails at once, since each
	 * constructor calls errorSpec.getMessage() before storing it, so getErrorCode can rely on it
	 * being present.
	 */
	private final ErrorSpec errorSpec;
	
	/**
	 * Kept apart from the message built in the constructors; it stays null until
	 * setLocalisedMessage is called, and while null getLocalizedMessage falls back to the plain
	 * message.
	 */
	private String localisedMessage;
		
	/**
	 * The message is only the spec's text, e.g. ReceiptNotFound gives "Receipt not found"; the
	 * explicit null assignment matches the default that the other constructors leave in place.
	 */
	public PaymentServiceException(final ErrorSpec errorSpec) { 
		super(errorSpec.getMessage());
		this.errorSpec = errorSpec;
		setLocalisedMessage(null);
	}

	/**
	 * Keeps the spec's text as the message and attaches the cause, so it shows in getCause and in
	 * stack traces.
	 */
	public PaymentServiceException(final ErrorSpec errorSpec, final Throwable cause) { 
		super(errorSpec.getMessage(), cause);
		this.errorSpec = errorSpec;
	}

	/**
	 * Appends caller detail after "; ": ReceiptNotFound with "id 7" gives "Receipt not found; id
	 * 7". A null additionalMsg is concatenated as the text "null".
	 */
	public PaymentServiceException(final ErrorSpec errorSpec, final String additionalMsg) {
		super(errorSpec.getMessage() + "; " + additionalMsg);
		this.errorSpec = errorSpec;
	}
	
	/**
	 * Builds the message by the same rule as the two-argument string form and also attaches the
	 * cause; FinalisePaymentException uses this form when copying another exception.
	 */
	public PaymentServiceException(final ErrorSpec errorSpec, final String additionalMsg, final Throwable cause) { 
		super(errorSpec.getMessage() + "; " + additionalMsg, cause);
		this.errorSpec = errorSpec;
	}
	
	/**
	 * Lets handlers choose a case by constant rather than by comparing numeric codes.
	 */
	public ErrorSpec getErrorSpec() {
		return errorSpec;
	}
	
	/**
	 * Read from the spec on each call, so it always agrees with getErrorSpec.
	 */
	public int getErrorCode() {
		return errorSpec.getErrorCode();
	}

	/**
	 * May be called at any time after construction; setting it back to null restores the fallback
	 * to getMessage.
	 */
	public void setLocalisedMessage(String localisedMessage) {
		this.localisedMessage = localisedMessage;
	}

	public String getLocalisedMessage() {
		return localisedMessage;
	}
	
	/**
	 * Returns the explicitly set localised message, or getMessage() when none is set.
	 * Throwable.toString() uses this method, so an exception without a localised message prints
	 * its plain message.
	 */
	@Override
	public String getLocalizedMessage() {
		// Since getMessage already holds the composed text, the fallback includes any additional
		// detail, e.g. "Receipt not found; id 7".
		return getLocalisedMessage() != null ? getLocalisedMessage() : getMessage();
	}
}
