package se.brarafen.utils.http;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPHeaderElement;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.handler.Handler;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.apache.cxf.headers.Header;
import org.w3c.dom.Node;

/**
 * SOAP helpers: the caller's header values (SOAP headers, or else HTTP request headers) and the
 * handler chain of a client port.
 */
public final class SOAPUtils {

    /** The SOAP header that names the calling organization (e.g. "Logistik", "Meddelande"). */
    public static final String ORGANIZATION_NAME_HEADER = "OrganizationName";

    /** The SOAP header that names the user of the calling application. */
    public static final String USER_NAME_HEADER = "UserName";

    private SOAPUtils() {
    }

    /** The text of the caller's OrganizationName SOAP header, or null when it is missing. */
    public static String getOrganizationNameFromHeader(MessageContext context) {
        return getHeaderValue(context, ORGANIZATION_NAME_HEADER);
    }

    /** The text of the caller's UserName SOAP header, or null when it is missing. */
    public static String getUserNameFromHeader(MessageContext context) {
        return getHeaderValue(context, USER_NAME_HEADER);
    }

    /**
     * The text of the first SOAP header of that local name (any namespace), else the first value of
     * the HTTP request header of that name (any case), or null.
     */
    @SuppressWarnings("unchecked")
    public static String getHeaderValue(MessageContext context, String localName) {
        if (context == null) {
            return null;
        }
        String value = getSoapHeaderValue(context, localName);
        if (value != null) {
            return value;
        }
        Map<String, List<String>> httpHeaders = (Map<String, List<String>>) context.get(MessageContext.HTTP_REQUEST_HEADERS);
        if (httpHeaders != null) {
            for (Map.Entry<String, List<String>> header : httpHeaders.entrySet()) {
                if (localName.equalsIgnoreCase(header.getKey()) && header.getValue() != null && !header.getValue().isEmpty()) {
                    return header.getValue().get(0);
                }
            }
        }
        return null;
    }

    private static String getSoapHeaderValue(MessageContext context, String localName) {
        if (context instanceof SOAPMessageContext) {
            try {
                SOAPHeader header = ((SOAPMessageContext) context).getMessage().getSOAPHeader();
                if (header != null) {
                    for (java.util.Iterator<?> it = header.examineAllHeaderElements(); it.hasNext();) {
                        SOAPHeaderElement element = (SOAPHeaderElement) it.next();
                        if (localName.equals(element.getElementQName().getLocalPart())) {
                            return element.getTextContent().trim();
                        }
                    }
                }
            } catch (SOAPException exc) {
                throw new IllegalStateException("Cannot read the SOAP header " + localName, exc);
            }
            return null;
        }
        Object headers = context.get(Header.HEADER_LIST);
        if (headers instanceof List<?>) {
            for (Object object : (List<?>) headers) {
                Header header = (Header) object;
                QName name = header.getName();
                if (name != null && localName.equals(name.getLocalPart())) {
                    Object value = header.getObject();
                    return value instanceof Node ? ((Node) value).getTextContent().trim() : String.valueOf(value);
                }
            }
        }
        return null;
    }

    /** Puts the handler last in the port's handler chain, unless it is there already. */
    @SuppressWarnings("rawtypes")
    public static void addHandlerToChain(BindingProvider bindingProvider, Handler handler) {
        List<Handler> chain = new ArrayList<Handler>(bindingProvider.getBinding().getHandlerChain());
        if (!chain.contains(handler)) {
            chain.add(handler);
            bindingProvider.getBinding().setHandlerChain(chain);
        }
    }
}
