/**
 * Binds this package's JAXB types to one XML namespace, with elements namespace-qualified.
 */
@XmlSchema(namespace = "http://data.common.api.model.complaintservice.app.cisp.brarafen.se/", elementFormDefault = XmlNsForm.QUALIFIED)
package se.brarafen.cisp.app.complaintservice.model.api.common.data;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
