package se.brarafen.cisp.app.paymentsolution.model.integration.connector.psp.auriga;

import eu.auriganet.epayment.webservice.admin.x2009.x09.x23.AdminResponse;

import se.brarafen.cisp.app.paymentsolution.model.business.psp.PspInteractionResult;

/**
 * Represents a response from any auriga web service function
 */
public class AurigaResponse implements PspInteractionResult
{
    
    /** The status returned for all calls if they are accepted. This means the calls are valid, but it might still be denied. */
    protected static final String STATUS_CALL_ACCEPTED = "A";
    /** The status code for transactions that went through. */
    protected static final String STATUS_CODE_OK_OR_PAID = "0";
    /** The status code for transactions that are denied. */
    protected static final String STATUS_CODE_DENIED = "1";
    /** The status code for transactions that still are pending. */
    protected static final String STATUS_CODE_PENDING = "2";
    /** The status code for transactions that have been annulled. */
    protected static final String STATUS_CODE_ANNULLED = "3";
    /** The status code for transactions that have been initiated. */
    protected static final String STATUS_CODE_INITIATED = "4";
    /** The status code for transactions that have been authorised. */
    protected static final String STATUS_CODE_AUTHORISED = "6";
    /** The status for transactions that have been accepted for capturing but not yet processed. */
    protected static final String STATUS_CODE_ACQUIRING_PENDING = "8";
    /** The status for transactions that have been captured, but not yet paid. */
    protected static final String STATUS_CODE_CONFIRMED = "9";
    
    /** Indicates that the supplied MAC does not match the data you supplied. */
    protected static final String ERROR_CODE_ILLEGAL_WS_CALL = "3";
    /** Indicates that the supplied merchant ID does not exist. */
    protected static final String ERROR_CODE_ILLEGAL_MERCHANT_ID = "4";
    /** Indicates that the amount supplied to capture was greater than the authorization amount. */
    protected static final String ERROR_CODE_INCORRECT_AMOUNT = "6";
    /** Indicates that the Message Authentication Code (MAC) is incorrectly formulated. */
    protected static final String ERROR_CODE_ILLEGAL_MAC = "12";
    /** Date-time format does not conform to ISO-8601 standard. Use yyyy-MM-dd HH:mm:ss. */
    protected static final String ERROR_CODE_ILLEGAL_DATETIME_FORMAT = "14";
    /** Indicates that the purchase date is not equal for the same Customer Reference No. */
    protected static final String ERROR_CODE_INCORRECT_PURCHASE_DATE = "15";
    /** The call was sent on the wrong transaction. */
    protected static final String ERROR_CODE_ILLEGAL_TRANSACTION_STATE = "45";
    /** The call was unable to retrieve a transaction. */
    protected static final String ERROR_CODE_TRANSACTION_NOT_EXISTS = "48";
    /** The credit call was refused. */
    protected static final String ERROR_CODE_COULD_NOT_CREDIT = "67";
    /** The function has not been supported. */
    protected static final String ERROR_CODE_FUNCTION_NOT_SUPPORTED = "70";
    /** The transaction can not be cancelled due to lack of authorization. */
    protected static final String ERROR_CODE_CANCEL_REFUSED = "78";

    /** The payment transaction id, 0 if it could not be parsed. */
    private final long paymentTransactionId;
    /**
     * Auriga's own transaction id; 0 if it could not be parsed.
     */
    private final long referenceId;
    private final String status;
    private final String statusCode;
    private final String wsFunctionName;
    
    public AurigaResponse(final String wsFunctionName, final String paymentTransactionId, final String referenceId, 
            final String status, final String statusCode)
    {
        super();
        this.wsFunctionName = wsFunctionName;
        this.paymentTransactionId = toLongNullSafe(paymentTransactionId);
        this.referenceId = toLongNullSafe(referenceId);
        this.status = status;
        this.statusCode = statusCode;
    }

    public AurigaResponse(final String wsFunctionName, final AdminResponse adminResponse)
    {
        // Auriga's customer reference number becomes the payment transaction id, and Auriga's
        // transaction id becomes the reference id. The argument order must match the other
        // constructor.
        this(wsFunctionName, adminResponse.getCustomerrefno(), adminResponse.getTransactionId(), 
                adminResponse.getStatus(), adminResponse.getStatusCode());
    }

    /**
     * Returns 0 for null, empty, non-numeric or out-of-range input, so 0 cannot be told apart from
     * a reported id of 0.
     */
    private long toLongNullSafe(final String string)
    {
        try {
        return Long.parseLong(string);
        } catch (Exception e) {
            return 0;
        }
    }
    
