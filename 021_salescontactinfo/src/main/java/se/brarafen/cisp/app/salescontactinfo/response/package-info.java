/**
 * Uses the request package's namespace and qualifies local response elements too.
 */
@XmlSchema(namespace = "http://api.salescontactinfo.service.example/", elementFormDefault = XmlNsForm.QUALIFIED)
package se.brarafen.cisp.app.salescontactinfo.response;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
