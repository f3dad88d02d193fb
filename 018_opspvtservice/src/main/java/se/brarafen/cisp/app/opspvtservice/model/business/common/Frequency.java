/*
 * Delivery frequencies offered for other postal services, each bound to the matching value of the
 * pricing web service's query enum so a caller can pass it on directly.
 */
package se.brarafen.cisp.app.opspvtservice.model.business.common;

import se.brarafen.pricing.service.ws.OtherPostalServiceQueryEnum;

public enum Frequency {
	SPORADISK(OtherPostalServiceQueryEnum.SPORADISK),
	VARJE_DAG(OtherPostalServiceQueryEnum.VARJE_DAG),
	TISDAG_TORSDAG(OtherPostalServiceQueryEnum.TISDAG_TORSDAG),
	MANDAG_ONSDAG_FREDAG(OtherPostalServiceQueryEnum.MANDAG_ONSDAG_FREDAG);

	/**
	 * The pricing-side value handed on when querying; fixed per constant.
	 */
	private final OtherPostalServiceQueryEnum otherPostalServiceQueryEnum;

	Frequency(OtherPostalServiceQueryEnum otherPostalServiceQueryEnum) {
		this.otherPostalServiceQueryEnum = otherPostalServiceQueryEnum;
	}

	public OtherPostalServiceQueryEnum getOtherPostalServiceQueryEnum() {
		return otherPostalServiceQueryEnum;
	}
}
