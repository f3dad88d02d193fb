/*
 * Has no fields at all, so it marshals to an empty element; it still declares serialVersionUID as
 * a Serializable type.
 */
package se.brarafen.cisp.directlinkusermanagement.api.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(namespace = "http://api.directlink.service.example")
public class LocalSiteTimeRequest implements Serializable {
    private static final long serialVersionUID = 1L;
}
