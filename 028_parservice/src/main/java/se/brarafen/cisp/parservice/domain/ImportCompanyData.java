/*
 * Bundles the result of importing one company into XML: its number, the workplaces found and the
 * register's error, if any. Only the annotated fields are bound.
 */
package se.brarafen.cisp.parservice.domain;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The data imported for one company: its number, its workplaces and the register's error when there was one.
 */
@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "ImportCompanyData")
public class ImportCompanyData implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement
    String number;

    /**
     * Starts as an empty list and has no setter. Callers add workplaces to the list that
     * getWorkPlaceList returns, which is this field itself.
     */
    @XmlElement
    List<WorkPlace> workPlaceList = new ArrayList<WorkPlace>();

    @XmlElement
    Error error;

    public String getNumber() {
        return number;
    }

    public void setNumber(final String number) {
        this.number = number;
    }

    public List<WorkPlace> getWorkPlaceList() {
        return workPlaceList;
    }


    public Error getError() {
        return error;
    }

    public void setError(final Error error) {
        this.error = error;
    }
}
