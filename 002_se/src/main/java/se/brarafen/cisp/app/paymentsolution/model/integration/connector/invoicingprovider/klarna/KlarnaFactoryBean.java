/*
 * Builds a configured Klarna API client for one payment service provider record, as a stateless
 * EJB. createKlarna first has the injected proxy selector ensure a proxy is configured. It then
 * fills a KlarnaConfig from the PSP credentials, fixed Swedish country, language and currency
 * settings, and a configuration flag that picks beta or live mode, and applies that config to a
 * new client. ensureProxyConfigured runs the proxy step on its own.
 */
package se.brarafen.cisp.app.paymentsolution.model.integration.connector.invoicingprovider.klarna;

import com.klarna.api.Klarna;
import com.klarna.api.KlarnaConfig;
import com.klarna.api.KlarnaCountry;
import com.klarna.api.KlarnaCurrency;
import com.klarna.api.KlarnaLanguage;

import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.apache.log4j.Logger;

import se.brarafen.cisp.app.paymentsolution.domain.PSP;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationCommon;
import se.brarafen.cisp.app.paymentsolution.model.util.ConfigurationLocal;
import se.brarafen.cisp.app.paymentsolution.model.util.ProxySelectorLocal;

/**
 * Factory for Klarna API objects.
 */
@Stateless(name = "KlarnaFactoryEJB")
public class KlarnaFactoryBean implements KlarnaFactoryLocal {
    private static final Logger LOGGER = Logger.getLogger(KlarnaFactoryBean.class);

    @EJB
    protected ProxySelectorLocal proxySelector;
    @EJB
    protected ConfigurationLocal configuration;

    @Override
    public Klarna createKlarna(PSP psp, String clientIp) throws PaymentServiceException
    {
        // The proxy step runs before any part of the client is set up.
        proxySelector.ensureProxyConfigured();

        Klarna klarna = new Klarna();

        KlarnaConfig conf = new KlarnaConfig();
        // The PSP user name must be numeric; a non-numeric value throws NumberFormatException
        // here, before the try block, so it is not turned into PaymentServiceException.
        conf.setEid(new Integer(psp.getUserName()));
        conf.setSecret(psp.getPassword());
        conf.setCountry(KlarnaCountry.SE);
        conf.setLanguage(KlarnaLanguage.SV);
        conf.setCurrency(KlarnaCurrency.SEK);

        // A missing flag counts as false, so the live server is the default.
        Boolean klarnaBeta = configuration.getBooleanValue(ConfigurationCommon.Key.KlarnaBeta, false);

        if (klarnaBeta) {
            conf.setMode(Klarna.BETA);
            LOGGER.debug("Creating Klarna config for BETA server");
        } else {
            conf.setMode(Klarna.LIVE);
            LOGGER.debug("Creating Klarna config for LIVE server");
        }

        conf.setCandice(false);

        try {
            conf.setPcStorage("json");
            conf.setPcURI("/srv/pclasses.json");

            // A null client IP is simply not set on the client.
            if ( clientIp != null )
                klarna.setClientIP(clientIp);

            klarna.config(conf);

            return klarna;
        } catch (Exception e) {
            throw new PaymentServiceException(PaymentServiceException.ErrorSpec.PspInteractionError, e.getMessage());
        }
    }

    @Override
    public void ensureProxyConfigured()
    {
        proxySelector.ensureProxyConfigured();
    }
}
