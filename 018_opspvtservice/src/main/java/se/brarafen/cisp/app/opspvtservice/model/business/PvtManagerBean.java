/*
 * Stateless session bean that answers the service's business calls by reading request fields,
 * delegating lookups to the injected PVT connector, and wrapping the results in response objects.
 * The validation interceptor wraps only the two request-taking lookups; the version, address,
 * first-call-time and frequency calls are excluded from it. A static timestamp shared by all
 * instances records when the first instance of this class was initialised and is guarded by a
 * static lock. Missing request fields in the other-postal-service lookup produce a fault response
 * instead of an exception.
 */
package se.brarafen.cisp.app.opspvtservice.model.business;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.interceptor.ExcludeClassInterceptors;
import javax.interceptor.Interceptors;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.opspvtservice.exception.PvtServiceInternalFunctionalException;
import se.brarafen.cisp.app.opspvtservice.exception.PvtServiceTechnicalException;
import se.brarafen.cisp.app.opspvtservice.model.business.common.BasicInfoAboutAdditionalService;
import se.brarafen.cisp.app.opspvtservice.model.business.common.Frequency;
import se.brarafen.cisp.app.opspvtservice.model.business.common.InfoAboutOtherPostalService;
import se.brarafen.cisp.app.opspvtservice.model.business.common.OtherPostalService;
import se.brarafen.cisp.app.opspvtservice.model.business.request.GetBasicInfoAboutAdditionalServiceRequest;
import se.brarafen.cisp.app.opspvtservice.model.business.request.GetInfoAboutOtherPostalServiceRequest;
import se.brarafen.cisp.app.opspvtservice.model.business.response.CompositeFault;
import se.brarafen.cisp.app.opspvtservice.model.business.response.Fault;
import se.brarafen.cisp.app.opspvtservice.model.business.response.FaultCode;
import se.brarafen.cisp.app.opspvtservice.model.business.response.GetBasicInfoAboutAdditionalServiceResponse;
import se.brarafen.cisp.app.opspvtservice.model.business.response.GetInfoAboutOtherPostalServiceResponse;
import se.brarafen.cisp.app.opspvtservice.model.business.response.GetOtherPostalFrequenciesResponse;
import se.brarafen.cisp.app.opspvtservice.model.business.response.Response;
import se.brarafen.cisp.app.opspvtservice.model.business.response.ResponseStatus;
import se.brarafen.cisp.app.opspvtservice.model.integration.PvtConnectorLocal;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;
import se.brarafen.utils.Parameter;
import se.brarafen.utils.ParameterStatus;
import se.brarafen.utils.interceptors.BeanValidationInterceptor;
import se.brarafen.utils.interceptors.exception.BeanValidationException;

@Stateless
@Local(PvtManagerLocal.class)
@Interceptors({ BeanValidationInterceptor.class, })
public class PvtManagerBean implements PvtManagerLocal, PvtManagerRemote {

	// Public constant naming this service, available to callers of the class.
	public static final String SERVICE_NAME = "OpsPvtService";

	public static final String LOG_COLLECTION_DETAILS = "log_collection_details";
	public static final boolean LOG_COLLECTION_DETAILS_DEFAULT = true;

	// Injected connector that performs every PVT lookup made by this bean; its exceptions
	// propagate unchanged to the caller.
	@EJB
	protected PvtConnectorLocal pvtConnector;

	@EJB
	ConfigurationServiceRemoteI cs;

	Logger log = Logger.getLogger(PvtManagerBean.class);

	// Static lock object so that all pooled instances synchronise on the same monitor when
	// touching timeForFirstCall.
	private static Object semForTimeForFirstCall = new Object();
	// Static and set once, so it holds the construction time of the earliest instance in this
	// class loader, not of the current one.
	private static Date timeForFirstCall = null;

	// Runs on each new pooled instance, but the null check inside the lock lets only the first one
	// write the time; later instances leave it untouched.
	@PostConstruct
	public void init() {
		synchronized (semForTimeForFirstCall) {
			if(timeForFirstCall == null) {
				timeForFirstCall = Calendar.getInstance().getTime();
			}
		}
	}
	@Override
	@ExcludeClassInterceptors
	public String getPvtVersion() throws PvtServiceTechnicalException {
		String pvtVersion = pvtConnector.getPvtVersion();
		return pvtVersion;
	}

	@Override
	@ExcludeClassInterceptors
	public String getPvtAddress() {
		String pvtAddress = pvtConnector.getPvtAddress();
		return pvtAddress;
	}

