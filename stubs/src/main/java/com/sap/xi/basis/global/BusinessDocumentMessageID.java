/* Stand-in for a generated SAP PI global data type (see package-info): a message id. */
package com.sap.xi.basis.global;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BusinessDocumentMessageID", propOrder = { "value" })
public class BusinessDocumentMessageID {

    @XmlValue
    protected String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
