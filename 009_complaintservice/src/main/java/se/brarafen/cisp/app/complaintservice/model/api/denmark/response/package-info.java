/**
 * Puts every JAXB-mapped type in this package into its response namespace, with
 * namespace-qualified element names.
 */
@XmlSchema(namespace = "http://response.denmark.api.model.complaintservice.app.cisp.brarafen.se/", elementFormDefault = XmlNsForm.QUALIFIED)
package se.brarafen.cisp.app.complaintservice.model.api.denmark.response;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
