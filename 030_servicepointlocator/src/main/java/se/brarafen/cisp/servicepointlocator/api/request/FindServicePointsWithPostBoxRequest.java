/*
 * Request naming the ssIDs to look up; field access lets JAXB bind the list directly, and the
 * class carries the ValidationBean marker.
 */
package se.brarafen.cisp.servicepointlocator.api.request;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

import se.brarafen.utils.annotations.ValidationBean;

@XmlAccessorType(value = XmlAccessType.FIELD)
@ValidationBean
public class FindServicePointsWithPostBoxRequest extends RequestBase {

	/**
	 * If the element is absent from the incoming XML, the list stays null rather than empty.
	 */
	@XmlElement
	List<Long> ssIDs;

	public List<Long> getSsIDs() {
		return ssIDs;
	}

	public void setSsIDs(List<Long> ssIDs) {
		this.ssIDs = ssIDs;
	}

}
