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
@XmlType(name = "ArrayOfStopptidData", propOrder = { "stopptider" })
public class ArrayOfStopptidData {

    protected List<StopptidData> stopptider;

    public List<StopptidData> getStopptider() {
        if (stopptider == null) {
            stopptider = new ArrayList<StopptidData>();
        }
        return stopptider;
    }
}
