/*
 * Runs company searches against an external SOAP search service and turns its column-wise result
 * into a list of Company objects. After injection the container calls initialize, which stores the
 * port obtained from the injected service reference. Each searchCompany call then points that port
 * at the configured endpoint and timeout, reads credentials from the configuration service, calls
 * searchCompanyHits and copies up to 300 indexed entries into the response. Endpoint, timeout and
 * credentials are re-read on every call, so configuration changes apply to the next search without
 * redeploying.
 */
package se.brarafen.cisp.parservice.integration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.interceptor.ExcludeClassInterceptors;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceRef;

import org.apache.log4j.Logger;
import org.dozer.DozerBeanMapperSingletonWrapper;
import org.dozer.Mapper;
import org.jboss.annotation.ejb.PoolClass;
import org.jboss.ejb3.StrictMaxPool;

import se.businesscheck.services.search.Search;
import se.businesscheck.services.search.SearchSoap;
import se.brarafen.cisp.parservice.api.request.SearchCompanyRequest;
import se.brarafen.cisp.parservice.api.response.SearchCompanyResponse;
import se.brarafen.cisp.parservice.domain.Company;
import se.brarafen.cisp.parservice.domain.SearchCompany;
import se.brarafen.cisp.parservice.exception.PARTechnicalError;
import se.brarafen.cisp.parservice.exception.PARTechnicalException;
import se.brarafen.cisp.parservice.util.ProxySelectorLocal;
import se.brarafen.cisp.parservice.util.StringUtil;
import se.brarafen.postalserviceorderhandling.search.SearchCompanyResult;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;

/**
 * As a stateless bean each pooled instance serves one call at a time, so the per-call settings
 * written into its own port's request context are not seen by concurrent searches; the JBoss pool
 * caps instances at 100 and a caller waits up to 10000 ms for a free one.
 */
@Stateless
@Local(PARCommunicatorLocalI.class)
@PoolClass(value = StrictMaxPool.class, maxSize = 100, timeout = 10000)
public class PARCommunicatorBean implements PARCommunicatorLocalI {

	private static final String PAR_SERVICE_ADDRESS = "https://www.businesscheck.se/Service/Search.asmx";
	private static final int DEFAULT_PAR_TIMEOUT_SECS = 60;
	private static final int MAX_PAR_HITS = 300;

	private static final String PAR_CUSTOMER_LOGIN_NAME = "par_customer_login_name";
	private static final String PAR_USER_LOGIN_NAME = "par_user_login_name";
	private static final String PAR_PASSWORD = "par_password";

	private static Logger log = Logger.getLogger(PARCommunicatorBean.class);
	/**
	 * Created once per instance in initialize and reused for every search; it is null until
	 * initialize has run.
	 */
	private SearchSoap searchSoap;

	@EJB
	ConfigurationServiceRemoteI cs;

	@WebServiceRef(wsdlLocation = "searchcompany.wsdl")
	Search searchService;

	@EJB
	protected ProxySelectorLocal proxySelector;

	/**
	 * Runs after injection because searchService is not yet set in the constructor; a
	 * RuntimeException is logged and rethrown so instance creation fails instead of leaving
	 * searchSoap unset.
	 */
	@PostConstruct
	public void initialize() {
		try {
			log.debug("Enters 'initialize'.");
			long startTime = System.currentTimeMillis();
			setSearchService(searchService.getSearchSoap());
			long endTime = System.currentTimeMillis();
			log.debug("Time for 'initialize' = " + (endTime - startTime)
					/ 1000.0 + " seconds.");
		} catch (RuntimeException rtExc) {
			log.error("Failed to initialize.", rtExc);
			throw rtExc;
		}
	}

	/**
	 * Default constructor.
	 */
	public PARCommunicatorBean() {
	}

