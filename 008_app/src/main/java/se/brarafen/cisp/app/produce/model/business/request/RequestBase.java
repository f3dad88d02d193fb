/*
 * Empty abstract serializable base that carries only the NONE XML access type and the
 * ValidationBean marker for its subclasses.
 */
package se.brarafen.cisp.app.produce.model.business.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public abstract class RequestBase implements Serializable
{
}
