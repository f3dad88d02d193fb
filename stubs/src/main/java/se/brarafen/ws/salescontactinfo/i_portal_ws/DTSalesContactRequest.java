/* Stand-in for a generated data type of SAP's sales contact service (see package-info). */
package se.brarafen.ws.salescontactinfo.i_portal_ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DT_SalesContactRequest", propOrder = { "partnerNo" })
public class DTSalesContactRequest {

    @XmlElement(name = "PartnerNo", required = true)
    protected String partnerNo;

    public String getPartnerNo() {
        return partnerNo;
    }

    public void setPartnerNo(String value) {
        this.partnerNo = value;
    }
}
