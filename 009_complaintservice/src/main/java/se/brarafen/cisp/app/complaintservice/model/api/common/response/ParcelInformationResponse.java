/*
 * Returns a parcel lookup's result to the caller. It holds the parcel and its sender and receiver,
 * arrival, drop-off and delivery dates, shipment status and description, the main and additional
 * postal services, weight, item count and a customer reference. Each field is a plain mutable
 * property filled by setters after construction, with no checks. The four constructors mirror
 * Response. The no-arg form gives SUCCESS with an empty message. The status-only form adds an
 * empty message. Only the three-argument form attaches faults.
 */
package se.brarafen.cisp.app.complaintservice.model.api.common.response;

import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

import se.brarafen.cisp.app.complaintservice.model.api.common.data.Parcel;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.Party;
import se.brarafen.cisp.app.complaintservice.model.api.common.data.PostalService;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.ShipmentStatus;

/**
 * Class contains the response values for ParcelInformationRequest. Returns the
 * parcel information.
 */
public class ParcelInformationResponse extends Response {
	/**
	 * Boxed Double, so it stays null when no weight was set, unlike nrOfItems.
	 */
	private Double totalWeight;
	/**
	 * Primitive int, so it reads 0 both when never set and when zero items were reported.
	 */
	private int nrOfItems;
    private Parcel parcel;
    private Party sender;
    private Party receiver;
    /**
     * Dates are XMLGregorianCalendar values so they map to XML date types; each stays null until
     * its setter runs.
     */
    private XMLGregorianCalendar estimatedTimeOfArrival;
    private XMLGregorianCalendar dropOffDate;
    private XMLGregorianCalendar deliveryDate;
    private ShipmentStatus parcelStatus;
    private String statusDescription;
    private PostalService service;
    /**
     * Null until set, not an empty list, so callers must check before iterating.
     */
    private List<PostalService> additionalServiceList;
    private String customerReference;

    /**
     * super() sets status SUCCESS and statusMsg "", so a bare instance reads as a successful
     * reply.
     */
    public ParcelInformationResponse() {
        super();
    }

    /**
     * Passes an empty message instead of null, so getStatusMsg returns "" for this form;
     * compositeFault stays null.
     */
    public ParcelInformationResponse(ResponseStatus responseStatus) {
        super(responseStatus, "");
    }

    public ParcelInformationResponse(ResponseStatus responseStatus, String message) {
        super(responseStatus, message);
    }

    /**
     * The only constructor here that sets compositeFault; the others leave it null.
     */
    public ParcelInformationResponse(ResponseStatus responseStatus, String message, CompositeFault compositeFault) {
        super(responseStatus, message, compositeFault);
    }

    public Parcel getParcel() {
        return parcel;
    }

    public void setParcel(Parcel parcel) {
        this.parcel = parcel;
    }

    public Party getSender() {
        return sender;
    }

    public void setSender(Party sender) {
        this.sender = sender;
    }

    public Party getReceiver() {
        return receiver;
    }

    public void setReceiver(Party receiver) {
        this.receiver = receiver;
    }

    public void setEstimatedTimeOfArrival(XMLGregorianCalendar estimatedTimeOfArrival) {
        this.estimatedTimeOfArrival = estimatedTimeOfArrival;
    }

    public XMLGregorianCalendar getEstimatedTimeOfArrival() {
        return estimatedTimeOfArrival;
    }

    public void setDropOffDate(XMLGregorianCalendar dropOffDate) {
        this.dropOffDate = dropOffDate;
    }

    public XMLGregorianCalendar getDropOffDate() {
        return dropOffDate;
    }

    public XMLGregorianCalendar getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(XMLGregorianCalendar deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setParcelStatus(ShipmentStatus parcelStatus) {
        this.parcelStatus = parcelStatus;
    }

    public ShipmentStatus getParcelStatus() {
        return parcelStatus;
    }

    public void setService(PostalService service) {
        this.service = service;
    }

    public PostalService getService() {
        return service;
    }

	public void setAdditionalServiceList(List<PostalService> additionalServiceList) {
		this.additionalServiceList = additionalServiceList;
	}

	public List<PostalService> getAdditionalServiceList() {
		return additionalServiceList;
	}

    public void setCustomerReference(String customerReference) {
        this.customerReference = customerReference;
    }

    public String getCustomerReference() {
        return customerReference;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

	public Double getTotalWeight() {
		return totalWeight;
	}

	public void setTotalWeight(Double totalWeight) {
		this.totalWeight = totalWeight;
	}

	public int getNrOfItems() {
		return nrOfItems;
	}

	public void setNrOfItems(int nrOfItems) {
		this.nrOfItems = nrOfItems;
	}
}
