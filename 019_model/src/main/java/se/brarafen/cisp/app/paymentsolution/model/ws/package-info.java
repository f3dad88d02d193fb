/**
 * Places the JAXB-mapped types of this package in the service's XML namespace.
 */
@XmlSchema(namespace = "http://ws.model.paymentsolution.app.cisp.brarafen.se/")
package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.xml.bind.annotation.XmlSchema;
