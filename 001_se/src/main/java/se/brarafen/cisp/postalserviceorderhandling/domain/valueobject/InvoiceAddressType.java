/*
 * Enumerates a Customer's invoice address kinds, with the constant names as the XML values.
 */
package se.brarafen.cisp.postalserviceorderhandling.domain.valueobject;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "invoiceAddressType")
@XmlEnum
public enum InvoiceAddressType {
    POSTBOX,
    VISITOR,
    OTHER
}
