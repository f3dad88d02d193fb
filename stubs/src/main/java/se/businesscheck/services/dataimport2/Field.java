/*
 * Stand-in for a client class of the Businesscheck DataImport2 web service (outside this program), written by hand in the wsimport style: one coded value of a block.
 */
package se.businesscheck.services.dataimport2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Field", namespace = "http://services.businesscheck.se/dataimport2", propOrder = { "code", "value" })
public class Field {

    protected String code;
    protected String value;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
