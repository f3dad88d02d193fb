/*
 * Extends Party with one extra property, a preferred contact method, kept in a plain field with a
 * getter and setter and carrying the ValidationBean marker.
 */
package se.brarafen.cisp.app.complaintservice.model.api.common.data;

import se.brarafen.utils.annotations.ValidationBean;

@ValidationBean
public class ContactPerson extends Party {
	/**
	 * Null until the setter is called, since no default method is chosen.
	 */
	private PreferredContactMethod preferredContactMethod;

	public void setPreferredContactMethod(
			PreferredContactMethod preferredContactMethod) {
		this.preferredContactMethod = preferredContactMethod;
	}

	public PreferredContactMethod getPreferredContactMethod() {
		return preferredContactMethod;
	}
}
