/*
 * Extends Response with the list of agreement entities the bean gets from the DAO's list query,
 * bound by JAXB through the annotated field.
 */
package se.brarafen.cisp.app.enduseragreementservice.model.response;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.app.enduseragreementservice.domain.entity.EndUserAgreement;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name="FindEndUserAgreementsResponse")
public class FindEndUserAgreementsResponse extends Response {

    @XmlElement
    private List<EndUserAgreement> agreements;

    public FindEndUserAgreementsResponse() {
        super();
    }

    public FindEndUserAgreementsResponse(Response response) {
        super(response);
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are
     * visible here.
     */
    public void setAgreements(List<EndUserAgreement> agreements) {
        this.agreements = agreements;
    }

    public List<EndUserAgreement> getAgreements() {
        return agreements;
    }

    
}
