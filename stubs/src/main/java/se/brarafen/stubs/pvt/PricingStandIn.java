/*
 * Stand-in server for the PVT pricing web service (outside this program), PVT 12 and PVT 14
 * operations together. It answers from the price table pvt-pricetable.csv: destinations, base
 * services with their weight prices and size limits, additional services, the service
 * combinations that each service code offers and the other postal services (pickup, post box,
 * delivery) at each frequency. It checks a combination against the table (destination, weight,
 * size, additional services) before it prices it; internet prices are 10 % below the retail
 * price.
 */
package se.brarafen.stubs.pvt;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Stateless;
import javax.jws.WebService;

import se.brarafen.pricing.service.ws.AdditionalService;
import se.brarafen.pricing.service.ws.Amount;
import se.brarafen.pricing.service.ws.BaseService;
import se.brarafen.pricing.service.ws.DeliveryTime;
import se.brarafen.pricing.service.ws.Destination;
import se.brarafen.pricing.service.ws.OtherPostalServiceQuery;
import se.brarafen.pricing.service.ws.Price;
import se.brarafen.pricing.service.ws.PricingService;
import se.brarafen.pricing.service.ws.ServiceCombination;
import se.brarafen.pricing.service.ws.ServiceCombinationEnum;
import se.brarafen.pricing.service.ws.ServiceQuery;
import se.brarafen.pricing.service.ws.SizeWeight;
import se.brarafen.pricing.service.ws.SizeWeightLimits;
import se.brarafen.pricing.service.ws.ValuedAdditionalService;
import se.brarafen.pricing.service.ws.ValuedBaseService;
import se.brarafen.pricing.service.ws.ValuedServiceCombination;

@Stateless(name = "PricingService")
@WebService(serviceName = "PricingService6", portName = "PricingServicePort", targetNamespace = "http://ws.service.pricing.brarafen.se/",
        endpointInterface = "se.brarafen.pricing.service.ws.PricingService")
public class PricingStandIn implements PricingService {

    private static final double INTERNET_FACTOR = 0.9;

    @Override
    public String getVersion() {
        PriceTable table = PriceTable.read();
        return "PVT stand-in: " + table.rows("base").size() + " base services, " + table.rows("service").size() + " service combinations";
    }

    @Override
    public AdditionalService getAdditionalService(String additionalServiceCode, List<String> locale) {
        String[] row = PriceTable.read().row("add", additionalServiceCode);
        if (row == null) {
            return null;
        }
        AdditionalService additionalService = new AdditionalService();
        additionalService.setId(row[0]);
        additionalService.setAdditionalServiceCode(row[0]);
        additionalService.setName(row[1]);
        additionalService.setInformation(row[2]);
        return additionalService;
    }

    @Override
    public BaseService getBaseService(String baseServiceCode, List<String> locale) {
        String[] row = PriceTable.read().row("base", baseServiceCode);
        if (row == null) {
            return null;
        }
        BaseService baseService = new BaseService();
        baseService.setBaseServiceId(row[0]);
        baseService.setPpid(row[1]);
        baseService.setName(row[2]);
        baseService.setInformation(row[3]);
        baseService.setDetailedInformation(row[4]);
        for (String step : PriceTable.list(row[9])) {
            baseService.getInternetWeightInterval().add(Integer.valueOf(step.split(":")[0]));
        }
        BaseService.Attributes attributes = new BaseService.Attributes();
        BaseService.Attributes.Entry zone = new BaseService.Attributes.Entry();
        zone.setKey("zone");
        zone.setValue(row[5]);
        attributes.getEntry().add(zone);
        baseService.setAttributes(attributes);
        return baseService;
    }

    @Override
    public List<Destination> getDestinations(ServiceQuery query, List<String> locale) {
        List<Destination> destinations = new ArrayList<Destination>();
        for (String[] row : PriceTable.read().rows("dest")) {
            Destination destination = new Destination();
            destination.setDestinationId(row[0]);
            destination.setName(row[1]);
            destination.setIso(row[2]);
            destination.setEu(Boolean.parseBoolean(row[3]));
            destination.setEuropa(Boolean.parseBoolean(row[4]));
            destination.setActive(Boolean.parseBoolean(row[5]));
            destination.setInformation(row[1] + " (" + row[2] + ")");
            destinations.add(destination);
        }
        return destinations;
    }

