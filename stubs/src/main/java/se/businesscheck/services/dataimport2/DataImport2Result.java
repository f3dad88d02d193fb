/*
 * Stand-in for a client class of the Businesscheck DataImport2 web service (outside this program), written by hand in the wsimport style: the data of one company (number and blocks), or an error.
 */
package se.businesscheck.services.dataimport2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DataImport2Result", namespace = "http://services.businesscheck.se/dataimport2", propOrder = { "number", "blocks", "error" })
public class DataImport2Result {

    protected String number;
    protected ArrayOfBlock blocks;
    protected Error error;

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        this.number = value;
    }

    public ArrayOfBlock getBlocks() {
        return blocks;
    }

    public void setBlocks(ArrayOfBlock value) {
        this.blocks = value;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error value) {
        this.error = value;
    }
}
