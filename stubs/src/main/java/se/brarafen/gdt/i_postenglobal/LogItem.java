/*
 * Stand-in for the generated client class of the SAP global data type LogItem (SAP PI, outside
 * this program): one entry of the processing log.
 */
package se.brarafen.gdt.i_postenglobal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LogItem", propOrder = { "typeID", "severityCode", "note" })
public class LogItem {

    @XmlElement(name = "TypeID")
    protected String typeID;
    @XmlElement(name = "SeverityCode")
    protected String severityCode;
    @XmlElement(name = "Note")
    protected String note;

    public String getTypeID() {
        return typeID;
    }

    public void setTypeID(String value) {
        this.typeID = value;
    }

    public String getSeverityCode() {
        return severityCode;
    }

    public void setSeverityCode(String value) {
        this.severityCode = value;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String value) {
        this.note = value;
    }
}
