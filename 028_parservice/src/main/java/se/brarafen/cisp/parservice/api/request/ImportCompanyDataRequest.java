/*
 * Request wrapper carrying one DataImport2; PARServiceManagerBean fills it with language, package
 * name and organization number. Because access is FIELD, JAXB binds the field directly rather than
 * through the accessors.
 */
package se.brarafen.cisp.parservice.api.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import se.brarafen.cisp.parservice.domain.DataImport2;
import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.FIELD)
@ValidationBean
public class ImportCompanyDataRequest extends RequestBase {
    @XmlElement
    DataImport2 dataImport2;

    public DataImport2 getDataImport2() {
        return dataImport2;
    }

    public void setDataImport2(final DataImport2 dataImport2) {
        this.dataImport2 = dataImport2;
    }

}
