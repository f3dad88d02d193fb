/* Stand-in for a generated class of the Nordic track-and-trace (NTT) service API (see package-info). */
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "trackingInformationResponse", propOrder = { "shipments", "compositeFault" })
public class TrackingInformationResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    protected Shipments shipments;
    protected CompositeFault compositeFault;

    public Shipments getShipments() {
        return shipments;
    }

    public void setShipments(Shipments value) {
        this.shipments = value;
    }

    public CompositeFault getCompositeFault() {
        return compositeFault;
    }

    public void setCompositeFault(CompositeFault value) {
        this.compositeFault = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "shipment" })
    public static class Shipments implements Serializable {

        private static final long serialVersionUID = 1L;

        protected List<ShipmentDto> shipment;

        public List<ShipmentDto> getShipment() {
            if (shipment == null) {
                shipment = new ArrayList<ShipmentDto>();
            }
            return this.shipment;
        }
    }
}
