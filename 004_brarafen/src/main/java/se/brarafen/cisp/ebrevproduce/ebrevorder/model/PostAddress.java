/*
 * Holds seven address strings that one constructor sets and the setters can change. The class does
 * no formatting or checking, so empty or null parts are kept as given.
 */
package se.brarafen.cisp.ebrevproduce.ebrevorder.model;

/**
 * A postal address of an eBrev sender or recipient.
 */
public class PostAddress {

    private String careOf;
    /**
     * Three numbered address lines sit between careOf and zipCode. Which line carries the street
     * is left to the code that builds and reads the address.
     */
    private String addressline1;
    private String addressline2;
    private String addressline3;
    private String zipCode;
    private String city;
    /**
     * countryCode is text, with no check of its length or format.
     */
    private String countryCode;

    /**
     * All seven parameters are Strings taken by position. Passing city before zipCode, for
     * example, still compiles and stores each value in the other's field.
     */
    public PostAddress(String careOf, String addressline1, String addressline2, String addressline3, String zipCode, String city, String countryCode) {
        this.careOf = careOf;
        this.addressline1 = addressline1;
        this.addressline2 = addressline2;
        this.addressline3 = addressline3;
        this.zipCode = zipCode;
        this.city = city;
        this.countryCode = countryCode;
    }

    public String getCareOf() {
        return careOf;
    }

    public void setCareOf(String careOf) {
        this.careOf = careOf;
    }

    public String getAddressline1() {
        return addressline1;
    }

    public void setAddressline1(String addressline1) {
        this.addressline1 = addressline1;
    }

    public String getAddressline2() {
        return addressline2;
    }

    public void setAddressline2(String addressline2) {
        this.addressline2 = addressline2;
    }

    public String getAddressline3() {
        return addressline3;
    }

    public void setAddressline3(String addressline3) {
        this.addressline3 = addressline3;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
