/* Stand-in for a generated data type of SAP's customer opinion service (see package-info). */
package se.brarafen.ws.opinion.i_portal_ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import com.sap.xi.basis.global.BasicBusinessDocumentMessageHeader;
import se.brarafen.gdt.i_postenglobal.DTCommunication;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DT_CustomerOpinionCRMCreateRequest", propOrder = { "messageHeader", "customerOpinion" })
public class DTCustomerOpinionCRMCreateRequest {

    @XmlElement(name = "MessageHeader")
    protected BasicBusinessDocumentMessageHeader messageHeader;
    @XmlElement(name = "CustomerOpinion")
    protected CustomerOpinion customerOpinion;

    public BasicBusinessDocumentMessageHeader getMessageHeader() {
        return messageHeader;
    }

    public void setMessageHeader(BasicBusinessDocumentMessageHeader value) {
        this.messageHeader = value;
    }

    public CustomerOpinion getCustomerOpinion() {
        return customerOpinion;
    }

    public void setCustomerOpinion(CustomerOpinion value) {
        this.customerOpinion = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "creationDate", "type", "service", "serviceGroup", "serviceId", "causeId", "reference", "message", "communication" })
    public static class CustomerOpinion {

        @XmlElement(name = "CreationDate")
        protected XMLGregorianCalendar creationDate;
        @XmlElement(name = "Type")
        protected String type;
        @XmlElement(name = "Service")
        protected String service;
        @XmlElement(name = "ServiceGroup")
        protected String serviceGroup;
        @XmlElement(name = "ServiceID")
        protected String serviceId;
        @XmlElement(name = "CauseID")
        protected String causeId;
        @XmlElement(name = "Reference")
        protected String reference;
        @XmlElement(name = "Message")
        protected String message;
        @XmlElement(name = "Communication")
        protected DTCommunication communication;

        public XMLGregorianCalendar getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(XMLGregorianCalendar value) {
            this.creationDate = value;
        }

        public String getType() {
            return type;
        }

        public void setType(String value) {
            this.type = value;
        }

        public String getService() {
            return service;
        }

        public void setService(String value) {
            this.service = value;
        }

        public String getServiceGroup() {
            return serviceGroup;
        }

        public void setServiceGroup(String value) {
            this.serviceGroup = value;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String value) {
            this.serviceId = value;
        }

        public String getCauseId() {
            return causeId;
        }

        public void setCauseId(String value) {
            this.causeId = value;
        }

        public String getReference() {
            return reference;
        }

        public void setReference(String value) {
            this.reference = value;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String value) {
            this.message = value;
        }

        public DTCommunication getCommunication() {
            return communication;
        }

        public void setCommunication(DTCommunication value) {
            this.communication = value;
        }
    }
}
