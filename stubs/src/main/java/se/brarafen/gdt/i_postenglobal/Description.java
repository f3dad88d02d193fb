/* Stand-in for a generated SAP global data type (see package-info): a text in a language. */
package se.brarafen.gdt.i_postenglobal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Description", propOrder = { "value" })
public class Description {

    @XmlValue
    protected String value;
    @XmlAttribute(name = "languageCode")
    protected String languageCode;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String value) {
        this.languageCode = value;
    }
}
