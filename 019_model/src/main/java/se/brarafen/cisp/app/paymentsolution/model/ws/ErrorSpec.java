/*
 * Defines the fixed set of error codes that the web-service model exchanges as plain XML strings,
 * binding each constant to one exact text value. JAXB uses the @XmlEnumValue text when it writes
 * or reads XML. The value field holds the same text for Java callers: value() gives the string for
 * a constant, and fromValue() goes the other way by scanning every constant in declaration order.
 * Matching is exact and case-sensitive, and an unknown string fails with IllegalArgumentException
 * rather than returning null.
 */
package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for errorSpec.
 * 
 * <p>The following schema fragment specifies the expected content contained
 * within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="errorSpec">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="InternalServerError"/>
 *     &lt;enumeration value="PdfGenerationError"/>
 *     &lt;enumeration value="ServerConfigurationError"/>
 *     &lt;enumeration value="InvoiceError"/>
 *     &lt;enumeration value="AutoriseCardPaymentDenied"/>
 *     &lt;enumeration value="CaptureCardPaymentDenied"/>
 *     &lt;enumeration value="MacError"/>
 *     &lt;enumeration value="BankPaymentDenied"/>
 *     &lt;enumeration value="TechnicalErrorPSPWithReturnCode"/>
 *     &lt;enumeration value="TechnicalErrorPSPNoReply"/>
 *     &lt;enumeration value="TechnicalErrorCancelPSPCheckAlarmList"/>
 *     &lt;enumeration value="TechnicalErrorCancelPaymentCheckAlarmList"/>
 *     &lt;enumeration value="TechnicalErrorCancelPSPTransactionNotExist"/>
 *     &lt;enumeration value="TechnicalErrorCancelPSPCancelDenied"/>
 *     &lt;enumeration value="TechnicalErrorCreditPSPCheckAlarmList"/>
 *     &lt;enumeration value="TechnicalErrorCreditPaymentCheckAlarmList"/>
 *     &lt;enumeration value="TechnicalErrorCreditPSPWrongState"/>
 *     &lt;enumeration value="TechnicalErrorCreditPSPTransactionNotExist"/>
 *     &lt;enumeration value="TechnicalErrorCreditPSPCreditDenied"/>
 *     &lt;enumeration value="TechnicalErrorCreditPSPCreditNotSupported"/>
 *     &lt;enumeration value="CreditingInProgress"/>
 *     &lt;enumeration value="CreditedAmountMismatch"/>
 *     &lt;enumeration value="TechnicalErrorReserveAmount"/>
 *     &lt;enumeration value="TechnicalErrorActivateReservation"/>
 *     &lt;enumeration value="TechnicalErrorPrepareCall"/>
 *     &lt;enumeration value="TechnicalErrorGetAddresses"/>
 *     &lt;enumeration value="TechnicalErrorCancelReservation"/>
 *     &lt;enumeration value="NotAllowedToReserveAmount"/>
 *     &lt;enumeration value="IllegalPersOrOrgNo"/>
 *     &lt;enumeration value="AddressError"/>
 *     &lt;enumeration value="PhoneNrError"/>
 *     &lt;enumeration value="CellNrError"/>
 *     &lt;enumeration value="EMailError"/>
 *     &lt;enumeration value="IllegalResponseFromExternalProvider"/>
 *     &lt;enumeration value="UnknownPaymentMethod"/>
 *     &lt;enumeration value="CreditingNotSupported"/>
 *     &lt;enumeration value="WrongCancelState"/>
 *     &lt;enumeration value="WrongCreditState"/>
 *     &lt;enumeration value="WrongPaymentTransactionState"/>
 *     &lt;enumeration value="CancelRequestAlreadyExists"/>
 *     &lt;enumeration value="CreditRequestAlreadyExists"/>
 *     &lt;enumeration value="PaymentTransactionNotCancellable"/>
 *     &lt;enumeration value="PaymentTransactionNotCreditable"/>
 *     &lt;enumeration value="CancelNotFound"/>
 *     &lt;enumeration value="CreditNotFound"/>
 *     &lt;enumeration value="IllegalPaymentMethod"/>
 *     &lt;enumeration value="LookupVariableNotConfigured"/>
 *     &lt;enumeration value="NoSuchClient"/>
 *     &lt;enumeration value="PSPNotFound"/>
 *     &lt;enumeration value="PaymentTransactionNotFound"/>
 *     &lt;enumeration value="ReceiptNotFound"/>
 *     &lt;enumeration value="ArticleIdFormatError"/>
 *     &lt;enumeration value="ArticleNameMustNotBeBlank"/>
 *     &lt;enumeration value="ArticlePriceOutOfBounds"/>
 *     &lt;enumeration value="CompanyCodeFormatError"/>
 *     &lt;enumeration value="CouldNotDerivePaymentTransactionId"/>
 *     &lt;enumeration value="CreditAmountTooHigh"/>
 *     &lt;enumeration value="CreditAmountTooLow"/>
 *     &lt;enumeration value="CreditTaxTooHigh"/>
 *     &lt;enumeration value="CreditTaxTooLow"/>
 *     &lt;enumeration value="CustomerIdFormatError"/>
 *     &lt;enumeration value="CustomerNameMissingError"/>
 *     &lt;enumeration value="InvalidFootnoteValueForNoVat"/>
 *     &lt;enumeration value="MustHaveAtLeastOneArticle"/>
 *     &lt;enumeration value="NoUserNameSupplied"/>
 *     &lt;enumeration value="OrderNoMissingError"/>
 *     &lt;enumeration value="QuantityDecimalsOutOfBoundsError"/>
 *     &lt;enumeration value="QuantityOutOfBounds"/>
 *     &lt;enumeration value="ReceiptMethodInvalid"/>
 *     &lt;enumeration value="ReceiptPasswordMismatch"/>
 *     &lt;enumeration value="ReferenceTextFormatError"/>
 *     &lt;enumeration value="SameUserRequestAndApproveCancel"/>
 *     &lt;enumeration value="SameUserRequestAndApproveCredit"/>
 *     &lt;enumeration value="SanityCheck"/>
 *     &lt;enumeration value="TaxOutOfBounds"/>
 *     &lt;enumeration value="TaxRateOutOfBoundsError"/>
 *     &lt;enumeration value="TotalAmountNoTaxOutOfBoundsError"/>
 *     &lt;enumeration value="TotalAmountOutOfBoundsError"/>
 *     &lt;enumeration value="TotalPriceOutOfBounds"/>
 *     &lt;enumeration value="TotalPriceVatIncludedOutOfbounds"/>
 *     &lt;enumeration value="TotalTaxOutOfBoundsError"/>
 *     &lt;enumeration value="UnsupportedCombinationOfSearchParameters"/>
 *     &lt;enumeration value="UnsupportedCurrency"/>
 *     &lt;enumeration value="UnsupportedCustomerCountry"/>
 *     &lt;enumeration value="UnsupportedLanguage"/>
 *     &lt;enumeration value="UnsupportedTaxCountry"/>
 *     &lt;enumeration value="CompanyAddressMissingReference"/>
 *     &lt;enumeration value="AddressMissingNames"/>
 *     &lt;enumeration value="CustomerMissingPhoneNumber"/>
 *     &lt;enumeration value="TaxCodeFormatError"/>
 *     &lt;enumeration value="PriceInconsistenyError"/>
 *     &lt;enumeration value="TaxInconsistenyError"/>
 *     &lt;enumeration value="UncheckedException"/>
 *     &lt;enumeration value="PspInteractionError"/>
 *     &lt;enumeration value="TechnicalErrorTryAgainLater"/>
 *     &lt;enumeration value="TechnicalErrorContactCustomerService"/>
 *     &lt;enumeration value="TechnicalErrorPaymentNotPerformed"/>
 *     &lt;enumeration value="PaymentNotCarriedOutContactBankOrCardIssuer"/>
 *     &lt;enumeration value="PaymentNotCarriedOut"/>
 *     &lt;enumeration value="PaymentNotCarriedOutContactBank"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "errorSpec")
