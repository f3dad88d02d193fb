/*
 * Two-value choice marking whether an item's damage is visible or invisible.
 */
package se.brarafen.cisp.app.complaintservice.model.api.denmark.data;

public enum TypeOfDamage {
	VISIBLE, INVISIBLE;
}
