package se.brarafen.cisp.app.ebrevpvtservice.model.business.request.price;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * This class is used as parent for a list of ServiceCombinationInfo. It's used as input in get prices for a given set
 * of service combinations.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ServiceCombinationPriceRequest implements Serializable {
	private static final long serialVersionUID = 828244636367621165L;

	/**
	 * required = true only marks the element mandatory in the schema; JAXB does not reject a
	 * missing element by default, so serviceInfoList can still be null.
	 */
	@XmlElement(required = true)
	private List<ServiceCombinationInfo> serviceInfoList;

	public ServiceCombinationPriceRequest() {
	}

	public List<ServiceCombinationInfo> getServiceInfoList() {
		return serviceInfoList;
	}

	public void setServiceInfoList(List<ServiceCombinationInfo> serviceInfoList) {
		this.serviceInfoList = serviceInfoList;
	}

}
