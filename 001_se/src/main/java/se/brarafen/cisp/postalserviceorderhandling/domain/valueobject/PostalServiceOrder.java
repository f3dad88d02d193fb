/*
 * Bundles one order for XML exchange and validation: which postal service is ordered, its
 * configuration and the ordering customer. All three parts are required and non-null. Constraints
 * on the configuration and the customer themselves sit on their own classes.
 */
package se.brarafen.cisp.postalserviceorderhandling.domain.valueobject;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import org.hibernate.validator.NotNull;

import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class PostalServiceOrder implements Serializable {

    @XmlElement(required = true)
    @NotNull
    private PostalServiceType postalServiceType;

    /**
     * This is the value object ServiceConfig from this package, not the JPA entity of the same
     * name.
     */
    @XmlElement(required = true)
    @NotNull
    private ServiceConfig serviceConfig;

    @XmlElement(required = true)
    @NotNull
    private Customer customer;

    /**
     * This text is optional, like the field of the same name on AdditionalService, and nothing
     * here links the two.
     */
    @XmlElement
    private String customerAssignmentText;

    public PostalServiceType getPostalServiceType() {
        return postalServiceType;
    }

    public void setPostalServiceType(PostalServiceType postalServiceType) {
        this.postalServiceType = postalServiceType;
    }

    public ServiceConfig getServiceConfig() {
        return serviceConfig;
    }

    public void setServiceConfig(ServiceConfig serviceConfig) {
        this.serviceConfig = serviceConfig;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public String getCustomerAssignmentText() {
        return customerAssignmentText;
    }

    public void setCustomerAssignmentText(String customerAssignmentText) {
        this.customerAssignmentText = customerAssignmentText;
    }
}
