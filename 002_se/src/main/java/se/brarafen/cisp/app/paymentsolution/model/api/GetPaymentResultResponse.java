/*
 * Payment-result response that adds no fields to PaymentResultResponseBase, bound under its own
 * XmlType name.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "GetPaymentResultResponse")
public class GetPaymentResultResponse extends PaymentResultResponseBase implements Serializable {

    private static final long serialVersionUID = 7196616543524948743L;

}
