/*
 * Bare weight unit constants KG and G, with no conversion behaviour.
 */
package se.brarafen.cisp.app.complaintservice.model.api.common.data;

public enum WeightUnit 
{
	KG,G
}
