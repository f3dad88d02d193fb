/**
 * Puts every JAXB-mapped class in this package in one XML namespace, with qualified element names.
 */
@XmlSchema(namespace = "http://request.denmark.api.model.complaintservice.app.cisp.example/", elementFormDefault = XmlNsForm.QUALIFIED)
package se.brarafen.cisp.app.complaintservice.model.api.denmark.request;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
