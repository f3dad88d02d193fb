/*
 * Stand-in for the generated client classes of Ella's parcel status web service (ParcelStatusWS,
 * outside this program), written by hand in the wsimport style: the members that this program
 * uses. se.brarafen.stubs.ella.ParcelStatusStandIn is its stand-in server.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://service.parcelstatusws.application.logistics.brarafen.se/")
package se.brarafen.logistics.application.parcelstatusws.service;
