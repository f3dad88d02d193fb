/*
 * Represents one consignment as a JPA entity in the CONSIGNMENT table and as XML through JAXB.
 * Only fields marked @XmlElement are written to XML, so id and version stay out of it. The public
 * constructors set the order, service, size, price, address and payment-option data, and start
 * every consignment as PUT_IN_CART with its booking and payment fields empty. Later steps fill
 * those fields in through setters; most other fields have no setter. Prices and addresses are
 * separate entities that are saved and removed with the consignment, and equals and hashCode
 * compare every field, including the generated id and version.
 */
package se.brarafen.cisp.app.itemnotes.domain.entity;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Version;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * Represents one(1) consignment.
 * 
 */
@Entity(name = "CONSIGNMENT")
@XmlAccessorType(XmlAccessType.NONE)
public class Consignment implements Serializable {

    /** Id */
    @Id
    @Column(name = "CONSIGNMENT_ID")
    @GeneratedValue(generator = "ConsignmentSeq", strategy = GenerationType.SEQUENCE)
    @SequenceGenerator(name = "ConsignmentSeq", sequenceName = "CONSIGNMENT_SEQ", allocationSize = 1)
    private Long id;

    /** Version */
    @Version
    @Column(name = "OBJECT_VERSION")
    private Integer version;

    /** Order number */
    @XmlElement
    @Column(name = "ORDER_NUMBER", unique = true)
    private String orderNumber;

    /** Booking id */
    @XmlElement
    @Column(name = "BOOKING_ID")
    private String bookingId = null;

    /** Payed date */
    @XmlElement
    @Column(name = "PAYED_DATE")
    private Date payedDate = null;

    /** Consignment nr */
    @XmlElement
    @Column(name = "CONSIGNMENT_NR")
    private String consignmentNr = null;

    /** total price */
    @XmlElement
    @JoinColumn(name = "TOTAL_PRICE_ID", nullable = false)
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    private Price totalPrice;

    /** Base service order row number */
    @XmlElement
    @Column(name = "BASE_SERVICE_ORDER_ROW_NUMBER")
    private String baseServiceOrderRowNumber;

    /** Base service leverans id */
    @XmlElement
    @Column(name = "BASE_SERVICE_LEVERANS_ID")
    private String baseServiceLeveransId;

    /** Transaction Id, Booking transactionId */
    @XmlElement
    @Column(name = "TRANSACTION_ID")
    private String transactionId = null;

    /** Base service SAP product id */
    @XmlElement
    @Column(name = "BASESERVICE_SAP_PRODUCT_ID")
    private String baseServiceSapProductId;

    /** Base service id */
    @XmlElement
    @Column(name = "BASE_SERVICE_ID")
    private String baseServiceId;

    /** Base service name */
    @XmlElement
    @Column(name = "BASESERVICE_NAME")
    private String baseServiceName;

    /** Consignment status */
    @XmlElement
    @Column(name = "STATUS")
    @Enumerated(EnumType.STRING)
    private ConsignmentStatus consignmentStatus;

    /** Collection of additional services */
    @XmlElement
    @OneToMany(mappedBy = "consignment", cascade = { CascadeType.ALL }, fetch = FetchType.EAGER)
    private Collection<AdditionalService> additionalServices;

    /** Empty constructor */
    protected Consignment() {

    }

    /** Data sizes. */
    @XmlElement
    @Column(name = "LENGTH")
    private Integer length;

    /**
     * Height, like length, width, weight and diameter, is a nullable Integer with no unit stated
     * in this class; the constructors set it and there is no setter.
     */
    @XmlElement
    @Column(name = "HEIGHT")
    private Integer height;

    /**
     * Width is stored as given; this class applies no range check, so zero or negative values are
     * persisted unchanged.
     */
    @XmlElement
    @Column(name = "WIDTH")
    private Integer width;

    /**
     * Weight is included in equals and hashCode like every other field, so two consignments that
     * differ only in weight are unequal.
     */
    @XmlElement
    @Column(name = "WEIGHT")
    private Integer weight;

    /**
     * Diameter is stored next to the box sizes; nothing here makes it and the other three sizes
     * exclusive, so any of them may be null or all may be set.
     */
    @XmlElement
    @Column(name = "DIAMETER")
    private Integer diameter;

