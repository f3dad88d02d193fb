/*
 * Request wrapper for a plain company search, holding one SearchCompany as its only element and
 * bound by field. PARServiceManagerBean also builds one internally for the search step of
 * searchCompanyWithData.
 */
package se.brarafen.cisp.parservice.api.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import se.brarafen.cisp.parservice.domain.SearchCompany;
import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.FIELD)
@ValidationBean
public class SearchCompanyRequest extends RequestBase {
    @XmlElement
    SearchCompany searchCompany;

    public SearchCompany getSearchCompany() {
        return searchCompany;
    }

    public void setSearchCompany(final SearchCompany searchCompany) {
        this.searchCompany = searchCompany;
    }
}