	@Override
	public SearchCompanyResponse searchCompany(
			SearchCompanyRequest searchCompanyRequest)
			throws PARTechnicalException {
		SearchCompanyResponse searchCompanyResponse = new SearchCompanyResponse();
		// Runs before the remote call so the endpoint and timeout are in the port's request
		// context when searchCompanyHits is sent; a failure here aborts the search with a
		// PARTechnicalException.
		setBindingProviderProperties();
		SearchCompany searchCompany = searchCompanyRequest.getSearchCompany();
		proxySelector.ensureProxyConfigured();

		// Defaults of this call, used when the request leaves the matching flag null.
		Boolean phoneticSearch = Boolean.valueOf(true);
		Boolean searchAB = Boolean.valueOf(true);
		Boolean searchEF = Boolean.valueOf(true);
		Boolean searchHB = Boolean.valueOf(true);
		Boolean searchOV = Boolean.valueOf(true);
		if (searchCompany.isPhoneticSearch() != null) {
			phoneticSearch = searchCompany.isPhoneticSearch();
		}
		if (searchCompany.isSearchAB() != null) {
			searchAB = searchCompany.isSearchAB();
		}
		if (searchCompany.isSearchEF() != null) {
			searchEF = searchCompany.isSearchEF();
		}
		if (searchCompany.isSearchHB() != null) {
			searchHB = searchCompany.isSearchHB();
		}
		if (searchCompany.isSearchOV() != null) {
			searchOV = searchCompany.isSearchOV();
		}

		String parCustomerLoginName = cs.getString("PARService",
				PAR_CUSTOMER_LOGIN_NAME);
		String parUserLoginName = cs
				.getString("PARService", PAR_USER_LOGIN_NAME);
		String parPassword = cs.getString("PARService", PAR_PASSWORD);

		// Each credential must pass StringUtil.notEmptyOrNull; the first one that fails stops the
		// search with INTERNAL_ERROR before any remote call is made.
		checkConfigParamExists(parCustomerLoginName);
		checkConfigParamExists(parUserLoginName);
		checkConfigParamExists(parPassword);

		// Asks for at most 300 hits; the result is then read column by column, with the loop below
		// taking the same index from each column.
		SearchCompanyResult searchCompanyResult = searchSoap
				.searchCompanyHits(parCustomerLoginName, parUserLoginName,
						parPassword, searchCompany.getLanguage(),
						searchCompany.getOrganizationNumber(),
						searchCompany.getCompanyName(),
						searchCompany.getAddress(),
						searchCompany.getZipCode(), searchCompany.getCity(),
						searchCompany.getPhone(), phoneticSearch,
						searchAB, searchEF, searchHB,
						searchOV, 300);

		List<Company> companyList = new ArrayList<Company>();
		// Always walks all 300 positions however many hits came back; a position becomes a Company
		// only if its organization number passes StringUtil.notEmptyOrNull, so two real hits give
		// a two-element list.
		for (int i = 0; i < 300; i++) {
			Company company = new Company();
			company.setAddress(StringUtil.notNull(
					searchCompanyResult.getAddress(), i));
			company.setCity(StringUtil.notNull(searchCompanyResult.getCity(), i));
			company.setCompanyName(StringUtil.notNull(
					searchCompanyResult.getCompanyName(), i));
			company.setCompanyType(StringUtil.notNull(
					searchCompanyResult.getCompanyType(), i));
			company.setCompanyTypeText(StringUtil.notNull(
					searchCompanyResult.getCompanyTypeText(), i));

			// The result carries a single error, so every Company built gets its own Dozer-mapped
			// copy of it, including positions later dropped for lacking an organization number.
			if (searchCompanyResult.getError() != null) {
				Mapper mapper = DozerBeanMapperSingletonWrapper.getInstance();
				se.brarafen.cisp.parservice.domain.Error error = mapper
						.map(searchCompanyResult.getError(),
								se.brarafen.cisp.parservice.domain.Error.class);
				company.setError(error);
			}

			company.setOrganizationNumber(StringUtil.notNull(
					searchCompanyResult.getOrganizationNumber(), i));
			company.setZipCode(StringUtil.notNull(
					searchCompanyResult.getZipCode(), i));
			if (StringUtil.notEmptyOrNull(company.getOrganizationNumber())) {
				companyList.add(company);
			}
		}

		searchCompanyResponse.setCompany(companyList);
		// Taken as the service reports it rather than from companyList, so the hit count and the
		// list size can differ.
		searchCompanyResponse.setHitCount(searchCompanyResult.getHitCount());

		return searchCompanyResponse;
	}

	/**
	 * Checks that a parameter exists and throws an exception if it doesn't.
	 * 
	 * @param configParam
	 *            the parameter that must be checked.
	 * @throws PARTechnicalException
	 */
	private void checkConfigParamExists(String configParam)
			throws PARTechnicalException {
		if (!StringUtil.notEmptyOrNull(configParam)) {
			String message = "Configuration parameter '" + configParam
					+ "' is not available.";
			log.error(message);
			throw new PARTechnicalException(message,
					PARTechnicalError.INTERNAL_ERROR);
		}
	}

	private void setSearchService(SearchSoap searchSoap) {
		this.searchSoap = searchSoap;
	}

	/**
	 * Sets the property in the binding provider
	 * 
	 * @throws PARTechnicalException
	 *             if binding can't be established
	 */
	private void setBindingProviderProperties() throws PARTechnicalException {
		// The cast sits outside the try, so only failures while obtaining or filling the request
		// context are wrapped as FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM.
		BindingProvider bindingProvider = (BindingProvider) searchSoap;
		String parAddress = getPARAddress();

		int parTimeOutSecs = cs.getInteger("PARService", "par_timeout",
				DEFAULT_PAR_TIMEOUT_SECS);
		log.info("PAR Service adress = '" + parAddress + "'.");
		log.info("PAR timeout (seconds) =   '" + parTimeOutSecs + "'.");
		// Seconds become milliseconds in int arithmetic before boxing, so the default 60 gives
		// 60000.
		Long parTimeOutMilliSecs = new Long(parTimeOutSecs * 1000);
		try {
			Map<String, Object> map = bindingProvider.getRequestContext();
			// ENDPOINT_ADDRESS_PROPERTY replaces the address from the WSDL for calls made through
			// this port.
			map.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, parAddress);
			map.put("org.jboss.ws.timeout", parTimeOutMilliSecs);
		} catch (Throwable thr) {
			String message = "Failed to establish contact with PAR using address '"
					+ parAddress + "'.";
			log.error(message);
			throw new PARTechnicalException(
					thr,
					message,
					PARTechnicalError.FAILED_TO_ESTABLISH_CONNECTION_WITH_EXTERNAL_SYSTEM);
		}

	}

	/**
	 * Class-level interceptors are excluded for this method; the address comes from the
	 * parservice_url setting with PAR_SERVICE_ADDRESS passed as the default.
	 */
	@Override
	@ExcludeClassInterceptors
	public String getPARAddress() {

		String parAddress = cs.getString("PARService", "parservice_url",
				PAR_SERVICE_ADDRESS);
		return parAddress;
	}
}
