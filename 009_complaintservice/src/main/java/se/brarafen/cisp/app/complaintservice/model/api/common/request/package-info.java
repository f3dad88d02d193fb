/**
 * Gives the request package its own XML namespace, so JAXB qualifies every request element.
 */
@XmlSchema(namespace = "http://request.common.api.model.complaintservice.app.cisp.brarafen.se/", elementFormDefault = XmlNsForm.QUALIFIED)
package se.brarafen.cisp.app.complaintservice.model.api.common.request;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
