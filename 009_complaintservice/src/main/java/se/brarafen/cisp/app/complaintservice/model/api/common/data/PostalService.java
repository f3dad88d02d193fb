/*
 * Mutable holder for one postal service: article id, product code, name and a DPD flag.
 * ParcelInformationResponse uses it for the main service and for each additional service.
 */
package se.brarafen.cisp.app.complaintservice.model.api.common.data;

public class PostalService {
	private String sapArticleId;
	private String productCode;
	private String name;
	/**
	 * Defaults to false; because the accessors are isDPD and setDPD, bean tools see the property
	 * as DPD.
	 */
	private boolean isDPD;

	public String getSapArticleId() {
		return sapArticleId;
	}

	public void setSapArticleId(String sapArticleId) {
		this.sapArticleId = sapArticleId;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public boolean isDPD() {
		return isDPD;
	}

	public void setDPD(boolean isDPD) {
		this.isDPD = isDPD;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
