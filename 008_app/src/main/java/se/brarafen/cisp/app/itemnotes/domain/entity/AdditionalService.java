/*
 * Persists one additional service attached to a consignment and exposes selected fields to XML;
 * with access NONE, the id and the consignment link stay out of the XML because they lack
 * @XmlElement. It is built from the itemnotes request AdditionalService. The constructor taking
 * the produce request type converts it to that type first, so both paths copy fields the same way.
 * The price is a separate row that this entity owns through a cascading one-to-one link.
 */
package se.brarafen.cisp.app.itemnotes.domain.entity;

import java.io.Serializable;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.SequenceGenerator;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * An additional service of a consignment: chosen in the cart, or added when the booking is paid.
 */
@Entity(name = "ITEMNOTES_ADDITIONAL_SERVICE")
@XmlAccessorType(XmlAccessType.NONE)
public class AdditionalService implements Serializable {

    /**
     * The id stays null until persist, when the provider takes one value from the sequence per
     * insert.
     */
    @Id
    @Column(name = "ADDITIONAL_SERVICE_ID")
    @GeneratedValue(generator = "AdditionalServiceSeq", strategy = GenerationType.SEQUENCE)
    @SequenceGenerator(name = "AdditionalServiceSeq", sequenceName = "ITEMNOTES_ADDITIONAL_SERVICE_SEQ", allocationSize = 1)
    private Long id;

    /**
     * The join column is not nullable, so a consignment must be given to the constructor. No
     * cascade is declared, so that consignment must be persisted or managed when this row is
     * saved.
     */
    @ManyToOne
    @JoinColumn(name = "CONSIGNMENT_ID", nullable = false)
    private Consignment consignment;

    @XmlElement
    @Column(name = "SAP_PRODUCT_ID")
    private String sapProductId;

    @XmlElement
    @Column(name = "SERVICE_ID")
    private String serviceId;

    @XmlElement
    @Column(name = "PVT_ID")
    private String pvtId;

    @XmlElement
    @Column(name = "NAME")
    private String name;

    @XmlElement
    @Column(name = "ORDER_ROW_NUMBER")
    private String orderRowNumber;

    /**
     * Neither constructor copies this value; it stays null until setLeveransId is called, the only
     * setter in the class.
     */
    @XmlElement
    @Column(name = "LEVERANS_ID")
    private String leveransId;

    /**
     * CascadeType.ALL makes persisting, merging or removing this service do the same to its Price,
     * and EAGER loads the price along with the service. The join column is not nullable, so a
     * service without a price cannot be stored.
     */
    @XmlElement
    @JoinColumn(name = "PRICE_ID", nullable = false)
    @OneToOne(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
    private Price price;

    /**
     * Protected, so code outside the package builds instances only through the public
     * constructors.
     */
    protected AdditionalService() {
    }

    public AdditionalService(se.brarafen.cisp.app.itemnotes.model.business.request.AdditionalService additionalService, Consignment consignment) {
        this.consignment = consignment;
        this.sapProductId = additionalService.getSapProductId();
        this.serviceId = additionalService.getServiceId();
        this.pvtId = additionalService.getPvtId();
        this.name = additionalService.getName();
        this.orderRowNumber = additionalService.getOrderRowNumber();
        // Wraps the request's price in a new Price entity, so each service gets its own price row
        // rather than sharing one.
        this.price = new Price(additionalService.getPrice());
    }

    /**
     * this() must be the first statement, so the conversion to the itemnotes request type is done
     * inline in the call.
     */
    public AdditionalService(se.brarafen.cisp.app.produce.model.business.request.AdditionalService additionalService, Consignment consignment) {
        this(new se.brarafen.cisp.app.itemnotes.model.business.request.AdditionalService(additionalService), consignment);
    }

    public String getSapProductId() {
        return sapProductId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getName() {
        return name;
    }

    public String getOrderRowNumber() {
        return orderRowNumber;
    }

    public String getLeveransId() {
        return leveransId;
    }

    public void setLeveransId(String leveransId) {
        this.leveransId = leveransId;
    }

    public Price getPrice() {
        return price;
    }
}
