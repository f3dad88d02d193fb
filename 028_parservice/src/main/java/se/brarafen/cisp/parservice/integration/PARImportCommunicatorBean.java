/*
 * Fetches company data from an external SOAP data-import service and reduces it to an
 * ImportCompanyData holding the service's error, a number and one WorkPlace per workplace block.
 * initialize stores the port from the injected service reference once per instance; each
 * importCompanyData call sets endpoint and timeout on that port, chooses the package name, reads
 * credentials from configuration, calls dataImport2Company and walks the returned blocks. Only
 * blocks coded ArbSt are kept, and inside them only fields whose codes match a DataImportFieldType
 * constant are copied.
 */
package se.brarafen.cisp.parservice.integration;

import java.util.Map;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.interceptor.ExcludeClassInterceptors;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceRef;

import org.apache.log4j.Logger;
import org.jboss.annotation.ejb.PoolClass;
import org.jboss.ejb3.StrictMaxPool;

import se.businesscheck.services.dataimport2.ArrayOfBlock;
import se.businesscheck.services.dataimport2.ArrayOfField;
import se.businesscheck.services.dataimport2.Block;
import se.businesscheck.services.dataimport2.DataImport2;
import se.businesscheck.services.dataimport2.DataImport2Result;
import se.businesscheck.services.dataimport2.DataImport2Soap;
import se.businesscheck.services.dataimport2.Field;
import se.brarafen.cisp.parservice.api.request.ImportCompanyDataRequest;
import se.brarafen.cisp.parservice.api.response.ImportCompanyDataResponse;
import se.brarafen.cisp.parservice.domain.DataImportFieldType;
import se.brarafen.cisp.parservice.domain.ImportCompanyData;
import se.brarafen.cisp.parservice.domain.WorkPlace;
import se.brarafen.cisp.parservice.exception.PARTechnicalError;
import se.brarafen.cisp.parservice.exception.PARTechnicalException;
import se.brarafen.cisp.parservice.util.ProxySelectorLocal;
import se.brarafen.cisp.parservice.util.StringUtil;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;

/**
 * Same pooling as the search bean: up to 100 stateless instances, each owning its own port, with
 * callers waiting up to 10000 ms for a free one.
 */
@Stateless
@Local(PARImportCommunicatorLocalI.class)
@PoolClass(value = StrictMaxPool.class, maxSize = 100, timeout = 10000)
public class PARImportCommunicatorBean implements PARImportCommunicatorLocalI {

	private static final String PAR_IMPORT_SERVICE_ADDRESS = "https://www.businesscheck.se/Service/DataImport2.asmx";
	private static final int DEFAULT_PAR_TIMEOUT_SECS = 60;
	private static final int MAX_PAR_HITS = 2500;

	private static final String PAR_CUSTOMER_LOGIN_NAME = "par_customer_login_name";
	private static final String PAR_USER_LOGIN_NAME = "par_user_login_name";
	private static final String PAR_PASSWORD = "par_password";

	@EJB
	ConfigurationServiceRemoteI cs;

	private static Logger log = Logger
			.getLogger(PARImportCommunicatorBean.class);
	/**
	 * Set once in initialize and reused; the request context written on it per call stays with the
	 * instance handling that call.
	 */
	private DataImport2Soap dataImport2Soap;

	@WebServiceRef(wsdlLocation = "dataimport.wsdl")
	DataImport2 dataImport2Service;

	@EJB
	protected ProxySelectorLocal proxySelector;

	/**
	 * Package requested whenever StringUtil.notEmptyOrNull rejects the package name in the
	 * request.
	 */
	private static final String DEFAULT_PACKAGE_NAME = "foretag";

