package se.brarafen.cisp.app.usermanagement.model.util;

import java.security.Principal;

import javax.xml.ws.WebServiceContext;

import org.apache.commons.lang.StringUtils;

import se.brarafen.cisp.app.usermanagement.dto.AccountActivityInfoDTO;
import se.brarafen.utils.http.SOAPUtils;

/**
 * Utility class for all SOAP header specific methods.
 * 
 */
public class SoapHeaderUtil {

	/**
	 * Gets header property for user name.
	 * 
	 * @param wsContext WebServiceContext
	 * @return user name
	 */
	public static String getUserName(WebServiceContext wsContext) {
		String userName = SOAPUtils.getUserNameFromHeader(wsContext.getMessageContext());
		if (StringUtils.isEmpty(userName)) {
			userName = "";
		}
		return userName;
	}

	/**
	 * Gets header property for client IP address.
	 * 
	 * @param wsContext WebServiceContext
	 * @return clientIPAddress
	 */
	public static String getClientIPAddress(WebServiceContext wsContext) {
		String clientIPAddress = SOAPUtils.getHeaderValue(wsContext.getMessageContext(),
				"clientIpAddress");
		if (StringUtils.isEmpty(clientIPAddress)) {
			clientIPAddress = "";
		}
		return clientIPAddress;
	}

	/**
	 * Gets system-user-name.
	 * 
	 * @param wsContext WebServiceContext
	 * @return system-user-name
	 */
	public static String getSystemUserName(WebServiceContext wsContext) {
		Principal principal = wsContext.getUserPrincipal();
		String systemUserName = principal.getName();
		if (StringUtils.isEmpty(systemUserName)) {
			return "";
		}
		return systemUserName;
	}

	/**
	 * Gets header properties.
	 * 
	 * @param wsContext WebServiceContext
	 * @return AccountActivityInfoDTO
	 */
	public static AccountActivityInfoDTO getHeaderProperties(WebServiceContext wsContext) {
		AccountActivityInfoDTO dto = new AccountActivityInfoDTO();
		dto.setUserName(getUserName(wsContext));
		dto.setClientIPAddress(getClientIPAddress(wsContext));
		dto.setSystemUserName(getSystemUserName(wsContext));
		return dto;
	}
}
