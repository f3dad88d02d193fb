/*
 * Prices mail service combinations by querying a pricing communicator once per destination group,
 * and also passes through its destination list. getServiceCombinationPrices makes two passes over
 * the request: the first validates every ServiceCombinationInfo and sums recipients across all
 * groups of all infos, and the second builds one BulkMailQuery per group, calls calculateTotal
 * then calculateDiscount, and collects the results per info in request order. Because validation
 * finishes before any pricing call, an invalid entry anywhere aborts the request with no
 * communicator traffic. The bean is stateless, and the injected communicator is its only
 * collaborator.
 */
package se.brarafen.cisp.app.ebrevpvtservice.business;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.ebrevpvtservice.exception.PvtServiceException;
import se.brarafen.cisp.app.ebrevpvtservice.exception.PvtServiceTechnicalException;
import se.brarafen.cisp.app.ebrevpvtservice.model.business.request.price.DestinationGroup;
import se.brarafen.cisp.app.ebrevpvtservice.model.business.request.price.ServiceCombinationInfo;
import se.brarafen.cisp.app.ebrevpvtservice.model.business.request.price.ServiceCombinationPriceRequest;
import se.brarafen.cisp.app.ebrevpvtservice.model.business.response.DestinationResponse;
import se.brarafen.cisp.app.ebrevpvtservice.model.business.response.price.ServiceCombinationPrice;
import se.brarafen.cisp.app.ebrevpvtservice.model.business.response.price.ServiceCombinationPriceResponse;
import se.brarafen.cisp.app.ebrevpvtservice.model.business.response.price.ServiceDestinationPrice;
import se.brarafen.cisp.app.ebrevpvtservice.model.integration.PvtCommunicatorLocal;
import se.brarafen.pricing.service.ws.ebrev.Amount;
import se.brarafen.pricing.service.ws.ebrev.BulkMailEnum;
import se.brarafen.pricing.service.ws.ebrev.BulkMailQuery;
import se.brarafen.pricing.service.ws.ebrev.ValuedServiceCombination;

@Stateless
@Local(EbrevPvtManagerLocal.class)
public class EbrevPvtManagerBean implements EbrevPvtManagerLocal {

	private static Logger logger = Logger.getLogger(EbrevPvtManagerBean.class);

	/**
	 * Container-injected; every pricing call and the destination lookup go through it, so all
	 * external traffic passes here.
	 */
	@EJB
	protected PvtCommunicatorLocal pvtCommunicator;

	public EbrevPvtManagerBean() {
	}

