/**
 * Assigns the package's JAXB types their data namespace and namespace-qualifies their XML
 * elements.
 */
@XmlSchema(namespace = "http://data.finland.api.model.complaintservice.app.cisp.brarafen.se/", elementFormDefault = XmlNsForm.QUALIFIED)
package se.brarafen.cisp.app.complaintservice.model.api.finland.data;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