	// Not part of any request flow; reports the time recorded by init.
	@Override
	@ExcludeClassInterceptors
	public String systemGetTimeForFirstCall() {
		Date dateForFirstCall;
		// Reading under the same lock used by init gives a visibility guarantee for the value
		// written by another thread.
		synchronized (semForTimeForFirstCall) {
		  // to make sure that the other thread who use this will see the change
		  dateForFirstCall = timeForFirstCall;
		}
		// A new SimpleDateFormat per call avoids sharing one, since that class is not thread-safe;
		// the text comes out as year.month.day, a colon and space, then hour.minute.second with
		// 24-hour hours.
		return new SimpleDateFormat("yyyy.MM.dd: HH.mm.ss").format(dateForFirstCall);
	}

	// Builds a fixed answer in memory without calling the connector, so it cannot fail on PVT
	// access despite the declared exceptions.
	@Override
	@ExcludeClassInterceptors
	public GetOtherPostalFrequenciesResponse getOtherPostalFrequenciesResponse()
			throws PvtServiceTechnicalException, PvtServiceInternalFunctionalException {

		// List order is the order callers see, which differs from the declaration order in
		// Frequency.
		List<Frequency> frequencies = new ArrayList<Frequency>();
		frequencies.add(Frequency.MANDAG_ONSDAG_FREDAG);
		frequencies.add(Frequency.SPORADISK);
		frequencies.add(Frequency.TISDAG_TORSDAG);
		frequencies.add(Frequency.VARJE_DAG);


		GetOtherPostalFrequenciesResponse getOtherPostalFrequenciesResponse = new GetOtherPostalFrequenciesResponse(frequencies);
		return getOtherPostalFrequenciesResponse;
	}

	/* (non-Javadoc)
	 * @see se.brarafen.cisp.app.opspvtservice.model.business.PvtManagerLocal#getInfoAboutOtherPostalService(se.brarafen.cisp.app.opspvtservice.model.business.request.GetInfoAboutOtherPostalServiceRequest)
	 */
	@Override
	public GetInfoAboutOtherPostalServiceResponse getInfoAboutOtherPostalService(
			GetInfoAboutOtherPostalServiceRequest getInfoAboutOtherPostalServiceRequest)
			throws PvtServiceTechnicalException, PvtServiceInternalFunctionalException, BeanValidationException {

		OtherPostalService otherPostalService = getInfoAboutOtherPostalServiceRequest.getOtherPostalService();
		Frequency frequency = getInfoAboutOtherPostalServiceRequest.getFrequency();

		// Only when both fields are present does the connector get called; any missing field
		// short-circuits to an INVALID_INPUT response rather than an exception.
		if(otherPostalService != null && frequency != null) {
			InfoAboutOtherPostalService infoAboutOtherPostalService = pvtConnector.getInfoAboutOtherPostalService(otherPostalService, frequency);

			GetInfoAboutOtherPostalServiceResponse getInfoAboutOtherPostalServiceResponse = new GetInfoAboutOtherPostalServiceResponse(infoAboutOtherPostalService);
			return getInfoAboutOtherPostalServiceResponse;
		}

		// One Fault carrying one NOT_OK Parameter per missing field; for example, a request with
		// both fields null yields a single fault with two parameters, frequency first and then
		// otherPostalService.
		CompositeFault compositeFault = new CompositeFault();
		List<Parameter> parameters = new ArrayList<Parameter>();

		if(frequency == null) {
			Parameter parameter = new Parameter("frequency", "null", ParameterStatus.NOT_OK);
			parameters.add(parameter);
		}
		if(otherPostalService == null) {
			Parameter parameter = new Parameter("otherPostalService", "null", ParameterStatus.NOT_OK);
			parameters.add(parameter);
		}

		Fault fault = new Fault(parameters, FaultCode.BEAN_VALIDATION_ERROR, "Illegal input");
		compositeFault.add(fault);

		// The fault is returned inside a normal response object, so callers must check its status
		// instead of catching an exception.
		Response response = new Response(ResponseStatus.INVALID_INPUT, "Bean validation error", compositeFault);

		return new GetInfoAboutOtherPostalServiceResponse(response);

	}

	// Passes the code straight to the connector with no null or empty check in this method; any
	// validation happens before entry through the interceptor.
	@Override
	public GetBasicInfoAboutAdditionalServiceResponse getBasicInfoAboutOtherPostalAdditionalService(
			GetBasicInfoAboutAdditionalServiceRequest getBasicInfoAboutAdditionalServiceRequest)
			throws PvtServiceTechnicalException {

		String additionalServiceCode = getBasicInfoAboutAdditionalServiceRequest.getAdditionalServiceCode();

		BasicInfoAboutAdditionalService basicInfoAboutAdditionalService = pvtConnector.getBasicInfoAboutOtherPostalAdditionalService(additionalServiceCode);

		return new GetBasicInfoAboutAdditionalServiceResponse(basicInfoAboutAdditionalService);
	}


}
