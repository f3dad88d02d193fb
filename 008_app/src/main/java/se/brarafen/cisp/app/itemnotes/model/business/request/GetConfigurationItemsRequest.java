/*
 * Parameterless request for configuration items: it adds no fields to RequestBase, so its XML form
 * carries no elements of its own.
 */
package se.brarafen.cisp.app.itemnotes.model.business.request;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(XmlAccessType.NONE)
@ValidationBean
public class GetConfigurationItemsRequest extends RequestBase implements Serializable {

	public GetConfigurationItemsRequest() {
	}

}
