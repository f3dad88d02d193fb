/*
 * Holds one additional service within a service configuration, bound to XML and checked by field
 * constraints. Only annotated fields take part in XML binding, so the back-reference to the owning
 * ServiceConfig is never written or read as XML. That keeps the config-to-service graph from
 * looping when marshalled, and ServiceConfig's list methods fill the link in.
 */
package se.brarafen.cisp.postalserviceorderhandling.domain.valueobject;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotEmpty;
import org.hibernate.validator.NotNull;

import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class AdditionalService implements Serializable {

    /**
     * ServiceConfig.setAdditionalServices and addAdditionalService set this field, and it stays
     * null on an item not yet attached to a config.
     */
    private ServiceConfig serviceConfig;

    @XmlElement(required = true)
    @NotEmpty
    private String pvtServiceId;

    @XmlElement(required = true)
    @NotNull
    private Price price;

    @XmlElement(required = true)
    @NotEmpty
    private String webText;

    /**
     * This is the only string field without a constraint, so it may be null or empty. NotEmpty
     * rejects the other strings here when they are null or of length zero.
     */
    @XmlElement
    private String customerAssignmentText;

    @XmlElement(required = true)
    @NotEmpty
    private String sapItemName;

    @XmlElement(required = true)
    @NotEmpty
    private String sapItemNo;

    public ServiceConfig getServiceConfig() {
        return serviceConfig;
    }

    public void setServiceConfig(ServiceConfig serviceConfig) {
        this.serviceConfig = serviceConfig;
    }

    public String getPvtServiceId() {
        return pvtServiceId;
    }

    public void setPvtServiceId(String pvtServiceId) {
        this.pvtServiceId = pvtServiceId;
    }

    public Price getPrice() {
        return price;
    }

    public void setPrice(Price price) {
        this.price = price;
    }

    public String getWebText() {
        return webText;
    }

    public void setWebText(String webText) {
        this.webText = webText;
    }

    public String getCustomerAssignmentText() {
        return customerAssignmentText;
    }

    public void setCustomerAssignmentText(String customerAssignmentText) {
        this.customerAssignmentText = customerAssignmentText;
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
}
