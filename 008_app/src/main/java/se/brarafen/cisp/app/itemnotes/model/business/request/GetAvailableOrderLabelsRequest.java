package se.brarafen.cisp.app.itemnotes.model.business.request;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import se.brarafen.utils.annotations.ValidationBean;

/**
 * Asks for all pdf labels the supplier still want to print.
 */
@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class GetAvailableOrderLabelsRequest extends RequestBase {

}
