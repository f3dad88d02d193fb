/*
 * Stand-in for the client classes of the PVT bulk-mail pricing web service (outside this program): their
 * XML namespace.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://ebrev.ws.service.pricing.brarafen.se/")
package se.brarafen.pricing.service.ws.ebrev;
