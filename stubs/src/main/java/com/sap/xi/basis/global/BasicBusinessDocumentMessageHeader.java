/* Stand-in for a generated SAP PI global data type (see package-info): the header of a message. */
package com.sap.xi.basis.global;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BasicBusinessDocumentMessageHeader", propOrder = { "id", "uuid" })
public class BasicBusinessDocumentMessageHeader {

    @XmlElement(name = "ID")
    protected BusinessDocumentMessageID id;
    @XmlElement(name = "UUID")
    protected String uuid;

    public BusinessDocumentMessageID getID() {
        return id;
    }

    public void setID(BusinessDocumentMessageID value) {
        this.id = value;
    }

    public String getUUID() {
        return uuid;
    }

    public void setUUID(String value) {
        this.uuid = value;
    }
}
