/*
 * Immutable result of a Klarna call, adapted to the PspInteractionResult interface used for
 * provider results. A call counts as successful exactly when no not-allowed reason was given. The
 * refusal and denial flags derive from that, and the credited flag also needs a non-empty
 * reference id. Every other status flag is fixed at false and every subsystem field at null.
 */
package se.brarafen.cisp.app.paymentsolution.model.integration.connector.invoicingprovider.klarna;

import se.brarafen.cisp.app.paymentsolution.model.business.psp.PspInteractionResult;

/**
 * Represents a response from Klarna.
 *
 */
public class KlarnaResponse implements PspInteractionResult {

    /**
     * Null on success; DENIED or PENDING when the payment was not accepted.
     */
    private final KlarnaNotAllowedReason klarnaNotAllowedReason;
    private final long paymentTransactionId;
    /**
     * Kept as the string given by the caller; it may be null, for example when the call was
     * refused.
     */
    private final String referenceId;
    private String additionalMessage = null;

    public KlarnaResponse(Long paymentTransactionId, String referenceId)
    {
        this(paymentTransactionId, referenceId, null, null);
    }

    public KlarnaResponse(Long paymentTransactionId, KlarnaNotAllowedReason klarnaNotAllowedReason)
    {
        this(paymentTransactionId, null, klarnaNotAllowedReason, null);
    }

    public KlarnaResponse(Long paymentTransactionId, KlarnaNotAllowedReason klarnaNotAllowedReason, String additionalMessage)
    {
        this(paymentTransactionId, null, klarnaNotAllowedReason, additionalMessage);
    }

    public KlarnaResponse(Long paymentTransactionId, String referenceId, KlarnaNotAllowedReason klarnaNotAllowedReason)
    {
        this(paymentTransactionId, referenceId, klarnaNotAllowedReason, null);
    }

    /**
     * paymentTransactionId is unboxed into a primitive, so it must not be null; the other three
     * arguments may be null.
     */
    public KlarnaResponse(Long paymentTransactionId, String referenceId,
                KlarnaNotAllowedReason klarnaNotAllowedReason, String additionalMessage)
    {
        this.paymentTransactionId = paymentTransactionId;
        this.referenceId = referenceId;
        this.klarnaNotAllowedReason = klarnaNotAllowedReason;
        this.additionalMessage = additionalMessage;
    }

    @Override
    public boolean isCallSuccessful()
    {
        return klarnaNotAllowedReason == null;
    }

    @Override
    public long getPaymentTransactionId()
    {
        return paymentTransactionId;
    }

    @Override
    public long getReferenceId()
    {
        // For example, "12345" yields 12345, while null or "abc" yield 0.
        return toLongNullSafe(referenceId);
    }

    @Override
    public String getSubsystemFunctionName()
    {
        return null;
    }

    @Override
    public String getSubsystemName()
    {
        return null;
    }

    @Override
    public String getSubsystemStatus()
    {
        return null;
    }

    @Override
    public boolean isAnnulled()
    {
        return false;
    }

    @Override
    public boolean isCancelledOk()
    {
        return false;
    }
    @Override
    public boolean isCancelledRefused()
    {
        return false;
    }

    @Override
    public boolean isCapturedOk()
    {
        return false;
    }

    @Override
    public boolean isConfirmedButNotPaid()
    {
        return false;
    }

    @Override
    public boolean isCreditRefused()
    {
        return !isCallSuccessful();
    }

    @Override
    public boolean isCreditedOk()
    {
        // Success alone is not enough: a successful response with a null or empty reference id
        // reports false.
        return isCallSuccessful() && referenceId != null && !referenceId.isEmpty();
    }

    @Override
    public boolean isFunctionNotSupportedError()
    {
        return false;
    }

    @Override
    public boolean isIllegalParametersError()
    {
        return false;
    }

    @Override
    public boolean isIllegalTransactionStateError()
    {
        return false;
    }

    @Override
    public boolean isPaymentAuthorised()
    {
        return false;
    }


    @Override
    public boolean isPaymentComitted()
    {
        return false;
    }

    @Override
    public boolean isPaymentDenied()
    {
        // Both DENIED and PENDING count as denied here, and isPending stays false, so callers tell
        // the two apart through getKlarnaNotAllowedReason.
        return !isCallSuccessful();
    }



    @Override
    public boolean isPending()
    {
        return false;
    }

    @Override
    public boolean isTransactionDoesNotExistError()
    {
        return false;
    }

    /**
     * Returns 0 instead of throwing for any unparseable input, including null, because
     * Long.parseLong throws NumberFormatException for both.
     */
    static long toLongNullSafe(String str)
    {
        try {
            return Long.parseLong(str);
        } catch (Exception e) {
            return 0L;
        }
    }

    public KlarnaNotAllowedReason getKlarnaNotAllowedReason() {
        return klarnaNotAllowedReason;
    }

    public String getAdditionalMessage() {
        return additionalMessage;
    }

}
