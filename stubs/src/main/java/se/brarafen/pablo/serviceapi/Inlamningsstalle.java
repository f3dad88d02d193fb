/*
 * Stand-in for a client class of Pablo's SSDInlamningsService web service (outside this program), in the
 * wsimport style: a drop-off point.
 */
package se.brarafen.pablo.serviceapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "inlamningsstalle", propOrder = { "ssid", "productionPointId", "typ", "namn", "adress", "postnr", "postort", "oppettider", "stopptider" })
public class Inlamningsstalle {

    protected String ssid;
    protected String productionPointId;
    protected String typ;
    protected String namn;
    protected String adress;
    protected String postnr;
    protected String postort;
    protected ArrayOfOppettidData oppettider;
    protected ArrayOfStopptidData stopptider;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String value) {
        this.ssid = value;
    }

    public String getProductionPointId() {
        return productionPointId;
    }

    public void setProductionPointId(String value) {
        this.productionPointId = value;
    }

    public String getTyp() {
        return typ;
    }

    public void setTyp(String value) {
        this.typ = value;
    }

    public String getNamn() {
        return namn;
    }

    public void setNamn(String value) {
        this.namn = value;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String value) {
        this.adress = value;
    }

    public String getPostnr() {
        return postnr;
    }

    public void setPostnr(String value) {
        this.postnr = value;
    }

    public String getPostort() {
        return postort;
    }

    public void setPostort(String value) {
        this.postort = value;
    }

    public ArrayOfOppettidData getOppettider() {
        return oppettider;
    }

    public void setOppettider(ArrayOfOppettidData value) {
        this.oppettider = value;
    }

    public ArrayOfStopptidData getStopptider() {
        return stopptider;
    }

    public void setStopptider(ArrayOfStopptidData value) {
        this.stopptider = value;
    }
}
