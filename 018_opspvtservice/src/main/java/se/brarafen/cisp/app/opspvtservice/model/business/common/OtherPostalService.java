/*
 * Other postal services that can be queried, each with the name used for it in PVT.
 */
package se.brarafen.cisp.app.opspvtservice.model.business.common;

public enum OtherPostalService {
	HAMTNING("Hamtning"), POSTBOX("Postbox"), UTKORNING("Utkorning");

	private final String pvtName;
	
	OtherPostalService(String pvtName) {
		this.pvtName = pvtName;
	}
	
	public String getPvtName() {
		return pvtName;
	}
}
