/*
 * Stand-in for a client class of the Teleadress NNAPI web service (outside this program), written by hand in the wsimport style: the records of one target type (1 private, 2 business).
 */
package se.teleadress.api;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RecordList", namespace = "http://api.teleadress.se/", propOrder = { "targetType", "record" })
public class RecordList {

    protected int targetType;
    protected List<Record> record;

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int value) {
        this.targetType = value;
    }

    public List<Record> getRecord() {
        if (record == null) {
            record = new ArrayList<Record>();
        }
        return record;
    }
}
