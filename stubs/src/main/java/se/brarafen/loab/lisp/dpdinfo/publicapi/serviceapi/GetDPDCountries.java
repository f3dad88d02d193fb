/*
 * Stand-in for a generated client class of the DPD info web service (DpdInfoWs.wsdl, outside this
 * program): the request wrapper of getDPDCountries.
 */
package se.brarafen.loab.lisp.dpdinfo.publicapi.serviceapi;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getDPDCountries")
@XmlRootElement(name = "getDPDCountries")
public class GetDPDCountries {
}