    /** The combinations of the asked service codes that go to the destination and fit the parcel. */
    @Override
    public List<ValuedServiceCombination> getServiceCombinations(ServiceQuery query, List<String> supply) {
        PriceTable table = PriceTable.read();
        String zone = zone(table, query.getDestinationId());
        boolean prepaid = Boolean.TRUE.equals(query.getForfrankerat());
        List<ValuedServiceCombination> combinations = new ArrayList<ValuedServiceCombination>();
        for (String[] service : table.rows("service")) {
            String[] base = table.row("base", service[1]);
            if (supply != null && supply.contains(service[0]) && base[5].equals(zone) && Boolean.parseBoolean(service[2]) == prepaid
                    && fits(base, query) == null) {
                ValuedServiceCombination combination = combination(service[0], base[0], service[5]);
                combination.setAttributes(limits(base));
                combinations.add(combination);
            }
        }
        return combinations;
    }

    @Override
    public ServiceCombination getServiceCombinationInformation(ServiceQuery query, ValuedServiceCombination serviceCombination, List<String> locale) {
        String[] service = service(PriceTable.read(), serviceCombination);
        if (service == null) {
            throw new IllegalArgumentException("Unknown service combination " + serviceCombination.getCode() + ".");
        }
        ServiceCombination information = new ServiceCombination();
        information.setCode(service[0]);
        information.setName(service[3]);
        information.setPromoteHtml(service[4]);
        ServiceCombination.Attributes attributes = new ServiceCombination.Attributes();
        for (String attribute : PriceTable.list(service[6])) {
            ServiceCombination.Attributes.Entry entry = new ServiceCombination.Attributes.Entry();
            entry.setKey(ServiceCombinationEnum.valueOf(attribute.split("=")[0]));
            entry.setValue(attribute.split("=")[1]);
            attributes.getEntry().add(entry);
        }
        information.setAttributes(attributes);
        return information;
    }

    @Override
    public SizeWeightLimits getSizeWeightLimits(ServiceQuery query, List<String> supply) {
        PriceTable table = PriceTable.read();
        String zone = zone(table, query.getDestinationId());
        for (String[] service : table.rows("service")) {
            String[] base = table.row("base", service[1]);
            if (supply != null && supply.contains(service[0]) && base[5].equals(zone)) {
                SizeWeightLimits limits = new SizeWeightLimits();
                limits.setMin(sizeWeight(base[6], 0, 1));
                limits.setMax(sizeWeight(base[7], Integer.parseInt(base[8]), maxWeight(base)));
                return limits;
            }
        }
        throw new IllegalArgumentException("No service " + supply + " to " + query.getDestinationId() + ".");
    }

