package se.brarafen.cisp.app.sapdataservice.model.business.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import se.brarafen.utils.annotations.ValidationBean;

/**
 * 
 * Request object for postal service configuration.
 * 
 */
@ValidationBean
@XmlAccessorType(XmlAccessType.FIELD)
public class SapPostalServiceListRequest extends RequestBase {

}
