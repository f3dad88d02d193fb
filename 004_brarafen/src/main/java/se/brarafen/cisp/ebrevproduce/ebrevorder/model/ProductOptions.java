/*
 * Holds the product choices for one order as a mutable bean: delivery type, color type and plex
 * mode as free-form strings, plus flags for a flyleaf and a payment slip. Nothing is checked, so
 * null strings are kept as given.
 */
package se.brarafen.cisp.ebrevproduce.ebrevorder.model;

public class ProductOptions {

    private String deliveryType;
    private String colorType;
    private String plexMode;
    private boolean flyleaf;
    private boolean paymentslip;

    /**
     * Arguments are stored in the order given; the first three are all Strings, so swapping two of
     * them still compiles.
     */
    public ProductOptions(
            String deliveryType,
            String colorType,
            String plexMode,
            boolean flyleaf,
            boolean paymentslip) {
        this.deliveryType = deliveryType;
        this.colorType = colorType;
        this.plexMode = plexMode;
        this.flyleaf = flyleaf;
        this.paymentslip = paymentslip;
    }

    public String getColorType() {
        return colorType;
    }

    public void setColorType(String colorType) {
        this.colorType = colorType;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public boolean isFlyleaf() {
        return flyleaf;
    }

    public void setFlyleaf(boolean flyleaf) {
        this.flyleaf = flyleaf;
    }

    public boolean isPaymentslip() {
        return paymentslip;
    }

    public void setPaymentslip(boolean paymentslip) {
        this.paymentslip = paymentslip;
    }

    public String getPlexMode() {
        return plexMode;
    }

    public void setPlexMode(String plexMode) {
        this.plexMode = plexMode;
    }

}
