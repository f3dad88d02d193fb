/* Stand-in for a generated data type of SAP's complaint search service (see package-info). */
package se.brarafen.ws.complaintsearchretrieve.i_portal_ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "dTComplaintSearchRetrieveResponse", propOrder = { "search" })
public class DTComplaintSearchRetrieveResponse {

    protected List<Search> search;

    public List<Search> getSearch() {
        if (search == null) {
            search = new ArrayList<Search>();
        }
        return this.search;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "complaintNumber", "complaintReason", "status", "registrationDate", "complaintReference", "compensationAmount", "compensationAccount", "action", "retailerID", "itemID", "service", "dropOffDate", "sender", "recepient", "complaintRegisteredby" })
    public static class Search {

        protected String complaintNumber;
        protected String complaintReason;
        protected String status;
        protected String registrationDate;
        protected String complaintReference;
        protected String compensationAmount;
        protected String compensationAccount;
        protected String action;
        protected String retailerID;
        protected String itemID;
        protected String service;
        protected String dropOffDate;
        protected String sender;
        protected String recepient;
        protected String complaintRegisteredby;

        public String getComplaintNumber() {
            return complaintNumber;
        }

        public void setComplaintNumber(String value) {
            this.complaintNumber = value;
        }

        public String getComplaintReason() {
            return complaintReason;
        }

        public void setComplaintReason(String value) {
            this.complaintReason = value;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String value) {
            this.status = value;
        }

        public String getRegistrationDate() {
            return registrationDate;
        }

        public void setRegistrationDate(String value) {
            this.registrationDate = value;
        }

        public String getComplaintReference() {
            return complaintReference;
        }

        public void setComplaintReference(String value) {
            this.complaintReference = value;
        }

        public String getCompensationAmount() {
            return compensationAmount;
        }

        public void setCompensationAmount(String value) {
            this.compensationAmount = value;
        }

        public String getCompensationAccount() {
            return compensationAccount;
        }

        public void setCompensationAccount(String value) {
            this.compensationAccount = value;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String value) {
            this.action = value;
        }

        public String getRetailerID() {
            return retailerID;
        }

        public void setRetailerID(String value) {
            this.retailerID = value;
        }

        public String getItemID() {
            return itemID;
        }

        public void setItemID(String value) {
            this.itemID = value;
        }

        public String getService() {
            return service;
        }

        public void setService(String value) {
            this.service = value;
        }

        public String getDropOffDate() {
            return dropOffDate;
        }

        public void setDropOffDate(String value) {
            this.dropOffDate = value;
        }

        public String getSender() {
            return sender;
        }

        public void setSender(String value) {
            this.sender = value;
        }

        public String getRecepient() {
            return recepient;
        }

        public void setRecepient(String value) {
            this.recepient = value;
        }

        public String getComplaintRegisteredby() {
            return complaintRegisteredby;
        }

        public void setComplaintRegisteredby(String value) {
            this.complaintRegisteredby = value;
        }
    }
}