    /**
     * Determines whether or not the call made itself was a success. Will return true if the web service function call went through,
     * even if payment was denied, transaction does not exist, etc.
     * 
     * @return true, if the web service function call went through
     */
    @Override
    public boolean isCallSuccessful()
    {
        // The comparison ignores case, so "a" also counts as accepted. A null status counts as not
        // accepted.
        return STATUS_CALL_ACCEPTED.equalsIgnoreCase(status);
    }

    @Override
    public String getSubsystemStatus()
    {
        // Joins both codes, e.g. status "A" and code "0" give "A0". A null part appears as the
        // text "null".
        return status + statusCode;
    }

    @Override
    public long getPaymentTransactionId()
    {
        return paymentTransactionId;
    }

    @Override
    public long getReferenceId()
    {
        return referenceId;
    }

    @Override
    public boolean isPaymentDenied()
    {
        // Outcome codes and error codes share statusCode and overlap. For example, "3" means
        // annulled on an accepted call but an illegal call otherwise. Every check therefore tests
        // isCallSuccessful first.
        return isCallSuccessful() && STATUS_CODE_DENIED.equals(statusCode);
    }

    @Override
    public boolean isPaymentAuthorised()
    {
        return isCallSuccessful() && STATUS_CODE_AUTHORISED.equals(statusCode);
    }

    @Override
    public boolean isPaymentComitted()
    {
        // Code "0" is shared by committed, cancelled, captured and credited. Which of these
        // applies depends on the function that was called.
        return isCallSuccessful() && STATUS_CODE_OK_OR_PAID.equals(statusCode);
    }

    @Override
    public boolean isTransactionDoesNotExistError()
    {
        return !isCallSuccessful() && ERROR_CODE_TRANSACTION_NOT_EXISTS.equals(statusCode);
    }

    @Override
    public boolean isCancelledOk()
    {
        return isCallSuccessful() && STATUS_CODE_OK_OR_PAID.equals(statusCode);
    }

    @Override
    public boolean isCapturedOk()
    {
        return isCallSuccessful() && STATUS_CODE_OK_OR_PAID.equals(statusCode);
    }

    @Override
    public boolean isIllegalParametersError()
    {
        // These errors all mean the request itself was rejected: MAC, merchant id, amount,
        // date-time format or purchase date.
        return !isCallSuccessful() && (ERROR_CODE_ILLEGAL_WS_CALL.equals(statusCode)
                || ERROR_CODE_ILLEGAL_MERCHANT_ID.equals(statusCode) || ERROR_CODE_INCORRECT_AMOUNT.equals(statusCode)
                || ERROR_CODE_ILLEGAL_MAC.equals(statusCode) || ERROR_CODE_ILLEGAL_DATETIME_FORMAT.equals(statusCode)
                || ERROR_CODE_INCORRECT_PURCHASE_DATE.equals(statusCode));
    }

    @Override
    public String getSubsystemFunctionName()
    {
        return wsFunctionName;
    }

    @Override
    public String getSubsystemName()
    {
        // The same fixed name is used for every function.
        return "Auriga";
    }

    @Override
    public boolean isCancelledRefused()
    {
        return !isCallSuccessful() && ERROR_CODE_CANCEL_REFUSED.equals(statusCode);
    }

    @Override
    public boolean isIllegalTransactionStateError()
    {
        return !isCallSuccessful() && ERROR_CODE_ILLEGAL_TRANSACTION_STATE.equals(statusCode);
    }

    @Override
    public boolean isAnnulled()
    {
        return isCallSuccessful() && STATUS_CODE_ANNULLED.equals(statusCode);
    }

    @Override
    public boolean isFunctionNotSupportedError()
    {
        return !isCallSuccessful() && ERROR_CODE_FUNCTION_NOT_SUPPORTED.equals(statusCode);
    }

    @Override
    public boolean isCreditedOk()
    {
        return isCallSuccessful() && STATUS_CODE_OK_OR_PAID.equals(statusCode);
    }

    @Override
    public boolean isCreditRefused()
    {
        return !isCallSuccessful() && ERROR_CODE_COULD_NOT_CREDIT.equals(statusCode);
    }

    @Override
    public boolean isPending()
    {
        // An initiated transaction also counts as pending.
        return isCallSuccessful() && (STATUS_CODE_PENDING.equals(statusCode) || STATUS_CODE_INITIATED.equals(statusCode));
    }

    @Override
    public boolean isConfirmedButNotPaid()
    {
        // Acquiring pending is grouped with confirmed, since both are captured but not yet paid.
        return isCallSuccessful() && (STATUS_CODE_CONFIRMED.equals(statusCode) || STATUS_CODE_ACQUIRING_PENDING.equals(statusCode));
    }
}
