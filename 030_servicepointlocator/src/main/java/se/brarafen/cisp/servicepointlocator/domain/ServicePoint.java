/*
 * Serializable domain type with no fields; XmlAccessType.NONE keeps JAXB from mapping anything by
 * default.
 */
package se.brarafen.cisp.servicepointlocator.domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(value = XmlAccessType.NONE)
public class ServicePoint implements Serializable {

	private static final long serialVersionUID = 8841922807555015280L;

}
