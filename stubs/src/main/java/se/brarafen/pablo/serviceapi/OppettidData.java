/*
 * Stand-in for a client class of Pablo's SSDInlamningsService web service (outside this program), in the
 * wsimport style: the opening hours of one weekday (1 = Sunday).
 */
package se.brarafen.pablo.serviceapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "oppettidData", propOrder = { "veckodag", "starttid1", "stopptid1", "starttid2", "stopptid2" })
public class OppettidData {

    protected int veckodag;
    protected String starttid1;
    protected String stopptid1;
    protected String starttid2;
    protected String stopptid2;

    public int getVeckodag() {
        return veckodag;
    }

    public void setVeckodag(int value) {
        this.veckodag = value;
    }

    public String getStarttid1() {
        return starttid1;
    }

    public void setStarttid1(String value) {
        this.starttid1 = value;
    }

    public String getStopptid1() {
        return stopptid1;
    }

    public void setStopptid1(String value) {
        this.stopptid1 = value;
    }

    public String getStarttid2() {
        return starttid2;
    }

    public void setStarttid2(String value) {
        this.starttid2 = value;
    }

    public String getStopptid2() {
        return stopptid2;
    }

    public void setStopptid2(String value) {
        this.stopptid2 = value;
    }
}
