/*
 * Stand-in for a client class of the Businesscheck DataImport2 web service (outside this program), written by hand in the wsimport style: one coded block of data (e.g. ArbSt, a workplace).
 */
package se.businesscheck.services.dataimport2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Block", namespace = "http://services.businesscheck.se/dataimport2", propOrder = { "code", "fields" })
public class Block {

    protected String code;
    protected ArrayOfField fields;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        this.code = value;
    }

    public ArrayOfField getFields() {
        return fields;
    }

    public void setFields(ArrayOfField value) {
        this.fields = value;
    }
}
