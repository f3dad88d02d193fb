/* Stand-in for a generated class of the Nordic track-and-trace (NTT) service API (see package-info). */
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "consigneeDto", propOrder = { "name", "address", "contact" })
public class ConsigneeDto implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String name;
    protected AddressDto address;
    protected ContactDto contact;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public AddressDto getAddress() {
        return address;
    }

    public void setAddress(AddressDto value) {
        this.address = value;
    }

    public ContactDto getContact() {
        return contact;
    }

    public void setContact(ContactDto value) {
        this.contact = value;
    }
}
