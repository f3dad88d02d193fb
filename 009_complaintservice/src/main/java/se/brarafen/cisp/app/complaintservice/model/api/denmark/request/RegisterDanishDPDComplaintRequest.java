/*
 * Request for a Danish DPD complaint, adding to the shared base fields a description, liability
 * and repairable flags, an estimated repair cost and a transport insurance text. Both flags are
 * primitive booleans and default to false.
 */
package se.brarafen.cisp.app.complaintservice.model.api.denmark.request;

import se.brarafen.cisp.app.complaintservice.model.api.common.data.Value;

public class RegisterDanishDPDComplaintRequest extends DanishComplaintRequestBase {
	/**
	 * Separate from the base damage and package descriptions and from Content's description.
	 */
	private String description;
	private boolean extendedLiability;
	private boolean repairable;
	/**
	 * Not tied to the repairable flag; either can be set without the other.
	 */
	private Value estimatedCostOfRepair;
	/**
	 * Held as text, not as a flag.
	 */
	private String transportInsurance;
	
	
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public boolean isExtendedLiability() {
		return extendedLiability;
	}
	public void setExtendedLiability(boolean extendedLiability) {
		this.extendedLiability = extendedLiability;
	}
	public boolean isRepairable() {
		return repairable;
	}
	public void setRepairable(boolean repairable) {
		this.repairable = repairable;
	}
	public Value getEstimatedCostOfRepair() {
		return estimatedCostOfRepair;
	}
	public void setEstimatedCostOfRepair(Value estimatedCostOfRepair) {
		this.estimatedCostOfRepair = estimatedCostOfRepair;
	}
	public String getTransportInsurance() {
		return transportInsurance;
	}
	public void setTransportInsurance(String transportInsurance) {
		this.transportInsurance = transportInsurance;
	}
}
