/*
 * Stand-in for a client class of the Businesscheck Search web service (outside this program), written by hand in the wsimport style: a list of strings, one per hit.
 */
package se.brarafen.postalserviceorderhandling.search;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfString", namespace = "http://search.postalserviceorderhandling.brarafen.se/", propOrder = { "string" })
public class ArrayOfString {

    protected List<String> string;

    public List<String> getString() {
        if (string == null) {
            string = new ArrayList<String>();
        }
        return string;
    }
}
