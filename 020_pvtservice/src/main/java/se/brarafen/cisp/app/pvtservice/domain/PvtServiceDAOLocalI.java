/*
 * Local business view of the DAO that other beans inject: create, look up by id, list all product
 * mappings and read connection info, each reporting storage failures as
 * PvtServiceInternalFunctionalException.
 */
package se.brarafen.cisp.app.pvtservice.domain;

import java.util.List;

import se.brarafen.cisp.app.itemnotes.commons.DBConnectionInfo;
import se.brarafen.cisp.app.pvtservice.domain.entity.ProductMapping;
import se.brarafen.cisp.app.pvtservice.exception.PvtServiceInternalFunctionalException;

public interface PvtServiceDAOLocalI {

	public void createProductMapping(ProductMapping productMapping) throws PvtServiceInternalFunctionalException;
	
	public ProductMapping findProductMapping(String productId) throws PvtServiceInternalFunctionalException;
	
	public List<ProductMapping> listProductMappings() throws PvtServiceInternalFunctionalException;
	
	public DBConnectionInfo getDBConnectionInfo() throws PvtServiceInternalFunctionalException;

}
