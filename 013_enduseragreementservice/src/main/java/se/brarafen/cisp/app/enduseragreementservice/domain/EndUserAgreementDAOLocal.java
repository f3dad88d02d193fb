/*
 * Local business interface through which the DAO bean is injected; findEndUserAgreement returns
 * null for a user without an agreement, and every method reports database failures as
 * EndUserAgreementInternalFunctionalException.
 */
package se.brarafen.cisp.app.enduseragreementservice.domain;

import java.util.List;

import se.brarafen.cisp.app.enduseragreementservice.domain.entity.EndUserAgreement;
import se.brarafen.cisp.app.enduseragreementservice.exception.EndUserAgreementInternalFunctionalException;

public interface EndUserAgreementDAOLocal {

	public boolean addAgreement(EndUserAgreement endUserAgreement) throws EndUserAgreementInternalFunctionalException;

	public EndUserAgreement findEndUserAgreement(final Long userId) throws EndUserAgreementInternalFunctionalException;

	public List<EndUserAgreement> findEndUserAgreements() throws EndUserAgreementInternalFunctionalException;
}
