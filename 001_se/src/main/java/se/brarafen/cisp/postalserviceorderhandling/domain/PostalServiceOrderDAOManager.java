/*
 * Implements the local persistence contract as a stateless session bean that works through a
 * container-injected entity manager bound to the postalserviceorderhandlingPU unit. Saving an
 * order maps the incoming value object to the entity graph, wires back-references, stamps an order
 * number and date, and persists. Recipient lookup reads receiver emails for the order's service
 * type and falls back to the default receivers. Both paths log any exception and rethrow it as a
 * DB_ERROR functional exception. A static helper for attaching a foreign part to a Word package
 * sits alongside and touches no bean state.
 */
package se.brarafen.cisp.postalserviceorderhandling.domain;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

import org.apache.log4j.Logger;
import org.docx4j.openpackaging.Base;
import org.docx4j.openpackaging.contenttype.ContentTypeManager;
import org.docx4j.openpackaging.io.Load;
import org.docx4j.openpackaging.packages.WordprocessingMLPackage;
import org.docx4j.openpackaging.parts.Part;
import org.dozer.DozerBeanMapperSingletonWrapper;
import org.dozer.Mapper;

import se.brarafen.cisp.postalserviceorderhandling.domain.entity.PostalServiceOrder;
import se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.AdditionalService;
import se.brarafen.cisp.postalserviceorderhandling.exception.InternalFunctionalErrorStatus;
import se.brarafen.cisp.postalserviceorderhandling.exception.PostalServiceOrderInternalFunctionalException;

@Stateless
@Local(PostalServiceOrderDAOLocalManager.class)
public class PostalServiceOrderDAOManager implements PostalServiceOrderDAOLocalManager {

	private static final Logger log = Logger.getLogger(PostalServiceOrderDAOManager.class);

	/**
	 * Injected by the container; it is the only instance state the bean uses for database work.
	 */
	@PersistenceContext(unitName = "postalserviceorderhandlingPU")
	private EntityManager entityManager;

	public PostalServiceOrderDAOManager()
	{
		
	}
	
	@Override	
	public PostalServiceOrder createPostalServiceOrder(se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.PostalServiceOrder postalServiceOrder, boolean isRegisteredCustomer) throws PostalServiceOrderInternalFunctionalException
	{
		PostalServiceOrder postalServiceOrderEntity = new PostalServiceOrder();

		try
		{
	        Mapper mapper = DozerBeanMapperSingletonWrapper.getInstance();
	        // Dozer builds a new entity instance from the value object, and that instance is what
	        // gets numbered, dated and persisted below.
	        postalServiceOrderEntity = mapper.map(postalServiceOrder, PostalServiceOrder.class);

	        // Point each additional service back at its owning service config
	        if(postalServiceOrder.getServiceConfig() != null && postalServiceOrder.getServiceConfig().getAdditionalServices() != null)
	        	for (AdditionalService addService : postalServiceOrder.getServiceConfig().getAdditionalServices()) {
	        		addService.setServiceConfig(postalServiceOrder.getServiceConfig());
				}

	        // The entity-side additional services need their own back-reference, because their
	        // SERVICE_CONFIG_ID join column is declared non-null; the loop above only touches the
	        // value objects.
	        if(postalServiceOrderEntity.getServiceConfig() != null && postalServiceOrderEntity.getServiceConfig().getAdditionalServices() != null)
	        	for (se.brarafen.cisp.postalserviceorderhandling.domain.entity.AdditionalService addService : postalServiceOrderEntity.getServiceConfig().getAdditionalServices()) {
	        		addService.setServiceConfig(postalServiceOrderEntity.getServiceConfig());
	        	}

	        // Order number comes from a database sequence
	        String orderNumber = (String) entityManager.createNativeQuery("SELECT TO_CHAR(ORDER_NUMBER_SEQ.NEXTVAL) FROM DUAL").getSingleResult();
	        // TO_CHAR makes the sequence value come back as a string to match the String order
	        // number, and the native query runs as written rather than through JPQL.
	        postalServiceOrderEntity.setOrderNumber(orderNumber);
	        // The order date is the server's current time at save, so any date mapped from the
	        // value object is overwritten.
	        postalServiceOrderEntity.setOrderDate(Calendar.getInstance().getTime());
	        // The customer must be non-null here; a missing customer throws, and the catch below
	        // reports it as DB_ERROR just like a real database failure.
	        postalServiceOrderEntity.getCustomer().setRegisteredCustomer(isRegisteredCustomer);
	        
			// Persisting the order cascades to its service config and customer, since the entity
			// declares CascadeType.ALL on both.
			entityManager.persist(postalServiceOrderEntity);

			log.debug("Persisted postal service order for organization: '" + postalServiceOrder.getCustomer().getOrganizationNumber() + "'.");
			
		}
		catch (Exception exc)
		{
			String msg = "Got exception when trying to persist postal service order for organization: '" + postalServiceOrder.getCustomer().getOrganizationNumber() + "'.";
			log.error(msg, exc);
			// Every failure in the block, from mapping through the sequence query to persist,
			// reaches callers as DB_ERROR with the original exception as cause.
			PostalServiceOrderInternalFunctionalException postalServiceOrderInternalFunctionalException = new PostalServiceOrderInternalFunctionalException(InternalFunctionalErrorStatus.DB_ERROR, msg, exc);
			throw postalServiceOrderInternalFunctionalException;
		}

		// The returned entity carries the order number and order date set above.
		return postalServiceOrderEntity;
	}