    /** Base article price */
    @XmlElement
    @JoinColumn(name = "BASE_ARTICLE_PRICE_ID", nullable = false)
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    private Price baseArticlePrice;

    /** Sender address. */
    @XmlElement
    @JoinColumn(name = "FROM_ADDRESS_ID", nullable = false)
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    private Address fromAddress;

    /** Recipient address. */
    @XmlElement
    @JoinColumn(name = "TO_ADDRESS_ID", nullable = false)
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    private Address toAddress;

    /** Product code. */
    @XmlElement
    @Column(name = "PRODUCT_CODE")
    private String productCode;

    /**
     * Comes from the pabloProductCode parameter of the second constructor or the matching
     * parameter of the first; it has a getter but no setter.
     */
    @XmlElement
    @Column(name = "PABLO_PRODUCT_CODE")
    private String pabloPoductCode;

    /** Kolli number series type. */
    @XmlElement
    @Column(name = "KOLLI_NR_SERIE_TYPE")
    private Integer kolliNrSeriesType;

    /** Whether the print has been payed for. */
    @XmlElement
    @Column(name = "PAYED_FOR_PRINT")
    private Boolean payedForPrint;

    /** Buyer e-mail address. */
    @XmlElement
    @Column(name = "BUYER_EMAIL")
    private String buyerEMail;

    /**
     * The constructors set the company code; it has a getter but no setter.
     */
    @XmlElement
    @Column(name = "COMPANY_CODE")
    private String companyCode;

    /**
     * The postforskott fields here and below arrive together through the constructors, and none of
     * them has a setter.
     */
    @XmlElement
    @Column(name = "POSTFORSKOTT_KONTO_NR")
    private String postforskottKontoNr;

    /**
     * A Boolean rather than a boolean, so it can be null as well as true or false, and callers
     * that unbox it must handle null.
     */
    @XmlElement
    @Column(name = "PLUSGIRO")
    private Boolean plusgiro;

    /**
     * Stored as given; nothing in this class checks it against postforskottKontoNr or
     * postforskottAmount.
     */
    @XmlElement
    @Column(name = "POSTFORSKOTT_PAYMENT_REFERENCE")
    private String postforskottPaymentReference;

    /** Postforskott amount */
    @XmlElement
    @Column(name = "POSTFORSKOTT_AMOUNT")
    private Long postforskottAmount;

    /** Worth amount */
    @XmlElement
    @Column(name = "WORTH_AMOUNT")
    private Long worthAmount;

    /** Insurance amount */
    @XmlElement
    @Column(name = "INSURANCE_AMOUNT")
    private Long insuranceAmount;

    /** Password the receiver should use to collect the consignment */
    @XmlElement
    @Column(name = "PASSWORD_COLLECTING")
    private String passwordCollecting;

    /** Order confirmation url */
    @XmlElement
    @Column(name = "ORDER_CONFIRMATION_URL")
    private String orderConfirmationUrl;

    /**
     * urlText and url are separate columns that the constructors set independently, so either can
     * be null without the other.
     */
    @XmlElement
    @Column(name = "URL_TEXT")
    private String urlText;

    /**
     * Kept as a plain String; this class does not parse or validate it as a URL.
     */
    @XmlElement
    @Column(name = "URL")
    private String url;

    /**
     * The column is declared with length 1024; nothing in this class checks or trims the value
     * before it is persisted.
     */
    @XmlElement
    @Column(name = "DETAILS", length = 1024)
    private String details;

    /**
     * externalMarketPlace and its booking id are set together by the constructors and have no
     * setters afterwards.
     */
    @XmlElement
    @Column(name = "EXTERNAL_MARKET_PLACE")
    private String externalMarketPlace;

    /**
     * Mapped to EXTERNAL_MARKET_PLACE_BOOK_ID; the Java field name and the column name differ, so
     * queries on the table must use the column name.
     */
    @XmlElement
    @Column(name = "EXTERNAL_MARKET_PLACE_BOOK_ID")
    private String externalMarketPlaceBookingId;

