/*
 * Business layer between the SOAP bean and the SAP connector. It fetches the customer from the
 * connector, then rewrites the contact list by customer group. Groups A to C keep the contacts SAP
 * returned. Groups D and E get one generic contact built from the configuration service. Any other
 * group ends with an empty list. A response with no customer, no contacts or a blank group passes
 * through as the connector built it.
 */
package se.brarafen.cisp.app.salescontactinfo.model.business;

import java.util.ArrayList;
import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;

import org.apache.commons.lang.StringUtils;

import se.brarafen.cisp.app.salescontactinfo.exception.SalesContactInfoException;
import se.brarafen.cisp.app.salescontactinfo.exception.SalesContactInfoResponseError;
import se.brarafen.cisp.app.salescontactinfo.model.integration.SAPSalesContactInfoConnectorLocal;
import se.brarafen.cisp.app.salescontactinfo.request.SalesContactInfoRequest;
import se.brarafen.cisp.app.salescontactinfo.response.SalesContact;
import se.brarafen.cisp.app.salescontactinfo.response.SalesContactInfoResponse;
import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;

@Stateless
@Local(SalesContactInfoManagerLocal.class)
public class SalesContactInfoManagerBean implements SalesContactInfoManagerLocal {
  
    /**
     * Configuration service name under which both this bean and the connector read their settings.
     */
    public final static String SERVICE_NAME = "SalesContactInfoService";

    /**
     * Source of the generic contact's settings; setConfigService can also set it when no container
     * is present.
     */
    @EJB
    ConfigurationServiceRemoteI cs;
    /**
     * Can also be set through setSapConnector instead of by injection.
     */
    @EJB
    SAPSalesContactInfoConnectorLocal sapConnector;

    @Override
    public SalesContactInfoResponse getSalesContactInfo(SalesContactInfoRequest request) throws SalesContactInfoException {
        // Every other throwable is rewrapped here as Failure; the connector's own exception is
        // passed on with its code.
        try {
            SalesContactInfoResponse response = sapConnector.getSalesContactInfo(request);
            // The rewrite only runs when SAP returned at least one contact and a non-blank group.
            // Otherwise the response, even a null one, is returned untouched.
            if (response != null && response.getCustomer() != null && response.getCustomer().getSalesContacts() != null
                    && response.getCustomer().getSalesContacts().size() != 0 && !StringUtils.isBlank(response.getCustomer().getCustomerGroup())) {
                
                // Upper-casing makes the match ignore case, so a group of "d" takes the
                // generic-contact branch.
                String group = response.getCustomer().getCustomerGroup().toUpperCase();
                
                List<SalesContact> sapContactList = response.getCustomer().getSalesContacts();
                ArrayList<SalesContact> newContactList = new ArrayList<SalesContact>();
                
                
                // C is matched here first, so the next branch only acts for D and E.
                if ("A".equals(group) || "B".equals(group) || "C".equals(group)) {
                    // Feed back all contacts
                    for (SalesContact contact : sapContactList) {
                        contact.setRole(contact.getRole());
                        newContactList.add(contact);
                    }
                } else if ("C".equals(group) || "D".equals(group) || "E".equals(group)) {
                    // The SAP contacts are dropped and replaced by this single configured contact.
                    newContactList.add(getGenericContactFromConfig());
                    
                }
                
                
                // A group that matches neither branch leaves newContactList empty, so the customer
                // ends up with no contacts.
                response.getCustomer().setSalesContacts(newContactList);
            }
            return response;
        } catch (Throwable t) {
            if (t instanceof SalesContactInfoException) {
                throw (SalesContactInfoException) t;
            }
            throw new SalesContactInfoException(t, SalesContactInfoResponseError.Failure);
        }
    }

    private SalesContact getGenericContactFromConfig() {
        SalesContact sc = new SalesContact();
        // Role and phone are looked up with fixed fallback values; first name, last name and email
        // are looked up with null.
        sc.setRole(cs.getString(SERVICE_NAME, "generic_salescontact_role", "Innesälj"));
        sc.setFirstname(cs.getString(SERVICE_NAME, "generic_salescontact_firstname", null));
        sc.setLastname(cs.getString(SERVICE_NAME, "generic_salescontact_lastname", null));
        sc.setEmail(cs.getString(SERVICE_NAME, "generic_salescontact_email", null));
        sc.setPhonenumber(cs.getString(SERVICE_NAME, "generic_salescontact_phone", "08-000 000 00"));
        return sc;
    }

    public void setSapConnector(SAPSalesContactInfoConnectorLocal connector) {
        this.sapConnector = connector;
    }

    public void setConfigService(se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI myCs) {
        this.cs = myCs;
    }
}
