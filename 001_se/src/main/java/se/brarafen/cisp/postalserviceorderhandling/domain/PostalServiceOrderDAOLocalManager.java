/*
 * Declares the local contract the order-persistence bean exposes: storing a submitted order as an
 * entity and finding who should be told about it. Both operations report every failure as the
 * functional exception.
 */
package se.brarafen.cisp.postalserviceorderhandling.domain;

import java.util.List;

import se.brarafen.cisp.postalserviceorderhandling.domain.entity.PostalServiceOrder;
import se.brarafen.cisp.postalserviceorderhandling.exception.PostalServiceOrderInternalFunctionalException;

public interface PostalServiceOrderDAOLocalManager {

    PostalServiceOrder createPostalServiceOrder(se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.PostalServiceOrder postalServiceOrder, boolean isRegisteredCustomer) throws PostalServiceOrderInternalFunctionalException;

	List<String> getRecipients(se.brarafen.cisp.postalserviceorderhandling.domain.valueobject.PostalServiceOrder postalServiceOrder) throws PostalServiceOrderInternalFunctionalException;
}
