/*
 * Stand-in for a client class of Pablo's SSDInlamningsService web service (outside this program), in the
 * wsimport style.
 */
package se.brarafen.pablo.serviceapi;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfOppettidData", propOrder = { "oppettider" })
public class ArrayOfOppettidData {

    protected List<OppettidData> oppettider;

    public List<OppettidData> getOppettider() {
        if (oppettider == null) {
            oppettider = new ArrayList<OppettidData>();
        }
        return oppettider;
    }
}
