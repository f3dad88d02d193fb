/* Stand-in for a generated data type of SAP's complaint search service (see package-info). */
package se.brarafen.ws.complaintsearchretrieve.i_portal_ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dTComplaintSearchRetrieveRequest", propOrder = { "retrieve" })
public class DTComplaintSearchRetrieveRequest {

    protected List<Retrieve> retrieve;

    public List<Retrieve> getRetrieve() {
        if (retrieve == null) {
            retrieve = new ArrayList<Retrieve>();
        }
        return this.retrieve;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "customerNumber", "registrationFromDate", "registrationToDate", "complaintReason", "complaintID", "itemID", "retailerID", "openComplaintCases" })
    public static class Retrieve {

        protected String customerNumber;
        protected String registrationFromDate;
        protected String registrationToDate;
        protected String complaintReason;
        protected String complaintID;
        protected String itemID;
        protected String retailerID;
        protected String openComplaintCases;

        public String getCustomerNumber() {
            return customerNumber;
        }

        public void setCustomerNumber(String value) {
            this.customerNumber = value;
        }

        public String getRegistrationFromDate() {
            return registrationFromDate;
        }

        public void setRegistrationFromDate(String value) {
            this.registrationFromDate = value;
        }

        public String getRegistrationToDate() {
            return registrationToDate;
        }

        public void setRegistrationToDate(String value) {
            this.registrationToDate = value;
        }

        public String getComplaintReason() {
            return complaintReason;
        }

        public void setComplaintReason(String value) {
            this.complaintReason = value;
        }

        public String getComplaintID() {
            return complaintID;
        }

        public void setComplaintID(String value) {
            this.complaintID = value;
        }

        public String getItemID() {
            return itemID;
        }

        public void setItemID(String value) {
            this.itemID = value;
        }

        public String getRetailerID() {
            return retailerID;
        }

        public void setRetailerID(String value) {
            this.retailerID = value;
        }

        public String getOpenComplaintCases() {
            return openComplaintCases;
        }

        public void setOpenComplaintCases(String value) {
            this.openComplaintCases = value;
        }
    }
}
