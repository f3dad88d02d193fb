/*
 * Stand-in for a client class of the PVT bulk-mail pricing web service (outside this program), in the
 * wsimport style: the letter class of a bulk mailing.
 */
package se.brarafen.pricing.service.ws.ebrev;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "bulkMailEnum")
@XmlEnum
public enum BulkMailEnum {
    FORSTA_KLASS, EKONOMIBREV;
}
