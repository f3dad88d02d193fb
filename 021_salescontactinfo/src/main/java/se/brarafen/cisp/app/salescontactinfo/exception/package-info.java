/**
 * Binds JAXB types in the exception package to this namespace, with qualified element names.
 */
@XmlSchema(namespace = "http://api.salescontactinfo.service.brarafen.se/", elementFormDefault = XmlNsForm.QUALIFIED)
package se.brarafen.cisp.app.salescontactinfo.exception;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