    /**
     * Create Consignment. The status starts as PUT_IN_CART and the payment and booking fields start unset.
     */
    public Consignment(final String orderNumber,
            final Price totalPrice,
            final String baseServiceOrderRowNumber,
            final String baseServiceSapProductId,
            final String baseServiceId,
            final String baseServiceName,
            final Collection<AdditionalService> additionalServices,
            final Integer length,
            final Integer height,
            final Integer width,
            final Integer weight,
            final Integer diameter,
            final Price baseArticlePrice,
            final Address fromAddress,
            final Address toAddress,
            final String productCode,
            final String pabloPoductCode,
            final Integer kolliNrSeriesType,
            final String postforskottKontoNr,
            final Boolean plusgiro,
            final String postforskottPaymentReference,
            final Long postforskottAmount,
            final Long worthAmount,
            final Long insuranceAmount,
            final String passwordCollecting,
            final String companyCode,
            final String orderConfirmationUrl,
            final String urlText,
            final String url,
            final String details,
            final String externalMarketPlace,
            final String externalMarketPlaceBookingId) {
        // Copies each argument straight into its field with no null or range checks; Price,
        // Address and collection arguments are stored as the same objects the caller passed in.
        this.orderNumber = orderNumber;
        this.totalPrice = totalPrice;
        this.baseServiceOrderRowNumber = baseServiceOrderRowNumber;
        this.baseArticlePrice = baseArticlePrice;
        this.baseServiceSapProductId = baseServiceSapProductId;
        this.baseServiceId = baseServiceId;
        this.baseServiceName = baseServiceName;
        // Stores the caller's collection itself, so later changes the caller makes to it show up
        // here; the second constructor passes null.
        this.additionalServices = additionalServices;
        this.length = length;
        this.height = height;
        this.width = width;
        this.weight = weight;
        this.diameter = diameter;
        this.fromAddress = fromAddress;
        this.toAddress = toAddress;
        this.productCode = productCode;
        this.pabloPoductCode = pabloPoductCode;
        this.kolliNrSeriesType = kolliNrSeriesType;
        // The status is forced to PUT_IN_CART whatever the caller intends; later states can only
        // be reached through setConsignmentStatus.
        this.consignmentStatus = ConsignmentStatus.PUT_IN_CART;
        // The leverans id, booking id, transaction id, paid date and buyer e-mail all start null
        // here and are filled in later through their setters; consignmentNr is not assigned and
        // keeps its initial null.
        this.baseServiceLeveransId = null;
        this.bookingId = null;
        this.transactionId = null;
        this.payedDate = null;
        // Starts as Boolean false rather than null, so a new consignment hashes and compares
        // differently from one loaded with a null PAYED_FOR_PRINT column.
        this.payedForPrint = false;
        this.buyerEMail = null;
        // The postforskott, insurance, collection-password, company, URL, details and external
        // market place values come from the arguments unchanged.
        this.postforskottKontoNr = postforskottKontoNr;
        this.plusgiro = plusgiro;
        this.postforskottPaymentReference = postforskottPaymentReference;
        this.postforskottAmount = postforskottAmount;
        this.worthAmount = worthAmount;
        this.insuranceAmount = insuranceAmount;
        this.passwordCollecting = passwordCollecting;
        this.companyCode = companyCode;
        this.orderConfirmationUrl = orderConfirmationUrl;
        this.urlText = urlText;
        this.url = url;
        this.details = details;
        this.externalMarketPlace = externalMarketPlace;
        this.externalMarketPlaceBookingId = externalMarketPlaceBookingId;
    }

