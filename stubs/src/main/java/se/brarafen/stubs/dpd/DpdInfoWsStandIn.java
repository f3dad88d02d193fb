/*
 * Stand-in server for the DPD info web service (outside this program). It answers from the table
 * dpd-postalcodes.csv ("country;from;to"): the countries DPD serves, their postal-code ranges, and
 * whether a postal code lies in one of its country's ranges (compared as text of equal length).
 */
package se.brarafen.stubs.dpd;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.jws.WebService;

import se.brarafen.loab.lisp.dpdinfo.publicapi.serviceapi.PostalCodesFromTo;
import se.brarafen.loab.lisp.dpdinfo.publicapi.serviceimpl.DpdInfoWsEndpoint;
import se.brarafen.stubs.Table;

@Stateless(name = "DpdInfoWsStandIn")
@WebService(serviceName = "DpdInfoWs", portName = "DpdInfoWsBeanPort", targetNamespace = "http://serviceimpl.publicapi.dpdinfo.lisp.loab.brarafen.se/",
        endpointInterface = "se.brarafen.loab.lisp.dpdinfo.publicapi.serviceimpl.DpdInfoWsEndpoint")
public class DpdInfoWsStandIn implements DpdInfoWsEndpoint {

    @Override
    public List<String> getDPDCountries() {
        List<String> countries = new ArrayList<String>();
        for (String[] range : readTable()) {
            if (!countries.contains(range[0])) {
                countries.add(range[0]);
            }
        }
        return countries;
    }

    @Override
    public List<PostalCodesFromTo> getValidDPDPostalCodes(String countryCode) {
        if (countryCode == null || countryCode.isEmpty()) {
            throw new IllegalArgumentException("No country code given.");
        }
        List<PostalCodesFromTo> ranges = new ArrayList<PostalCodesFromTo>();
        for (String[] range : readTable()) {
            if (range[0].equalsIgnoreCase(countryCode)) {
                PostalCodesFromTo fromTo = new PostalCodesFromTo();
                fromTo.setPostalCodeFrom(range[1]);
                fromTo.setPostalCodeTo(range[2]);
                ranges.add(fromTo);
            }
        }
        return ranges;
    }

    @Override
    public boolean isValidDPDPostalCode(String countryCode, String postalCode) {
        if (postalCode == null || postalCode.isEmpty()) {
            throw new IllegalArgumentException("No postal code given.");
        }
        for (PostalCodesFromTo range : getValidDPDPostalCodes(countryCode)) {
            if (postalCode.length() == range.getPostalCodeFrom().length() && postalCode.compareTo(range.getPostalCodeFrom()) >= 0
                    && postalCode.compareTo(range.getPostalCodeTo()) <= 0) {
                return true;
            }
        }
        return false;
    }

    private static List<String[]> readTable() {
        List<String[]> table = new ArrayList<String[]>();
        for (String[] columns : Table.rows("/dpd-postalcodes.csv")) {
            if (columns.length == 3) {
                table.add(new String[] { columns[0].trim(), columns[1].trim(), columns[2].trim() });
            }
        }
        return table;
    }
}
