/*
 * Request for a search that is combined with per-company data imports: the SearchCompany drives
 * the search, and the package name is passed on to each import.
 */
package se.brarafen.cisp.parservice.api.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import se.brarafen.cisp.parservice.domain.SearchCompany;
import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.FIELD)
@ValidationBean
public class SearchCompanyWithDataRequest extends RequestBase {
    @XmlElement
    SearchCompany searchCompany;

    /**
     * Copied into every per-company DataImport2, so all imports made for one search use the same
     * package.
     */
    @XmlElement
    private String packageName;

    public SearchCompany getSearchCompany() {
        return searchCompany;
    }

    public void setSearchCompany(final SearchCompany searchCompany) {
        this.searchCompany = searchCompany;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
