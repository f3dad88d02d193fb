/* Stand-in for a generated data type of SAP's customer opinion service (see package-info). */
package se.brarafen.ws.opinion.i_portal_ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import com.sap.xi.basis.global.BusinessTransactionDocumentID;
import com.sap.xi.basis.global.Log;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DT_CustomerOpinionCRMCreateConfirmation", propOrder = { "customerOpinion", "log" })
public class DTCustomerOpinionCRMCreateConfirmation {

    @XmlElement(name = "CustomerOpinion")
    protected CustomerOpinion customerOpinion;
    @XmlElement(name = "Log")
    protected Log log;

    public CustomerOpinion getCustomerOpinion() {
        return customerOpinion;
    }

    public void setCustomerOpinion(CustomerOpinion value) {
        this.customerOpinion = value;
    }

    public Log getLog() {
        return log;
    }

    public void setLog(Log value) {
        this.log = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "id" })
    public static class CustomerOpinion {

        @XmlElement(name = "ID")
        protected BusinessTransactionDocumentID id;

        public BusinessTransactionDocumentID getID() {
            return id;
        }

        public void setID(BusinessTransactionDocumentID value) {
            this.id = value;
        }
    }
}
