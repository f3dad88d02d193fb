/**
 * Makes JAXB place this package's types in one XML namespace with qualified element names.
 */
@XmlSchema(namespace = "http://entity.domain.itemnotes.app.cisp.brarafen.se/", elementFormDefault = XmlNsForm.QUALIFIED)
package se.brarafen.cisp.app.itemnotes.domain.entity;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