	public ServiceCombinationPriceResponse getServiceCombinationPrices(ServiceCombinationPriceRequest request) throws PvtServiceException {

		List<ServiceCombinationPrice> serviceCombinationPrices = new ArrayList<ServiceCombinationPrice>();

		// A missing request or an empty or missing info list is rejected up front as a technical
		// error rather than producing an empty response.
		if (request == null || request.getServiceInfoList() == null || request.getServiceInfoList().size() <= 0) {
			logger.error("Request object or Service Info object list was null or size is empty!");
			throw new PvtServiceTechnicalException("Request object or Service Info object list was null or size is empty!");
		}

		// Step 1. Loop through all Destination Groups and find the total
		// number of Recipients

		List<ServiceCombinationInfo> serviceInfoList = request.getServiceInfoList();

		// Sum over every group of every info, not per info; e.g. info A with groups of 100 and 50
		// and info B with one group of 30 gives 180.
		int totalNumberOfRecipients = 0;

		// Validation runs inside this summing loop, so a null info or a null group list throws
		// before its groups are read.
		for (ServiceCombinationInfo serviceInfo : serviceInfoList) {

			// Step 2. Validate the data
			validateServiceCombinationInfo(serviceInfo);

			// Step 3. Add the total number of recipients
			for (DestinationGroup destinationGroup : serviceInfo.getDestinationGroups()) {
				totalNumberOfRecipients += destinationGroup.getNumberOfRecipients();
			}
		}

		// Step 4. Iterate through the Destination groups and make the call to
		// Pricing Webservice and get the prices back

		for (ServiceCombinationInfo serviceInfo : serviceInfoList) {

			// Get all prices for Destination Groups from 1 Service Info object
			List<ServiceDestinationPrice> serviceDestinationPrices = new ArrayList<ServiceDestinationPrice>();

			// An info whose group list is empty passes validation and yields a price entry with no
			// destination prices.
			logger.info("group size: " + serviceInfo.getDestinationGroups().size());

			// Handles destination groups
			for (DestinationGroup destinationGroup : serviceInfo.getDestinationGroups()) {

				// ========== Fetch all values we need to make a call to the
				// Pricing Views webservice
				String destinationId = destinationGroup.getDestinationId();
				Integer numberOfRecipients = destinationGroup.getNumberOfRecipients();

				logger.info("destinationId: " + destinationId);
				logger.info("isPrintInColor: " + serviceInfo.isPrintInColor());
				logger.info("numberOfRecipients: " + numberOfRecipients);
				logger.info("serviceInfo.getNumberOfPages(): " + serviceInfo.getNumberOfPages());
				logger.info("serviceInfo.getNumberOfSheets(): " + serviceInfo.getNumberOfSheets());
				logger.info("serviceInfo.isSimplex(): " + serviceInfo.isSimplex());
				logger.info("serviceInfo.isCoversheet(): " + serviceInfo.isCoversheet());
				logger.info("serviceInfo.isPaymentForm(): " + serviceInfo.isPaymentForm());
				logger.info("serviceInfo.isSendAsPremium(): " + serviceInfo.isSendAsPremium());

				// Each query carries the group's own count together with the
				// total number of recipients over all groups

				BulkMailQuery bmq = new BulkMailQuery();
				bmq.setDestinationId(destinationId);
				bmq.setColour(serviceInfo.isPrintInColor());
				bmq.setCount(numberOfRecipients);
				// In the example above, the query for A's 100-group gets count 100 and totalCount
				// 180, so every group is priced against the whole request volume.
				bmq.setTotalCount(totalNumberOfRecipients);
				bmq.setPages(serviceInfo.getNumberOfPages());
				bmq.setSheets(serviceInfo.getNumberOfSheets());
				bmq.setSimplex(serviceInfo.isSimplex());
				bmq.setCoversheet(serviceInfo.isCoversheet());
				bmq.setPaymentForm(serviceInfo.isPaymentForm());

				// ========== Choose the BulkMailEnum from the chosen option
				// Makes the call to pricing, one call per group.
				if (serviceInfo.isSendAsPremium()) {
					// Premium sending selects FORSTA_KLASS, otherwise EKONOMIBREV.
					bmq.setType(BulkMailEnum.FORSTA_KLASS);
				} else {
					bmq.setType(BulkMailEnum.EKONOMIBREV);
				}

				// ========== Pricing calls. 2 actions for each destination
				// group...
				ValuedServiceCombination vsc = pvtCommunicator.calculateTotal(bmq);

				// The discount is computed from the priced combination just returned, so it must
				// follow calculateTotal; both results are stored together per destination.
				Amount discount = pvtCommunicator.calculateDiscount(vsc);

				serviceDestinationPrices.add(new ServiceDestinationPrice(destinationId, vsc, discount));
			}

			// For each Service Combination, we set all possible prices
			serviceCombinationPrices.add(new ServiceCombinationPrice(serviceInfo.getName(), serviceDestinationPrices));

		}

		ServiceCombinationPriceResponse response = new ServiceCombinationPriceResponse();
		response.setServiceCombinationPrices(serviceCombinationPrices);

		return response;
	}

	/**
	 * Checks run in order and the first failure throws; only a null group list is rejected, so an
	 * empty one passes, and page and sheet counts must be at least 1.
	 */
	private void validateServiceCombinationInfo(ServiceCombinationInfo sci) throws PvtServiceTechnicalException {
		if (sci == null) {
			throw new PvtServiceTechnicalException("ServiceCombinationInfo object is null");
		} else if (sci.getDestinationGroups() == null) {
			throw new PvtServiceTechnicalException("ServiceCombinationInfo have no destination groups set");
		} else if (sci.getNumberOfPages() <= 0) {
			throw new PvtServiceTechnicalException("getNumberOfPages is less than or equal to 0");
		} else if (sci.getNumberOfSheets() <= 0) {
			throw new PvtServiceTechnicalException("getNumberOfSheets is less than or equal to 0");
		}
	}

	/**
	 * Wraps the communicator's destination list unchanged in a response; no filtering or
	 * validation happens here.
	 */
	public DestinationResponse getAvailableDestinations() throws PvtServiceException {
		DestinationResponse destinationResponse = new DestinationResponse();
		destinationResponse.setDestinationList(pvtCommunicator.getAvailableDestinations());
		return destinationResponse;
	}
}
