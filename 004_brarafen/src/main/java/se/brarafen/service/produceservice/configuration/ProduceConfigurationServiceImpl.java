/*
 * Implements each getter as a single lookup in the shared configuration service, always under
 * service name "Ebrev" with a fixed key per setting. Every getter reads a string except the tax
 * rate, which reads a float. Nothing is cached here, so each call queries the configuration
 * service again.
 */
package se.brarafen.service.produceservice.configuration;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;

import se.brarafen.service.configurationservice.business.ConfigurationServiceRemoteI;

@Stateless
@Local({ProduceConfigurationService.class})
public class ProduceConfigurationServiceImpl implements ProduceConfigurationService {

  // The namespace under which every key in this class is looked up, so changing it moves all
  // settings at once.
  public static final String SERVICE_NAME = "Ebrev";

  @EJB
  private ConfigurationServiceRemoteI cs;

  @Override
  public String getChannel2PrintEndpointUrl() {
    return cs.getString(SERVICE_NAME, "ebrev_c2p_ws_url");
  }

  @Override
  public String getChannel2PrintUsername() {
    return cs.getString(SERVICE_NAME, "ebrev_c2p_username");
  }

  @Override
  public String getChannel2PrintPassword() {
    return cs.getString(SERVICE_NAME, "ebrev_c2p_password");
  }

  @Override
  public String getSharePointListEndpoint() {
    return cs.getString(SERVICE_NAME, "ebrev_moss_ws_url");
  }

  @Override
  public String getSharePointUsername() {
    return cs.getString(SERVICE_NAME, "ebrev_moss_username");
  }

  @Override
  public String getSharePointPassword() {
    return cs.getString(SERVICE_NAME, "ebrev_moss_password");
  }

  @Override
  public String getSAPEndpoint() {
    return cs.getString(SERVICE_NAME, "ebrev_sap_ws_url");
  }

  @Override
  public String getSAPUsername() {
    return cs.getString(SERVICE_NAME, "ebrev_sap_username");
  }

  @Override
  public String getSAPPassword() {
    return cs.getString(SERVICE_NAME, "ebrev_sap_password");
  }

  @Override
  public String getSAPSenderId() {
    return cs.getString(SERVICE_NAME, "ebrev_sap_senderid");
  }

  @Override
  public String getSAPCompanyCode() {
    return cs.getString(SERVICE_NAME, "ebrev_sap_companycode");
  }

  @Override
  public Float getSAPTaxRate() {
    // The only numeric setting, read with getFloat rather than parsed from a string here.
    return cs.getFloat(SERVICE_NAME, "ebrev_sap_taxrate");
  }

  @Override
  public String getSAPTaxCountry() {
    return cs.getString(SERVICE_NAME, "ebrev_sap_taxcountry");
  }

  @Override
  public String getSAPCurrency() {
    return cs.getString(SERVICE_NAME, "ebrev_sap_currency");
  }

  @Override
  public String getSystemAdminEmail() {
    return cs.getString(SERVICE_NAME, "ebrev_systemadmin_email");
  }

  @Override
  public String getOrderConfirmationPageUrl() {
    // ProduceManagerBeanImpl extends this base with "?bookingid=" plus the booking id.
    return cs.getString(SERVICE_NAME, "ebrev_confirmation_url");
  }

  @Override
  public String getSAPCustomerId() {
    return cs.getString(SERVICE_NAME, "ebrev_sap_customerid");
  }

  @Override
  public String getSharePointExternalInvoicePassword() {
    return cs.getString(SERVICE_NAME, "ebrev_external_invoice_password");
  }

  @Override
  public String getSharePointExternalInvoiceUsername() {
    return cs.getString(SERVICE_NAME, "ebrev_external_invoice_username");
  }

  @Override
  public String getSharePointListForExternalInvoiceEndpoint() {
    return cs.getString(SERVICE_NAME, "ebrev_external_invoice_ws");
  }

  @Override
  public String getOrderConfirmationPageUrl2() {
    // This value is stored under its own key, separate from the first confirmation URL, so the two
    // can differ.
    return cs.getString(SERVICE_NAME, "ebrev_confirmation_url2");
  }
}
