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
@XmlType(name = "ArrayOfInlamningsstalle", propOrder = { "inlamningsstallen" })
public class ArrayOfInlamningsstalle {

    protected List<Inlamningsstalle> inlamningsstallen;

    public List<Inlamningsstalle> getInlamningsstallen() {
        if (inlamningsstallen == null) {
            inlamningsstallen = new ArrayList<Inlamningsstalle>();
        }
        return inlamningsstallen;
    }
}
