/*
 * Stand-in for a client class of Pablo's SkickaService web service (outside this program), in the
 * wsimport style.
 */
package se.brarafen.pablo.skickaservice.serviceapi;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfadditionalService", propOrder = { "item" })
public class ArrayOfadditionalService {

    protected List<AdditionalService> item;

    public List<AdditionalService> getItem() {
        if (item == null) {
            item = new ArrayList<AdditionalService>();
        }
        return item;
    }
}
