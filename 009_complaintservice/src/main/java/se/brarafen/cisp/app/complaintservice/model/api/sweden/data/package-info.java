/**
 * Assigns this package's JAXB types the Swedish data namespace, with namespace-qualified elements.
 */
@XmlSchema(namespace = "http://data.sweden.api.model.complaintservice.app.cisp.brarafen.se/", elementFormDefault = XmlNsForm.QUALIFIED)
package se.brarafen.cisp.app.complaintservice.model.api.sweden.data;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
