/*
 * Describes a service configuration for an order, for XML exchange and validation. It holds SAP
 * item data, the base service id, start date, base and total prices, billing period, display text,
 * optional postbox, timing and address details, and a list of additional services. The list
 * methods keep each AdditionalService pointing back to this config, a link that AdditionalService
 * leaves out of XML. The fields mirror the JPA entity ServiceConfig, which adds a generated id and
 * a timestamp.
 */
package se.brarafen.cisp.postalserviceorderhandling.domain.valueobject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotEmpty;
import org.hibernate.validator.NotNull;

import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class ServiceConfig implements Serializable {

    @XmlElement(required = true)
    @NotEmpty
    private String sapItemName;

    @XmlElement(required = true)
    @NotEmpty
    private String sapItemNo;

    @XmlElement(required = true)
    @NotEmpty
    private String sapCompanyCode;

    /**
     * The list is optional and may stay null, and it is filled either whole by
     * setAdditionalServices or one item at a time by addAdditionalService.
     */
    @XmlElement
    private List<AdditionalService> additionalServices;

    /**
     * No XML adapter is declared, so the date uses JAXB's default date-time mapping.
     */
    @XmlElement(required = true)
    @NotNull
    private Date startDate;

    @XmlElement(required = true)
    @NotEmpty
    private String pvtBaseServiceId;

    @XmlElement(required = true)
    @NotNull
    private Price baseServicePrice;

    @XmlElement(required = true)
    @NotNull
    private Price totalPrice;

    /**
     * The period is bound as the constant name, MONTH or YEAR.
     */
    @XmlElement(required = true)
    @NotNull
    private Period period;

    @XmlElement
    private String ssId;

    @XmlElement
    private String postboxId;

    @XmlElement
    private String postboxZipcode;

    @XmlElement
    private String preferredTimeOfDay;

    @XmlElement
    private String pvtServiceIdForAdditionalServiceWithPreferredTimeOfDay;

    @XmlElement
    private Address serviceAddress;

    @XmlElement(required = true)
    @NotEmpty
    private String webText;

    /**
     * The caller's list object is kept rather than copied, so later changes to that list show
     * here, and then every item is pointed back to this config. The field is assigned before the
     * loop, so a null argument leaves the field null and then throws NullPointerException. An
     * empty list just clears the services.
     */
    public void setAdditionalServices(List<AdditionalService> additionalServices) {
        this.additionalServices = additionalServices;
        for (AdditionalService additionalService : additionalServices) {
            additionalService.setServiceConfig(this);
        }
    }

    /**
     * The list is created on first use, then the item is appended and its back-reference set, and
     * duplicates are kept. If the list came from setAdditionalServices, the item goes into the
     * caller's list, which throws UnsupportedOperationException when that list is unmodifiable.
     */
    public void addAdditionalService(AdditionalService additionalService) {
        if (additionalServices == null) {
            additionalServices = new ArrayList<AdditionalService>();
        }
        additionalServices.add(additionalService);
        additionalService.setServiceConfig(this);
    }

    /**
     * Returns the live list, or null when no services have ever been set or added.
     */
    public List<AdditionalService> getAdditionalServices() {
        return additionalServices;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public String getPvtBaseServiceId() {
        return pvtBaseServiceId;
    }

    public void setPvtBaseServiceId(String pvtBaseServiceId) {
        this.pvtBaseServiceId = pvtBaseServiceId;
    }

    public Period getPeriod() {
        return period;
    }

    public void setPeriod(Period period) {
        this.period = period;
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

    public String getWebText() {
        return webText;
    }

    public void setWebText(String webText) {
        this.webText = webText;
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

    public String getSapCompanyCode() {
        return sapCompanyCode;
    }

    public void setSapCompanyCode(String sapCompanyCode) {
        this.sapCompanyCode = sapCompanyCode;
    }

    public Price getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Price totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Price getBaseServicePrice() {
        return baseServicePrice;
    }

    public void setBaseServicePrice(Price baseServicePrice) {
        this.baseServicePrice = baseServicePrice;
    }
}
