/*
 * Fetches the country list for a locale from a SOAP web service and returns its Countries element.
 * The port is built in @PostConstruct and rebuilt on demand while still null, pointed at the URL
 * configured under UserManagement with a 30 second read timeout. getCountryCodes turns any setup
 * or call exception into InternalServerError, then handleResponse accepts the response unless it
 * is null or carries only nonzero fault codes, which are mapped to error specs.
 */
package se.brarafen.cisp.app.usermanagement.model.integration.connector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;
import javax.xml.ws.BindingProvider;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.usermanagement.exception.UserManagementServiceException;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.CountryRequest;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.CountryResponse;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceapi.Fault;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceimpl.CountryWs;
import se.brarafen.loab.lisp.nttservice.trackinginfo.serviceimpl.CountryWsEndpoint;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;

@Stateless(name = "CountryCodesConnectorBeanEJB")
@TransactionAttribute(TransactionAttributeType.REQUIRED)
public class CountryCodesConnectorBean implements CountryCodesConnectorLocal {

	/**
	 * The logger is obtained for IdentityServiceConnectorBean, so messages from this bean are
	 * logged under that category.
	 */
	private static Logger log = Logger.getLogger(IdentityServiceConnectorBean.class);

	@EJB
	private ConfigurationServiceRemoteI config;

	/**
	 * Each pooled bean instance holds its own port; it stays null until initCountryCodeWS
	 * succeeds.
	 */
	private CountryWsEndpoint countryWS = null;

	@Override
	public CountryResponse.Countries getCountryCodes(String language) throws UserManagementServiceException {

		CountryResponse response = null;
		try {
			if (countryWS == null) {
				initCountryCodeWS();
			}

			CountryRequest cntryRqst = new CountryRequest();
			cntryRqst.setLocale(language);

			response = countryWS.getAllCountries(cntryRqst);
		} catch (Exception e) {
			e.printStackTrace();
			// The original exception is only printed to standard error; callers see just
			// InternalServerError, including when the lazy port setup fails.
			throw new UserManagementServiceException(UserManagementServiceException.ErrorSpec.InternalServerError);
		}

		// Check response and return
		handleResponse(response);

		return response.getCountries();
	}

	@PostConstruct
	public void initWS() {
		initCountryCodeWS();
	}

	private UserManagementServiceException generateException(List<Fault> fault) {
		List<UserManagementServiceException.ErrorSpec> errList = new ArrayList<UserManagementServiceException.ErrorSpec>();
		for (Fault iMess : fault) {
			if (log.isDebugEnabled()) {
				log.debug("Response: " + iMess.getFaultCode() + " - " + iMess.getExplanationText());
			}
			for (UserManagementServiceException.ErrorSpec es : UserManagementServiceException.ErrorSpec.values()) {
				// Each fault code is parsed as an int and compared with every ErrorSpec, so codes
				// matching no spec are dropped and the exception may carry an empty list; a
				// non-numeric code throws NumberFormatException.
				if (es.getErrorCode() == Integer.parseInt(iMess.getFaultCode())) {
					errList.add(es);
				}
			}
		}

		UserManagementServiceException ex = new UserManagementServiceException(errList);
		return ex;
	}

	private boolean handleResponse(CountryResponse response) throws UserManagementServiceException {
		if (response == null) { throw new UserManagementServiceException(UserManagementServiceException.ErrorSpec.InternalServerError); }
		if (response.getCompositeFault() != null) {
			// a fault code of 0 means success
			for (Fault mess : response.getCompositeFault().getFaults().getFault()) {
				// One zero code anywhere makes the whole response a success, so faults with codes
				// "12" and "0" still return true.
				if (Integer.parseInt(mess.getFaultCode()) == 0) {
					return true;
				}
			}
			throw generateException(response.getCompositeFault().getFaults().getFault());
		}
		return true;
	}

	private void initCountryCodeWS() {
		log.debug("begin CountryCodesConnectorBean.initCountryCodeWS");
		try {

			// With no configured value the default is null, and that null is then set as the
			// endpoint address.
			String countryCodeURL = config.getString("UserManagement", "countrycode_service_url", null);

			CountryWs countryWs = new CountryWs(null, null);
			countryWS = countryWs.getCountryWsBeanPort();

			BindingProvider bp = (BindingProvider) countryWS;
			Map<String, Object> map = bp.getRequestContext();
			map.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, countryCodeURL);

			// set the socket read timeout to 30 seconds
			map.put("org.jboss.ws.timeout", 30000);

			if (log.isDebugEnabled()) {
				log.debug("countryCodeServiceURL: " + countryCodeURL);
			}

		} catch (RuntimeException rtExc) {
			log.debug("CountryCodesConnectorBean.initCountryCodeWS - RuntimeException rtExc");
			rtExc.printStackTrace();
			throw rtExc;
		}
		log.debug("end CountryCodesConnectorBean.initCountryCodeWS");
	}

}
