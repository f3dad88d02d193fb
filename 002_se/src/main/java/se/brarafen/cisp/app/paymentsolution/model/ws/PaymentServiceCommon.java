/*
 * Shared base for the payment web service beans. Its around-invoke interceptor catches whatever a
 * business method throws: a PaymentServiceException gets a message localised from a resource
 * bundle chosen by the request's Accept-Language, and anything else is logged, reported as an
 * admin alert and replaced by an UncheckedException. The request locale and the client IP both
 * come from the servlet request held in the current SOAP message context, so these helpers work
 * only while a web service call is in progress.
 */
package se.brarafen.cisp.app.paymentsolution.model.ws;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.ResourceBundle.Control;

import javax.ejb.EJB;
import javax.interceptor.AroundInvoke;
import javax.interceptor.InvocationContext;
import javax.servlet.http.HttpServletRequest;
import javax.xml.ws.WebServiceContext;
import javax.xml.ws.handler.MessageContext;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException;
import se.brarafen.cisp.app.paymentsolution.exception.PaymentServiceException.ErrorSpec;
import se.brarafen.cisp.app.paymentsolution.model.util.AdminAlertPosterLocal;
import se.brarafen.cisp.app.paymentsolution.model.util.AdminAlertPosterLocal.DescriptionResourceKey;
import se.brarafen.utils.ws.WebServiceBase;

public abstract class PaymentServiceCommon extends WebServiceBase {

	private static final Logger LOGGER = Logger
			.getLogger(PaymentServiceCommon.class);

	@EJB
	protected AdminAlertPosterLocal adminAlertPoster;

	/**
	 * Because it is declared on a superclass of the bean class, the container applies it around
	 * the bean's business methods. The caller receives a PaymentServiceException in place of any
	 * other Throwable.
	 */
	@AroundInvoke
	protected Object localiseException(InvocationContext context)
			throws Exception {
		try {
			return context.proceed();
		} catch (Throwable e) {
			if (e instanceof PaymentServiceException) {
				throw localiseException((PaymentServiceException) e);
			}

			// Falls back to "UNKNOWN" when the context carries no method, so the log and alert
			// text can still be built.
			String method = context.getMethod() == null ? "UNKNOWN" : context
					.getMethod().getName();

			String msg = "An unexpected error was thrown by the payment server when calling "
					+ method + ": " + e.getClass();
			LOGGER.error(msg, e);
			// The alert title names the failed operation, for example "Payment - capture". Its
			// single description argument joins the log message with the full stack trace.
			adminAlertPoster
					.postAdminAlert(
							"Payment - " + method,
							0,
							DescriptionResourceKey.GenericError,
							new String[] { msg + "; " + getStackTrace(e) });

			// The original Throwable is kept as the cause of the wrapping exception.
			throw localiseException(new PaymentServiceException(
					ErrorSpec.UncheckedException, e));
		}
	}

	private String getStackTrace(Throwable t) {
		StringWriter stringWriter = new StringWriter(1024);
		t.printStackTrace(new PrintWriter(stringWriter));
		return stringWriter.toString();
	}

	/**
	 * Looks up the message under "errormessage." plus the error code, so code X yields the key
	 * errormessage.X. The no-fallback control stops the lookup from trying the JVM default locale,
	 * but parent bundles still apply, so sv_SE falls back to sv and then to the base bundle. Any
	 * failure, such as a missing key or bundle, is only logged, and the exception is returned
	 * unlocalised.
	 */
	private PaymentServiceException localiseException(PaymentServiceException pse) {
		try {
			ResourceBundle resourceBundle = ResourceBundle.getBundle(
					PaymentServiceCommon.class.getName(),
					getRequestLocaleNoSystemFallback(),
					Control.getNoFallbackControl(Control.FORMAT_DEFAULT));
			String localisedMessage = resourceBundle
					.getString(getResourceKey(pse.getErrorSpec()));
			pse.setLocalisedMessage(localisedMessage);

			LOGGER.info("Localised exception as: " + localisedMessage);
		} catch (Exception e) {
			LOGGER.error("Unable to localise PaymentServiceException "
					+ pse.getErrorSpec().getErrorCode(), e);
		}
		return pse;
	}

	/**
	 * The header check matters because the servlet getLocale returns the server's default locale
	 * when the header is absent, which would pick a language the client never asked for.
	 */
	private Locale getRequestLocaleNoSystemFallback() {
		HttpServletRequest request = getHttpServletRequest();

		// root locale when the client sends no Accept-Language header
		return StringUtils.isBlank(request.getHeader("Accept-Language")) ? new Locale(
				"")
				: request.getLocale();
	}

	/**
	 * Reads the servlet request that the JAX-WS runtime stores in the message context under
	 * SERVLET_REQUEST.
	 */
	protected HttpServletRequest getHttpServletRequest() {
		return (HttpServletRequest) getSOAPMessageContext().get(
				MessageContext.SERVLET_REQUEST);
	}

	private static String getResourceKey(ErrorSpec errorSpec) {
		return "errormessage." + errorSpec.getErrorCode();
	}

	protected void setWebServiceContext(final WebServiceContext webServiceContext) {
		this.webServiceContext = webServiceContext;
	}
	
	/**
	 * Any failure, including a missing message context, is wrapped in an UncheckedException. A
	 * loopback or absent address, such as "::1", is replaced by the address InetAddress reports
	 * for the local host.
	 */
	protected String getClientIp() throws PaymentServiceException {
		String clientIp;
		try {
			clientIp = getHttpServletRequest().getRemoteAddr();

			// The embedded container gives no remote address (null); it listens on the loopback
			// address only, so such a caller is local.
			if (clientIp == null || clientIp.equals("127.0.0.1")
					|| clientIp.equals("0:0:0:0:0:0:0:1")
					|| clientIp.equals("::1")
					|| clientIp.equalsIgnoreCase("localhost")) {
				clientIp = InetAddress.getLocalHost().getHostAddress();
			}
			return clientIp;
		} catch (Throwable t) {
			throw new PaymentServiceException(ErrorSpec.UncheckedException,
					"Error getting client IP", t);
		}
	}
}
