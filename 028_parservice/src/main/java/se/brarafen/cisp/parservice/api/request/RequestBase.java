package se.brarafen.cisp.parservice.api.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Base of the service's requests. It adds no elements of its own.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class RequestBase implements Serializable {

    private static final long serialVersionUID = 1L;
}
