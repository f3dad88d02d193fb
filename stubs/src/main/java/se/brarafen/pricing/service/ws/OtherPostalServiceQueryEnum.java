/*
 * Stand-in for a client class of the PVT pricing web service (outside this program), in the wsimport
 * style: the frequency of an other postal service.
 */
package se.brarafen.pricing.service.ws;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "otherPostalServiceQueryEnum")
@XmlEnum
public enum OtherPostalServiceQueryEnum {
    SPORADISK, VARJE_DAG, TISDAG_TORSDAG, MANDAG_ONSDAG_FREDAG;
}
