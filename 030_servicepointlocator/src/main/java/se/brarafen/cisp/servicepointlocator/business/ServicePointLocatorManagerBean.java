/*
 * Stateless session bean, reachable through local and remote interfaces, that hands each lookup
 * request to the injected ISU communicator and returns its response. When the communicator throws
 * ISUTechnicalException, its cause is logged at error level and the same exception is rethrown.
 */
package se.brarafen.cisp.servicepointlocator.business;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Remote;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;

import se.brarafen.cisp.servicepointlocator.api.request.FindServicePointsWithPostBoxRequest;
import se.brarafen.cisp.servicepointlocator.api.response.FindServicePointsWithPostBoxResponse;
import se.brarafen.cisp.servicepointlocator.exception.ISUTechnicalException;
import se.brarafen.cisp.servicepointlocator.integration.ISUCommunicatorLocalI;

@Stateless
@Local(ServicePointLocatorManagerLocalI.class)
@Remote(ServicePointLocatorManagerRemoteI.class)
public class ServicePointLocatorManagerBean implements ServicePointLocatorManagerLocalI, ServicePointLocatorManagerRemoteI {

    public static final String SERVICE_NAME = "ServicePointLocator";
    
    private static final Logger log = Logger.getLogger(ServicePointLocatorManagerBean.class);
    
    @EJB
    protected ISUCommunicatorLocalI isuCommunicator;
    
    @Override
    public FindServicePointsWithPostBoxResponse findServicePointsWithPostBox(FindServicePointsWithPostBoxRequest findServicePointsWithPostBoxRequest) throws ISUTechnicalException {

        FindServicePointsWithPostBoxResponse findServicePointsWithPostBoxResponse = new FindServicePointsWithPostBoxResponse();
        try {
        	// Whatever the communicator returns, including null, replaces the empty response built
        	// above and is what the caller receives.
        	findServicePointsWithPostBoxResponse = isuCommunicator.findServicePointsWithPostBox(findServicePointsWithPostBoxRequest);
        } catch (ISUTechnicalException exc) {
        	// Logs only the wrapped cause, not the exception's own message; rethrowing the same
        	// instance keeps its message and any ISUTechnicalError value for the caller.
        	log.error(exc.getCause());
        	throw exc;
        }
        return findServicePointsWithPostBoxResponse;	
    }
       
}
