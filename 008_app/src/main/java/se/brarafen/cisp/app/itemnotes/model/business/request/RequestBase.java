package se.brarafen.cisp.app.itemnotes.model.business.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import se.brarafen.utils.annotations.ValidationBean;

/**
 * Used to base the item note booking and search requests on.
 */
@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public abstract class RequestBase  implements Serializable {
}
