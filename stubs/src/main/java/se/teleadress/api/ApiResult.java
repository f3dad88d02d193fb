/*
 * Stand-in for a client class of the Teleadress NNAPI web service (outside this program), written by hand in the wsimport style: the answer of find, one record list per target type.
 */
package se.teleadress.api;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ApiResult", namespace = "http://api.teleadress.se/", propOrder = { "recordList" })
public class ApiResult {

    protected List<RecordList> recordList;

    public List<RecordList> getRecordList() {
        if (recordList == null) {
            recordList = new ArrayList<RecordList>();
        }
        return recordList;
    }
}
