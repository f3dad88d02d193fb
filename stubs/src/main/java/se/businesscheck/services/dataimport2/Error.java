/*
 * Stand-in for a client class of the Businesscheck DataImport2 web service (outside this program), written by hand in the wsimport style: the error the service answers with.
 */
package se.businesscheck.services.dataimport2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Error", namespace = "http://services.businesscheck.se/dataimport2", propOrder = { "errorCode", "errorMessage" })
public class Error {

    protected int errorCode;
    protected String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int value) {
        this.errorCode = value;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String value) {
        this.errorMessage = value;
    }
}
