/**
 * Places this package's elements in one namespace and qualifies local elements as well.
 */
@XmlSchema(namespace = "http://api.salescontactinfo.service.example/", elementFormDefault = XmlNsForm.QUALIFIED)
package se.brarafen.cisp.app.salescontactinfo.request;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
