/**
 * Binds this package's JAXB types to one XML namespace, and QUALIFIED puts local elements in it
 * too.
 */
@XmlSchema(namespace = "http://response.sweden.api.model.complaintservice.app.service.example/", elementFormDefault = XmlNsForm.QUALIFIED)
package se.brarafen.cisp.app.complaintservice.model.api.sweden.response;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