    /**
     * Convenience constructor without additional services.
     * 
     * @param orderNumber The order number.
     * @param totalPrice The total price.
     * @param baseServiceOrderRowNumber The Base Service Order Row Number.
     * @param baseServiceSapProductId The Base Service Sap Product Id.
     * @param baseServiceId The baseServiceId.
     * @param baseServiceName The base service name.
     * @param length The length.
     * @param height The height.
     * @param width The width.
     * @param weight The weight.
     * @param diameter The diameter.
     * @param baseArticlePrice The base article price.
     * @param fromAddress The from address.
     * @param toAddress The to address.
     * @param productCode The product code.
     * @param pabloProductCode The pablo product code.
     * @param kolliNrSeriesType The kolli number series type.
     */
    public Consignment(final String orderNumber,
            final Price totalPrice,
            final String baseServiceOrderRowNumber,
            final String baseServiceSapProductId,
            final String baseServiceId,
            final String baseServiceName,
            final Integer length,
            final Integer height,
            final Integer width,
            final Integer weight,
            final Integer diameter,
            final Price baseArticlePrice,
            final Address fromAddress,
            final Address toAddress,
            final String productCode,
            final String pabloProductCode,
            final Integer kolliNrSeriesType,
            final String postforskottKontoNr,
            final Boolean plusgiro,
            final String postforskottPaymentReference,
            final Long postforskottAmount,
            final Long worthAmount,
            final Long insuranceAmount,
            final String passwordCollecting,
            final String companyCode,
            final String orderConfirmationUrlFromRequest,
            final String urlTextFromRequest,
            final String urlFromRequest,
            final String detailsFromRequest,
            final String externalMarketPlaceFromRequest,
            final String externalMarketPlaceBookingIdFromRequest) {
        // Delegates to the full constructor with additionalServices set to null, so
        // getAdditionalServices returns null until setAdditionalServices is called; every other
        // argument is passed on in the same order.
        this(orderNumber,
                totalPrice,
                baseServiceOrderRowNumber,
                baseServiceSapProductId,
                baseServiceId,
                baseServiceName,
                (Collection<AdditionalService>) null,
                length,
                height,
                width,
                weight,
                diameter,
                baseArticlePrice,
                fromAddress,
                toAddress,
                productCode,
                pabloProductCode,
                kolliNrSeriesType,
                postforskottKontoNr,
                plusgiro,
                postforskottPaymentReference,
                postforskottAmount,
                worthAmount,
                insuranceAmount,
                passwordCollecting,
                companyCode,
                orderConfirmationUrlFromRequest,
                urlTextFromRequest, urlFromRequest,
                detailsFromRequest,
                externalMarketPlaceFromRequest,
                externalMarketPlaceBookingIdFromRequest);
    }

    /**
     * Null until the persistence provider inserts the entity; the value then comes from
     * CONSIGNMENT_SEQ, and allocationSize 1 means one sequence fetch per inserted consignment.
     * There is no setter.
     */
    public Long getId() {
        return id;
    }

    /**
     * Managed by the provider for optimistic locking: it is set on insert and raised on each
     * update, and an update whose version no longer matches the row fails. It has no setter.
     */
    public Integer getVersion() {
        return version;
    }

    public String getBaseServiceSapProductId() {
        return baseServiceSapProductId;
    }

    public String getBaseServiceId() {
        return baseServiceId;
    }

    public String getBaseServiceName() {
        return baseServiceName;
    }

