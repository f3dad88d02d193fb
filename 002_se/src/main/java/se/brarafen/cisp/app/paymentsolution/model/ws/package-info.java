/**
 * Places this package's JAXB types in the service namespace, with qualified local elements.
 */
@XmlSchema(namespace = "http://ws.paymentsolution.app.cisp.brarafen.se/", elementFormDefault = XmlNsForm.QUALIFIED)
package se.brarafen.cisp.app.paymentsolution.model.ws;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
