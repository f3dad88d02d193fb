/**
 * Gives the response package its own XML namespace, so JAXB qualifies every response element.
 */
@XmlSchema(namespace = "http://response.common.api.model.complaintservice.app.cisp.brarafen.se/", elementFormDefault = XmlNsForm.QUALIFIED)
package se.brarafen.cisp.app.complaintservice.model.api.common.response;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
