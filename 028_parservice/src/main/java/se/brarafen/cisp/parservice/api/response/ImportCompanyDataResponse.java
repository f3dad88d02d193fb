/*
 * Carries the ImportCompanyData returned by an import. searchCompanyWithData reads its workplace
 * list, so it supplies the per-workplace addresses in the combined result.
 */
package se.brarafen.cisp.parservice.api.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.cisp.parservice.domain.ImportCompanyData;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImportCompanyDataResponse")
public class ImportCompanyDataResponse extends Response {
    @XmlElement
    ImportCompanyData importCompanyData;

    public ImportCompanyData getImportCompanyData() {
        return importCompanyData;
    }

    public void setImportCompanyData(final ImportCompanyData importCompanyData) {
        this.importCompanyData = importCompanyData;
    }

}