    public Integer getLength() {
        return length;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getWeight() {
        return weight;
    }

    public Integer getDiameter() {
        return diameter;
    }

    /**
     * Returns the stored collection, not a copy, so changes made through it alter this entity; it
     * may be null after the second constructor.
     */
    public Collection<AdditionalService> getAdditionalServices() {
        return additionalServices;
    }

    /**
     * Replaces the reference only. The relation is mappedBy consignment, so each AdditionalService
     * must also refer back to this consignment for the link to be stored; cascade ALL then
     * persists, merges and removes the services with the consignment.
     */
    public void setAdditionalServices(final Collection<AdditionalService> additionalServices) {
        this.additionalServices = additionalServices;
    }

    /**
     * Returns the cascaded Address entity itself, so edits made through it are saved with the
     * consignment.
     */
    public Address getFromAddress() {
        return fromAddress;
    }

    public Address getToAddress() {
        return toAddress;
    }

    /**
     * Read back from the STATUS column by enum constant name, because the mapping uses
     * EnumType.STRING; renaming a ConsignmentStatus constant leaves existing rows unreadable,
     * while reordering the constants does not.
     */
    public ConsignmentStatus getConsignmentStatus() {
        return consignmentStatus;
    }

    /**
     * Accepts any status, including null, without checking the current one; this class enforces no
     * order of transitions.
     */
    public void setConsignmentStatus(final ConsignmentStatus consignmentStatus) {
        this.consignmentStatus = consignmentStatus;
    }

    /**
     * The base article price and the total price are separate Price entities, each cascaded with
     * the consignment and mapped to a non-nullable join column.
     */
    public Price getBaseArticlePrice() {
        return baseArticlePrice;
    }

    /**
     * ORDER_NUMBER is mapped as unique, so a second consignment with the same order number is
     * rejected by that constraint where the schema follows this mapping.
     */
    public String getOrderNumber() {
        return orderNumber;
    }

    public Price getTotalPrice() {
        return totalPrice;
    }

    public String getBaseServiceOrderRowNumber() {
        return baseServiceOrderRowNumber;
    }

    /**
     * Null from construction until setBookingId is called.
     */
    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(final String bookingId) {
        this.bookingId = bookingId;
    }

    /**
     * Returns a new Date holding the same milliseconds, so a caller who changes the returned
     * object cannot change this entity; null stays null.
     */
    public Date getPayedDate() {
        if (payedDate == null) {
            return null;
        }
        return new Date(payedDate.getTime());
    }

    /**
     * Stores a copy of the argument. For example, a caller who passes a Date and later calls
     * setTime on it leaves the stored value unchanged; null clears the field.
     */
    public void setPayedDate(final Date payedDate) {
        if (payedDate == null) {
            this.payedDate = null;
        } else {
            this.payedDate = new Date(payedDate.getTime());
        }
    }

    /**
     * Null after either constructor, because neither assigns it; only setConsignmentNr gives it a
     * value.
     */
    public String getConsignmentNr() {
        return consignmentNr;
    }

    public void setConsignmentNr(final String consignmentNr) {
        this.consignmentNr = consignmentNr;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getPabloPoductCode() {
        return pabloPoductCode;
    }

    public Integer getKolliNrSeriesType() {
        return kolliNrSeriesType;
    }

    /**
     * False after construction, but null after setPayedForPrint(null) or when loaded from a null
     * column, so unboxing it can throw NullPointerException.
     */
    public Boolean getPayedForPrint() {
        return payedForPrint;
    }

    public String getBuyerEMail() {
        return buyerEMail;
    }

    public void setBuyerEMail(final String buyerEMail) {
        this.buyerEMail = buyerEMail;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setPayedForPrint(final Boolean payedForPrint) {
        this.payedForPrint = payedForPrint;
    }

    /**
     * Null after construction until setBaseServiceLeveransId supplies it.
     */
    public String getBaseServiceLeveransId() {
        return baseServiceLeveransId;
    }

    public void setBaseServiceLeveransId(final String baseServiceLeveransId) {
        this.baseServiceLeveransId = baseServiceLeveransId;
    }

    /**
     * Null after construction; setTransactionId fills it in.
     */
    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(final String transactionId) {
        this.transactionId = transactionId;
    }

    public String getPostforskottKontoNr() {
        return postforskottKontoNr;
    }

    public String getPostforskottPaymentReference() {
        return postforskottPaymentReference;
    }

    public Long getWorthAmount() {
        return worthAmount;
    }

    public Long getInsuranceAmount() {
        return insuranceAmount;
    }

    public String getPasswordCollecting() {
        return passwordCollecting;
    }

    public Boolean getPlusgiro() {
        return plusgiro;
    }

    public Long getPostforskottAmount() {
        return postforskottAmount;
    }

    public String getOrderConfirmationUrl() {
        return orderConfirmationUrl;
    }

    public String getUrlText() {
        return urlText;
    }

    public String getUrl() {
        return url;
    }

    public String getDetails() {
        return details;
    }

    public String getExternalMarketPlace() {
        return externalMarketPlace;
    }

    public String getExternalMarketPlaceBookingId() {
        return externalMarketPlaceBookingId;
    }

    /**
     * Among the base-service values set by the constructors, this is the one that can be changed
     * afterwards.
     */
    public void setBaseServiceSapProductId(final String baseServiceSapProductId) {
        this.baseServiceSapProductId = baseServiceSapProductId;
    }

    /**
     * Builds the hash over the same 42 fields that equals compares, so equal consignments always
     * hash alike. Because id, version and mutable fields take part, the hash changes on insert, on
     * each versioned update and on any setter call; a consignment must not be changed while it
     * sits in a hash-based set or map key.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        // Starts at 1 and, for each field in turn, multiplies the running value by 31 and adds the
        // field's hash, with null counting as 0; int overflow simply wraps.
        int result = 1;
        // With additionalServices null this step gives 31 * 1 + 0 = 31; if baseArticlePrice is
        // also null, the next step gives 31 * 31 + 0 = 961.
        result = prime * result + ((additionalServices == null) ? 0 : additionalServices.hashCode());
        result = prime * result + ((baseArticlePrice == null) ? 0 : baseArticlePrice.hashCode());
        result = prime * result + ((baseServiceLeveransId == null) ? 0 : baseServiceLeveransId.hashCode());
        result = prime * result + ((baseServiceName == null) ? 0 : baseServiceName.hashCode());
        result = prime * result + ((baseServiceOrderRowNumber == null) ? 0 : baseServiceOrderRowNumber.hashCode());
        result = prime * result + ((baseServiceSapProductId == null) ? 0 : baseServiceSapProductId.hashCode());
        result = prime * result + ((baseServiceId == null) ? 0 : baseServiceId.hashCode());
        result = prime * result + ((bookingId == null) ? 0 : bookingId.hashCode());
        // Date.hashCode depends only on the millisecond value, so the defensive copies made by the
        // paid-date getter and setter hash the same as the originals.
        result = prime * result + ((payedDate == null) ? 0 : payedDate.hashCode());
        result = prime * result + ((buyerEMail == null) ? 0 : buyerEMail.hashCode());
        result = prime * result + ((companyCode == null) ? 0 : companyCode.hashCode());
        result = prime * result + ((consignmentNr == null) ? 0 : consignmentNr.hashCode());
        result = prime * result + ((consignmentStatus == null) ? 0 : consignmentStatus.hashCode());
        result = prime * result + ((diameter == null) ? 0 : diameter.hashCode());
        result = prime * result + ((fromAddress == null) ? 0 : fromAddress.hashCode());
        result = prime * result + ((height == null) ? 0 : height.hashCode());
        // An unsaved consignment has null id and version, both counting as 0, so its hash changes
        // once the provider assigns them.
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        result = prime * result + ((insuranceAmount == null) ? 0 : insuranceAmount.hashCode());
        result = prime * result + ((kolliNrSeriesType == null) ? 0 : kolliNrSeriesType.hashCode());
        result = prime * result + ((length == null) ? 0 : length.hashCode());
        result = prime * result + ((orderNumber == null) ? 0 : orderNumber.hashCode());
        result = prime * result + ((passwordCollecting == null) ? 0 : passwordCollecting.hashCode());
        result = prime * result + ((orderConfirmationUrl == null) ? 0 : orderConfirmationUrl.hashCode());
        result = prime * result + ((urlText == null) ? 0 : urlText.hashCode());
        result = prime * result + ((url == null) ? 0 : url.hashCode());
        result = prime * result + ((details == null) ? 0 : details.hashCode());
        result = prime * result + ((externalMarketPlace == null) ? 0 : externalMarketPlace.hashCode());
        result = prime * result + ((externalMarketPlaceBookingId == null) ? 0 : externalMarketPlaceBookingId.hashCode());
        // Boolean false and null contribute different amounts, so a freshly built consignment and
        // one loaded with a null PAYED_FOR_PRINT column hash differently.
        result = prime * result + ((payedForPrint == null) ? 0 : payedForPrint.hashCode());
        result = prime * result + ((plusgiro == null) ? 0 : plusgiro.hashCode());
        result = prime * result + ((postforskottAmount == null) ? 0 : postforskottAmount.hashCode());
        result = prime * result + ((postforskottKontoNr == null) ? 0 : postforskottKontoNr.hashCode());
        result = prime * result + ((postforskottPaymentReference == null) ? 0 : postforskottPaymentReference.hashCode());
        result = prime * result + ((productCode == null) ? 0 : productCode.hashCode());
        result = prime * result + ((pabloPoductCode == null) ? 0 : pabloPoductCode.hashCode());
        result = prime * result + ((toAddress == null) ? 0 : toAddress.hashCode());
        result = prime * result + ((totalPrice == null) ? 0 : totalPrice.hashCode());
        result = prime * result + ((transactionId == null) ? 0 : transactionId.hashCode());
        result = prime * result + ((version == null) ? 0 : version.hashCode());
        result = prime * result + ((weight == null) ? 0 : weight.hashCode());
        result = prime * result + ((width == null) ? 0 : width.hashCode());
        result = prime * result + ((worthAmount == null) ? 0 : worthAmount.hashCode());
        return result;
    }

    /**
     * Two consignments are equal only when they have the same runtime class and every one of the
     * 42 fields matches, with two nulls counting as a match.
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Compares exact runtime classes, so an instance of any subclass, including a subclass the
        // provider generates, is never equal to a plain Consignment.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Consignment other = (Consignment) obj;
        // Each block returns false as soon as one field differs: null on one side and non-null on
        // the other is a mismatch, otherwise the field's own equals decides.
        if (baseServiceLeveransId == null) {
            if (other.baseServiceLeveransId != null) {
                return false;
            }
        } else if (!baseServiceLeveransId.equals(other.baseServiceLeveransId)) {
            return false;
        }
        if (baseServiceName == null) {
            if (other.baseServiceName != null) {
                return false;
            }
        } else if (!baseServiceName.equals(other.baseServiceName)) {
            return false;
        }
        if (baseServiceOrderRowNumber == null) {
            if (other.baseServiceOrderRowNumber != null) {
                return false;
            }
        } else if (!baseServiceOrderRowNumber.equals(other.baseServiceOrderRowNumber)) {
            return false;
        }
        if (baseServiceSapProductId == null) {
            if (other.baseServiceSapProductId != null) {
                return false;
            }
        } else if (!baseServiceSapProductId.equals(other.baseServiceSapProductId)) {
            return false;
        }
        if (baseServiceId == null) {
            if (other.baseServiceId != null) {
                return false;
            }
        } else if (!baseServiceId.equals(other.baseServiceId)) {
            return false;
        }
        if (bookingId == null) {
            if (other.bookingId != null) {
                return false;
            }
        } else if (!bookingId.equals(other.bookingId)) {
            return false;
        }
        // Date.equals compares milliseconds, so two paid dates that print the same but differ by
        // some milliseconds make the consignments unequal.
        if (payedDate == null) {
            if (other.payedDate != null) {
                return false;
            }
        } else if (!payedDate.equals(other.payedDate)) {
            return false;
        }
        if (buyerEMail == null) {
            if (other.buyerEMail != null) {
                return false;
            }
        } else if (!buyerEMail.equals(other.buyerEMail)) {
            return false;
        }
        if (companyCode == null) {
            if (other.companyCode != null) {
                return false;
            }
        } else if (!companyCode.equals(other.companyCode)) {
            return false;
        }
        if (consignmentNr == null) {
            if (other.consignmentNr != null) {
                return false;
            }
        } else if (!consignmentNr.equals(other.consignmentNr)) {
            return false;
        }
        if (consignmentStatus == null) {
            if (other.consignmentStatus != null) {
                return false;
            }
        } else if (!consignmentStatus.equals(other.consignmentStatus)) {
            return false;
        }
        if (diameter == null) {
            if (other.diameter != null) {
                return false;
            }
        } else if (!diameter.equals(other.diameter)) {
            return false;
        }
        if (height == null) {
            if (other.height != null) {
                return false;
            }
        } else if (!height.equals(other.height)) {
            return false;
        }
        // Because id is compared, an unsaved copy with null id is never equal to the stored row it
        // mirrors, and two stored rows with identical data but different ids are unequal.
        if (id == null) {
            if (other.id != null) {
                return false;
            }
        } else if (!id.equals(other.id)) {
            return false;
        }
        if (insuranceAmount == null) {
            if (other.insuranceAmount != null) {
                return false;
            }
        } else if (!insuranceAmount.equals(other.insuranceAmount)) {
            return false;
        }
        if (kolliNrSeriesType == null) {
            if (other.kolliNrSeriesType != null) {
                return false;
            }
        } else if (!kolliNrSeriesType.equals(other.kolliNrSeriesType)) {
            return false;
        }
        if (length == null) {
            if (other.length != null) {
                return false;
            }
        } else if (!length.equals(other.length)) {
            return false;
        }
        if (orderNumber == null) {
            if (other.orderNumber != null) {
                return false;
            }
        } else if (!orderNumber.equals(other.orderNumber)) {
            return false;
        }
        if (passwordCollecting == null) {
            if (other.passwordCollecting != null) {
                return false;
            }
        } else if (!passwordCollecting.equals(other.passwordCollecting)) {
            return false;
        }
        if (orderConfirmationUrl == null) {
            if (other.orderConfirmationUrl != null) {
                return false;
            }
        } else if (!orderConfirmationUrl.equals(other.orderConfirmationUrl)) {
            return false;
        }
        if (urlText == null) {
            if (other.urlText != null) {
                return false;
            }
        } else if (!urlText.equals(other.urlText)) {
            return false;
        }
        if (url == null) {
            if (other.url != null) {
                return false;
            }
        } else if (!url.equals(other.url)) {
            return false;
        }
        if (details == null) {
            if (other.details != null) {
                return false;
            }
        } else if (!details.equals(other.details)) {
            return false;
        }
        if (externalMarketPlace == null) {
            if (other.externalMarketPlace != null) {
                return false;
            }
        } else if (!externalMarketPlace.equals(other.externalMarketPlace)) {
            return false;
        }
        if (externalMarketPlaceBookingId == null) {
            if (other.externalMarketPlaceBookingId != null) {
                return false;
            }
        } else if (!externalMarketPlaceBookingId.equals(other.externalMarketPlaceBookingId)) {
            return false;
        }
        if (payedForPrint == null) {
            if (other.payedForPrint != null) {
                return false;
            }
        } else if (!payedForPrint.equals(other.payedForPrint)) {
            return false;
        }
        if (plusgiro == null) {
            if (other.plusgiro != null) {
                return false;
            }
        } else if (!plusgiro.equals(other.plusgiro)) {
            return false;
        }
        if (postforskottAmount == null) {
            if (other.postforskottAmount != null) {
                return false;
            }
        } else if (!postforskottAmount.equals(other.postforskottAmount)) {
            return false;
        }
        if (postforskottKontoNr == null) {
            if (other.postforskottKontoNr != null) {
                return false;
            }
        } else if (!postforskottKontoNr.equals(other.postforskottKontoNr)) {
            return false;
        }
        if (postforskottPaymentReference == null) {
            if (other.postforskottPaymentReference != null) {
                return false;
            }
        } else if (!postforskottPaymentReference.equals(other.postforskottPaymentReference)) {
            return false;
        }
        if (productCode == null) {
            if (other.productCode != null) {
                return false;
            }
        } else if (!productCode.equals(other.productCode)) {
            return false;
        }
        if (pabloPoductCode == null) {
            if (other.pabloPoductCode != null) {
                return false;
            }
        } else if (!pabloPoductCode.equals(other.pabloPoductCode)) {
            return false;
        }
        // The totalPrice and baseArticlePrice comparisons, like the address ones below, delegate
        // to Price.equals and Address.equals.
        if (totalPrice == null) {
            if (other.totalPrice != null) {
                return false;
            }
        } else if (!totalPrice.equals(other.totalPrice)) {
            return false;
        }
        if (transactionId == null) {
            if (other.transactionId != null) {
                return false;
            }
        } else if (!transactionId.equals(other.transactionId)) {
            return false;
        }
        if (version == null) {
            if (other.version != null) {
                return false;
            }
        } else if (!version.equals(other.version)) {
            return false;
        }
        if (weight == null) {
            if (other.weight != null) {
                return false;
            }
        } else if (!weight.equals(other.weight)) {
            return false;
        }
        if (width == null) {
            if (other.width != null) {
                return false;
            }
        } else if (!width.equals(other.width)) {
            return false;
        }
        if (worthAmount == null) {
            if (other.worthAmount != null) {
                return false;
            }
        } else if (!worthAmount.equals(other.worthAmount)) {
            return false;
        }
        if (baseArticlePrice == null) {
            if (other.baseArticlePrice != null) {
                return false;
            }
        } else if (!baseArticlePrice.equals(other.baseArticlePrice)) {
            return false;
        }
        if (fromAddress == null) {
            if (other.fromAddress != null) {
                return false;
            }
        } else if (!fromAddress.equals(other.fromAddress)) {
            return false;
        }
        if (toAddress == null) {
            if (other.toAddress != null) {
                return false;
            }
        } else if (!toAddress.equals(other.toAddress)) {
            return false;
        }
        // The outcome depends on the runtime type of both collections, since Collection itself
        // does not define value equality the way List and Set do.
        if (additionalServices == null) {
            if (other.additionalServices != null) {
                return false;
            }
        } else if (!additionalServices.equals(other.additionalServices)) {
            return false;
        }
        // Reached only after every field comparison above has matched.
        return true;
    }

}
