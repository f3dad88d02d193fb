/*
 * Lists the fixed choices a request's collection point can take.
 */
package se.brarafen.cisp.app.complaintservice.model.api.denmark.data;

public enum CollectionPoint {
	POSTHUS, POSTKASSE, AFHENTET, VED_IKKE;
}
