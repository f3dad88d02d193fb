/*
 * Business layer for the postal service list call: it hands the request unchanged to the injected
 * integration connector and returns that connector's response.
 */
package se.brarafen.cisp.app.sapdataservice.model.business;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

import se.brarafen.cisp.app.sapdataservice.exception.SapDataServiceTechnicalException;
import se.brarafen.cisp.app.sapdataservice.model.business.request.SapPostalServiceListRequest;
import se.brarafen.cisp.app.sapdataservice.model.business.response.SapPostalServiceListResponse;
import se.brarafen.cisp.app.sapdataservice.model.integration.SapPostalServiceListConnectorLocal;
import se.brarafen.utils.interceptors.BeanValidationInterceptor;
import se.brarafen.utils.interceptors.exception.BeanValidationException;

/**
 * Exposed under the name SapDataServiceManagerEJB through SapDataServiceManagerLocal, with
 * BeanValidationInterceptor wrapping each call. The method body raises no BeanValidationException
 * itself, so one reaching the caller comes from that interceptor or the connector.
 */
@Stateless(name = "SapDataServiceManagerEJB")
@Local(SapDataServiceManagerLocal.class)
@Interceptors(value = { BeanValidationInterceptor.class })
public class SapDataServiceManagerBean implements SapDataServiceManagerLocal {

	public static final String SERVICE_NAME = "SapDataService";

	@EJB
	SapPostalServiceListConnectorLocal sapPostalServiceListConnector;

	public SapDataServiceManagerBean() {
		super();
	}

	@Override
	public SapPostalServiceListResponse getSapPostalServiceList(
			SapPostalServiceListRequest request)
			throws SapDataServiceTechnicalException, BeanValidationException {
		return sapPostalServiceListConnector.getSapPostalServiceList(request);
	}

}
