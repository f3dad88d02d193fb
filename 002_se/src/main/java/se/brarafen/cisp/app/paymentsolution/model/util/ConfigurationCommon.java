package se.brarafen.cisp.app.paymentsolution.model.util;

/**
 * Common interface for accessing configuration data
 */
public interface ConfigurationCommon {

	/**
	 * Keys for configuration attributes of this component
	 */
	public enum Key {

		/**
		 * Each constant's string is the attribute name looked up in the backend under SERVICE_NAME
		 * and, as a fallback, in configuration.properties. Changing the string detaches the
		 * constant from values stored under the old name. Renaming only the constant does not.
		 */
		SapFileDirectory ("sap_file_directory"),	// directory to where SAP-files should be stored, local (path needed as well)
		HttpsProxyUrl ("https_proxy_url"),			// url to proxy used when connecting to https server 
													// (https_proxy_url + https_proxy_port empty if proxy not used)
		HttpsProxyPort ("https_proxy_port"),		// port to proxy used when connecting to https server
													// (https_proxy_url + https_proxy_port empty if proxy not used)
		AurigaAdminWsdlUrl ("auriga_admin_wsdl_url"),
													// Wsdl URL for Auriga Administration web service
		
		ReceiptProperty1 ("receipt_prop1"),
		/**
		 * The ReceiptPropertyN constants map to "receipt_propN" with N equal to the constant's
		 * number. Keep that pairing when adding more, so that number and attribute name agree.
		 */
		ReceiptProperty2 ("receipt_prop2"),
		ReceiptProperty3 ("receipt_prop3"),
		ReceiptProperty4 ("receipt_prop4"),
		ReceiptProperty5 ("receipt_prop5"),
		ReceiptProperty6 ("receipt_prop6"),
		ReceiptProperty7 ("receipt_prop7"),
		ReceiptProperty8 ("receipt_prop8"),
		ReceiptProperty9 ("receipt_prop9"),
		ReceiptProperty10 ("receipt_prop10"),
		ReceiptProperty11 ("receipt_prop11"),
		ReceiptProperty12 ("receipt_prop12"),
		ReceiptProperty13 ("receipt_prop13"),
		ReceiptProperty14 ("receipt_prop14"),
		ReceiptProperty15 ("receipt_prop15"),
		ReceiptProperty16 ("receipt_prop16"),
		ReceiptProperty17 ("receipt_prop17"),
		ReceiptProperty18 ("receipt_prop18"),
		ReceiptProperty19 ("receipt_prop19"),
		ReceiptProperty20 ("receipt_prop20"),
		ReceiptProperty21 ("receipt_prop21"),
		ReceiptProperty22 ("receipt_prop22"),
		ReceiptProperty23 ("receipt_prop23"),
		ReceiptProperty24 ("receipt_prop24"),
		ReceiptProperty25 ("receipt_prop25"),
		ReceiptProperty26 ("receipt_prop26"),
		ReceiptProperty27 ("receipt_prop27"),
		ReceiptProperty28 ("receipt_prop28"),
		ReceiptProperty29 ("receipt_prop29"),
		ReceiptProperty30 ("receipt_prop30"),
		ReceiptProperty31 ("receipt_prop31"),
		ReceiptProperty32 ("receipt_prop32"),
		ReceiptProperty33 ("receipt_prop33"),
		ReceiptProperty34 ("receipt_prop34"),
		ReceiptProperty35 ("receipt_prop35"),
		ReceiptProperty36 ("receipt_prop36"),
		ReceiptProperty37 ("receipt_prop37"),
		ReceiptProperty38 ("receipt_prop38"),
													// Receipt properties (see the Receipt-entity for an 
													// explanation)
		
		ReceiptNoVat ("receipt_no_vat"),
													// ID of the no-VAT receipt-option

        ValidTaxCountryList ("valid_tax_country_list"),
													// The list of valid tax countries
        
        ValidLanguageList ("valid_language_list"),
													// The list of valid languages
        
        ValidCurrencyList ("valid_currency_list"),
													// The list of valid currencies
        
        PaymentTransactionCleanupCronExpr ("trans_cleanup_cron_expr"),
													// Cron expression defining time for cleanup of payment 
													// transactions
        
        PaidTransactionsCronExpr ("paid_trans_cron_expr"),
													// Cron expression defining when updating of paid 
													// transactions is done
        
