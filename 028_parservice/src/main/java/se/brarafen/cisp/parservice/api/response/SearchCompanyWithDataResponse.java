/*
 * Combined search result: a list of per-workplace or per-company address rows, together with the
 * hit count of the underlying search. JAXB binds both fields directly.
 */
package se.brarafen.cisp.parservice.api.response;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.parservice.domain.CompanyWithData;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchCompanyWithDataResponse")
public class SearchCompanyWithDataResponse extends Response {
    /**
     * Copied from the underlying company search. It can therefore differ from the size of
     * companyWithDataList, which is filtered by city and may hold several rows per company.
     */
    @XmlElement
    int hitCount;

    @XmlElement
    List<CompanyWithData> companyWithDataList;

    public int getHitCount() {
        return hitCount;
    }

    public void setHitCount(final int hitCount) {
        this.hitCount = hitCount;
    }

    public List<CompanyWithData> getCompanyWithDataList() {
        return companyWithDataList;
    }

    public void setCompanyWithDataList(final List<CompanyWithData> companyWithDataList) {
        this.companyWithDataList = companyWithDataList;
    }

}
