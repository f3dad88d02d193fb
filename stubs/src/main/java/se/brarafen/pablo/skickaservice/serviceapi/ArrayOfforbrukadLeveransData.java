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
@XmlType(name = "ArrayOfforbrukadLeveransData", propOrder = { "leveranser" })
public class ArrayOfforbrukadLeveransData {

    protected List<ForbrukadLeveransData> leveranser;

    public List<ForbrukadLeveransData> getLeveranser() {
        if (leveranser == null) {
            leveranser = new ArrayList<ForbrukadLeveransData>();
        }
        return leveranser;
    }
}
