/*
 * Initialise-payment response variant whose paymentUrl is redeclared only to change its schema.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "DirectPaymentResponse")
public class DirectPaymentResponse extends InitialisePaymentResponse {

    /**
     * Marks paymentUrl as optional and typed anyURI; the value returned is the superclass's,
     * unchanged.
     */
    @Override
    @XmlElement(required = false)
    @XmlSchemaType(name = "anyURI")
    public String getPaymentUrl() {
        return super.getPaymentUrl();
    }

}
