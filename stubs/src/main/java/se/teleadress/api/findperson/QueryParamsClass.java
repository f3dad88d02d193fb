/*
 * Stand-in for a client class of the Teleadress NNAPI web service (outside this program), written by hand in the wsimport style: what to find and which records of the hits to return.
 */
package se.teleadress.api.findperson;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QueryParamsClass", namespace = "http://api.teleadress.se/findperson", propOrder = { "findName", "findLocality", "fromRecord", "toRecord" })
public class QueryParamsClass {

    protected String findName;
    protected String findLocality;
    protected int fromRecord;
    protected int toRecord;

    public String getFindName() {
        return findName;
    }

    public void setFindName(String value) {
        this.findName = value;
    }

    public String getFindLocality() {
        return findLocality;
    }

    public void setFindLocality(String value) {
        this.findLocality = value;
    }

    public int getFromRecord() {
        return fromRecord;
    }

    public void setFromRecord(int value) {
        this.fromRecord = value;
    }

    public int getToRecord() {
        return toRecord;
    }

    public void setToRecord(int value) {
        this.toRecord = value;
    }
}
