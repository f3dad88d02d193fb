/*
 * Capture response that adds no fields to PaymentResultResponseBase, bound under its own XmlType
 * name CaptureResponse.
 */
package se.brarafen.cisp.app.paymentsolution.model.api;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CaptureResponse")
public class CaptureResponse extends PaymentResultResponseBase implements Serializable {

    private static final long serialVersionUID = -3910592524891647229L;

}
