/*
 * Describes the ordering organisation for XML exchange and bean validation: its identity, visiting
 * and invoice addresses, invoicing details and a contact person. Only annotated fields bind to
 * XML. Fields marked required also carry NotNull or NotEmpty, so a validator rejects a customer
 * that lacks any of them. customerNumber, invoiceRef and authorizedSignatory may be absent.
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
public class Customer implements Serializable {

    /**
     * NotEmpty rejects both null and a zero-length string but does not check the number's format.
     */
    @XmlElement(required = true)
    @NotEmpty
    private String organizationNumber;

    @XmlElement(required = true)
    @NotEmpty
    private String organizationName;

    /**
     * This field is optional and unchecked, so a customer may be submitted without a number.
     */
    @XmlElement
    private String customerNumber;

    /**
     * The address is required as an object, but this class places no constraint on the fields
     * inside it.
     */
    @XmlElement(required = true)
    @NotNull
    private Address visitorAddress;

    @XmlElement(required = true)
    @NotEmpty
    private String invoiceOrganizationName;

    /**
     * The type is set independently of invoiceAddress. Nothing here checks that the two agree, and
     * invoiceAddress is required even when the type is VISITOR or POSTBOX.
     */
    @XmlElement(required = true)
    @NotNull
    private InvoiceAddressType invoiceAddressType;

    @XmlElement(required = true)
    @NotNull
    private Address invoiceAddress;

    @XmlElement
    private String invoiceRef;

    @XmlElement
    private String authorizedSignatory;

    /**
     * The contact person is required, and as with the addresses, this class checks only that it is
     * present.
     */
    @XmlElement(required = true)
    @NotNull
    private ContactPerson contactPerson;

    public String getOrganizationNumber() {
        return organizationNumber;
    }

    public void setOrganizationNumber(String organizationNumber) {
        this.organizationNumber = organizationNumber;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public Address getVisitorAddress() {
        return visitorAddress;
    }

    public void setVisitorAddress(Address visitorAddress) {
        this.visitorAddress = visitorAddress;
    }

    public String getInvoiceOrganizationName() {
        return invoiceOrganizationName;
    }

    public void setInvoiceOrganizationName(String invoiceOrganizationName) {
        this.invoiceOrganizationName = invoiceOrganizationName;
    }

    public InvoiceAddressType getInvoiceAddressType() {
        return invoiceAddressType;
    }

    public void setInvoiceAddressType(InvoiceAddressType invoiceAddressType) {
        this.invoiceAddressType = invoiceAddressType;
    }

    public Address getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(Address invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public String getInvoiceRef() {
        return invoiceRef;
    }

    public void setInvoiceRef(String invoiceRef) {
        this.invoiceRef = invoiceRef;
    }

    public String getAuthorizedSignatory() {
        return authorizedSignatory;
    }

    public void setAuthorizedSignatory(String authorizedSignatory) {
        this.authorizedSignatory = authorizedSignatory;
    }

    public ContactPerson getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(ContactPerson contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }
}
