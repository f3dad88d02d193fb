/*
 * Wraps the Klarna Java API so the payment solution can reserve, activate, cancel and credit
 * invoice payments, look up the addresses registered for a social security number, and fetch
 * invoice PDFs. Reservation and activation both get a Klarna instance from
 * prepareForReservationAndActivation before making the actual call. That method loads the instance
 * with every transaction row as an article and with the shipping and billing addresses. Result
 * arrays are checked for shape and content. A KlarnaException is mapped through the static
 * error-code sets either to a not-allowed KlarnaResponse or to a PaymentServiceException with a
 * specific ErrorSpec. Reserve, activate, cancel, credit and address calls are each timed and
 * written to the DAO in a finally block, and amounts stored in hundredths are divided by 100
 * before they are sent.
 */
package se.brarafen.cisp.app.paymentsolution.model.integration.connector.invoicingprovider.klarna;

import com.klarna.api.Klarna;
import com.klarna.api.KlarnaAddr;
import com.klarna.api.KlarnaCountry;
import com.klarna.api.KlarnaEncoding;
import com.klarna.api.KlarnaException;
import com.klarna.api.KlarnaFlags;
import com.klarna.api.KlarnaPClass;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.paymentsolution.domain.Credit;
import se.brarafen.cisp.app.paymentsolution.domain.PSP;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransaction;
import se.brarafen.cisp.app.paymentsolution.domain.PaymentTransactionRow;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException.ErrorSpec;
import se.brarafen.cisp.app.paymentsolution.model.api.Address;
import se.brarafen.cisp.app.paymentsolution.model.api.Customer;
import se.brarafen.cisp.app.paymentsolution.model.business.psp.PspInteractionResult;
import se.brarafen.cisp.app.paymentsolution.model.integration.connector.invoicingprovider.ExternalInvoiceConnectorLocal;
import se.brarafen.cisp.app.paymentsolution.model.integration.persistence.PaymentSolutionManagerDAOLocal;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationCommon;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationLocal;
import se.brarafen.utils.Utils;

/**
 * Connector to use Klarna PSP for invoice handling
 * 
 * Klarna API calls are timed and logged using {@link PaymentSolutionManagerDAOLocal#logFunctionCall(String, String, long, long, Throwable)}.
 * 
 */
