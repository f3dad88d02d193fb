/*
 * Common serializable base of the response types; access type NONE binds no members here, so each
 * subclass declares its own.
 */
package se.brarafen.cisp.parservice.api.response;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.NONE)
@XmlType(name = "Response")
public class Response implements Serializable {

}
