/* Stand-in for a generated data type of SAP's customer opinion service (see package-info). */
package se.brarafen.ws.opinion.i_portal_ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

import com.sap.xi.basis.global.BasicBusinessDocumentMessageHeader;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DT_CustomerOpinionCRMCreateRequestV2", propOrder = { "messageHeader", "customerOpinion" })
public class DTCustomerOpinionCRMCreateRequestV2 {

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
    @XmlType(name = "", propOrder = { "creationDate", "type", "service", "serviceGroup", "causeId", "reference", "messages", "partnerNo", "communication" })
    public static class CustomerOpinion {

        @XmlElement(name = "CreationDate")
        protected XMLGregorianCalendar creationDate;
        @XmlElement(name = "Type")
        protected String type;
        @XmlElement(name = "Service")
        protected String service;
        @XmlElement(name = "ServiceGroup")
        protected String serviceGroup;
        @XmlElement(name = "CauseID")
        protected String causeId;
        @XmlElement(name = "Reference")
        protected String reference;
        @XmlElement(name = "Messages")
        protected String messages;
        @XmlElement(name = "PartnerNo")
        protected String partnerNo;
        @XmlElement(name = "Communication")
        protected Communication communication;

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

        public String getMessages() {
            return messages;
        }

        public void setMessages(String value) {
            this.messages = value;
        }

        public String getPartnerNo() {
            return partnerNo;
        }

        public void setPartnerNo(String value) {
            this.partnerNo = value;
        }

        public Communication getCommunication() {
            return communication;
        }

        public void setCommunication(Communication value) {
            this.communication = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "firstName", "lastName", "companyName", "feedback", "email", "street", "postalCode", "city", "telephone" })
        public static class Communication {

            @XmlElement(name = "FirstName")
            protected String firstName;
            @XmlElement(name = "LastName")
            protected String lastName;
            @XmlElement(name = "CompanyName")
            protected String companyName;
            @XmlElement(name = "Feedback")
            protected String feedback;
            @XmlElement(name = "Email")
            protected String email;
            @XmlElement(name = "Street")
            protected String street;
            @XmlElement(name = "PostalCode")
            protected String postalCode;
            @XmlElement(name = "City")
            protected String city;
            @XmlElement(name = "Telephone")
            protected String telephone;

            public String getFirstName() {
                return firstName;
            }

            public void setFirstName(String value) {
                this.firstName = value;
            }

            public String getLastName() {
                return lastName;
            }

            public void setLastName(String value) {
                this.lastName = value;
            }

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String value) {
                this.companyName = value;
            }

            public String getFeedback() {
                return feedback;
            }

            public void setFeedback(String value) {
                this.feedback = value;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String value) {
                this.email = value;
            }

            public String getStreet() {
                return street;
            }

            public void setStreet(String value) {
                this.street = value;
            }

            public String getPostalCode() {
                return postalCode;
            }

            public void setPostalCode(String value) {
                this.postalCode = value;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String value) {
                this.city = value;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String value) {
                this.telephone = value;
            }
        }
    }
}
