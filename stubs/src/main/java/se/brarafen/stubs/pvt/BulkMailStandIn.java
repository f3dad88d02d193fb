/*
 * Stand-in server for the PVT bulk-mail pricing web service (outside this program). It prices a
 * mailing of e-letters per destination group from the bulk rows of the price table
 * pvt-pricetable.csv: the letter rate of its class, each page (black and white or colour), each
 * sheet, a cover sheet and a payment form, times the group's letters; and it gives the volume
 * discount for the total number of letters of the mailing.
 */
package se.brarafen.stubs.pvt;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.jws.WebService;

import se.brarafen.pricing.service.ws.ebrev.Amount;
import se.brarafen.pricing.service.ws.ebrev.BulkMailEnum;
import se.brarafen.pricing.service.ws.ebrev.BulkMailQuery;
import se.brarafen.pricing.service.ws.ebrev.BulkMailService;
import se.brarafen.pricing.service.ws.ebrev.Destination;
import se.brarafen.pricing.service.ws.ebrev.ValuedServiceCombination;

@Stateless(name = "BulkMailService")
@WebService(serviceName = "BulkMailService2", portName = "BulkMailServicePort", targetNamespace = "http://ebrev.ws.service.pricing.brarafen.se/",
        endpointInterface = "se.brarafen.pricing.service.ws.ebrev.BulkMailService")
public class BulkMailStandIn implements BulkMailService {

    private static final String PRODUCT = "eBREV_WEBB";

    @Override
    public ValuedServiceCombination calculateTotalX(BulkMailQuery query) {
        String[] rate = PriceTable.read().row("bulkrate", query.getDestinationId());
        if (rate == null) {
            throw new IllegalArgumentException("No bulk-mail rate to destination " + query.getDestinationId() + ".");
        }
        int pages = value(query.getPages());
        int sheets = value(query.getSheets());
        if (pages <= 0 || sheets <= 0 || query.getType() == null || value(query.getCount()) < 0) {
            throw new IllegalArgumentException("Pages, sheets, type and count are required.");
        }
        if (sheets < (Boolean.TRUE.equals(query.getSimplex()) ? pages : (pages + 1) / 2)) {
            throw new IllegalArgumentException(pages + " pages do not fit on " + sheets + " sheets.");
        }
        double letter = Double.parseDouble(rate[query.getType() == BulkMailEnum.FORSTA_KLASS ? 1 : 2])
                + pages * Double.parseDouble(rate[Boolean.TRUE.equals(query.getColour()) ? 4 : 3])
                + sheets * Double.parseDouble(rate[5])
                + (Boolean.TRUE.equals(query.getCoversheet()) ? Double.parseDouble(rate[6]) : 0.0)
                + (Boolean.TRUE.equals(query.getPaymentForm()) ? Double.parseDouble(rate[7]) : 0.0);
        ValuedServiceCombination combination = new ValuedServiceCombination();
        combination.setDestinationId(query.getDestinationId());
        combination.setType(query.getType());
        combination.setCount(value(query.getCount()));
        combination.setTotalCount(value(query.getTotalCount()));
        combination.setAmount(amount(letter * value(query.getCount())));
        return combination;
    }

    @Override
    public Amount calculateDiscount(ValuedServiceCombination serviceCombination) {
        double percent = 0.0;
        for (String[] discount : PriceTable.read().rows("bulkdiscount")) {
            if (serviceCombination.getTotalCount() >= Integer.parseInt(discount[0])) {
                percent = Double.parseDouble(discount[1]);
            }
        }
        return amount(serviceCombination.getAmount().getPriceNoVat() * percent / 100.0);
    }

    @Override
    public List<Destination> getServiceDestinationsBM(String product) {
        if (!PRODUCT.equals(product)) {
            throw new IllegalArgumentException("Unknown bulk-mail product " + product + ".");
        }
        List<Destination> destinations = new ArrayList<Destination>();
        for (String[] row : PriceTable.read().rows("bulkdest")) {
            Destination destination = new Destination();
            destination.setDestinationId(row[0]);
            destination.setName(row[1]);
            destination.setIso(row[2]);
            destination.setEu(Boolean.parseBoolean(row[3]));
            destination.setEuropa(Boolean.parseBoolean(row[4]));
            destination.setActive(Boolean.parseBoolean(row[5]));
            destination.setPrint(row[6]);
            destinations.add(destination);
        }
        return destinations;
    }

    private static int value(Integer number) {
        return number == null ? 0 : number;
    }

    private static Amount amount(double priceNoVat) {
        Amount amount = new Amount();
        amount.setPriceNoVat(PriceTable.round(priceNoVat));
        amount.setPriceVat(PriceTable.withVat(priceNoVat));
        return amount;
    }
}
