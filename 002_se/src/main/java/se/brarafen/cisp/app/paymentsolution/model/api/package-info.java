/**
 * Puts all JAXB types in this package into one XML namespace, with namespace-qualified local
 * elements.
 */
@XmlSchema(namespace = "http://api.model.paymentsolution.app.cisp.brarafen.se/", elementFormDefault = XmlNsForm.QUALIFIED)
package se.brarafen.cisp.app.paymentsolution.model.api;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
