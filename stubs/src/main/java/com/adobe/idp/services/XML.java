/*
 * Stand-in for a generated client class of the Adobe LiveCycle service PostenC2P/Distribute
 * (Channel2Print, c2p.wsdl, outside this program): an XML document passed as text.
 */
package com.adobe.idp.services;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XML", propOrder = { "document" })
public class XML {

    protected String document;

    public String getDocument() {
        return document;
    }

    public void setDocument(String value) {
        this.document = value;
    }
}
