/*
 * Names one import as an XML-bound value: the organization number to import, the data package
 * wanted and the language. Only the three annotated fields are bound (NONE access). Nothing here
 * checks or defaults them, so any of them may be null and is then omitted from the XML.
 */
package se.brarafen.cisp.parservice.domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * What to import: the company (organization number), the data package and the language.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "DataImport2")
public class DataImport2 implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement
    String organizationNumber;

    @XmlElement
    String packageName;

    @XmlElement
    String language;

    public String getOrganizationNumber() {
        return organizationNumber;
    }

    public void setOrganizationNumber(final String organizationNumber) {
        this.organizationNumber = organizationNumber;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(final String packageName) {
        this.packageName = packageName;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(final String language) {
        this.language = language;
    }
}
