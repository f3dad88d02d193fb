/*
 * Three contact preferences: email, telephone or letter.
 */
package se.brarafen.cisp.app.complaintservice.model.api.common.data;

public enum PreferredContactMethod {
	Email, Telephone, Letter;
}
