/*
 * Stand-in for the in-house track-and-trace pass-through service in front of NTT (another system
 * than this program). It answers from the table ntt-parcels.csv: one shipment per parcel with its
 * service, parties, measurements and events, dates counted in days from today. An unknown parcel
 * gives no shipment (as NTT answers); a request without identifier or consumer id gets NTT's
 * fault.
 */
package se.brarafen.service.trackandtraceservice.model;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import javax.ejb.Stateless;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.AddressDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.CompositeFault;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.ConsigneeDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.ConsignorDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.CustomerDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.DistanceDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.DistanceUnit;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.Fault;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.FindTrackingInformationByIdentifierRequest;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.ItemDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.MeasurementDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.ParamValue;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.ReferenceDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.ServiceDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.ShipmentDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.ShipmentStatus;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.TrackingEventDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.TrackingInformationResponse;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.WeightDto;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.WeightUnit;
import se.brarafen.utils.passthru.PassThruException;
import se.brarafen.stubs.Table;

@Stateless(name = "TrackAndTracePassThru")
public class TrackAndTracePassThruBean implements TrackAndTracePassThruRemote {

    @Override
    public TrackingInformationResponse findTrackingInformationByIdentifier(FindTrackingInformationByIdentifierRequest request) throws PassThruException {
        TrackingInformationResponse response = new TrackingInformationResponse();
        String identifier = request == null ? null : request.getIdentifier();
        String consumerId = request == null || request.getRequestContext() == null ? null : request.getRequestContext().getConsumerId();
        if (identifier == null || identifier.trim().isEmpty() || consumerId == null || consumerId.trim().isEmpty()) {
            Fault fault = new Fault();
            fault.setCode("INVALID_INPUT");
            fault.setMessage("identifier and consumerId are required");
            ParamValue value = new ParamValue();
            value.setParam(identifier == null || identifier.trim().isEmpty() ? "identifier" : "consumerId");
            fault.setParamValues(new Fault.ParamValues());
            fault.getParamValues().getParamValue().add(value);
            response.setCompositeFault(new CompositeFault());
            response.getCompositeFault().setFaults(new CompositeFault.Faults());
            response.getCompositeFault().getFaults().getFault().add(fault);
            return response;
        }
        response.setShipments(new TrackingInformationResponse.Shipments());
        try {
            ShipmentDto shipment = null;
            ItemDto item = null;
            // P;parcel;status;service code;service name;article;kg;width cm;length cm;height cm;customer ref;
            //   consignor;street;postcode;city;country code;SAP customer;ORFA customer;consignee;street;postcode;city;country code;
            //   ETA days;original ETA days;drop-off days;delivery days
            // E;parcel;days;event code;description
            for (String[] row : table()) {
                if (!row[1].equals(identifier.trim())) {
                    continue;
                }
                if ("P".equals(row[0])) {
                    shipment = shipment(row);
                    item = shipment.getItems().getItem().get(0);
                    response.getShipments().getShipment().add(shipment);
                } else if (item != null) {
                    TrackingEventDto event = new TrackingEventDto();
                    event.setEventTime(day(row[2]));
                    event.setEventCode(row[3]);
                    event.setEventDescription(row[4]);
                    if (item.getEvents() == null) {
                        item.setEvents(new ItemDto.Events());
                    }
                    item.getEvents().getEvent().add(event);
                }
            }
        } catch (DatatypeConfigurationException exc) {
            throw new PassThruException("Cannot make the dates of the answer.", exc);
        }
        return response;
    }

    private static ShipmentDto shipment(String[] row) throws DatatypeConfigurationException {
        ShipmentDto shipment = new ShipmentDto();
        shipment.setShipmentId(row[1]);
        shipment.setStatus(ShipmentStatus.valueOf(row[2]));
        ServiceDto service = new ServiceDto();
        service.setCode(row[3]);
        service.setName(row[4]);
        service.setArticleNumber(row[5]);
        shipment.setService(service);
        WeightDto weight = weight(row[6]);
        shipment.setTotalWeight(weight);
        ItemDto item = new ItemDto();
        item.setItemId(row[1]);
        MeasurementDto measurement = new MeasurementDto();
        measurement.setWeight(weight);
        measurement.setWidth(distance(row[7]));
        measurement.setLength(distance(row[8]));
        measurement.setHeight(distance(row[9]));
        item.setStatedMeasurement(measurement);
        item.setReferences(new ItemDto.References());
        if (!row[10].isEmpty()) {
            ReferenceDto reference = new ReferenceDto();
            reference.setType("CU");
            reference.setValue(row[10]);
            item.getReferences().getReference().add(reference);
        }
        ConsignorDto consignor = new ConsignorDto();
        consignor.setName(row[11]);
        consignor.setAddress(address(row[12], row[13], row[14], row[15]));
        CustomerDto customer = new CustomerDto();
        customer.setSapCustomerNumber(row[16].isEmpty() ? null : row[16]);
        customer.setProductionCustomerNumber(row[17].isEmpty() ? null : row[17]);
        consignor.setCustomer(customer);
        shipment.setConsignor(consignor);
        ConsigneeDto consignee = new ConsigneeDto();
        consignee.setName(row[18]);
        consignee.setAddress(address(row[19], row[20], row[21], row[22]));
        shipment.setConsignee(consignee);
        shipment.setEstimatedTimeOfArrival(day(row[23]));
        shipment.setOriginEstimatedTimeOfArrival(day(row[24]));
        item.setDropOffDate(day(row[25]));
        item.setDeliveryDate(day(row[26]));
        shipment.setRealTimeOfArrival(day(row[26]));
        shipment.setItems(new ShipmentDto.Items());
        shipment.getItems().getItem().add(item);
        return shipment;
    }

    private static WeightDto weight(String kg) {
        WeightDto weight = new WeightDto();
        weight.setValue(new BigDecimal(kg));
        weight.setUnit(WeightUnit.KG);
        return weight;
    }

    private static DistanceDto distance(String cm) {
        DistanceDto distance = new DistanceDto();
        distance.setValue(new BigDecimal(cm));
        distance.setUnit(DistanceUnit.CM);
        return distance;
    }

    private static AddressDto address(String street, String postCode, String city, String countryCode) {
        AddressDto address = new AddressDto();
        address.setStreet1(street);
        address.setPostCode(postCode);
        address.setCity(city);
        address.setCountryCode(countryCode);
        return address;
    }

    /** Today plus that many days (negative: before today); empty gives null. */
    private static XMLGregorianCalendar day(String days) throws DatatypeConfigurationException {
        if (days == null || days.isEmpty()) {
            return null;
        }
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.add(GregorianCalendar.DAY_OF_MONTH, Integer.parseInt(days));
        return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
    }

    private static List<String[]> table() {
        List<String[]> rows = new ArrayList<String[]>();
        for (String[] columns : Table.rows("/ntt-parcels.csv")) {
            for (int i = 0; i < columns.length; i++) {
                columns[i] = columns[i].trim();
            }
            rows.add(columns);
        }
        return rows;
    }
}