@XmlEnum
public enum ErrorSpec {

    /**
     * values() begins with this constant, so fromValue("InternalServerError") returns after one
     * comparison. Each constant states its text twice: JAXB reads the annotation, while value()
     * and fromValue() read the constructor argument. If the two are edited apart, XML binding and
     * fromValue() stop agreeing on the same string.
     */
    @XmlEnumValue("InternalServerError")
    INTERNAL_SERVER_ERROR("InternalServerError"),
    @XmlEnumValue("PdfGenerationError")
    PDF_GENERATION_ERROR("PdfGenerationError"),
    @XmlEnumValue("ServerConfigurationError")
    SERVER_CONFIGURATION_ERROR("ServerConfigurationError"),
    @XmlEnumValue("InvoiceError")
    INVOICE_ERROR("InvoiceError"),
    /**
     * The constant name follows the string's spelling "Autorise". fromValue() matches exactly, so
     * only "AutoriseCardPaymentDenied" resolves here.
     */
    @XmlEnumValue("AutoriseCardPaymentDenied")
    AUTORISE_CARD_PAYMENT_DENIED("AutoriseCardPaymentDenied"),
    @XmlEnumValue("CaptureCardPaymentDenied")
    CAPTURE_CARD_PAYMENT_DENIED("CaptureCardPaymentDenied"),
    /**
     * This is the seventh constant, so fromValue("MacError") compares against six earlier values
     * before it returns MAC_ERROR.
     */
    @XmlEnumValue("MacError")
    MAC_ERROR("MacError"),
    @XmlEnumValue("BankPaymentDenied")
    BANK_PAYMENT_DENIED("BankPaymentDenied"),
    /**
     * In this string PSP is written as an upper-case block, and the constant name keeps it as one
     * token. Compare "PspInteractionError" further down, which uses mixed case. Casing is not
     * uniform across these strings, so a caller must send each one exactly as declared.
     */
    @XmlEnumValue("TechnicalErrorPSPWithReturnCode")
    TECHNICAL_ERROR_PSP_WITH_RETURN_CODE("TechnicalErrorPSPWithReturnCode"),
    @XmlEnumValue("TechnicalErrorPSPNoReply")
    TECHNICAL_ERROR_PSP_NO_REPLY("TechnicalErrorPSPNoReply"),
    @XmlEnumValue("TechnicalErrorCancelPSPCheckAlarmList")
    TECHNICAL_ERROR_CANCEL_PSP_CHECK_ALARM_LIST("TechnicalErrorCancelPSPCheckAlarmList"),
    @XmlEnumValue("TechnicalErrorCancelPaymentCheckAlarmList")
    TECHNICAL_ERROR_CANCEL_PAYMENT_CHECK_ALARM_LIST("TechnicalErrorCancelPaymentCheckAlarmList"),
    @XmlEnumValue("TechnicalErrorCancelPSPTransactionNotExist")
    TECHNICAL_ERROR_CANCEL_PSP_TRANSACTION_NOT_EXIST("TechnicalErrorCancelPSPTransactionNotExist"),
    @XmlEnumValue("TechnicalErrorCancelPSPCancelDenied")
    TECHNICAL_ERROR_CANCEL_PSP_CANCEL_DENIED("TechnicalErrorCancelPSPCancelDenied"),
    @XmlEnumValue("TechnicalErrorCreditPSPCheckAlarmList")
    TECHNICAL_ERROR_CREDIT_PSP_CHECK_ALARM_LIST("TechnicalErrorCreditPSPCheckAlarmList"),
    @XmlEnumValue("TechnicalErrorCreditPaymentCheckAlarmList")
    TECHNICAL_ERROR_CREDIT_PAYMENT_CHECK_ALARM_LIST("TechnicalErrorCreditPaymentCheckAlarmList"),
    @XmlEnumValue("TechnicalErrorCreditPSPWrongState")
    TECHNICAL_ERROR_CREDIT_PSP_WRONG_STATE("TechnicalErrorCreditPSPWrongState"),
    @XmlEnumValue("TechnicalErrorCreditPSPTransactionNotExist")
    TECHNICAL_ERROR_CREDIT_PSP_TRANSACTION_NOT_EXIST("TechnicalErrorCreditPSPTransactionNotExist"),
    @XmlEnumValue("TechnicalErrorCreditPSPCreditDenied")
    TECHNICAL_ERROR_CREDIT_PSP_CREDIT_DENIED("TechnicalErrorCreditPSPCreditDenied"),
    @XmlEnumValue("TechnicalErrorCreditPSPCreditNotSupported")
    TECHNICAL_ERROR_CREDIT_PSP_CREDIT_NOT_SUPPORTED("TechnicalErrorCreditPSPCreditNotSupported"),
    @XmlEnumValue("CreditingInProgress")
    CREDITING_IN_PROGRESS("CreditingInProgress"),
    @XmlEnumValue("CreditedAmountMismatch")
    CREDITED_AMOUNT_MISMATCH("CreditedAmountMismatch"),
    @XmlEnumValue("TechnicalErrorReserveAmount")
    TECHNICAL_ERROR_RESERVE_AMOUNT("TechnicalErrorReserveAmount"),
    @XmlEnumValue("TechnicalErrorActivateReservation")
    TECHNICAL_ERROR_ACTIVATE_RESERVATION("TechnicalErrorActivateReservation"),
    @XmlEnumValue("TechnicalErrorPrepareCall")
    TECHNICAL_ERROR_PREPARE_CALL("TechnicalErrorPrepareCall"),
    @XmlEnumValue("TechnicalErrorGetAddresses")
    TECHNICAL_ERROR_GET_ADDRESSES("TechnicalErrorGetAddresses"),
    @XmlEnumValue("TechnicalErrorCancelReservation")
    TECHNICAL_ERROR_CANCEL_RESERVATION("TechnicalErrorCancelReservation"),
    @XmlEnumValue("NotAllowedToReserveAmount")
    NOT_ALLOWED_TO_RESERVE_AMOUNT("NotAllowedToReserveAmount"),
    @XmlEnumValue("IllegalPersOrOrgNo")
    ILLEGAL_PERS_OR_ORG_NO("IllegalPersOrOrgNo"),
    @XmlEnumValue("AddressError")
    ADDRESS_ERROR("AddressError"),
    @XmlEnumValue("PhoneNrError")
    PHONE_NR_ERROR("PhoneNrError"),
    @XmlEnumValue("CellNrError")
    CELL_NR_ERROR("CellNrError"),
    /**
     * The string "EMailError" gives the constant name E_MAIL_ERROR. Lookups go by the string, not
     * the name, so fromValue("EmailError") throws.
     */
    @XmlEnumValue("EMailError")
    E_MAIL_ERROR("EMailError"),
    @XmlEnumValue("IllegalResponseFromExternalProvider")
    ILLEGAL_RESPONSE_FROM_EXTERNAL_PROVIDER("IllegalResponseFromExternalProvider"),
    @XmlEnumValue("UnknownPaymentMethod")
    UNKNOWN_PAYMENT_METHOD("UnknownPaymentMethod"),
    @XmlEnumValue("CreditingNotSupported")
    CREDITING_NOT_SUPPORTED("CreditingNotSupported"),
    @XmlEnumValue("WrongCancelState")
    WRONG_CANCEL_STATE("WrongCancelState"),
    @XmlEnumValue("WrongCreditState")
    WRONG_CREDIT_STATE("WrongCreditState"),
    @XmlEnumValue("WrongPaymentTransactionState")
    WRONG_PAYMENT_TRANSACTION_STATE("WrongPaymentTransactionState"),
    @XmlEnumValue("CancelRequestAlreadyExists")
    CANCEL_REQUEST_ALREADY_EXISTS("CancelRequestAlreadyExists"),
    @XmlEnumValue("CreditRequestAlreadyExists")
    CREDIT_REQUEST_ALREADY_EXISTS("CreditRequestAlreadyExists"),
    @XmlEnumValue("PaymentTransactionNotCancellable")
    PAYMENT_TRANSACTION_NOT_CANCELLABLE("PaymentTransactionNotCancellable"),
    @XmlEnumValue("PaymentTransactionNotCreditable")
    PAYMENT_TRANSACTION_NOT_CREDITABLE("PaymentTransactionNotCreditable"),
    @XmlEnumValue("CancelNotFound")
    CANCEL_NOT_FOUND("CancelNotFound"),
    @XmlEnumValue("CreditNotFound")
    CREDIT_NOT_FOUND("CreditNotFound"),
    @XmlEnumValue("IllegalPaymentMethod")
    ILLEGAL_PAYMENT_METHOD("IllegalPaymentMethod"),
    @XmlEnumValue("LookupVariableNotConfigured")
    LOOKUP_VARIABLE_NOT_CONFIGURED("LookupVariableNotConfigured"),
    @XmlEnumValue("NoSuchClient")
    NO_SUCH_CLIENT("NoSuchClient"),
    /**
     * The upper-case "PSP" here must be matched as written; fromValue("PspNotFound") finds no
     * constant and throws IllegalArgumentException.
     */
    @XmlEnumValue("PSPNotFound")
    PSP_NOT_FOUND("PSPNotFound"),
    @XmlEnumValue("PaymentTransactionNotFound")
    PAYMENT_TRANSACTION_NOT_FOUND("PaymentTransactionNotFound"),
    @XmlEnumValue("ReceiptNotFound")
    RECEIPT_NOT_FOUND("ReceiptNotFound"),
    @XmlEnumValue("ArticleIdFormatError")
    ARTICLE_ID_FORMAT_ERROR("ArticleIdFormatError"),
    @XmlEnumValue("ArticleNameMustNotBeBlank")
    ARTICLE_NAME_MUST_NOT_BE_BLANK("ArticleNameMustNotBeBlank"),
    @XmlEnumValue("ArticlePriceOutOfBounds")
    ARTICLE_PRICE_OUT_OF_BOUNDS("ArticlePriceOutOfBounds"),
    @XmlEnumValue("CompanyCodeFormatError")
    COMPANY_CODE_FORMAT_ERROR("CompanyCodeFormatError"),
    @XmlEnumValue("CouldNotDerivePaymentTransactionId")
    COULD_NOT_DERIVE_PAYMENT_TRANSACTION_ID("CouldNotDerivePaymentTransactionId"),
    @XmlEnumValue("CreditAmountTooHigh")
    CREDIT_AMOUNT_TOO_HIGH("CreditAmountTooHigh"),
    @XmlEnumValue("CreditAmountTooLow")
    CREDIT_AMOUNT_TOO_LOW("CreditAmountTooLow"),
    @XmlEnumValue("CreditTaxTooHigh")
    CREDIT_TAX_TOO_HIGH("CreditTaxTooHigh"),
    @XmlEnumValue("CreditTaxTooLow")
    CREDIT_TAX_TOO_LOW("CreditTaxTooLow"),
    @XmlEnumValue("CustomerIdFormatError")
    CUSTOMER_ID_FORMAT_ERROR("CustomerIdFormatError"),
    @XmlEnumValue("CustomerNameMissingError")
    CUSTOMER_NAME_MISSING_ERROR("CustomerNameMissingError"),
    @XmlEnumValue("InvalidFootnoteValueForNoVat")
    INVALID_FOOTNOTE_VALUE_FOR_NO_VAT("InvalidFootnoteValueForNoVat"),
    @XmlEnumValue("MustHaveAtLeastOneArticle")
    MUST_HAVE_AT_LEAST_ONE_ARTICLE("MustHaveAtLeastOneArticle"),
    @XmlEnumValue("NoUserNameSupplied")
    NO_USER_NAME_SUPPLIED("NoUserNameSupplied"),
    @XmlEnumValue("OrderNoMissingError")
    ORDER_NO_MISSING_ERROR("OrderNoMissingError"),
    @XmlEnumValue("QuantityDecimalsOutOfBoundsError")
    QUANTITY_DECIMALS_OUT_OF_BOUNDS_ERROR("QuantityDecimalsOutOfBoundsError"),
    @XmlEnumValue("QuantityOutOfBounds")
    QUANTITY_OUT_OF_BOUNDS("QuantityOutOfBounds"),
    @XmlEnumValue("ReceiptMethodInvalid")
    RECEIPT_METHOD_INVALID("ReceiptMethodInvalid"),
    @XmlEnumValue("ReceiptPasswordMismatch")
    RECEIPT_PASSWORD_MISMATCH("ReceiptPasswordMismatch"),
    @XmlEnumValue("ReferenceTextFormatError")
    REFERENCE_TEXT_FORMAT_ERROR("ReferenceTextFormatError"),
    /**
     * This constant and the next differ only in their last word. equals() compares the whole
     * string, so neither can stand in for the other.
     */
    @XmlEnumValue("SameUserRequestAndApproveCancel")
    SAME_USER_REQUEST_AND_APPROVE_CANCEL("SameUserRequestAndApproveCancel"),
    @XmlEnumValue("SameUserRequestAndApproveCredit")
    SAME_USER_REQUEST_AND_APPROVE_CREDIT("SameUserRequestAndApproveCredit"),
    @XmlEnumValue("SanityCheck")
    SANITY_CHECK("SanityCheck"),
    @XmlEnumValue("TaxOutOfBounds")
    TAX_OUT_OF_BOUNDS("TaxOutOfBounds"),
    @XmlEnumValue("TaxRateOutOfBoundsError")
    TAX_RATE_OUT_OF_BOUNDS_ERROR("TaxRateOutOfBoundsError"),
    @XmlEnumValue("TotalAmountNoTaxOutOfBoundsError")
    TOTAL_AMOUNT_NO_TAX_OUT_OF_BOUNDS_ERROR("TotalAmountNoTaxOutOfBoundsError"),
    @XmlEnumValue("TotalAmountOutOfBoundsError")
    TOTAL_AMOUNT_OUT_OF_BOUNDS_ERROR("TotalAmountOutOfBoundsError"),
    @XmlEnumValue("TotalPriceOutOfBounds")
    TOTAL_PRICE_OUT_OF_BOUNDS("TotalPriceOutOfBounds"),
    /**
     * Unlike the neighbouring strings, this one ends in a lower-case "bounds", which the constant
     * name mirrors as OUT_OFBOUNDS. For example, fromValue("TotalPriceVatIncludedOutOfBounds")
     * matches nothing and throws.
     */
    @XmlEnumValue("TotalPriceVatIncludedOutOfbounds")
    TOTAL_PRICE_VAT_INCLUDED_OUT_OFBOUNDS("TotalPriceVatIncludedOutOfbounds"),
    @XmlEnumValue("TotalTaxOutOfBoundsError")
    TOTAL_TAX_OUT_OF_BOUNDS_ERROR("TotalTaxOutOfBoundsError"),
    @XmlEnumValue("UnsupportedCombinationOfSearchParameters")
    UNSUPPORTED_COMBINATION_OF_SEARCH_PARAMETERS("UnsupportedCombinationOfSearchParameters"),
    @XmlEnumValue("UnsupportedCurrency")
    UNSUPPORTED_CURRENCY("UnsupportedCurrency"),
    @XmlEnumValue("UnsupportedCustomerCountry")
    UNSUPPORTED_CUSTOMER_COUNTRY("UnsupportedCustomerCountry"),
    @XmlEnumValue("UnsupportedLanguage")
    UNSUPPORTED_LANGUAGE("UnsupportedLanguage"),
    @XmlEnumValue("UnsupportedTaxCountry")
    UNSUPPORTED_TAX_COUNTRY("UnsupportedTaxCountry"),
    @XmlEnumValue("CompanyAddressMissingReference")
    COMPANY_ADDRESS_MISSING_REFERENCE("CompanyAddressMissingReference"),
    @XmlEnumValue("AddressMissingNames")
    ADDRESS_MISSING_NAMES("AddressMissingNames"),
    @XmlEnumValue("CustomerMissingPhoneNumber")
    CUSTOMER_MISSING_PHONE_NUMBER("CustomerMissingPhoneNumber"),
    @XmlEnumValue("TaxCodeFormatError")
    TAX_CODE_FORMAT_ERROR("TaxCodeFormatError"),
    /**
     * The string is spelled "Inconsisteny", and the constant name keeps that spelling. A caller
     * sending "PriceInconsistencyError" gets IllegalArgumentException, because the match is exact.
     */
    @XmlEnumValue("PriceInconsistenyError")
    PRICE_INCONSISTENY_ERROR("PriceInconsistenyError"),
    @XmlEnumValue("TaxInconsistenyError")
    TAX_INCONSISTENY_ERROR("TaxInconsistenyError"),
    /**
     * This is only a code string carried in the enum. It is not tied to any Java exception type.
     */
    @XmlEnumValue("UncheckedException")
    UNCHECKED_EXCEPTION("UncheckedException"),
    /**
     * Mixed-case "Psp" here, against the upper-case "PSP" in other constants.
     * fromValue("PSPInteractionError") therefore throws.
     */
    @XmlEnumValue("PspInteractionError")
    PSP_INTERACTION_ERROR("PspInteractionError"),
    @XmlEnumValue("TechnicalErrorTryAgainLater")
    TECHNICAL_ERROR_TRY_AGAIN_LATER("TechnicalErrorTryAgainLater"),
    @XmlEnumValue("TechnicalErrorContactCustomerService")
    TECHNICAL_ERROR_CONTACT_CUSTOMER_SERVICE("TechnicalErrorContactCustomerService"),
    @XmlEnumValue("TechnicalErrorPaymentNotPerformed")
    TECHNICAL_ERROR_PAYMENT_NOT_PERFORMED("TechnicalErrorPaymentNotPerformed"),
    /**
     * This string begins with "PaymentNotCarriedOut", the value of the next constant. Because
     * equals() needs the whole string, fromValue("PaymentNotCarriedOut") passes over this constant
     * and returns PAYMENT_NOT_CARRIED_OUT.
     */
    @XmlEnumValue("PaymentNotCarriedOutContactBankOrCardIssuer")
    PAYMENT_NOT_CARRIED_OUT_CONTACT_BANK_OR_CARD_ISSUER("PaymentNotCarriedOutContactBankOrCardIssuer"),
    @XmlEnumValue("PaymentNotCarriedOut")
    PAYMENT_NOT_CARRIED_OUT("PaymentNotCarriedOut"),
    /**
     * This is the hundredth and last constant, and the semicolon ends the constant list.
     * fromValue() makes all 100 comparisons both for this string and for any unknown string before
     * it can return or throw.
     */
    @XmlEnumValue("PaymentNotCarriedOutContactBank")
    PAYMENT_NOT_CARRIED_OUT_CONTACT_BANK("PaymentNotCarriedOutContactBank");
    /**
     * The field is set once by the constructor and never changes. Every constant passes a string
     * literal, so the field is never null, and c.value.equals(v) in fromValue() cannot throw
     * NullPointerException.
     */
    private final String value;

    /**
     * An enum constructor is only called from the constant declarations above, one call per
     * constant.
     */
    ErrorSpec(String v) {
        value = v;
    }

    /**
     * Returns the exact wire text, such as "MacError" for MAC_ERROR. For any constant c,
     * fromValue(c.value()) returns c.
     */
    public String value() {
        return value;
    }

    /**
     * Performs a linear search over at most 100 constants, using exact case-sensitive
     * String.equals with no trimming. For example, fromValue("CreditNotFound") returns
     * CREDIT_NOT_FOUND, and fromValue("creditnotfound") throws.
     */
    public static ErrorSpec fromValue(String v) {
        // values() returns a fresh array in declaration order on each call. No two strings are
        // equal, so the scan order affects only speed, never the result.
        for (ErrorSpec c: ErrorSpec.values()) {
            // The comparison is called on the constant's value rather than on v. A null argument
            // therefore just fails every comparison instead of throwing NullPointerException.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // The exception's message is the rejected input itself. For a null input the message is
        // null, so callers cannot rely on getMessage() being non-null.
        throw new IllegalArgumentException(v);
    }

}
