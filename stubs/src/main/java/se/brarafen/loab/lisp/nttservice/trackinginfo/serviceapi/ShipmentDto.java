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
@XmlType(name = "shipmentDto", propOrder = { "shipmentId", "status", "service", "additionalServices", "consignor", "consignee", "totalWeight", "assessedWeight", "estimatedTimeOfArrival", "originEstimatedTimeOfArrival", "realTimeOfArrival", "items" })
public class ShipmentDto implements Serializable {

    private static final long serialVersionUID = 1L;

    protected String shipmentId;
    protected ShipmentStatus status;
    protected ServiceDto service;
    protected AdditionalServices additionalServices;
    protected ConsignorDto consignor;
    protected ConsigneeDto consignee;
    protected WeightDto totalWeight;
    protected WeightDto assessedWeight;
    protected XMLGregorianCalendar estimatedTimeOfArrival;
    protected XMLGregorianCalendar originEstimatedTimeOfArrival;
    protected XMLGregorianCalendar realTimeOfArrival;
    protected Items items;

    public String getShipmentId() {
        return shipmentId;
    }

    public void setShipmentId(String value) {
        this.shipmentId = value;
    }

    public ShipmentStatus getStatus() {
        return status;
    }

    public void setStatus(ShipmentStatus value) {
        this.status = value;
    }

    public ServiceDto getService() {
        return service;
    }

    public void setService(ServiceDto value) {
        this.service = value;
    }

    public AdditionalServices getAdditionalServices() {
        return additionalServices;
    }

    public void setAdditionalServices(AdditionalServices value) {
        this.additionalServices = value;
    }

    public ConsignorDto getConsignor() {
        return consignor;
    }

    public void setConsignor(ConsignorDto value) {
        this.consignor = value;
    }

    public ConsigneeDto getConsignee() {
        return consignee;
    }

    public void setConsignee(ConsigneeDto value) {
        this.consignee = value;
    }

    public WeightDto getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(WeightDto value) {
        this.totalWeight = value;
    }

    public WeightDto getAssessedWeight() {
        return assessedWeight;
    }

    public void setAssessedWeight(WeightDto value) {
        this.assessedWeight = value;
    }

    public XMLGregorianCalendar getEstimatedTimeOfArrival() {
        return estimatedTimeOfArrival;
    }

    public void setEstimatedTimeOfArrival(XMLGregorianCalendar value) {
        this.estimatedTimeOfArrival = value;
    }

    public XMLGregorianCalendar getOriginEstimatedTimeOfArrival() {
        return originEstimatedTimeOfArrival;
    }

    public void setOriginEstimatedTimeOfArrival(XMLGregorianCalendar value) {
        this.originEstimatedTimeOfArrival = value;
    }

    public XMLGregorianCalendar getRealTimeOfArrival() {
        return realTimeOfArrival;
    }

    public void setRealTimeOfArrival(XMLGregorianCalendar value) {
        this.realTimeOfArrival = value;
    }

    public Items getItems() {
        return items;
    }

    public void setItems(Items value) {
        this.items = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "item" })
    public static class Items implements Serializable {

        private static final long serialVersionUID = 1L;

        protected List<ItemDto> item;

        public List<ItemDto> getItem() {
            if (item == null) {
                item = new ArrayList<ItemDto>();
            }
            return this.item;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "additionalService" })
    public static class AdditionalServices implements Serializable {

        private static final long serialVersionUID = 1L;

        protected List<AdditionalServiceDto> additionalService;

        public List<AdditionalServiceDto> getAdditionalService() {
            if (additionalService == null) {
                additionalService = new ArrayList<AdditionalServiceDto>();
            }
            return this.additionalService;
        }
    }
}
