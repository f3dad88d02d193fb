/* Stand-in for a generated data type of SAP's complaint service (see package-info). */
package se.brarafen.ws.complaint.i_portal_ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import com.sap.xi.basis.global.BusinessTransactionDocumentID;
import com.sap.xi.basis.global.Log;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dTCustomerComplaintCRMCreateConfirmation", propOrder = { "customerComplaint", "log" })
public class DTCustomerComplaintCRMCreateConfirmation {

    protected CustomerComplaint customerComplaint;
    protected Log log;

    public CustomerComplaint getCustomerComplaint() {
        return customerComplaint;
    }

    public void setCustomerComplaint(CustomerComplaint value) {
        this.customerComplaint = value;
    }

    public Log getLog() {
        return log;
    }

    public void setLog(Log value) {
        this.log = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "ID" })
    public static class CustomerComplaint {

        protected BusinessTransactionDocumentID ID;

        public BusinessTransactionDocumentID getID() {
            return ID;
        }

        public void setID(BusinessTransactionDocumentID value) {
            this.ID = value;
        }
    }
}
