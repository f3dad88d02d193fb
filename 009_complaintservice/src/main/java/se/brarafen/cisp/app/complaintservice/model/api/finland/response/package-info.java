/**
 * Places all JAXB types of this package into the response namespace with qualified elements.
 */
@XmlSchema(namespace = "http://response.finland.api.model.complaintservice.app.cisp.brarafen.se/", elementFormDefault = XmlNsForm.QUALIFIED)
package se.brarafen.cisp.app.complaintservice.model.api.finland.response;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
