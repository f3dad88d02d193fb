/*
 * Stand-in for a client class of the PVT pricing web service (outside this program), in the wsimport
 * style: the attributes of a service combination.
 */
package se.brarafen.pricing.service.ws;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "serviceCombinationEnum")
@XmlEnum
public enum ServiceCombinationEnum {
    LEVERANS_FORE_12, UTKORNING, VARUVARDE, TRACKNTRACE, POSTFORSKOTT;
}
