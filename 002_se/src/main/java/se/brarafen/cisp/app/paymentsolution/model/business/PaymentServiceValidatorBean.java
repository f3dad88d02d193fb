/*
 * Checks incoming payment requests before they are processed and fills some blank fields with
 * configured defaults, changing the request objects in place. Each overload stops at the first
 * rule that fails: it logs the matching ErrorSpec and throws a PaymentServiceException carrying
 * it. For initialise-type requests, the allowed values and defaults come from configuration and
 * are all read up front. Checks then run in a fixed order: currency, language and country for the
 * specific request type, then the totals, then each article. The finalise overload runs the
 * receipt check first.
 */
package se.brarafen.cisp.app.paymentsolution.model.business;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.ejb.TransactionAttribute;
import javax.ejb.TransactionAttributeType;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException.ErrorSpec;
import se.brarafen.cisp.app.paymentsolution.model.api.Address;
import se.brarafen.cisp.app.paymentsolution.model.api.Article;
import se.brarafen.cisp.app.paymentsolution.model.api.Customer;
import se.brarafen.cisp.app.paymentsolution.model.api.DirectPaymentRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.FinalisePaymentRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.InitialisePaymentBaseRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.InitialisePaymentRequest;
import se.brarafen.cisp.app.paymentsolution.model.api.ReceiptRequestBase;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationCommon;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationLocal;

/**
 * SUPPORTS joins the caller's transaction if there is one and otherwise runs without one; the bean
 * only reads configuration and the request.
 */
@Stateless(name = "PaymentServiceValidatorEJB")
@TransactionAttribute(TransactionAttributeType.SUPPORTS)
public class PaymentServiceValidatorBean implements PaymentServiceValidatorLocal {

	private final static Logger LOGGER = Logger.getLogger(PaymentServiceValidatorBean.class);

	/**
	 * Length limits here are inclusive maxima, so an 18-character article id passes and a
	 * 19-character one fails.
	 */
	protected static final int ARTICLE_ID_MAX_CHARS = 18;
	protected static final int CUSTOMER_ID_MAX_CHARS = 10;

	protected static final int MAX_TAX_RATE = 9999;
	protected static final int MAX_QUANTITY_DECIMALS = 3;

	/**
	 * Company code length must lie between 1 and 4 inclusive; a null code is rejected separately
	 * before these bounds are compared.
	 */
	protected static final int MIN_COMPANY_CODE_CHARS = 1;
	protected static final int MAX_COMPANY_CODE_CHARS = 4;

	protected static final int REFERENCE_TEXT_MAX_CHARS = 20;
	protected static final int TAX_CODE_CHARS = 2;

	/**
	 * Injected configuration is read only through getConfigurationValue, which turns a missing key
	 * into an error.
	 */
	@EJB
	protected ConfigurationLocal configuration;

