/**
 * Binds this package's JAXB types to the request namespace and qualifies every element with it.
 */
@XmlSchema(namespace = "http://request.finland.api.model.complaintservice.app.cisp.brarafen.se/", elementFormDefault = XmlNsForm.QUALIFIED)
package se.brarafen.cisp.app.complaintservice.model.api.finland.request;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
