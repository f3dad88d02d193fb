/*
 * Stand-in for a client class of Pablo's SSDInlamningsService web service (outside this program), in the
 * wsimport style: the last hand-in time of one weekday (1 = Sunday).
 */
package se.brarafen.pablo.serviceapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "stopptidData", propOrder = { "veckodag", "stopptid" })
public class StopptidData {

    protected int veckodag;
    protected String stopptid;

    public int getVeckodag() {
        return veckodag;
    }

    public void setVeckodag(int value) {
        this.veckodag = value;
    }

    public String getStopptid() {
        return stopptid;
    }

    public void setStopptid(String value) {
        this.stopptid = value;
    }
}
