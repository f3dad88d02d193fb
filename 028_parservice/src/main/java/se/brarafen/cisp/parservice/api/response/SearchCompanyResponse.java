/*
 * Carries a company search answer as XML: the total hit count and the companies returned. With
 * FIELD access both fields are bound as elements, and the hit count can exceed the list's size.
 */
package se.brarafen.cisp.parservice.api.response;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.parservice.domain.Company;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchCompanyResponse")
public class SearchCompanyResponse extends Response {

    /**
     * The hit count of the register, which can be larger than the list of companies.
     */
    @XmlElement
    int hitCount;

    /**
     * Null until set. The setter stores the caller's list itself, so later changes to that list
     * show up when the answer is marshalled.
     */
    @XmlElement
    List<Company> company;

    public int getHitCount() {
        return hitCount;
    }

    public void setHitCount(final int hitCount) {
        this.hitCount = hitCount;
    }

    public List<Company> getCompany() {
        return company;
    }

    public void setCompany(final List<Company> company) {
        this.company = company;
    }
}
