/*
 * Response to a create-opinion call. It adds the identifier of the created opinion to the status,
 * message and faults inherited from Response, and is serialized field by field as the XML type
 * CreateCustomerOpinionResponse.
 */
package se.brarafen.cisp.app.customeropinionservice.model.business.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CreateCustomerOpinionResponse")
public class CreateCustomerOpinionResponse extends Response {

    /**
     * Stays null until setCustomerOpinionId is called, because no constructor sets it.
     */
    @XmlElement
    private String customerOpinionId;

    public CreateCustomerOpinionResponse(final ResponseStatus status, final String statusMsg,
                                         final CompositeFault compositeFault) {
        super(status, statusMsg, compositeFault);
    }

    public CreateCustomerOpinionResponse(final ResponseStatus status, final String statusMsg) {
        super(status, statusMsg);
    }

    public CreateCustomerOpinionResponse(final ResponseStatus status) {
        super(status);
    }

    /**
     * Gives SUCCESS with an empty message through Response's no-argument constructor. XML binding
     * also needs this constructor.
     */
    public CreateCustomerOpinionResponse() {
        super();
    }

    public void setCustomerOpinionId(String customerOpinionId) {
        this.customerOpinionId = customerOpinionId;
    }

    public String getCustomerOpinionId() {
        return customerOpinionId;
    }
}
