/* Stand-in for a generated data type of SAP's complaint service (see package-info). */
package se.brarafen.ws.complaint.i_portal_ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import com.sap.xi.basis.global.BusinessTransactionDocumentID;
import com.sap.xi.basis.global.Log;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dTFindItemIdResponse", propOrder = { "businessTransactionCheck", "businessTransaction", "log" })
public class DTFindItemIdResponse {

    protected BusinessTransactionCheck businessTransactionCheck;
    protected List<BusinessTransaction> businessTransaction;
    protected Log log;

    public BusinessTransactionCheck getBusinessTransactionCheck() {
        return businessTransactionCheck;
    }

    public void setBusinessTransactionCheck(BusinessTransactionCheck value) {
        this.businessTransactionCheck = value;
    }

    public List<BusinessTransaction> getBusinessTransaction() {
        if (businessTransaction == null) {
            businessTransaction = new ArrayList<BusinessTransaction>();
        }
        return this.businessTransaction;
    }

    public Log getLog() {
        return log;
    }

    public void setLog(Log value) {
        this.log = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "complaintEntriesIndicator" })
    public static class BusinessTransactionCheck {

        protected boolean complaintEntriesIndicator;

        public boolean isComplaintEntriesIndicator() {
            return complaintEntriesIndicator;
        }

        public void setComplaintEntriesIndicator(boolean value) {
            this.complaintEntriesIndicator = value;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "businessTransactionDocumentID", "itemId" })
    public static class BusinessTransaction {

        protected BusinessTransactionDocumentID businessTransactionDocumentID;
        protected String itemId;

        public BusinessTransactionDocumentID getBusinessTransactionDocumentID() {
            return businessTransactionDocumentID;
        }

        public void setBusinessTransactionDocumentID(BusinessTransactionDocumentID value) {
            this.businessTransactionDocumentID = value;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String value) {
            this.itemId = value;
        }
    }
}
