/* Stand-in for a generated data type of SAP's sales contact service (see package-info). */
package se.brarafen.ws.salescontactinfo.i_portal_ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DT_SalesContactResponse", propOrder = { "partnerNo", "custGroup", "salesContact" })
public class DTSalesContactResponse {

    @XmlElement(name = "PartnerNo")
    protected String partnerNo;
    @XmlElement(name = "CustGroup")
    protected String custGroup;
    @XmlElement(name = "SalesContact")
    protected List<SalesContact> salesContact;

    public String getPartnerNo() {
        return partnerNo;
    }

    public void setPartnerNo(String value) {
        this.partnerNo = value;
    }

    public String getCustGroup() {
        return custGroup;
    }

    public void setCustGroup(String value) {
        this.custGroup = value;
    }

    public List<SalesContact> getSalesContact() {
        if (salesContact == null) {
            salesContact = new ArrayList<SalesContact>();
        }
        return this.salesContact;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "role", "nameFirst", "nameLast", "email", "teleNo", "teleNoInternational" })
    public static class SalesContact {

        @XmlElement(name = "Role")
        protected String role;
        @XmlElement(name = "NameFirst")
        protected String nameFirst;
        @XmlElement(name = "NameLast")
        protected String nameLast;
        @XmlElement(name = "Email")
        protected String email;
        @XmlElement(name = "TeleNo")
        protected String teleNo;
        @XmlElement(name = "TeleNoInternational")
        protected String teleNoInternational;

        public String getRole() { return role; }
        public void setRole(String value) { this.role = value; }
        public String getNameFirst() { return nameFirst; }
        public void setNameFirst(String value) { this.nameFirst = value; }
        public String getNameLast() { return nameLast; }
        public void setNameLast(String value) { this.nameLast = value; }
        public String getEmail() { return email; }
        public void setEmail(String value) { this.email = value; }
        public String getTeleNo() { return teleNo; }
        public void setTeleNo(String value) { this.teleNo = value; }
        public String getTeleNoInternational() { return teleNoInternational; }
        public void setTeleNoInternational(String value) { this.teleNoInternational = value; }
    }
}
