/*
 * Stand-in server for Ella's parcel status web service (outside this program). It answers from
 * the table ella-parcels.csv: a customer's parcels handed in on one day (yyyyMMdd, or "today" in
 * the table), filtered by services, customer reference and retailer when given. A call without
 * customer number or date gets Ella's fault.
 */
package se.brarafen.stubs.ella;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.jws.WebService;

import se.brarafen.logistics.application.parcelstatusws.service.ParcelDTO;
import se.brarafen.logistics.application.parcelstatusws.service.ParcelStatus;
import se.brarafen.logistics.application.parcelstatusws.service.ParcelStatusWSEndpoint;
import se.brarafen.logistics.application.parcelstatusws.service.ParcelStatusWSException;
import se.brarafen.logistics.application.parcelstatusws.service.ParcelStatusWSException_Exception;
import se.brarafen.stubs.Table;

@Stateless(name = "ParcelStatusWS")
@WebService(serviceName = "ParcelStatusService", portName = "ParcelStatusWSPort", targetNamespace = "http://service.parcelstatusws.application.logistics.brarafen.se/",
        endpointInterface = "se.brarafen.logistics.application.parcelstatusws.service.ParcelStatusWSEndpoint")
public class ParcelStatusStandIn implements ParcelStatusWSEndpoint {

    @Override
    public List<ParcelDTO> getParcelsWithCusRefAndRetailer(String customerNumber, List<String> services, Integer dropOffDate, String customerReference,
            String retailerId) throws ParcelStatusWSException_Exception {
        if (customerNumber == null || customerNumber.trim().isEmpty() || dropOffDate == null) {
            ParcelStatusWSException fault = new ParcelStatusWSException();
            fault.setMessage("customerNumber and dropOffDate are required");
            throw new ParcelStatusWSException_Exception(fault.getMessage(), fault);
        }
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        List<ParcelDTO> parcels = new ArrayList<ParcelDTO>();
        // parcel;customer;service;handed in (yyyyMMdd or today);customer reference;retailer;recipient;status;estimated delivery;error
        for (String[] c : Table.rows("/ella-parcels.csv")) {
            if (c.length != 10) {
                continue;
            }
            String collected = "today".equals(c[3]) ? today : c[3];
            if (!c[1].equals(customerNumber.trim()) || !collected.equals(String.valueOf(dropOffDate))
                    || (services != null && !services.isEmpty() && !services.contains(c[2]))
                    || (customerReference != null && !customerReference.isEmpty() && !customerReference.equals(c[4]))
                    || (retailerId != null && !retailerId.isEmpty() && !retailerId.equals(c[5]))) {
                continue;
            }
            ParcelDTO parcel = new ParcelDTO();
            parcel.setParcelId(c[0]);
            parcel.setSapCustomerNumber(c[1]);
            parcel.setDateCollected(collected.substring(0, 4) + "-" + collected.substring(4, 6) + "-" + collected.substring(6));
            parcel.setCustomerReference(c[4]);
            parcel.setRetailer(c[5]);
            parcel.setRecipientName(c[6]);
            parcel.setStatus(ParcelStatus.valueOf(c[7]));
            parcel.setEstimatedDateDelivery(c[8]);
            parcel.setParcelError(c[9].isEmpty() ? null : c[9]);
            parcels.add(parcel);
        }
        return parcels;
    }
}