    /**
     * Checks the combination against the table and prices it: every additional service of the
     * combination gets its price, the amount holds the base service, the forced and the selected
     * additional services. A combination that does not go to the destination, does not fit the
     * parcel or names an additional service that it does not offer comes back without prices.
     */
    @Override
    public ValuedServiceCombination validateServiceCombination(ServiceQuery query, ValuedServiceCombination serviceCombination) {
        PriceTable table = PriceTable.read();
        String baseCode = serviceCombination.getBaseService() == null ? null : serviceCombination.getBaseService().getBaseServiceCode();
        String[] base = table.row("base", baseCode);
        String[] service = null;
        for (String[] row : table.rows("service")) {
            if (row[1].equals(baseCode) && (serviceCombination.getCode() == null || row[0].equals(serviceCombination.getCode()))) {
                service = row;
            }
        }
        ValuedServiceCombination result = new ValuedServiceCombination();
        result.setCode(service == null ? serviceCombination.getCode() : service[0]);
        ValuedBaseService resultBase = new ValuedBaseService();
        resultBase.setBaseServiceCode(baseCode);
        result.setBaseService(resultBase);
        String fault = base == null || service == null ? "unknown base service" : !base[5].equals(zone(table, query.getDestinationId()))
                ? "not to " + query.getDestinationId() : fits(base, query);
        List<String> offered = service == null ? new ArrayList<String>() : PriceTable.list(service[5]);
        for (ValuedAdditionalService asked : serviceCombination.getAdditionalServices()) {
            if (!offered.contains(asked.getAdditionalServiceCode()) && !offered.contains("+" + asked.getAdditionalServiceCode())) {
                fault = "additional service " + asked.getAdditionalServiceCode() + " not offered";
            }
        }
        ValuedServiceCombination.Attributes attributes = new ValuedServiceCombination.Attributes();
        result.setAttributes(attributes);
        if (fault != null) {
            attribute(attributes, "fel", fault);
            result.getAdditionalServices().addAll(serviceCombination.getAdditionalServices());
            return result;
        }
        result.setAttributes(limits(base));
        boolean internet = !Boolean.FALSE.equals(query.getInternet());
        double total = weightPrice(base, query.getWeight()) * (internet ? INTERNET_FACTOR : 1.0);
        resultBase.setPrice(price(base[0], base[2], PriceTable.round(total)));
        for (ValuedAdditionalService asked : serviceCombination.getAdditionalServices()) {
            String[] add = table.row("add", asked.getAdditionalServiceCode());
            ValuedAdditionalService priced = new ValuedAdditionalService();
            priced.setAdditionalServiceCode(add[0]);
            priced.setCode(add[0]);
            priced.setForced(offered.contains("+" + add[0]));
            priced.setSelected(asked.isSelected() || priced.isForced());
            priced.setPrice(price(add[0], add[1], Double.parseDouble(add[3])));
            result.getAdditionalServices().add(priced);
            if (priced.isSelected()) {
                total += Double.parseDouble(add[3]);
            }
        }
        Amount amount = new Amount();
        amount.setPriceNoVat(PriceTable.round(total));
        amount.setPriceVat(PriceTable.withVat(total));
        result.setAmount(amount);
        DeliveryTime deliveryTime = new DeliveryTime();
        deliveryTime.setDeliveryDay("SE".equals(base[5]) ? 1 : 4);
        deliveryTime.setDeliveryHour("SE".equals(base[5]) ? 12 : 17);
        deliveryTime.setSaturday(false);
        result.setDeliveryTime(deliveryTime);
        result.setReferenceNumberSerialType("SE".equals(base[5]) ? 1 : 2);
        return result;
    }

    /** The other postal service at the query's frequency, with its additional services, unpriced. */
    @Override
    public ValuedServiceCombination getOtherPostalService(String otherPostalService, OtherPostalServiceQuery query) {
        for (String[] ops : PriceTable.read().rows("ops")) {
            if (ops[0].equals(otherPostalService) && query != null && query.getFrequency() != null && ops[1].equals(query.getFrequency().name())) {
                return combination(ops[0], ops[2], ops[3]);
            }
        }
        throw new IllegalArgumentException("No " + otherPostalService + " at frequency " + (query == null ? null : query.getFrequency()) + ".");
    }

    /** Prices an other postal service: its base service and each additional service per month. */
    @Override
    public ValuedServiceCombination validateOtherPostalService(OtherPostalServiceQuery query, ValuedServiceCombination serviceCombination) {
        PriceTable table = PriceTable.read();
        String[] base = table.row("base", serviceCombination.getBaseService().getBaseServiceCode());
        if (base == null || !"OPS".equals(base[5])) {
            throw new IllegalArgumentException("Not an other postal service: " + serviceCombination.getBaseService().getBaseServiceCode() + ".");
        }
        double total = weightPrice(base, null);
        serviceCombination.getBaseService().setPrice(price(base[0], base[2], total));
        for (ValuedAdditionalService additionalService : serviceCombination.getAdditionalServices()) {
            String[] add = table.row("add", additionalService.getAdditionalServiceCode());
            additionalService.setPrice(price(add[0], add[1], Double.parseDouble(add[3])));
            if (additionalService.isForced() || additionalService.isSelected()) {
                total += Double.parseDouble(add[3]);
            }
        }
        Amount amount = new Amount();
        amount.setPriceNoVat(PriceTable.round(total));
        amount.setPriceVat(PriceTable.withVat(total));
        serviceCombination.setAmount(amount);
        return serviceCombination;
    }

    private static ValuedServiceCombination combination(String code, String baseCode, String additionalServices) {
        ValuedServiceCombination combination = new ValuedServiceCombination();
        combination.setCode(code);
        ValuedBaseService base = new ValuedBaseService();
        base.setBaseServiceCode(baseCode);
        combination.setBaseService(base);
        for (String add : PriceTable.list(additionalServices)) {
            ValuedAdditionalService additionalService = new ValuedAdditionalService();
            additionalService.setAdditionalServiceCode(add.replace("+", ""));
            additionalService.setCode(add.replace("+", ""));
            additionalService.setForced(add.startsWith("+"));
            additionalService.setSelected(add.startsWith("+"));
            combination.getAdditionalServices().add(additionalService);
        }
        return combination;
    }

