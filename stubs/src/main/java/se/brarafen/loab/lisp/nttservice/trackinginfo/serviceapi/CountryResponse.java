/*
 * Stand-in for a generated client class of the country (CountryWs) web service (outside this program),
 * written by hand in the wsimport style: the countries, or the faults of the call.
 */
package se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType(XmlAccessType.FIELD)
public class CountryResponse {
    protected Countries countries;
    protected CompositeFault compositeFault;

    public Countries getCountries() {
        return countries;
    }

    public void setCountries(Countries value) {
        this.countries = value;
    }

    public CompositeFault getCompositeFault() {
        return compositeFault;
    }

    public void setCompositeFault(CompositeFault value) {
        this.compositeFault = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Countries {
        protected List<CountryDto> country = new ArrayList<CountryDto>();

        public List<CountryDto> getCountry() {
            return country;
        }
    }
}
