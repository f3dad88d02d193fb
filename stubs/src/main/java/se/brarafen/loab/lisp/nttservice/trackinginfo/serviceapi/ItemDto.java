/* Stand-in for a generated class of the Nordic track-and-trace (NTT) service API (see package-info). */
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "itemDto", propOrder = { "itemId", "statedMeasurement", "assessedMeasurement", "dropOffDate", "deliveryDate", "references", "events" })
public class ItemDto implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String itemId;
    protected MeasurementDto statedMeasurement;
    protected MeasurementDto assessedMeasurement;
    protected XMLGregorianCalendar dropOffDate;
    protected XMLGregorianCalendar deliveryDate;
    protected References references;
    protected Events events;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String value) {
        this.itemId = value;
    }

    public MeasurementDto getStatedMeasurement() {
        return statedMeasurement;
    }

    public void setStatedMeasurement(MeasurementDto value) {
        this.statedMeasurement = value;
    }

    public MeasurementDto getAssessedMeasurement() {
        return assessedMeasurement;
    }

    public void setAssessedMeasurement(MeasurementDto value) {
        this.assessedMeasurement = value;
    }

    public XMLGregorianCalendar getDropOffDate() {
        return dropOffDate;
    }

    public void setDropOffDate(XMLGregorianCalendar value) {
        this.dropOffDate = value;
    }

    public XMLGregorianCalendar getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(XMLGregorianCalendar value) {
        this.deliveryDate = value;
    }

    public References getReferences() {
        return references;
    }

    public void setReferences(References value) {
        this.references = value;
    }

    public Events getEvents() {
        return events;
    }

    public void setEvents(Events value) {
        this.events = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "reference" })
    public static class References implements Serializable {

        private static final long serialVersionUID = 1L;

        protected List<ReferenceDto> reference;

        public List<ReferenceDto> getReference() {
            if (reference == null) {
                reference = new ArrayList<ReferenceDto>();
            }
            return this.reference;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "event" })
    public static class Events implements Serializable {

        private static final long serialVersionUID = 1L;

        protected List<TrackingEventDto> event;

        public List<TrackingEventDto> getEvent() {
            if (event == null) {
                event = new ArrayList<TrackingEventDto>();
            }
            return this.event;
        }
    }
}
