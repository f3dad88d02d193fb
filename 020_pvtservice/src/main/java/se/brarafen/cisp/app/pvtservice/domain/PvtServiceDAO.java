/*
 * Container-managed stateless EJB that stores and reads ProductMapping rows through the pvtPU
 * persistence context and reports connection details of the database behind it. Each method
 * forwards to the injected EntityManager or to Utils. Any exception thrown there is logged and
 * rethrown as a PvtServiceInternalFunctionalException with status DB_ERROR and the original
 * exception as cause. Callers therefore handle one checked exception type for every persistence
 * failure, and the web layer turns that type into a DB_ERROR response.
 */
package se.brarafen.cisp.app.pvtservice.domain;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.itemnotes.commons.DBConnectionInfo;
import se.brarafen.cisp.app.itemnotes.commons.Utils;
import se.brarafen.cisp.app.pvtservice.domain.entity.ProductMapping;
import se.brarafen.cisp.app.pvtservice.exception.InternalFunctionalErrorStatus;
import se.brarafen.cisp.app.pvtservice.exception.PvtServiceInternalFunctionalException;

@Stateless
@Local(PvtServiceDAOLocalI.class)
public class PvtServiceDAO implements PvtServiceDAOLocalI {

	private static final Logger log = Logger.getLogger(PvtServiceDAO.class);
    
	/**
	 * Injected by the container for the pvtPU unit; the bean never creates or closes it itself.
	 */
	@PersistenceContext(unitName="pvtPU")
    private EntityManager entityManager;
    
	@Override
	public void createProductMapping(ProductMapping productMapping) throws PvtServiceInternalFunctionalException {
    	try {
    		// Cascade ALL on ProductMapping.mapping makes this also persist the Mapping objects in
    		// its collection. The productId must be set beforehand, because it is not generated.
    		entityManager.persist(productMapping);
    	} catch (Exception e) {
    		String msg = "Failed to persist product mapping.";
    		log.error(msg, e);
    		throw new PvtServiceInternalFunctionalException(InternalFunctionalErrorStatus.DB_ERROR, msg, e);
    	}
    }
    
	
	@Override
	public ProductMapping findProductMapping(String productId) throws PvtServiceInternalFunctionalException {
		
		// A null id returns null without touching the database, the same result find gives when no
		// row has that id.
		if (productId == null) return null;
		
		try {
			return entityManager.find(ProductMapping.class, productId);
		} catch (Exception e) {
    		String msg = "Failed to find product mapping with id: '" + productId + "'.";
    		log.error(msg, e);
    		throw new PvtServiceInternalFunctionalException(InternalFunctionalErrorStatus.DB_ERROR, msg, e);
    	}
	}
	
	@Override
	public List<ProductMapping> listProductMappings() throws PvtServiceInternalFunctionalException {
		List<ProductMapping> productMappings = new ArrayList<ProductMapping>();
		
		try {
			// Fetches every row with no filter or order, so the list is empty when the table is;
			// the result list is returned as it comes from the query.
			Query query = entityManager.createQuery("SELECT p FROM se.brarafen.cisp.app.pvtservice.domain.entity.ProductMapping p" );				
			productMappings = query.getResultList();
			
			return productMappings;
		} catch (Exception e) {
    		String msg = "Failed to list product mappings.";
    		log.error(msg, e);
    		throw new PvtServiceInternalFunctionalException(InternalFunctionalErrorStatus.DB_ERROR, msg, e);
    	}
	}
	
	
	
	@Override
	public DBConnectionInfo getDBConnectionInfo() throws PvtServiceInternalFunctionalException {
		// A failure here, including a failed cast of the delegate, is caught and reported as
		// DB_ERROR like the other methods.
		try {
			// The container's EntityManager wraps Hibernate's, which Utils needs: pass its delegate.
			DBConnectionInfo dBConnectionInfo = Utils.getDBConnectionInfo( (EntityManager) entityManager.getDelegate() );		
			return dBConnectionInfo;
		} catch (Exception exc) {
			String msg = "Got exception when trying to get DB connection information.";
			log.error(msg, exc);
			PvtServiceInternalFunctionalException pvtServiceInternalFunctionalException = new PvtServiceInternalFunctionalException( InternalFunctionalErrorStatus.DB_ERROR, msg, exc );
			throw pvtServiceInternalFunctionalException;
		}
	}
	
	
}
