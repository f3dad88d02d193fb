/*
 * Read-only settings for the produce service: back-end endpoints and credentials, tax and currency
 * values, the admin mail address and confirmation page URLs.
 */
package se.brarafen.service.produceservice.configuration;

public interface ProduceConfigurationService {

  String getChannel2PrintEndpointUrl();

  String getChannel2PrintUsername();

  String getChannel2PrintPassword();

  String getSharePointListEndpoint();

  String getSharePointUsername();

  String getSharePointPassword();

  String getSAPEndpoint();

  String getSAPUsername();

  String getSAPPassword();

  String getSAPCustomerId();

  String getSAPSenderId();

  String getSAPCompanyCode();

  Float getSAPTaxRate();

  String getSAPTaxCountry();
  
  String getSAPCurrency();
  
  String getSystemAdminEmail();

  /**
   * The produce bean appends the booking id to this base.
   */
  String getOrderConfirmationPageUrl();

  String getSharePointListForExternalInvoiceEndpoint();

  String getSharePointExternalInvoiceUsername();

  String getSharePointExternalInvoicePassword();

  String getOrderConfirmationPageUrl2();
}