        InvoiceSettlementsCronExpr ("invoice_settlements_cron_expr"),
													// Cron expression defining when invoice settlements 
													// are downloaded
        
        InvoiceSettlementsSaveToDisc ("invoice_settlement_save_to_disc"),
													// Status if invoice settlements should or not be 
													// saved to disc
        
        InvoiceSettlementsFilePath ("invoice_settlement_file_path"),
													// File path of where in disc invoice settlements 
													// are saved
        
        CleanupInitialisedTransactionAge ("cleanup_initialised_transaction_age"),

        CleanupReservedTransactionAge ("cleanup_reserved_transaction_age"),

        ValidCustomerCountryList ("valid_customer_country_list"),

        DefaultLanguage ("default_language"),

        DefaultCurrency ("default_currency"),

        DefaultCustomerId ("default_customer_id"),

        DefaultCustomerCountry ("default_customer_country"),

        DefaultTaxCountry ("default_tax_country"),

        SellerName ("seller_name"),

        SellerEMail ("seller_e_mail"),

        SellerOrgNo ("seller_org_no"),

        SellerVatNo ("seller_vat_no"),

        SellerBoardSite ("seller_board_site"),

        SellerCompanyCode ("seller_company_code"),									// Company code for SAP invoice payment settlement overview
        
        SapFileTfsSndHeader ("tfs_snd"),

        SapFileTfsRecHeader ("tfs_rec"),

        SapFileTfsMsgTypeHeader ("tfs_msgtype"),

        SapFileTfsTestHeader ("tfs_test"),
        
		TfsFtpServerAddress ("tfs_ftp_server"),
													// Server address of tfs-server
		
		TfsFtpServerPort ("tfs_ftp_port"),
													// Server port of tfs-server
		
        TfsFtpServerUserName ("tfs_ftp_server_user_name"),
		
        TfsFtpServerPassword ("tfs_ftp_server_password"),
		
        InvSetTfsMailBox ("inv_set_tfs_mailbox"),

        AdminMinLenOrderNo ("admin_min_len_order_no"),
														// Minimum length of order no search string in admin
														// UI
		
        AdminMinLenReferenceText("admin_min_len_reference_text"),
														// Minimum length of reference text search string in
														// admin UI
		
        AdminMaxIntervalDate ("admin_max_interval_date"),
														// Max allowable interval between transaction dates
														// FROM and TILL in the admin UI
		
        AdminMaxIntervalAmount ("admin_max_interval_amount"),
														// Max allowable interval between amount FROM and TILL
														// in the admin UI
		
        AdminMinCreditAmount ("admin_min_credit_amount"),

        AdminMinCreditTax ("admin_min_credit_tax"),
		
        AdminMaxTransactions("admin_max_transactions"),

        ReceiptFetchUrl ("receipt_fetch_url"),		// URL to use when fetching stored receipts at a PSP
        
        BankDisplayName ("bank_display_name"),		// Display name of this bank, for receipts and pages

		AurigaWsTimeout ("auriga_ws_timeout"),
		
        ValidReceiptNoVatOptionList ("valid_receipt_no_vat_option_list"),
												// The list of valid no-VAT options
        
        UncreditableBankCardList ("uncreditable_bank_card_list"),
		
        /**
         * Flags and numbers such as this one, AdminMaxTransactions or the Admin*Interval keys, are
         * handled differently by getter. Read with getBooleanValue or getIntegerValue, they come
         * only from the backend or the given default. Read with the string getters, they also fall
         * back to configuration.properties and are returned unparsed.
         */
        FilterZeroAmountArticles ("filter_zero_amount_articles"),
												// Whether or not to filter articles with regard to
												// amount=0
		
        AdminLangSystemUser ("admin_lang_system_user"),
												// String to use for system user in the admin UI
		
        AdminLangPaymentMethodBank ("admin_lang_payment_method_bank"),
        /**
         * Any key can be read per language with getLiveValueForLanguage. It looks up the key plus
         * "_" and the language, e.g. "admin_lang_payment_method_card_sv", then the properties
         * file, then the given default.
         */
        AdminLangPaymentMethodCard ("admin_lang_payment_method_card"),
        AdminLangPaymentMethodInvoice ("admin_lang_payment_method_invoice"),
												// Descriptions of payment methods to use in the admin
												// UI
		
