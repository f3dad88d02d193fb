/*
 * Stand-in for the remote interface of the in-house track-and-trace pass-through service
 * (another system than this program, in front of NTT): the members that this program calls.
 * TrackAndTracePassThruBean implements it.
 */
package se.brarafen.service.trackandtraceservice.model;

import javax.ejb.Remote;

import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.FindTrackingInformationByIdentifierRequest;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.TrackingInformationResponse;
import se.brarafen.utils.passthru.PassThruException;

@Remote
public interface TrackAndTracePassThruRemote {

    /** The shipments that hold the item (parcel) of that identifier, as NTT answers them. */
    TrackingInformationResponse findTrackingInformationByIdentifier(FindTrackingInformationByIdentifierRequest request) throws PassThruException;
}