	@Override
	public void validateAndSetDefaults(InitialisePaymentBaseRequest request) throws PaymentServiceException {

		// Each list is split on every single whitespace or comma character. All five lists and
		// five defaults are fetched before any check, so one missing configuration key fails every
		// request of this kind.
		String[] validTaxCountries = getConfigurationValue(ConfigurationCommon.Key.ValidTaxCountryList).split("[\\s,]");
		String[] validLanguages = getConfigurationValue(ConfigurationCommon.Key.ValidLanguageList).split("[\\s,]");
		String[] validCurrencies = getConfigurationValue(ConfigurationCommon.Key.ValidCurrencyList).split("[\\s,]");
		String[] validCustomerCountries = getConfigurationValue(ConfigurationCommon.Key.ValidCustomerCountryList).split("[\\s,]");
		String[] validReceiptNoVatOptions = getConfigurationValue(ConfigurationCommon.Key.ValidReceiptNoVatOptionList).split("[\\s,]");

		String defaultLanguage = getConfigurationValue(ConfigurationCommon.Key.DefaultLanguage);
		String defaultCurrency = getConfigurationValue(ConfigurationCommon.Key.DefaultCurrency);
		String defaultCustomerId = getConfigurationValue(ConfigurationCommon.Key.DefaultCustomerId);
		String defaultCustomerCountry = getConfigurationValue(ConfigurationCommon.Key.DefaultCustomerCountry);
		String defaultTaxCountry = getConfigurationValue(ConfigurationCommon.Key.DefaultTaxCountry);

		// The two instanceof blocks are independent. A request matching neither type goes straight
		// to the total and article checks. Defaults are applied before validation, so a default
		// that is missing from its own allowed list is still rejected.
		if (request instanceof InitialisePaymentRequest) {
			InitialisePaymentRequest initialPaymentRequest = (InitialisePaymentRequest) request;

			if (StringUtils.isBlank(initialPaymentRequest.getCustomerCountry()))
				initialPaymentRequest.setCustomerCountry(defaultCustomerCountry);
			if (StringUtils.isBlank(initialPaymentRequest.getCurrency()))
				initialPaymentRequest.setCurrency(defaultCurrency);
			if (StringUtils.isBlank(initialPaymentRequest.getLanguage()))
				initialPaymentRequest.setLanguage(defaultLanguage);
			if (!validateValue(initialPaymentRequest.getCustomerCountry(), validCustomerCountries)) {
				LOGGER.error(ErrorSpec.UnsupportedCustomerCountry + " " + initialPaymentRequest.getCustomerCountry());
				throw new PaymentServiceException(ErrorSpec.UnsupportedCustomerCountry);
			}
			if (!validateValue(initialPaymentRequest.getCurrency(), validCurrencies)) {
				LOGGER.error(ErrorSpec.UnsupportedCurrency + " " + initialPaymentRequest.getCurrency());
				throw new PaymentServiceException(ErrorSpec.UnsupportedCurrency);
			}
			if (!validateValue(initialPaymentRequest.getLanguage(), validLanguages)) {
				LOGGER.error(ErrorSpec.UnsupportedLanguage + " " + initialPaymentRequest.getLanguage());
				throw new PaymentServiceException(ErrorSpec.UnsupportedLanguage);
			}
		}

		if (request instanceof DirectPaymentRequest) {
			DirectPaymentRequest directPaymentRequest = (DirectPaymentRequest) request;

			if (StringUtils.isBlank(directPaymentRequest.getCurrency()))
				directPaymentRequest.setCurrency(defaultCurrency);
			if (StringUtils.isBlank(directPaymentRequest.getLanguage()))
				directPaymentRequest.setLanguage(defaultLanguage);
			if (!validateValue(directPaymentRequest.getCurrency(), validCurrencies)) {
				LOGGER.error(ErrorSpec.UnsupportedCurrency + " " + directPaymentRequest.getCurrency());
				throw new PaymentServiceException(ErrorSpec.UnsupportedCurrency);
			}
			if (!validateValue(directPaymentRequest.getLanguage(), validLanguages)) {
				LOGGER.error(ErrorSpec.UnsupportedLanguage + " " + directPaymentRequest.getLanguage());
				throw new PaymentServiceException(ErrorSpec.UnsupportedLanguage);
			}
			// A company address requires a non-empty customer reference; otherwise both first and
			// last name must be non-empty. These use isEmpty, so whitespace-only text passes here,
			// unlike the isBlank checks elsewhere.
			if (directPaymentRequest.getLegalAddress().isCompany()) {
				String ref = directPaymentRequest.getCustomer().getReference();
				if (ref == null || ref.isEmpty()) {
					LOGGER.error(ErrorSpec.CompanyAddressMissingReference);
					throw new PaymentServiceException(ErrorSpec.CompanyAddressMissingReference);
				}
			} else {
				Address address = directPaymentRequest.getLegalAddress();
				if (address.getFirstName() == null || address.getFirstName().isEmpty() 
						|| address.getLastName() == null || address.getLastName().isEmpty()) {
					LOGGER.error(ErrorSpec.AddressMissingNames);
					throw new PaymentServiceException(ErrorSpec.AddressMissingNames);
				}
			}
			
			// At least one of the mobile or fixed phone numbers must be non-empty.
			Customer customer = directPaymentRequest.getCustomer();
			if ((customer.getMobilePhone() == null || customer.getMobilePhone().isEmpty())
					&& (customer.getPhone() == null || customer.getPhone().isEmpty())) {
				LOGGER.error(ErrorSpec.CustomerMissingPhoneNumber);
				throw new PaymentServiceException(ErrorSpec.CustomerMissingPhoneNumber);
			}
		}

		if (request.getTotalAmount() < 0) {
			LOGGER.error(ErrorSpec.TotalAmountOutOfBoundsError);
			throw new PaymentServiceException(ErrorSpec.TotalAmountOutOfBoundsError);
		}

		if (request.getTotalAmountNoTax() < 0) {
			LOGGER.error(ErrorSpec.TotalAmountNoTaxOutOfBoundsError);
			throw new PaymentServiceException(ErrorSpec.TotalAmountNoTaxOutOfBoundsError);
		}

		if (request.getTotalAmountNoTax() > request.getTotalAmount()) {
			LOGGER.error(ErrorSpec.SanityCheck + " totalAmountNoTax can not exceed totalAmount");
			throw new PaymentServiceException(ErrorSpec.SanityCheck, "totalAmountNoTax can not exceed totalAmount");
		}

		// Tax may not be negative or larger than the amount without tax.
		if (request.getTotalTax() < 0 || request.getTotalTax() > request.getTotalAmountNoTax()) {
			LOGGER.error(ErrorSpec.TotalTaxOutOfBoundsError);
			throw new PaymentServiceException(ErrorSpec.TotalTaxOutOfBoundsError);
		}

		// Articles are checked for presence before the sum check, so an empty article list reports
		// MustHaveAtLeastOneArticle even when the totals are also inconsistent.
		if (request.getArticles() == null || request.getArticles().size() == 0) {
			LOGGER.error(ErrorSpec.MustHaveAtLeastOneArticle);
			throw new PaymentServiceException(ErrorSpec.MustHaveAtLeastOneArticle);
		}

		// Exact equality is required: totals 125, 100 and 25 pass, while 125, 100 and 24 fail with
		// SanityCheck.
		if (request.getTotalAmount() != request.getTotalAmountNoTax() + request.getTotalTax()) {
			LOGGER.error(ErrorSpec.SanityCheck);
			throw new PaymentServiceException(ErrorSpec.SanityCheck, "totalAmount is not sum of totalAmountNoTax and totalTax");
		}

		// Articles are validated in list order and the first bad one throws. Defaults already
		// written into earlier articles, and into this one, stay on the request.
		for (Article article : request.getArticles()) {

			if (StringUtils.isBlank(article.getTaxCountry()))
				article.setTaxCountry(defaultTaxCountry);

			if (StringUtils.isBlank(article.getCustomerId()))
				article.setCustomerId(defaultCustomerId);

			if (StringUtils.isBlank(article.getArticleId()) || article.getArticleId().length() > ARTICLE_ID_MAX_CHARS) {
				LOGGER.error(ErrorSpec.ArticleIdFormatError);
				throw new PaymentServiceException(ErrorSpec.ArticleIdFormatError);
			}
			// Tax rate must lie in 0..9999 inclusive; a rate of exactly 0 triggers the footnote
			// check further down.
			if (article.getTaxRate() < 0 || article.getTaxRate() > MAX_TAX_RATE) {
				LOGGER.error(ErrorSpec.TaxRateOutOfBoundsError);
				throw new PaymentServiceException(ErrorSpec.TaxRateOutOfBoundsError);
			}
			if (article.getQuantityDecimals() < 0 || article.getQuantityDecimals() > MAX_QUANTITY_DECIMALS) {
				LOGGER.error(ErrorSpec.QuantityDecimalsOutOfBoundsError);
				throw new PaymentServiceException(ErrorSpec.QuantityDecimalsOutOfBoundsError);
			}
			if (StringUtils.isBlank(article.getArticleName())) {
				LOGGER.error(ErrorSpec.ArticleNameMustNotBeBlank);
				throw new PaymentServiceException(ErrorSpec.ArticleNameMustNotBeBlank);
			}
			if (article.getQuantity() < 0) {
				LOGGER.error(ErrorSpec.QuantityOutOfBounds);
				throw new PaymentServiceException(ErrorSpec.QuantityOutOfBounds);
			}
			if (article.getArticlePrice() < 0) {
				LOGGER.error(ErrorSpec.ArticlePriceOutOfBounds);
				throw new PaymentServiceException(ErrorSpec.ArticlePriceOutOfBounds);
			}
			if (article.getTotalPriceVatIncluded() < 0) {
				LOGGER.error(ErrorSpec.TotalPriceVatIncludedOutOfbounds);
				throw new PaymentServiceException(ErrorSpec.TotalPriceVatIncludedOutOfbounds);
			}
			if (article.getTotalPrice() < 0) {
				LOGGER.error(ErrorSpec.TotalPriceOutOfBounds);
				throw new PaymentServiceException(ErrorSpec.TotalPriceOutOfBounds);
			}
			if (article.getTax() < 0) {
				LOGGER.error(ErrorSpec.TaxOutOfBounds);
				throw new PaymentServiceException(ErrorSpec.TaxOutOfBounds);
			}
			if (StringUtils.isBlank(article.getOrderNo())) {
				LOGGER.error(ErrorSpec.OrderNoMissingError);
				throw new PaymentServiceException(ErrorSpec.OrderNoMissingError);
			}
			if (!validateValue(article.getTaxCountry(), validTaxCountries)) {
				LOGGER.error(ErrorSpec.UnsupportedTaxCountry);
				throw new PaymentServiceException(ErrorSpec.UnsupportedTaxCountry);
			}
			if (StringUtils.isBlank(article.getCustomerId()) || article.getCustomerId().length() > CUSTOMER_ID_MAX_CHARS) {
				LOGGER.error(ErrorSpec.CustomerIdFormatError);
				throw new PaymentServiceException(ErrorSpec.CustomerIdFormatError);
			}
			if (article.getCompanyCode() == null || article.getCompanyCode().length() < MIN_COMPANY_CODE_CHARS
					|| article.getCompanyCode().length() > MAX_COMPANY_CODE_CHARS) {
				LOGGER.error(ErrorSpec.CompanyCodeFormatError);
				throw new PaymentServiceException(ErrorSpec.CompanyCodeFormatError);
			}

			// With a zero tax rate, the footnote text must exactly match one of the configured
			// no-VAT receipt options; a null footnote never matches.
			if (article.getTaxRate() == 0 && !validateValue(article.getFootnoteText(), validReceiptNoVatOptions)) {
				LOGGER.error(ErrorSpec.InvalidFootnoteValueForNoVat);
				throw new PaymentServiceException(ErrorSpec.InvalidFootnoteValueForNoVat);
			}

			// Reference text and tax code are optional: null passes, and only over-long values are
			// rejected.
			if (article.getReferenceText() != null && article.getReferenceText().length() > REFERENCE_TEXT_MAX_CHARS) {
				LOGGER.error(ErrorSpec.ReferenceTextFormatError);
				throw new PaymentServiceException(ErrorSpec.ReferenceTextFormatError);
			}

			if (article.getTaxCode() != null && article.getTaxCode().length() > TAX_CODE_CHARS) {
				LOGGER.error(ErrorSpec.TaxCodeFormatError);
				throw new PaymentServiceException(ErrorSpec.TaxCodeFormatError);
			}

			double TaxInPercent = article.getTaxRate()/100.0;
			double taxAmountCalculatedFromTaxInPercent = (article.getTotalPrice() * TaxInPercent / 100.0); // * by Total Price before VAT
			LOGGER.debug("\nTax in percent = " + TaxInPercent + ",\nTax Amount calculated from tax in percent = " + taxAmountCalculatedFromTaxInPercent + ",\nTax = " + article.getTax() + ",\nTotal Price = " + article.getTotalPrice() + ",\nTotal Price Vat Included = "  + article.getTotalPriceVatIncluded());
			// Per-article prices must add up exactly: tax 100 plus total price 400 requires
			// totalPriceVatIncluded 500, otherwise PriceInconsistenyError.
			if (article.getTotalPriceVatIncluded() != (article.getTax() + article.getTotalPrice())) {
				LOGGER.error(ErrorSpec.PriceInconsistenyError);
				throw new PaymentServiceException(ErrorSpec.PriceInconsistenyError);
			}

		}
	}

