/*
 * Stand-in for a client class of the PVT pricing web service (outside this program), in the wsimport
 * style: the oversize ("skrymmande") limits of a service.
 */
package se.brarafen.pricing.service.ws;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "sizeWeightEnum")
@XmlEnum
public enum SizeWeightEnum {
    SKRYMMANDE_BREDD_MM, SKRYMMANDE_HOJD_MM, SKRYMMANDE_DIAMETER_MM;
}