	/**
	 * Runs after injection of dataImport2Service; a RuntimeException is logged and rethrown so the
	 * container does not keep an instance without a port.
	 */
	@PostConstruct
	public void initialize() {
		try {
			log.debug("Enters 'initialize'.");
			long startTime = System.currentTimeMillis();
			setDataImport2Service(dataImport2Service.getDataImport2Soap());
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
	public PARImportCommunicatorBean() {
	}

	@Override
	public ImportCompanyDataResponse importCompanyData(
			ImportCompanyDataRequest importCompanyDataRequest)
			throws PARTechnicalException {
		ImportCompanyDataResponse importCompanyDataResponse = new ImportCompanyDataResponse();

		// Endpoint and timeout are re-read and set on the port before the remote call, so
		// configuration changes apply to the next import.
		setBindingProviderProperties();
		se.brarafen.cisp.parservice.domain.DataImport2 dataImport2 = importCompanyDataRequest
				.getDataImport2();

		proxySelector.ensureProxyConfigured();

		String packageName = DEFAULT_PACKAGE_NAME;
		if (StringUtil.notEmptyOrNull(dataImport2.getPackageName())) {
			packageName = dataImport2.getPackageName();
		}

		String parCustomerLoginName = cs.getString("PARService",
				PAR_CUSTOMER_LOGIN_NAME);
		String parUserLoginName = cs
				.getString("PARService", PAR_USER_LOGIN_NAME);
		String parPassword = cs.getString("PARService", PAR_PASSWORD);

		DataImport2Result importCompanyDataResult = dataImport2Soap
				.dataImport2Company(parCustomerLoginName, parUserLoginName,
						parPassword, dataImport2.getLanguage(), packageName,
						dataImport2.getOrganizationNumber());

		ImportCompanyData importCompanyData = new ImportCompanyData();

		// The service error is copied field by field rather than through Dozer; the message passes
		// through StringUtil.notNull while the error code is copied as is.
		if (importCompanyDataResult.getError() != null) {
			se.businesscheck.services.dataimport2.Error parError = importCompanyDataResult
					.getError();
			se.brarafen.cisp.parservice.domain.Error error = new se.brarafen.cisp.parservice.domain.Error();
			error.setErrorCode(parError.getErrorCode());
			error.setErrorMessage(StringUtil.notNull(parError
					.getErrorMessage()));
			importCompanyData.setError(error);
		}
		String number = StringUtil.notNull(importCompanyDataResult.getNumber());
		importCompanyData.setNumber(number);

		// A null blocks element leaves the workplace list as ImportCompanyData created it.
		if (importCompanyDataResult.getBlocks() != null) {
			ArrayOfBlock blocks = importCompanyDataResult.getBlocks();
			for (Block block : blocks.getBlock()) {
				// The constant is compared first so a block with a null code is skipped instead of
				// throwing; every ArbSt block adds exactly one WorkPlace, even when none of its
				// fields are recognised, leaving all its properties null.
				if ("ArbSt".equals(block.getCode())) {
					WorkPlace workPlace = new WorkPlace();
					ArrayOfField fields = block.getFields();
					for (Field field : fields.getField()) {
						// Null codes are skipped here because valueOf would throw on them.
						if (field.getCode() != null) {
							DataImportFieldType dataImportFieldType = null;
							try {
								// valueOf needs an exact, case-sensitive match with a constant
								// name: code Besokort sets visitorCity, while besokort or any
								// other unknown code leaves the type null and the field is
								// dropped.
								dataImportFieldType = DataImportFieldType
										.valueOf(field.getCode());
							} catch (Exception exc) {
								// unknown field codes are ignored
							}
							if (dataImportFieldType != null) {
								// If a code repeats within one block, the later field's value
								// overwrites the earlier one.
								switch (dataImportFieldType) {
								case BesokGatuadress:
									workPlace
											.setVisitorAddress(StringUtil
													.notNull(field.getValue()));
									break;
								case BesokPostnr:
									workPlace.setVisitorZipCode(StringUtil
											.notNull(field.getValue()));
									break;
								case Besokort:
									workPlace.setVisitorCity(StringUtil
											.notNull(field.getValue()));
									break;
								case Namn:
									workPlace.setName(StringUtil.notNull(field
											.getValue()));
									break;
								case Huvudkontor:
									workPlace.setMainOffice(StringUtil
											.notNull(field.getValue()));
									break;
								}
							}
						}
					}
					importCompanyData.getWorkPlaceList().add(workPlace);
				}
			}
		}
		importCompanyDataResponse.setImportCompanyData(importCompanyData);

		return importCompanyDataResponse;
	}

	private void setDataImport2Service(DataImport2Soap dataImport2Soap) {
		this.dataImport2Soap = dataImport2Soap;
	}

	/**
	 * Sets the property in the binding provider
	 * 
	 * @throws PARTechnicalException
	 *             if binding can't be established
	 */
	private void setBindingProviderProperties() throws PARTechnicalException {
		// Only failures in getting or filling the request context are wrapped; the cast above the
		// try is not inside it.
		BindingProvider bindingProvider = (BindingProvider) dataImport2Soap;
		String parAddress = getPARAddress();

		int parTimeOutSecs = cs.getInteger("PARService", "par_timeout",
				DEFAULT_PAR_TIMEOUT_SECS);
		log.info("PAR Service adress = '" + parAddress + "'.");
		log.info("PAR timeout (seconds) =   '" + parTimeOutSecs + "'.");
		// Seconds become milliseconds in int arithmetic, so the default 60 gives 60000, stored
		// under the JBoss timeout key while ENDPOINT_ADDRESS_PROPERTY replaces the WSDL address.
		Long parTimeOutMilliSecs = new Long(parTimeOutSecs * 1000);
		try {
			Map<String, Object> map = bindingProvider.getRequestContext();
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
	 * Class-level interceptors are excluded; the address comes from the parimportservice_url
	 * setting with PAR_IMPORT_SERVICE_ADDRESS passed as the default, and is read again on each
	 * import.
	 */
	@Override
	@ExcludeClassInterceptors
	public String getPARAddress() {

		String parAddress = cs.getString("PARService", "parimportservice_url",
				PAR_IMPORT_SERVICE_ADDRESS);
		return parAddress;
	}
}
