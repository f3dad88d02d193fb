/*
 * Stand-in for the generated classes of the service API of the Nordic track-and-trace service
 * (NTT, outside this program), written by hand in the wsimport style: the types and members this
 * program uses. The in-house pass-through EJB (TrackAndTracePassThruRemote) hands them over.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://serviceapi.trackinginfo.nttservice.lisp.loab.brarafen.se/")
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi;
