/*
 * Maps a stored service configuration to the SERVICE_CONFIG table through JPA, with the same
 * fields as the valueobject ServiceConfig plus a generated id and a timestamp set by the database.
 * Two embedded Price values share one row, so the base price columns are renamed to keep them
 * apart from the total price columns. The additional services live in their own rows that point
 * back to this config. Persist, merge, remove and refresh on a config cascade to those rows.
 */
package se.brarafen.cisp.postalserviceorderhandling.domain.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.Period;

@Entity(name = "SERVICE_CONFIG")
public class ServiceConfig implements Serializable {

    /**
     * Each new row takes its key from SERVICE_CONFIG_SEQ, and allocationSize 1 means one sequence
     * call per insert with no block of ids held in memory, so ids follow the sequence values
     * directly.
     */
    @Id
    @Column(name = "SERVICE_CONFIG_ID")
    @GeneratedValue(generator = "ServiceConfigSeq", strategy = GenerationType.SEQUENCE)
    @SequenceGenerator(name = "ServiceConfigSeq", sequenceName = "SERVICE_CONFIG_SEQ", allocationSize = 1)
    private Long id;

    /**
     * Each AdditionalService's serviceConfig field owns this link. An item in this list is stored
     * with its foreign key only if that field points back to this config. EAGER loads the items
     * whenever the config is loaded.
     */
    @OneToMany(mappedBy = "serviceConfig", cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    private List<AdditionalService> additionalServices;

    /**
     * The column is mapped as non-null, so a config must have a start date before it is stored.
     */
    @Column(name = "START_DATE", nullable = false)
    private Date startDate;

    @Column(name = "PVT_BASE_SERVICE_ID")
    private String pvtBaseServiceId;

    @Column(name = "SSID")
    private String ssId;

    @Column(name = "POSTBOX_ID")
    private String postboxId;

    @Column(name = "POSTBOX_ZIPCODE")
    private String postboxZipcode;

    @Column(name = "WEB_TEXT")
    private String webText;

    /**
     * This field uses the embeddable's default column names, so the override block below is what
     * stops the base price from writing to the same columns.
     */
    @Embedded
    private Price totalPrice;

    /**
     * Each of the five Price attributes gets a BASE_ prefix. These names must match the
     * embeddable's field names, and a field added to Price without an override here would collide
     * with the total price column of the same name.
     */
    @AttributeOverrides(value = {
            @AttributeOverride(name = "counts", column = @Column(name = "BASE_COUNTS")),
            @AttributeOverride(name = "priceExclVAT", column = @Column(name = "BASE_PRICE_EXCL_VAT")),
            @AttributeOverride(name = "priceInclVAT", column = @Column(name = "BASE_PRICE_INCL_VAT")),
            @AttributeOverride(name = "unitPrice", column = @Column(name = "BASE_UNIT_PRICE")),
            @AttributeOverride(name = "vat", column = @Column(name = "BASE_VAT"))
    })
    @Embedded
    private Price baseServicePrice;

    /**
     * The period is stored as its constant name, MONTH or YEAR, so renaming a Period constant
     * breaks rows already saved.
     */
    @Column(name = "PERIOD")
    @Enumerated(EnumType.STRING)
    private Period period;

    @Column(name = "PREFERRED_TIME_OF_DAY")
    private String preferredTimeOfDay;

    @Column(name = "PVT_ID_ADD_PREFERRED_TIME")
    private String pvtServiceIdForAdditionalServiceWithPreferredTimeOfDay;

    @Embedded
    private Address serviceAddress;

    /**
     * JPA inserts and updates never write this column, so its value comes from the database and
     * the setter changes only the loaded object.
     */
    @Column(name = "TIME_STAMP", insertable = false, updatable = false)
    @Temporal(TemporalType.TIMESTAMP)
    private Date timeStamp;

    @Column(name = "SAP_COMPANY_CODE")
    private String sapCompanyCode;

    @Column(name = "SAP_ITEM_NAME")
    private String sapItemName;

    @Column(name = "SAP_ITEM_NO")
    private String sapItemNo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The list is stored as given and no item's serviceConfig is set, unlike the valueobject
     * version, so each item's back-reference must be set before persisting.
     */
    public void setAdditionalServices(List<AdditionalService> additionalServices) {
        this.additionalServices = additionalServices;
    }

    public List<AdditionalService> getAdditionalServices() {
        return additionalServices;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPvtBaseServiceId() {
        return pvtBaseServiceId;
    }

    public void setPvtBaseServiceId(String pvtBaseServiceId) {
        this.pvtBaseServiceId = pvtBaseServiceId;
    }

    public String getSsId() {
        return ssId;
    }

    public void setSsId(String ssId) {
        this.ssId = ssId;
    }

    public String getPostboxId() {
        return postboxId;
    }

    public void setPostboxId(String postboxId) {
        this.postboxId = postboxId;
    }

    public String getPostboxZipcode() {
        return postboxZipcode;
    }

    public void setPostboxZipcode(String postboxZipcode) {
        this.postboxZipcode = postboxZipcode;
    }

    public String getWebText() {
        return webText;
    }

    public void setWebText(String webText) {
        this.webText = webText;
    }

    public Period getPeriod() {
        return period;
    }

    public void setPeriod(Period period) {
        this.period = period;
    }

    public String getPreferredTimeOfDay() {
        return preferredTimeOfDay;
    }

    public void setPreferredTimeOfDay(String preferredTimeOfDay) {
        this.preferredTimeOfDay = preferredTimeOfDay;
    }

    public String getPvtServiceIdForAdditionalServiceWithPreferredTimeOfDay() {
        return pvtServiceIdForAdditionalServiceWithPreferredTimeOfDay;
    }

    public void setPvtServiceIdForAdditionalServiceWithPreferredTimeOfDay(String pvtServiceIdForAdditionalServiceWithPreferredTimeOfDay) {
        this.pvtServiceIdForAdditionalServiceWithPreferredTimeOfDay = pvtServiceIdForAdditionalServiceWithPreferredTimeOfDay;
    }

    public Address getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(Address serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getSapCompanyCode() {
        return sapCompanyCode;
    }

    public void setSapCompanyCode(String sapCompanyCode) {
        this.sapCompanyCode = sapCompanyCode;
    }

    public String getSapItemName() {
        return sapItemName;
    }

    public void setSapItemName(String sapItemName) {
        this.sapItemName = sapItemName;
    }

    public String getSapItemNo() {
        return sapItemNo;
    }

    public void setSapItemNo(String sapItemNo) {
        this.sapItemNo = sapItemNo;
    }

    public Price getBaseServicePrice() {
        return baseServicePrice;
    }

    public void setBaseServicePrice(Price baseServicePrice) {
        this.baseServicePrice = baseServicePrice;
    }

    public Price getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Price totalPrice) {
        this.totalPrice = totalPrice;
    }
}