@Stateless(name = "KlarnaConnectorEJB")
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class KlarnaConnector implements ExternalInvoiceConnectorLocal {

    private static final Logger LOGGER = Logger.getLogger(KlarnaConnector.class);
    
    /**
     * Endpoint label passed with each function name to logFunctionCall, so every call logged from
     * here is grouped under this one endpoint.
     */
    private static final String ENDPOINT = "KlarnaAPI";
    
    /**
     * Function names recorded by logFunctionCall; reserveAmount, activateReservation,
     * cancelReservation, credit and getAddresses each log under exactly one of them.
     */
    protected static final String CREDIT_FUNCTION_NAME = "credit"; 
    protected static final String RESERVE_FUNCTION_NAME = "reserve";
    protected static final String ACTIVATE_FUNCTION_NAME = "activate";
    protected static final String CANCEL_FUNCTION_NAME = "cancel";
    protected static final String ADDRESS_FUNCTION_NAME = "address";

    /*
    Klarna error codes 
    */
    static final int ESTORE_OVERRUN = 1103;    
    static final int ESTORE_BLACKLISTED = 1104;
    static final int AMOUNT = 2102;            
    static final int CUSTOMER_CREDIT_OVERRUN = 2103;
    static final int BLOCKED = 2104;           
    static final int UNPAID_BILLS = 2105;      
    static final int CUSTOMER_NOT_ACCEPTED = 2106;
    static final int CUSTOMER_BLACKLISTED = 2107;
    static final int TNO_BLOCKED = 2108;  
    /**
     * Codes for which handleKlarnaException returns a DENIED KlarnaResponse instead of throwing;
     * this set is checked before all the other sets. It is filled once in the static initializer
     * below and only read afterwards.
     */
    private static Set<Integer> INVOICE_NOT_ACCEPTED = new HashSet<Integer>();
    /*
    Errors codes that indicates that payment method invoice is NOT accepted 
     */
    static {
        // ESTORE_OVERRUN indicates that the payment method is NOT accepted 
        INVOICE_NOT_ACCEPTED.add(ESTORE_OVERRUN);
        // ESTORE_BLACKLISTED indicates that the payment method is NOT accepted 
        INVOICE_NOT_ACCEPTED.add(ESTORE_BLACKLISTED);
        // AMOUNT indicates that the payment method is NOT accepted 
        INVOICE_NOT_ACCEPTED.add(AMOUNT);
        // CUSTOMER_CREDIT_OVERRUN indicates that the payment method is NOT accepted 
        INVOICE_NOT_ACCEPTED.add(CUSTOMER_CREDIT_OVERRUN);
        // BLOCKED indicates that the payment method is NOT accepted 
        INVOICE_NOT_ACCEPTED.add(BLOCKED);
        // UNPAID_BILLS indicates that the payment method is NOT accepted 
        INVOICE_NOT_ACCEPTED.add(UNPAID_BILLS);
        // CUSTOMER_NOT_ACCEPTED indicates that the payment method is NOT accepted 
        INVOICE_NOT_ACCEPTED.add(CUSTOMER_NOT_ACCEPTED);
        // CUSTOMER_BLACKLISTED indicates that the payment method is NOT accepted 
        INVOICE_NOT_ACCEPTED.add(CUSTOMER_BLACKLISTED);
        // TNO_BLOCKED indicates that the payment method is NOT accepted 
        INVOICE_NOT_ACCEPTED.add(TNO_BLOCKED);
    }
    
    /**
     * Person-number codes; together with CUSTOMER_NOT_18, the 23xx customer codes and
     * DATE_OF_BIRTH they make up ILLEGAL_PERS_OR_ORG_NO.
     */
    static final int PNO = 2201;                    
    static final int INVALID_PNO = 2202;            
    static final int PNO_NOT_REAL_PERSON = 2203;    
    static final int DEAD = 2204;                   
    static final int UNDER_AGED = 2205;             

    static final int CUSTOMER_NOT_18 = 2206;        
    static final int NO_SUCH_PERSON = 2301;         
    static final int CUSTOMER_MISSING = 2302;       
    static final int NO_SUCH_CUSTOMER = 2303;       
    static final int UNKNOWN_CUSTOMER = 2304;       

    static final int DATE_OF_BIRTH = 3215;          

    /**
     * Codes mapped to ErrorSpec.IllegalPersOrOrgNo by checkIfIllegalPersOrOrgNo. This is the only
     * set getAddresses consults; the reserve, activate and credit paths go through all the sets.
     */
    private static Set<Integer> ILLEGAL_PERS_OR_ORG_NO = new HashSet<Integer>();
    /*
    Error codes that indicate that the organizational number OR personal number is not valid.  
     */
    static {
        // DATE_OF_BIRTH (3215) lies in the 32xx range with the field errors but is added here, not
        // to ADDRESS_ERROR.
        ILLEGAL_PERS_OR_ORG_NO.add(PNO);
        ILLEGAL_PERS_OR_ORG_NO.add(INVALID_PNO);
        ILLEGAL_PERS_OR_ORG_NO.add(PNO_NOT_REAL_PERSON);
        ILLEGAL_PERS_OR_ORG_NO.add(DEAD);
        ILLEGAL_PERS_OR_ORG_NO.add(UNDER_AGED);
        ILLEGAL_PERS_OR_ORG_NO.add(CUSTOMER_NOT_18);
        ILLEGAL_PERS_OR_ORG_NO.add(NO_SUCH_PERSON);
        ILLEGAL_PERS_OR_ORG_NO.add(CUSTOMER_MISSING);
        ILLEGAL_PERS_OR_ORG_NO.add(NO_SUCH_CUSTOMER);
        ILLEGAL_PERS_OR_ORG_NO.add(UNKNOWN_CUSTOMER);
        ILLEGAL_PERS_OR_ORG_NO.add(DATE_OF_BIRTH);
    }
    
    /**
     * Address-related codes are spread over the 31xx, 32xx and 33xx ranges, and all of them end up
     * in ADDRESS_ERROR below.
     */
    static final int FOREIGN_ADDR = 3101;           
    static final int BAD_ADDR = 3102;               
    static final int BAD_ADDRESS = 3103;            
    static final int POSTNO1 = 3104;                
    static final int BAD_POSTNO = 3105;             
    static final int BAD_NAME = 3106;               
    static final int ADDRESS = 3107;                
    static final int NO_ADDRESS = 3108;             
    static final int BAD_ADDR_LIMITED = 3109;       
    static final int UNIDENTIFIED = 3110;           

    static final int CITY = 3205;                   
    static final int POSTNO2 = 3206;                
    static final int STREET = 3207;                 

    static final int ADDR = 3217;                   
    static final int HOUSE_NUMBER = 3218;            

    static final int BAD_NAME_AND_ADDRESS = 3301;   

    /**
     * Codes mapped to ErrorSpec.AddressError. No code appears in more than one of the error sets,
     * so the order of the checks in handleKlarnaException never changes which ErrorSpec is thrown.
     */
    private static Set<Integer> ADDRESS_ERROR = new HashSet<Integer>();
    /*
    Error codes that indicate that the address is not valid.  
     */
    static {
        ADDRESS_ERROR.add(FOREIGN_ADDR);
        ADDRESS_ERROR.add(BAD_ADDR);
        ADDRESS_ERROR.add(BAD_ADDRESS);
        ADDRESS_ERROR.add(POSTNO1);
        ADDRESS_ERROR.add(BAD_POSTNO);
        ADDRESS_ERROR.add(BAD_NAME);
        ADDRESS_ERROR.add(ADDRESS);
        ADDRESS_ERROR.add(NO_ADDRESS);
        ADDRESS_ERROR.add(BAD_ADDR_LIMITED);
        ADDRESS_ERROR.add(UNIDENTIFIED);
        ADDRESS_ERROR.add(CITY);
        ADDRESS_ERROR.add(POSTNO2);
        ADDRESS_ERROR.add(STREET);
        ADDRESS_ERROR.add(ADDR);
        ADDRESS_ERROR.add(HOUSE_NUMBER);
        ADDRESS_ERROR.add(BAD_NAME_AND_ADDRESS);
    }
    
    static final int TELNO = 3202;                  
    static final int PHONE = 3219;                   

    /**
     * Landline codes (TELNO and PHONE) are kept apart from the mobile code CELLNO, so a failure
     * surfaces as PhoneNrError or CellNrError respectively.
     */
    private static Set<Integer> PHONE_NR_ERROR = new HashSet<Integer>();
    static {
        PHONE_NR_ERROR.add(TELNO);
        PHONE_NR_ERROR.add(PHONE);
    }
    
    static final int CELLNO = 3201;                 
    private static Set<Integer> CELL_NR_ERROR = new HashSet<Integer>();
    static {
        CELL_NR_ERROR.add(CELLNO);
    }
    
    static final int EMAIL = 3203;                  
    /**
     * Single-code set mapped to ErrorSpec.EMailError by checkIfEMailError.
     */
    private static Set<Integer> EMAIL_ERROR = new HashSet<Integer>();
    static {
        EMAIL_ERROR.add(EMAIL);
    }
    

    /**
     * Risk-status strings accepted in activateReservation, compared ignoring case; any other value
     * is treated as an illegal response.
     */
    private static final String KLARNA_STATUS_CODE_OK = "no_risk";
    private static final String KLARNA_STATUS_CODE_OK_STRING = "ok";
    
    /**
     * Container-injected. It supplies the Klarna instance for each call from the PSP and a client
     * IP: reservation, activation and address lookup pass the IP, while cancel and credit pass
     * null.
     */
    @EJB protected KlarnaFactoryLocal klarnaFactory;
    /**
     * Supplies the no-VAT texts appended to the titles of zero-tax articles.
     */
    @EJB protected ConfigurationLocal configuration;
    /**
     * Receives one logFunctionCall entry per timed Klarna call, with duration and optional fault.
     */
    @EJB protected PaymentSolutionManagerDAOLocal dao;
    
    /**
     * Formats article prices inside article titles. It is built in initialize, so it stays null
     * until the container has run the PostConstruct method. A stateless bean instance serves one
     * call at a time, so this formatter is not used concurrently.
     */
    private DecimalFormat df;
    
    /**
     * No-arg constructor used by the EJB container; it sets nothing, and all setup happens in
     * initialize.
     */
    public KlarnaConnector() {}
    
    /**
     * Runs once after injection. The pattern 0.00 always gives two decimals, uses a comma
     * separator and has no grouping, so 12.5 becomes 12,50 and 1234.5 becomes 1234,50.
     */
    @PostConstruct public void initialize() {
        final DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator(',');        
        df = new DecimalFormat("0.00", decimalFormatSymbols);
    }

    /**
     * Reserves the transaction total for invoice payment. An accepted reservation returns a
     * KlarnaResponse holding the reservation number. A DENIED or PENDING status returns a response
     * carrying that reason. A KlarnaException is routed through handleKlarnaException. A malformed
     * result throws IllegalResponseFromExternalProvider.
     */
    @Override
    public KlarnaResponse reserveAmount(PaymentTransaction paymentTransaction)
        throws PaymentServiceException {
        String method = "reserveAmount: ";
        Throwable fault = null;
        // The start time is taken before the Klarna instance is prepared, so the logged duration
        // includes adding articles and addresses.
        long t0 = System.currentTimeMillis();
        try {
            // A KlarnaException during preparation arrives here already wrapped as
            // TechnicalErrorPrepareCall. It therefore bypasses the catch below and is logged with
            // a null fault.
            Klarna klarna = prepareForReservationAndActivation(paymentTransaction);

            // The total is held in hundredths, so a stored 49950 is sent as 499.5.
            double totalAmount = paymentTransaction.getTotalAmount() / 100.;
            String [] result = klarna.reserveAmount(paymentTransaction.getCustomer().getSocialSecNo(), // SSN
                                                    null, // PhoneNo
                                                    totalAmount, // Amount
                                                    0, // Gender, 0 = male, 1 = female, 2 = unspecified
                                                    KlarnaPClass.INVOICE // PClass (payment plan)
                                                        ); 
            LOGGER.debug(method + "Result from reserveAmount call to \"Klarna\": '" + Utils.toString(result) + "'.");
            // Null and wrong-length results are rejected before the array is indexed, which would
            // otherwise fail with a NullPointerException or ArrayIndexOutOfBoundsException.
            if(result == null) {
                String errMsg = "Result object from Klarna was NULL when calling reserveAmount!";
                LOGGER.error(method + errMsg);
                throw new PaymentServiceException(ErrorSpec.IllegalResponseFromExternalProvider, errMsg);     
            }

            if(result.length != 2) {
                String errMsg = "Length of result object from Klarna was " + result.length 
                    + " ( != 2) when calling reserveAmount!";
                LOGGER.error(method + errMsg);
                throw new PaymentServiceException(ErrorSpec.IllegalResponseFromExternalProvider, errMsg);     
            }

            // A reservation result comes as [reservation number, status]; activateReservation
            // receives its two values in the reverse order.
            final String klarnaStatus = result[1];
            final String klarnaReservationNumber = result[0];
            int klarnaStatusAsInteger;
            // Any parse failure, including a null status, is reported as an illegal response
            // instead of surfacing as a raw NumberFormatException.
            try {
                klarnaStatusAsInteger = Integer.parseInt(klarnaStatus);
            } catch(Throwable thr) {
                String errMsg = "Klarna status '" + klarnaStatus + "' is NOT an integer (which is expected) when calling reserveAmount!";
                LOGGER.error(method + errMsg);
                throw new PaymentServiceException(ErrorSpec.IllegalResponseFromExternalProvider, errMsg);     
            }

            // Maps the integer to the library's order-status enum. Every value other than DENIED,
            // PENDING and ACCEPTED ends in the exception below.
            KlarnaFlags.OrderStatus klarnaOrderStatus = KlarnaFlags.OrderStatus.get(klarnaStatusAsInteger);
            LOGGER.debug(method + "klarnaOrderStatus: '" + klarnaOrderStatus + "'.");

            
            // Denied and pending results are returned, not thrown. The response carries the
            // reason, the message and the reservation number that came back.
            if(klarnaOrderStatus == KlarnaFlags.OrderStatus.DENIED) {
                String errMsg = "Klarna does NOT allow use of invoice (Denied) when calling reserveAmount!";
                LOGGER.info(method + errMsg);
                final KlarnaResponse klarnaResponse = new KlarnaResponse(paymentTransaction.getPaymentTransactionId(), klarnaReservationNumber, KlarnaNotAllowedReason.DENIED, errMsg);
                return klarnaResponse;     
            } else if(klarnaOrderStatus == KlarnaFlags.OrderStatus.PENDING) {
                String errMsg = "Klarna does NOT allow use of invoice (Pending) when calling reserveAmount!";
                LOGGER.info(method + errMsg);
                final KlarnaResponse klarnaResponse = new KlarnaResponse(paymentTransaction.getPaymentTransactionId(), klarnaReservationNumber, KlarnaNotAllowedReason.PENDING, errMsg);
                return klarnaResponse;     
            } else if(klarnaOrderStatus != KlarnaFlags.OrderStatus.ACCEPTED) {
                String errMsg = "Unknown Klarna order status '" + klarnaOrderStatus + "' (which is NOT expected) when calling reserveAmount!";
                LOGGER.error(method + errMsg);
                throw new PaymentServiceException(ErrorSpec.IllegalResponseFromExternalProvider, errMsg);     
            }

            // Only an accepted reservation reaches this point, and its number must then convert
            // through toLongNullSafe to a non-zero long.
            LOGGER.debug(method + "Accepted.");
            
            // OK!            
            if(KlarnaResponse.toLongNullSafe(klarnaReservationNumber) == 0) {
                String errMsg = "Illegal Klarna reservation number '" + klarnaReservationNumber + "' (should be a (long) integer != 0) when calling reserveAmount!";
                LOGGER.error(method + errMsg);
                throw new PaymentServiceException(ErrorSpec.IllegalResponseFromExternalProvider, errMsg);     
            }
            // The success response uses the two-argument constructor, so no not-allowed reason is
            // attached.
            final KlarnaResponse klarnaResponse = new KlarnaResponse(paymentTransaction.getPaymentTransactionId(), klarnaReservationNumber);
            return klarnaResponse;
        } catch(KlarnaException klarnaExc) {
            // Recorded so the finally block logs the call as failed. PaymentServiceExceptions
            // thrown inside the try leave fault null.
            fault = klarnaExc;
            // Returns a DENIED response for the not-accepted codes; for every other code,
            // handleKlarnaException leaves by throwing a PaymentServiceException.
            final KlarnaResponse klarnaResponse = handleKlarnaException(klarnaExc, paymentTransaction.getPaymentTransactionId());
            return klarnaResponse;
        } finally {
            // Runs on every exit path, including the returns and throws above, so each reservation
            // attempt is logged once with its duration.
            dao.logFunctionCall(ENDPOINT, RESERVE_FUNCTION_NAME, t0, System.currentTimeMillis() - t0, fault);            
        }
    }

    
    /**
     * Turns a KlarnaException into either a DENIED KlarnaResponse, for codes in
     * INVOICE_NOT_ACCEPTED, or a PaymentServiceException. Each check call throws when the code is
     * in its set. A code in none of the sets, such as 9999, falls through to the generic
     * PspInteractionError carrying Klarna's message. For example, 2105 returns DENIED and 3203
     * throws EMailError.
     */
    private KlarnaResponse handleKlarnaException(KlarnaException klarnaExc,
        Long paymentTransactionId) throws PaymentServiceException {
        String method = "handleKlarnaException: ";
        int klarnaErrorCode = klarnaExc.getCode();
        LOGGER.debug(method + "klarnaErrorCode: " + klarnaErrorCode);

        boolean invoicePaymentMethodIsNotAccepted = errorCodeFromKlarnaIndicatesInvoicePaymentMethodIsNotAccepted(klarnaErrorCode);            
        if (invoicePaymentMethodIsNotAccepted) {
            String errMsg = "Klarna does NOT allow.";
            LOGGER.info(method + errMsg);
            // This response has no reservation number, unlike the DENIED response that
            // reserveAmount builds from a successful call.
            final KlarnaResponse klarnaResponse = new KlarnaResponse(paymentTransactionId, KlarnaNotAllowedReason.DENIED, errMsg);
            return klarnaResponse;     
        }

        // Each check either throws or returns normally; since the code sets do not overlap, at
        // most one of them throws.
        checkIfIllegalPersOrOrgNo(klarnaExc);
        checkIfAddressError(klarnaExc);
        checkIfPhoneNrError(klarnaExc);
        checkIfCellNrError(klarnaExc);
        checkIfEMailError(klarnaExc);
        
        String errMsg = "Error from Klarna: '" + klarnaExc.getMessage() + "'!";
        LOGGER.error(method + errMsg);
        throw new PaymentServiceException(ErrorSpec.PspInteractionError, errMsg);     
    }


    /**
     * Builds a Klarna instance for the transaction's PSP and the customer's IP. It loads the
     * instance with every row as an article, the legal address as shipping address, the billing
     * address, an optional reference and the transaction id. Both reserveAmount and
     * activateReservation call it, so the same cart is sent for both steps. A KlarnaException
     * inside the try becomes TechnicalErrorPrepareCall; the factory call sits outside the try.
     */
    private Klarna prepareForReservationAndActivation(PaymentTransaction paymentTransaction)
        throws PaymentServiceException {
        String method = "prepareForReservationAndActivation: ";

        LOGGER.debug(method + "Shall create a \"Klarna\" instance to use for PSP: '" + paymentTransaction.getPsp().getTypeName() + "'.");
        Customer customer = paymentTransaction.getCustomer();
        
        Klarna klarna = klarnaFactory.createKlarna(paymentTransaction.getPsp(), customer.getIp());
        LOGGER.debug(method + "Created a \"Klarna\" instance:'" + Utils.toString(klarna) + "' to use for PSP: '" + paymentTransaction.getPsp().getTypeName() + "'.");

        try {
            // Summed only for the debug log below; the amount actually reserved comes from
            // getTotalAmount.
            long sumTotalPriceVatIncludedForAllArticles = 0;
            // Adds one article - this call must be made once for each article in the invoice
            for (PaymentTransactionRow ptr : paymentTransaction.getPaymentTransactionRows()) {
                LOGGER.debug(method + "Shall add article with id '" + ptr.getArticleId() + "' to Klarna.");
                // Each row is sent as quantity 1 priced at the row total incl. VAT, so the article
                // lines add up to the sum of the row totals. The real quantity appears only in the
                // title.
                int quantity = 1; 
                int realQuantity = ptr.getQuantity().intValue();
                String artNo = ptr.getArticleId();
                String articlePriceAsString = getFormattedDecimalvalue(ptr.getArticlePrice() / 100.0);
                String articleName = ptr.getArticleName();
                // For example, order no 7, quantity 3, name Pen and an article price of 1250 give
                // the title '# 7: 3 Pen á 12,50'.
                StringBuilder title = new StringBuilder("# " + ptr.getOrderNo() + ": " + realQuantity + " " + articleName + " \u00e1 " + articlePriceAsString);

                // For zero-tax rows, the cached ReceiptNoVat text and the live value for the row's
                // footnote text are appended as ' : desc. value'. This happens only when that live
                // value is not null.
                if(ptr.getTaxRate() == 0) {
                    final String desc = configuration.getCachedValue(ConfigurationCommon.Key.ReceiptNoVat);
                    final String footNoteText = ptr.getFootnoteText();
                    final String configValue = 
                        configuration.getLiveValueForLanguage(ConfigurationCommon.Key.ReceiptNoVatOptBase, 
                                                              footNoteText,
                                                              null);
                    LOGGER.debug(method + "configValue:'" + configValue + "'.");
                    if(configValue != null) {
                        title.append(" : ");
                        title.append(desc);
                        title.append(". ");
                        title.append(configValue);
                    }
                }
                
                // The tax rate is divided by 100 before it is passed as VAT, so a stored 2500
                // becomes 25.0.
                Double vat = ptr.getTaxRate() / 100.0;
                sumTotalPriceVatIncludedForAllArticles += ptr.getTotalPriceVatIncluded();
                Double discount = 0.0;
                LOGGER.debug(method + "Calls klarna.addArticle for article '" + articleName.toString() + "' with parameters:" + 
                                      "\nQuantity (qty): " + quantity + 
                                      "\nArticleId (artNo): " + artNo +
                                      "\nArticleName (title): " + title + 
                                      "\nArticlePrice - incl. vat (price): " + ptr.getTotalPriceVatIncluded() / 100.0 + 
                                      "\nTaxRate (vat): " + vat
                                      );
                // The price is the VAT-inclusive row total divided by 100, matching the INC_VAT
                // flag; the discount is always 0.
                klarna.addArticle(quantity, // Quantity
                                  artNo, // Article number
                                  title.toString(), // Article name/title
                                  ptr.getTotalPriceVatIncluded() / 100.0, // Price - incl. vat!
                                  vat, // VAT
                                  discount, // Discount
                                  KlarnaFlags.Goods.INC_VAT.intVal()); // Flags
            }
            LOGGER.debug(method + "\nTotal price for all articles in this invoice incl. VAT = " + sumTotalPriceVatIncludedForAllArticles + ". (indirectly sent to Klarna.)");
            
            // The shipping address is taken from the legal address. Cell, email and phone come
            // from the customer for both addresses.
            KlarnaAddr klarnaShipmentAddress = convert(paymentTransaction.getLegalAddress(), customer);
            klarna.setAddress(KlarnaFlags.Address.IS_SHIPPING, klarnaShipmentAddress);                

            KlarnaAddr klarnaBillingAddress = convert(paymentTransaction.getBillingAddress(), customer);
            klarna.setAddress(KlarnaFlags.Address.IS_BILLING, klarnaBillingAddress);                
            
            // A customer reference is sent only when the legal (shipping) address is a company
            // address; the billing address's company flag is not consulted.
            if(klarnaShipmentAddress.isCompany()) {
                klarna.setReference(customer.getReference());
            }
            // The transaction id is passed as the first estore info value, and the second value is
            // empty.
            klarna.setEstoreInfo(paymentTransaction.getPaymentTransactionId().toString(), "");
            
        } catch (KlarnaException klarnaExc) {
            String errMsg = "Error from Klarna: '" + klarnaExc.getMessage() + "'!";
            LOGGER.error(method + errMsg);
            throw new PaymentServiceException(ErrorSpec.TechnicalErrorPrepareCall, errMsg);     
        }
        LOGGER.debug(method + "Returns klarna instance: '" + Utils.toString(klarna) + "'.");
        return klarna;
    }
    
    /**
     * Uses the shared df, so it depends on initialize having run.
     */
    private String getFormattedDecimalvalue(double value) {
        return this.df.format(value);
    }

    @Override
    public String getCreditInstituteName() {
        // Fixed name for this provider, independent of the PSP settings.
        return "KLARNA";
    }

    /**
     * Activates the given reservation number. The cart and addresses are rebuilt through
     * prepareForReservationAndActivation before the call. Success requires a result of [risk
     * status, invoice number] with status no_risk or ok and a non-zero invoice number. The
     * returned response holds the invoice number, not the reservation number.
     */
    @Override
    public KlarnaResponse activateReservation(PaymentTransaction paymentTransaction,
        String klarnaReservationNumber) throws PaymentServiceException {
        String method = "activateReservation: ";
        Throwable fault = null;
        long t0 = System.currentTimeMillis();
        try {
            Klarna klarna = prepareForReservationAndActivation(paymentTransaction);

            String [] result = klarna.activateReservation(paymentTransaction.getCustomer().getSocialSecNo(), // SSN
                                                          klarnaReservationNumber, // ReservationNumber
                                                          null, // PhoneNo (cell or home)
                                                          "", // Email
                                                          0, // Gender - 0=male, 1=female, 2=unspecified
                                                          KlarnaPClass.INVOICE, // PClass
                                                          KlarnaEncoding.PNO_SE // Encoding - SE refers to Swedish social security number
                                                         );

            LOGGER.debug("activateReservation: Result from activateReservation call to \"Klarna\": '" + Utils.toString(result) +  "'.");

            if(result == null) {
                String errMsg = "Result object from Klarna was NULL when calling activateReservation!";
                LOGGER.error("activateReservation: " + errMsg);
                throw new PaymentServiceException(ErrorSpec.IllegalResponseFromExternalProvider, errMsg);     
            }

            if(result.length != 2) {
                String errMsg = "Length of result object from Klarna was " + result.length 
                    + " ( != 2) when calling activateReservation!";
                LOGGER.error("activateReservation: " + errMsg);
                throw new PaymentServiceException(ErrorSpec.IllegalResponseFromExternalProvider, errMsg);     
            }

            // The order here is [risk status, invoice number], the reverse of reserveAmount's
            // [number, status].
            String klarnaRiskStatus = result[0];
            String klarnaInvoiceNumber = result[1];

            // Both accepted strings are compared ignoring case, so 'OK' or 'No_Risk' also pass. A
            // null status fails both comparisons and throws.
            if(!KLARNA_STATUS_CODE_OK.equalsIgnoreCase(klarnaRiskStatus) &&
               !KLARNA_STATUS_CODE_OK_STRING.equalsIgnoreCase(klarnaRiskStatus)) {
                String errMsg = "Unknown Klarna risk status '" + klarnaRiskStatus + "' (which is NOT expected) when calling activateReservation!";
                LOGGER.error("activateReservation: " + errMsg);
                throw new PaymentServiceException(ErrorSpec.IllegalResponseFromExternalProvider, errMsg);     
            }

            // Same non-zero check as for the reservation number, here applied to the invoice
            // number.
            if(KlarnaResponse.toLongNullSafe(klarnaInvoiceNumber) == 0) {
                String errMsg = "Illegal Klarna invoice number '" + klarnaInvoiceNumber + "' (should be a (long) integer != 0) when calling activateReservation!";
                LOGGER.error("activateReservation: " + errMsg);
                throw new PaymentServiceException(ErrorSpec.IllegalResponseFromExternalProvider, errMsg);     
            }

            return new KlarnaResponse(paymentTransaction.getPaymentTransactionId(), klarnaInvoiceNumber);
            
        } catch(KlarnaException klarnaExc) {
            // Same pattern as in reserveAmount: only a KlarnaException is recorded as the logged
            // fault.
            fault = klarnaExc;
            final KlarnaResponse klarnaResponse = handleKlarnaException(klarnaExc, paymentTransaction.getPaymentTransactionId());
            return klarnaResponse;
        } finally {
            dao.logFunctionCall(ENDPOINT, ACTIVATE_FUNCTION_NAME, t0, System.currentTimeMillis() - t0, fault);            
        }

    }

    /**
     * Cancels a reservation by its id alone. No cart or addresses are loaded, so the instance is
     * created without a client IP. Failures go straight to TechnicalErrorCancelReservation without
     * the error-code mapping of handleKlarnaException.
     */
    @Override
    public void cancelReservation(PaymentTransaction paymentTransaction, String reservationId)
        throws PaymentServiceException {
        String method = "cancelReservation: ";
        // Created before t0, so creating the instance is not part of the logged duration.
        Klarna klarna = klarnaFactory.createKlarna(paymentTransaction.getPsp(), null);
        Throwable fault = null;
        long t0 = System.currentTimeMillis();
        try {
            klarna.cancelReservation(reservationId);
        } catch (KlarnaException klarnaExc) {
            fault = klarnaExc;
            String errMsg = "Error from Klarna: '" + klarnaExc.getMessage() + "' when calling cancelReservation!";
            LOGGER.error("cancelReservation: " + errMsg);
            throw new PaymentServiceException(ErrorSpec.TechnicalErrorCancelReservation, errMsg);     
        } finally {
            dao.logFunctionCall(ENDPOINT, CANCEL_FUNCTION_NAME, t0, System.currentTimeMillis() - t0, fault);            
        }
    }

    /**
     * Returns the credited amount on the invoice identified by the transaction's reference id,
     * then calls emailInvoice for that invoice. The tax is passed as a percentage of the amount
     * net of tax.
     */
    @Override
    public PspInteractionResult credit(Credit credit)
        throws PaymentServiceException {
        String method = "credit: ";
        PaymentTransaction pt = credit.getPaymentTransaction();
        LOGGER.info("Crediting payment transaction " + pt.getPaymentTransactionId() + " credit " + credit.getCreditId());

        Klarna klarna = klarnaFactory.createKlarna(pt.getPsp(), null);

        Throwable fault = null;
        long t0 = System.currentTimeMillis();
        try {
            String result;
            // Calculate tax as percentage
            double taxInPercent = 0;
            // A null, zero or negative tax leaves the VAT at 0. For example, an amount of 12500
            // with tax 2500 gives 2500 / 10000 * 100 = 25.0 percent and a total of 125.0.
            if(credit.getTax() != null && credit.getTax() > 0) {
                taxInPercent = credit.getTax() 
                    / (double) (credit.getAmount() - credit.getTax()) * 100;
            }
            
            double totalAmount = credit.getAmount() / 100.;
            // The reference id, as a string, serves as the invoice number. The string result of
            // returnAmount becomes the second constructor argument of the response.
            result = klarna.returnAmount(pt.getReferenceId().toString(), // invoice no
                                        totalAmount, // Amount to credit
                                        taxInPercent // Credit VAT (in percent)
                                        );
            LOGGER.debug("credit: Result from returnAmount call to \"Klarna\": '" + result +  "'.");

            // Sends the invoice to the customer
            klarna.emailInvoice(pt.getReferenceId().toString());

            // Reached only when both returnAmount and emailInvoice succeeded. A KlarnaException
            // from emailInvoice goes to the catch below even though returnAmount has already run.
            return new KlarnaResponse(pt.getPaymentTransactionId(), result);
            
        } catch (KlarnaException klarnaExc) {
            fault = klarnaExc;
            String errMsg = "Error from Klarna: '" + klarnaExc.getMessage() + "'!";
            LOGGER.error("credit: " + errMsg);
            // Same mapping as in reserve and activate: not-accepted codes yield a DENIED response,
            // and other mapped codes throw their specific ErrorSpec.
            final KlarnaResponse klarnaResponse = handleKlarnaException(klarnaExc, credit.getPaymentTransaction().getPaymentTransactionId());
            return klarnaResponse;
        } finally {
            dao.logFunctionCall(ENDPOINT, CREDIT_FUNCTION_NAME, t0, System.currentTimeMillis() - t0, fault);            
        }
    }

    /**
     * Looks up the addresses registered for a social security number. A null list is an illegal
     * response, and an empty list gives an empty result. Every address must pass checkAddress, so
     * one bad entry rejects the whole call.
     */
    @Override
    public List<Address> getAddresses(PSP psp, String socialSecNo, String clientIp)
        throws PaymentServiceException {
        String method = "getAddresses: ";
        Klarna klarna = klarnaFactory.createKlarna(psp, clientIp);
        List<Address> legalAddresses = new ArrayList<Address>();
        Throwable fault = null;
        long t0 = System.currentTimeMillis();
        try {
            List<KlarnaAddr> klarnaAddresses = klarna.getAddresses(socialSecNo);
            if(klarnaAddresses == null) {
                String errMsg = "Addresses from Klarna was NULL when calling getAddresses!";
                LOGGER.error("getAddresses: " + errMsg);
                throw new PaymentServiceException(ErrorSpec.IllegalResponseFromExternalProvider, errMsg);     
            }
            for(KlarnaAddr kAddr : klarnaAddresses) {
                // checkAddress throws a PaymentServiceException, which the KlarnaException catch
                // below does not take, so fault stays null for such rejections.
                checkAddress(kAddr);
                legalAddresses.add(convert(kAddr));
            }
            
        } catch (KlarnaException klarnaExc) {
            fault = klarnaExc;
            // Person-number codes become IllegalPersOrOrgNo. All other codes, including address
            // codes, become TechnicalErrorGetAddresses.
            checkIfIllegalPersOrOrgNo(klarnaExc);
            String errMsg = "Error from Klarna: '" + klarnaExc.getMessage() + "' when calling getAddresses!";
            LOGGER.error("getAddresses: " + errMsg);
            throw new PaymentServiceException(ErrorSpec.TechnicalErrorGetAddresses, errMsg);     
        } finally {
            dao.logFunctionCall(ENDPOINT, ADDRESS_FUNCTION_NAME, t0, System.currentTimeMillis() - t0, fault);
        }
        // Returned only after the finally block has logged the call.
        return legalAddresses;
    }
    
    /**
     * Checks in a fixed order and reports only the first failure: a name (company name, or both
     * first and last name), then street, zip, city and country. For example, an empty company name
     * with a first name set and a null last name fails the name rule even if the street is also
     * missing.
     */
    private void checkAddress(KlarnaAddr kAddr) throws PaymentServiceException {
        String method = "checkAddress: ";
        if(isEmpty(kAddr.getCompanyName()) && (isEmpty(kAddr.getFirstName()) || isEmpty(kAddr.getLastName()))) {
            String errMsg = "Company name ('" + kAddr.getCompanyName() + 
            "') or (first name ('" + kAddr.getFirstName() + 
            "') and last name ('" + kAddr.getLastName() + "')) must be specified in answer from Klarna from call to getAddresses!";
            LOGGER.error("checkAddress: " + errMsg);
            throw new PaymentServiceException(ErrorSpec.IllegalResponseFromExternalProvider, errMsg);     
        } else if(isEmpty(kAddr.getStreet())) {
            String errMsg = "Street ('" + kAddr.getStreet() + "') must be specified in answer from Klarna from call to getAddresses!";
            LOGGER.error("checkAddress: " + errMsg);
            throw new PaymentServiceException(ErrorSpec.IllegalResponseFromExternalProvider, errMsg);     
        } else if(isEmpty(kAddr.getZip())) {
            String errMsg = "Zip ('" + kAddr.getZip() + "') must be specified in answer from Klarna from call to getAddresses!";
            LOGGER.error("checkAddress: " + errMsg);
            throw new PaymentServiceException(ErrorSpec.IllegalResponseFromExternalProvider, errMsg);     
        } else if(isEmpty(kAddr.getCity())) {
            String errMsg = "City ('" + kAddr.getCity() + "') must be specified in answer from Klarna from call to getAddresses!";
            LOGGER.error("checkAddress: " + errMsg);
            throw new PaymentServiceException(ErrorSpec.IllegalResponseFromExternalProvider, errMsg);     
        } else if(kAddr.getCountry() == null ) {
            String errMsg = "Country from Klarna was NULL when calling getAddresses!";
            LOGGER.error("checkAddress: " + errMsg);
            throw new PaymentServiceException(ErrorSpec.IllegalResponseFromExternalProvider, errMsg);     
        }
    }

    private boolean isEmpty(String str) {
        // Only null and zero length count as empty, so a string of spaces passes.
        return str == null || str.length() == 0;
    }
    
    /**
     * Throws IllegalPersOrOrgNo with Klarna's own message when the code is in
     * ILLEGAL_PERS_OR_ORG_NO, and returns normally otherwise. Only the log line carries the
     * numeric code.
     */
    void checkIfIllegalPersOrOrgNo(KlarnaException klarnaExc) throws PaymentServiceException {
        String method = "checkIfIllegalPersOrOrgNo: ";
        int klarnaErrorCode = klarnaExc.getCode();
        boolean illegalPersOrOrgNo = errorCodeFromKlarnaIndicatesIllegalPersOrOrgNo(klarnaErrorCode);            
        if (illegalPersOrOrgNo) {
            String errMsg = "Klarna returns that pers. no. or org. no. is illegal.  KlarnaErrorCode: " + klarnaErrorCode + ".";
            LOGGER.error(method + errMsg);
            throw new PaymentServiceException(ErrorSpec.IllegalPersOrOrgNo, klarnaExc.getMessage());     
        }
    }

    /**
     * Same pattern for ADDRESS_ERROR, throwing AddressError with Klarna's message.
     */
    void checkIfAddressError(KlarnaException klarnaExc) throws PaymentServiceException {
        String method = "checkIfAddressError: ";
        int klarnaErrorCode = klarnaExc.getCode();
        boolean addressError = errorCodeFromKlarnaIndicatesAddressError(klarnaErrorCode);            
        if (addressError) {
            String errMsg = "Klarna returns address error.  KlarnaErrorCode: " + klarnaErrorCode + ".";
            LOGGER.error(method + errMsg);
            throw new PaymentServiceException(ErrorSpec.AddressError, klarnaExc.getMessage());     
        }
    }

    /**
     * Same pattern for PHONE_NR_ERROR, throwing PhoneNrError.
     */
    void checkIfPhoneNrError(KlarnaException klarnaExc) throws PaymentServiceException {
        String method = "checkIfPhoneNrError: ";
        int klarnaErrorCode = klarnaExc.getCode();
        boolean phoneNrError = errorCodeFromKlarnaIndicatesPhoneNrError(klarnaErrorCode);            
        if (phoneNrError) {
            String errMsg = "Klarna returns phone nr error.  KlarnaErrorCode: " + klarnaErrorCode + ".";
            LOGGER.error(method + errMsg);
            throw new PaymentServiceException(ErrorSpec.PhoneNrError, klarnaExc.getMessage());     
        }
    }

    /**
     * Same pattern for CELL_NR_ERROR, throwing CellNrError.
     */
    void checkIfCellNrError(KlarnaException klarnaExc) throws PaymentServiceException {
        String method = "checkIfCellNrError: ";
        int klarnaErrorCode = klarnaExc.getCode();
        boolean cellNrError = errorCodeFromKlarnaIndicatesCellNrError(klarnaErrorCode);            
        if (cellNrError) {
            String errMsg = "Klarna returns cell nr error.  KlarnaErrorCode: " + klarnaErrorCode + ".";
            LOGGER.error(method + errMsg);
            throw new PaymentServiceException(ErrorSpec.CellNrError, klarnaExc.getMessage());     
        }
    }

    /**
     * Same pattern for EMAIL_ERROR, throwing EMailError.
     */
    void checkIfEMailError(KlarnaException klarnaExc) throws PaymentServiceException {
        String method = "checkIfEMailError: ";
        int klarnaErrorCode = klarnaExc.getCode();
        boolean eMailError = errorCodeFromKlarnaIndicatesEMailError(klarnaErrorCode);            
        if (eMailError) {
            String errMsg = "Klarna returns email error.  KlarnaErrorCode: " + klarnaErrorCode + ".";
            LOGGER.error(method + errMsg);
            throw new PaymentServiceException(ErrorSpec.EMailError, klarnaExc.getMessage());     
        }
        
    }

    /**
     * Downloads the invoice from Klarna and returns the bytes
     */
    @Override
    public byte[] downloadInvoice(PaymentTransaction paymentTransaction)
        throws PaymentServiceException {
        String method = "downloadInvoice: ";
        URL url = null;
        BufferedInputStream bis = null;
        ByteArrayOutputStream bos = null;
        // The proxy is ensured before the URL is opened, because the download uses java.net
        // directly instead of the Klarna API. This download is not timed or logged through the
        // DAO.
        klarnaFactory.ensureProxyConfigured();

        // The URL is built by getInvoiceUrl. A malformed result becomes InvoiceError with the
        // cause attached.
        String invoiceUrl = getInvoiceUrl(paymentTransaction);
        LOGGER.debug("Shall download invoice PDF from Klarna from URL " + invoiceUrl);
        try {
            url = new URL(invoiceUrl);
        } catch (MalformedURLException e1) {
            String errMsg = "Wrong URL (" + invoiceUrl
                + ") when retrieving invoice for transaction "
                + paymentTransaction.getPaymentTransactionId();
            LOGGER.error(method + errMsg);
            throw new PaymentServiceException(ErrorSpec.InvoiceError, errMsg, e1);
        }

        try {
            bis = new BufferedInputStream(url.openStream());
            bos = new ByteArrayOutputStream();
            // Copies in 1024-byte chunks until read returns -1 at end of stream. A read may fill
            // less than the whole buffer, hence the length argument to write.
            byte buffer[] = new byte[1024];
            int bytesRead = 0;

            while ((bytesRead = bis.read(buffer)) != -1) {
                bos.write(buffer, 0, bytesRead);
            }

            LOGGER.debug("Invoice downloaded succesfully");

            // The byte array is produced before the finally block closes the streams, so closing
            // cannot affect the returned data.
            return bos.toByteArray();
        } catch (IOException e) {
            String errMsg = "Could not open or read stream";
            LOGGER.error(method + errMsg);
            throw new PaymentServiceException(ErrorSpec.InvoiceError, errMsg, e);
        } finally {
            // Close errors are swallowed so they never replace the returned bytes or an
            // InvoiceError already being thrown.
            try {
                if (bos != null) {
                    bos.close();
                }

                if (bis != null) {
                    bis.close();
                }
            } catch (Throwable t) {
                // Ignore any error while closing
            }
        }
    }


    @Override
    public String getInvoiceUrl(PaymentTransaction paymentTransaction) {
        // Concatenates the PSP base URL, a fixed path, the reference id as invno and the customer
        // VAT number as orgno. A null value would appear in the URL as the text null through
        // string concatenation.
        return paymentTransaction.getPsp().getBaseUrl()
                + "/invoice_public_show.yaws/invoice.pdf?invno="
                + paymentTransaction.getReferenceId() + "&orgno="
                + paymentTransaction.getCustomerVatNo()
                + "&invtype=current";
    }


    /**
     * The country is set to SE whatever the address holds. Contact fields come from the customer,
     * so the shipping and billing addresses carry the same cell, email and phone.
     */
    private KlarnaAddr convert(Address address, Customer customer) {
        KlarnaAddr klarnaAddr = new KlarnaAddr();
        klarnaAddr.setCellNo(customer.getMobilePhone());
        klarnaAddr.setCity(address.getCity());
        klarnaAddr.setCompany(address.isCompany());
        klarnaAddr.setCompanyName(address.getCompanyName());
        klarnaAddr.setCountry(KlarnaCountry.SE); // Always Swedish
        klarnaAddr.setEmail(customer.getEmail());
        klarnaAddr.setFirstName(address.getFirstName());
        klarnaAddr.setLastName(address.getLastName());
        klarnaAddr.setStreet(address.getStreet());
        klarnaAddr.setTelNo(customer.getPhone());
        klarnaAddr.setZipCode(address.getZipCode());
        return klarnaAddr;
    }

    /**
     * The reverse mapping copies only company name, first and last name, street, zip and city. The
     * company flag and contact fields are not carried over, and the country is always set to the
     * string SE.
     */
    private Address convert(KlarnaAddr klarnaAddr) {
        Address paymentAddr = new Address();
        paymentAddr.setCompanyName(klarnaAddr.getCompanyName());
        paymentAddr.setFirstName(klarnaAddr.getFirstName());
        paymentAddr.setLastName(klarnaAddr.getLastName());
        paymentAddr.setStreet(klarnaAddr.getStreet());
        paymentAddr.setZipCode(klarnaAddr.getZip());
        paymentAddr.setCity(klarnaAddr.getCity());
        paymentAddr.setCountry("SE"); // Always Swedish
        return paymentAddr;
    }

    /**
     * These lookups autobox the int code to Integer for the HashSet contains check; the sets are
     * only read after class initialization.
     */
    boolean errorCodeFromKlarnaIndicatesInvoicePaymentMethodIsNotAccepted(int klarnaErrorCode) {
        boolean paymentMethodIsNotAccepted = INVOICE_NOT_ACCEPTED.contains(klarnaErrorCode);
        return paymentMethodIsNotAccepted;
    }
    
    boolean errorCodeFromKlarnaIndicatesIllegalPersOrOrgNo(int klarnaErrorCode) {
        boolean illegalPersOrOrgNo = ILLEGAL_PERS_OR_ORG_NO.contains(klarnaErrorCode);
        return illegalPersOrOrgNo;
    }

    boolean errorCodeFromKlarnaIndicatesAddressError(int klarnaErrorCode) {
        boolean addressError = ADDRESS_ERROR.contains(klarnaErrorCode);
        return addressError;
    }

    boolean errorCodeFromKlarnaIndicatesPhoneNrError(int klarnaErrorCode) {
        boolean phoneNrError = PHONE_NR_ERROR.contains(klarnaErrorCode);
        return phoneNrError;
    }

    boolean errorCodeFromKlarnaIndicatesCellNrError(int klarnaErrorCode) {
        boolean cellNrError = CELL_NR_ERROR.contains(klarnaErrorCode);
        return cellNrError;
    }

    boolean errorCodeFromKlarnaIndicatesEMailError(int klarnaErrorCode) {
        boolean eMailNrError = EMAIL_ERROR.contains(klarnaErrorCode);
        return eMailNrError;
    }

}
