/*
 * Stand-in for the client class of the ISU service-point web service (outside this program): the
 * post-box status of one service point.
 */
package intf.isuws.isu.posten.se;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "boxanlaggning", propOrder = { "ssid", "boxanlaggning", "ledig" })
public class Boxanlaggning {

    protected Long ssid;
    protected Boolean boxanlaggning;
    protected Integer ledig;

    public Long getSsid() {
        return ssid;
    }

    public void setSsid(Long ssid) {
        this.ssid = ssid;
    }

    public Boolean getBoxanlaggning() {
        return boxanlaggning;
    }

    public void setBoxanlaggning(Boolean boxanlaggning) {
        this.boxanlaggning = boxanlaggning;
    }

    public Integer getLedig() {
        return ledig;
    }

    public void setLedig(Integer ledig) {
        this.ledig = ledig;
    }
}
