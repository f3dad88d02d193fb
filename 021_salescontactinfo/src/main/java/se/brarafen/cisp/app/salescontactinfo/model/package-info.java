/**
 * Binds JAXB types in the model package to this namespace, with qualified element names.
 */
@XmlSchema(namespace = "http://ws.transport.salescontactinfo.service.brarafen.se/", elementFormDefault = XmlNsForm.QUALIFIED)
package se.brarafen.cisp.app.salescontactinfo.model;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
