/*
 * Stand-in for the generated client class DT_DeliveredServiceResponse of the SAP PI delivered-service
 * interface (revenue posting, outside this program).
 */
package se.brarafen.ws.drbyran.i_portal_ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import se.brarafen.gdt.i_postenglobal.Log;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DT_DeliveredServiceResponse", propOrder = { "log" })
public class DTDeliveredServiceResponse {

    @XmlElement(name = "Log", namespace = "")
    protected Log log;

    public Log getLog() {
        return log;
    }

    public void setLog(Log value) {
        this.log = value;
    }
}
