/*
 * Stand-in for the generated answer type of the Auriga ePayment admin web service (outside this
 * program): customer reference, Auriga's transaction id, status ("A" = call accepted), status
 * code, comment and the MAC over them.
 */
package eu.auriganet.epayment.webservice.admin.x2009.x09.x23;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdminResponse", namespace = "https://epayment.auriganet.eu/2009/09/23/admin")
@XmlSeeAlso(AdminExtendedResponse.class)
public class AdminResponse {

    protected String customerrefno;
    protected String transactionId;
    protected String status;
    protected String statusCode;
    protected String comment;
    protected String mac;

    public String getCustomerrefno() {
        return customerrefno;
    }

    public void setCustomerrefno(String value) {
        this.customerrefno = value;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String value) {
        this.transactionId = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        this.status = value;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String value) {
        this.statusCode = value;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String value) {
        this.comment = value;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String value) {
        this.mac = value;
    }
}