    private static String[] service(PriceTable table, ValuedServiceCombination combination) {
        for (String[] row : table.rows("service")) {
            if (row[0].equals(combination.getCode()) && combination.getBaseService() != null
                    && row[1].equals(combination.getBaseService().getBaseServiceCode())) {
                return row;
            }
        }
        return null;
    }

    /** SE for Sweden, INT for another active destination of the table, else null. */
    private static String zone(PriceTable table, String destinationId) {
        String[] destination = table.row("dest", destinationId);
        if (destination == null || !Boolean.parseBoolean(destination[5])) {
            return null;
        }
        return "SE".equals(destination[2]) ? "SE" : "INT";
    }

    /** Why the parcel of the query does not fit the base service, or null when it fits. */
    private static String fits(String[] base, ServiceQuery query) {
        if (query.getWeight() != null && query.getWeight() > maxWeight(base)) {
            return "too heavy";
        }
        String[] max = base[7].split(",");
        if (query.getDiameter() != null && query.getDiameter() > 0) {
            return query.getDiameter() > Integer.parseInt(base[8]) ? "no roll of this diameter" : null;
        }
        int[] asked = { value(query.getLength()), value(query.getWidth()), value(query.getHeight()) };
        for (int i = 0; i < 3; i++) {
            if (asked[i] > Integer.parseInt(max[i])) {
                return "too large";
            }
        }
        return null;
    }

    private static int value(Integer size) {
        return size == null ? 0 : size;
    }

    private static int maxWeight(String[] base) {
        List<String> steps = PriceTable.list(base[9]);
        return Integer.parseInt(steps.get(steps.size() - 1).split(":")[0]);
    }

    /** The price of the first weight step that holds the weight (the first step without weight). */
    private static double weightPrice(String[] base, Integer weight) {
        for (String step : PriceTable.list(base[9])) {
            if (weight == null || weight <= Integer.parseInt(step.split(":")[0])) {
                return Double.parseDouble(step.split(":")[1]);
            }
        }
        throw new IllegalArgumentException("Too heavy for " + base[0] + ".");
    }

    private static SizeWeight sizeWeight(String sizes, int diameter, int weight) {
        String[] lwh = sizes.split(",");
        SizeWeight sizeWeight = new SizeWeight();
        sizeWeight.setLengthMm(Integer.valueOf(lwh[0]));
        sizeWeight.setWidthMm(Integer.valueOf(lwh[1]));
        sizeWeight.setHeightMm(Integer.valueOf(lwh[2]));
        sizeWeight.setDiameterMm(diameter);
        sizeWeight.setBltMm(Integer.parseInt(lwh[0]) + Integer.parseInt(lwh[1]) + Integer.parseInt(lwh[2]));
        sizeWeight.setWeightG(weight);
        return sizeWeight;
    }

    private static ValuedServiceCombination.Attributes limits(String[] base) {
        ValuedServiceCombination.Attributes attributes = new ValuedServiceCombination.Attributes();
        attribute(attributes, "vikt.max", String.valueOf(maxWeight(base)));
        attribute(attributes, "matt.max", base[7].replace(',', 'x'));
        return attributes;
    }

    private static void attribute(ValuedServiceCombination.Attributes attributes, String key, String value) {
        ValuedServiceCombination.Attributes.Entry entry = new ValuedServiceCombination.Attributes.Entry();
        entry.setKey(key);
        entry.setValue(value);
        attributes.getEntry().add(entry);
    }

    private static Price price(String itemNo, String itemName, double priceNoVat) {
        Price price = new Price();
        price.setCompanyCode("1000");
        price.setItemNo(itemNo);
        price.setItemName(itemName);
        price.setCount(1);
        price.setPrice(PriceTable.round(priceNoVat));
        price.setUnitPrice(PriceTable.round(priceNoVat));
        price.setPriceVAT(PriceTable.withVat(priceNoVat));
        price.setVat(PriceTable.VAT_PERCENT);
        return price;
    }
}
