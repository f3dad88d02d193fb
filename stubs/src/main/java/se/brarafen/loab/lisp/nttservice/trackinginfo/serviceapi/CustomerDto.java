/* Stand-in for a generated class of the Nordic track-and-trace (NTT) service API (see package-info). */
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "customerDto", propOrder = { "sapCustomerNumber", "productionCustomerNumber" })
public class CustomerDto implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String sapCustomerNumber;
    protected String productionCustomerNumber;

    public String getSapCustomerNumber() {
        return sapCustomerNumber;
    }

    public void setSapCustomerNumber(String value) {
        this.sapCustomerNumber = value;
    }

    public String getProductionCustomerNumber() {
        return productionCustomerNumber;
    }

    public void setProductionCustomerNumber(String value) {
        this.productionCustomerNumber = value;
    }
}
