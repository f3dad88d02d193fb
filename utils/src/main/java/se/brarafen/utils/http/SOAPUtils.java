package se.brarafen.utils.http;

import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPHeaderElement;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.w3c.dom.Node;

/**
 * SOAP helpers: the caller's header values.
 */
public final class SOAPUtils {

    /** The SOAP header that names the user of the calling application. */
    public static final String USER_NAME_HEADER = "UserName";

    /** Where the web service runtime (CXF) keeps the headers of a call in the message context. */
    private static final String HEADER_LIST = "org.apache.cxf.headers.Header.list";

    private SOAPUtils() {
    }

    /** The text of the caller's UserName SOAP header, or null when it is missing. */
    public static String getUserNameFromHeader(MessageContext context) {
        return getHeaderValue(context, USER_NAME_HEADER);
    }

    /** The text of the first SOAP header of that local name (any namespace), or null. */
    public static String getHeaderValue(MessageContext context, String localName) {
        if (context instanceof SOAPMessageContext) {
            try {
                SOAPHeader header = ((SOAPMessageContext) context).getMessage().getSOAPHeader();
                for (Iterator<?> it = header == null ? null : header.examineAllHeaderElements(); it != null && it.hasNext();) {
                    SOAPHeaderElement element = (SOAPHeaderElement) it.next();
                    if (localName.equals(element.getElementQName().getLocalPart())) {
                        return element.getTextContent().trim();
                    }
                }
            } catch (SOAPException exc) {
                throw new IllegalStateException("Cannot read the SOAP header " + localName, exc);
            }
            return null;
        }
        Object headers = context == null ? null : context.get(HEADER_LIST);
        if (headers instanceof List<?>) {
            for (Object header : (List<?>) headers) {
                try {
                    QName name = (QName) header.getClass().getMethod("getName").invoke(header);
                    Object value = header.getClass().getMethod("getObject").invoke(header);
                    if (name != null && localName.equals(name.getLocalPart())) {
                        return value instanceof Node ? ((Node) value).getTextContent().trim() : String.valueOf(value);
                    }
                } catch (ReflectiveOperationException exc) {
                    throw new IllegalStateException("Cannot read the SOAP header " + localName, exc);
                }
            }
        }
        return null;
    }
}
