/*
 * Stand-in for the generated client class of the SAP global data type Log (SAP PI, outside this
 * program): the processing log SAP answers with.
 */
package se.brarafen.gdt.i_postenglobal;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Log", propOrder = { "businessDocumentProcessingResultCode", "maximumLogItemSeverityCode", "item" })
public class Log {

    @XmlElement(name = "BusinessDocumentProcessingResultCode")
    protected String businessDocumentProcessingResultCode;
    @XmlElement(name = "MaximumLogItemSeverityCode")
    protected String maximumLogItemSeverityCode;
    @XmlElement(name = "Item")
    protected List<LogItem> item;

    public String getBusinessDocumentProcessingResultCode() {
        return businessDocumentProcessingResultCode;
    }

    public void setBusinessDocumentProcessingResultCode(String value) {
        this.businessDocumentProcessingResultCode = value;
    }

    public String getMaximumLogItemSeverityCode() {
        return maximumLogItemSeverityCode;
    }

    public void setMaximumLogItemSeverityCode(String value) {
        this.maximumLogItemSeverityCode = value;
    }

    public List<LogItem> getItem() {
        if (item == null) {
            item = new ArrayList<LogItem>();
        }
        return this.item;
    }
}