        AdminLangTransactionStateInitialised ("admin_lang_transaction_state_initialised"),
        AdminLangTransactionStateReserved ("admin_lang_transaction_state_reserved"),
        AdminLangTransactionStateCommitted ("admin_lang_transaction_state_committed"),
        AdminLangTransactionStatePaid ("admin_lang_transaction_state_paid"),
        AdminLangTransactionStateFinalised ("admin_lang_transaction_state_finalised"),
        AdminLangTransactionStateCancelled ("admin_lang_transaction_state_cancelled"),
        AdminLangTransactionStateOld ("admin_lang_transaction_state_old"),
        AdminLangTransactionStateCancelInit ("admin_lang_transaction_state_cancel_init"),
        AdminLangTransactionStateAuthFailed ("admin_lang_transaction_state_auth_failed"),
        AdminLangTransactionStateReservationFailed ("admin_lang_transaction_state_reservation_failed"),
        AdminLangTransactionStateActivationFailed ("admin_lang_transaction_state_activation_failed"),
        AdminLangTransactionStateNotExisting ("admin_lang_transaction_state_not_existing"),
												// Descriptions of transaction states to use in
												// the admin UI
		
        AdminLangCreditStateRequested ("admin_lang_credit_state_requested"),
        AdminLangCreditStateCredited ("admin_lang_credit_state_credited"),
        AdminLangCreditStateRejected ("admin_lang_credit_state_rejected"),
												// Descriptions of credit states to use in the
												// admin UI

        ReceiptNoVatOptBase ("receipt_no_vat_opt"),
	                                            // The bound names of no vat options

        AdminAlertLocale ("admin_alert_locale"),
                                                // The locale in which to post administerial alerts 

        KlarnaBeta ("klarna_beta"),
		
		/**
		 * The lone semicolon ends the constant list. The trailing comma before it is legal, so new
		 * constants can be added above without touching this line.
		 */
		;
		
		private final String key;
		
		private Key(String key) {
			this.key = key;
		}
		
		public String getKey() {
			return key;
		}

		/**
		 * Logging or concatenating a Key prints the attribute name, e.g. "admin_alert_locale", not
		 * the constant name. Key.valueOf still expects the constant name, e.g. "AdminAlertLocale".
		 */
		@Override
		public String toString() {
			return key;
		}
	
	}
	
	/**
	 * Get a string live configuration attribute from the backend
	 * 
	 * @param key
	 *            The component attribute key
	 * @return The string value, or null if none was found with any source.
	 */
	String getLiveValue(Key key);
	
	/**
	 * Get a string live configuration attribute from the backend
	 * 
	 * @param key
	 *            The component attribute key
	 * @param deflt
	 *            The default value
	 * @return The string value, or the default if none was found
	 */
	String getLiveValue(Key key, String deflt);

	/**
	 * Get a string live configuration attribute from the backend for a given language
	 *
	 * @param key
	 *            The component attribute key
	 * @param language
	 *			  The corresponding language string
	 * @param deflt
	 *            A deflt-alternative for the value which might be null
	 * @return The string value, or the default if none was found
	 */
	String getLiveValueForLanguage(Key key, String language, String deflt);

	/**
	 * Get a string configuration attribute from the local cache
	 * 
	 * @param key
	 *            The component attribute key
	 * @return The string value, or null if none was found with any source.
	 */
	String getCachedValue(Key key);

	/**
	 * Get a string configuration attribute from the local cache
	 * 
	 * @param key
	 *            The component attribute key
	 * @param deflt
	 *            The default value
	 * @return The string value, or null if none was found with any source.
	 */
	String getCachedValue(Key key, String deflt);

	/**
	 * Get a Boolean configuration attribute from the backend
	 * 
	 * @param key
	 *            The component attribute key.
	 * @param deflt
	 *            The default value, if the key wasn't found.
	 * @return The Boolean value or null.
	 */
	Boolean getBooleanValue(Key key, Boolean deflt);

	/**
	 * Get an Integer configuration attribute from the backend
	 * 
	 * @param key
	 *            The component attribute key.
	 * @param deflt
	 *            The default value, if the key wasn't found.
	 * @return The Integer value or null.
	 */
	Integer getIntegerValue(Key key, Integer deflt);

}