	/**
	 * Loads a raw part from the stream using the foreign package's content type manager, adds it
	 * as a target of the given attachment point, then registers its content type as an override
	 * for its part name in the target package's manager. Any docx4j failure propagates as a plain
	 * Exception.
	 */
	public static void attachForeignPart(WordprocessingMLPackage wordMLPackage,
            Base attachmentPoint, ContentTypeManager foreignCtm,
            String resolvedPartUri, InputStream is ) throws Exception {
     
    Part foreignPart = Load.getRawPart(is, foreignCtm, resolvedPartUri, null);

    attachmentPoint.addTargetPart(foreignPart);
    ContentTypeManager packageCtm = wordMLPackage.getContentTypeManager();
    packageCtm.addOverrideContentType(foreignPart.getPartName().getURI(), foreignPart.getContentType());

    System.out.println("Attached foreign part: " + resolvedPartUri );    
}

	@Override	
	public List<String> getRecipients(se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.PostalServiceOrder postalServiceOrder) throws PostalServiceOrderInternalFunctionalException
	{
		List<String> recipients = new ArrayList<String>();

		try 
		{
			// Looks up only the email column of receivers configured for the order's service type;
			// rows are unique per service type and email, so this list holds no repeated address.
			Query query = entityManager.createNamedQuery("OrderReceiver.findByServiceType");

			query.setParameter("serviceType", postalServiceOrder.getPostalServiceType());

			@SuppressWarnings("unchecked")
			List<String> resultList = (List<String>) query.getResultList();
			
			recipients.addAll(resultList);
			
			// Fall back to the default receivers when none are configured for the service type
			if(recipients.isEmpty())
			{
				query = entityManager.createNamedQuery("OrderReceiver.findDefault");

				@SuppressWarnings("unchecked")
				List<String> defaultResultList = (List<String>) query.getResultList();
				
				recipients.addAll(defaultResultList);
			}

			// An empty list here means neither specific nor default receivers exist; throwing
			// inside the try routes it through the same DB_ERROR wrapping, so callers never get an
			// empty list. Example: no rows for the type and two Default rows returns those two
			// addresses; no rows at all throws.
			if(recipients.isEmpty())
				throw new Exception("No recipients found!");	
		} 
		catch (Exception exc) 
		{
			String msg = "Got exception when trying to find recipients for postal service order (PostalServiceType=" + postalServiceOrder.getPostalServiceType() + ").";
			log.error(msg, exc);
			PostalServiceOrderInternalFunctionalException postalServiceOrderInternalFunctionalException = new PostalServiceOrderInternalFunctionalException(InternalFunctionalErrorStatus.DB_ERROR, msg, exc);
			throw postalServiceOrderInternalFunctionalException;
		}

		return recipients;
	}	
}
