/*
 * Stand-in for the client classes of the PVT pricing web service (outside this program): their
 * XML namespace.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://ws.service.pricing.brarafen.se/")
package se.brarafen.pricing.service.ws;
