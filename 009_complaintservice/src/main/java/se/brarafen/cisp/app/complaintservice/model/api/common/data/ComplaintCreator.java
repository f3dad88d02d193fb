/*
 * Fixed set of three constants naming who created a complaint.
 */
package se.brarafen.cisp.app.complaintservice.model.api.common.data;

public enum ComplaintCreator {

	SENDER, RECEIVER, THIRDPARTY;

}
