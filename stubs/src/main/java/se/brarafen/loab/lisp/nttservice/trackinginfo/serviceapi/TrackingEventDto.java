/* Stand-in for a generated class of the Nordic track-and-trace (NTT) service API (see package-info). */
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "trackingEventDto", propOrder = { "eventTime", "eventCode", "eventDescription", "location" })
public class TrackingEventDto implements Serializable {

    private static final long serialVersionUID = 1L;

    protected XMLGregorianCalendar eventTime;
    protected String eventCode;
    protected String eventDescription;
    protected String location;

    public XMLGregorianCalendar getEventTime() {
        return eventTime;
    }

    public void setEventTime(XMLGregorianCalendar value) {
        this.eventTime = value;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setEventCode(String value) {
        this.eventCode = value;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public void setEventDescription(String value) {
        this.eventDescription = value;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String value) {
        this.location = value;
    }
}
