/*
 * Stand-in for a client class of Pablo's SkickaService web service (outside this program), in the
 * wsimport style: a batch of ready (handed in) deliveries.
 */
package se.brarafen.pablo.skickaservice.serviceapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "leveransBatch", propOrder = { "batchid", "leveranser" })
public class LeveransBatch {

    protected String batchid;
    protected ArrayOfforbrukadLeveransData leveranser;

    public String getBatchid() {
        return batchid;
    }

    public void setBatchid(String value) {
        this.batchid = value;
    }

    public ArrayOfforbrukadLeveransData getLeveranser() {
        return leveranser;
    }

    public void setLeveranser(ArrayOfforbrukadLeveransData value) {
        this.leveranser = value;
    }
}
