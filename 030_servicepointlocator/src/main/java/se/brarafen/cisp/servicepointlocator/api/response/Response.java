/*
 * Serializable, member-less base class of the responses in this package; XmlAccessType.NONE means
 * only explicitly annotated members would be mapped.
 */
package se.brarafen.cisp.servicepointlocator.api.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;


@XmlAccessorType(value = XmlAccessType.NONE)
@XmlType(name = "Response")
public class Response implements Serializable  {

}
