/*
 * Deprecated JAXB response that holds size and weight limits as one optional string element. Each
 * constructor only forwards status, message and fault to the matching Response constructor, or to
 * none at all. None of them sets sizeWeightLimits, so it stays null until setSizeWeightLimits is
 * called and is then marshalled as a plain string.
 */
package se.brarafen.cisp.app.pvtservice.model.business.response;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@Deprecated
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SizeWeightLimitsResponse")
public class SizeWeightLimitsResponse extends Response {

	@XmlElement
	private String sizeWeightLimits;

	public SizeWeightLimitsResponse(ResponseStatus status, String statusMsg, CompositeFault compositeFault) {
		super(status, statusMsg, compositeFault);
	}
	
	public SizeWeightLimitsResponse(ResponseStatus status, String statusMsg) {
		super(status, statusMsg);
	}
	
	public SizeWeightLimitsResponse(ResponseStatus status) {
		super(status);
	}
	
	public SizeWeightLimitsResponse() {
	} 

	public String getSizeWeightLimits() {
		return sizeWeightLimits;
	}

	public void setSizeWeightLimits(String sizeWeightLimits) {
		this.sizeWeightLimits = sizeWeightLimits;
	}

}