	/**
	 * Reads from the configuration cache. A null result becomes ServerConfigurationError, whose
	 * message names the key prefixed with "PaymentSolution.".
	 */
	private String getConfigurationValue(ConfigurationCommon.Key key) throws PaymentServiceException {
		String value = configuration.getCachedValue(key);
		if (value == null)
			throw new PaymentServiceException(ErrorSpec.ServerConfigurationError, "Configuration value " + "PaymentSolution." + key
					+ " not found");
		return value;
	}

	/**
	 * Linear, case-sensitive exact match. A null value returns false, because the split entries
	 * are never null and equals(null) is false.
	 */
	private boolean validateValue(String value, String[] validValues) {
		for (String validValue : validValues)
			if (validValue.equals(value))
				return true;
		return false;
	}

	/**
	 * Requires at least one receipt delivery form, PDF or URL; this overload sets no defaults.
	 */
	@Override
	public void validateAndSetDefaults(ReceiptRequestBase request) throws PaymentServiceException {
		if (!request.getReceiptAsPdf() && !request.getReceiptAsUrl())
			throw new PaymentServiceException(ErrorSpec.ReceiptMethodInvalid);
	}

	@Override
	public void validateAndSetDefaults(FinalisePaymentRequest request) throws PaymentServiceException {
		// The cast selects the receipt overload, so the receipt-method rule is checked before the
		// transaction rule.
		validateAndSetDefaults((ReceiptRequestBase) request);

		// Passes when either a positive transaction id or a non-null response URL is present; it
		// fails only when the id is 0 or negative and the URL is null.
		if (request.getPaymentTransactionId() <= 0 && request.getResponseUrl() == null)
			throw new PaymentServiceException(ErrorSpec.CouldNotDerivePaymentTransactionId, "Both URL and transactionId are missing or invalid");
	}
}
