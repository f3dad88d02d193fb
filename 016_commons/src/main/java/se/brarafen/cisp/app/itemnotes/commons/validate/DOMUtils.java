package se.brarafen.cisp.app.itemnotes.commons.validate;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * DOM helpers: parse, find child elements, write a node as text.
 */
public final class DOMUtils {

    private DOMUtils() {
    }

    /** The node as XML text in the default character set, without an XML declaration. */
    public static String node2String(Node node) throws IOException {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.setOutputProperty(OutputKeys.ENCODING, Constants.DEFAULT_XML_CHARSET);
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(node), new StreamResult(writer));
            return writer.toString();
        } catch (TransformerException exc) {
            throw new IOException("Cannot write the node: " + exc.getMessage(), exc);
        }
    }

    /**
     * The node as an XML document in the encoding: the XML declaration (when withDeclaration),
     * then each header line (e.g. a processing instruction), then the node.
     */
    public static String node2String(Node node, String[] headers, boolean withDeclaration, String encoding) throws UnsupportedEncodingException {
        if (!Charset.isSupported(encoding)) {
            throw new UnsupportedEncodingException(encoding);
        }
        StringBuilder sb = new StringBuilder();
        if (withDeclaration) {
            sb.append("<?xml version=\"1.0\" encoding=\"").append(encoding).append("\"?>\n");
        }
        for (String header : headers == null ? new String[0] : headers) {
            sb.append(header).append('\n');
        }
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.setOutputProperty(OutputKeys.ENCODING, encoding);
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(node), new StreamResult(writer));
            return sb.append(writer.toString()).toString();
        } catch (TransformerException exc) {
            throw new IllegalStateException("Cannot write the node: " + exc.getMessage(), exc);
        }
    }

    /** Parses a namespace-aware document without a DOCTYPE and returns its root element. */
    public static Element parse(InputStream in) throws IOException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            // Reject DOCTYPE declarations so no external entities are resolved
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            return factory.newDocumentBuilder().parse(in).getDocumentElement();
        } catch (ParserConfigurationException | SAXException exc) {
            throw new IOException("Cannot parse the document: " + exc.getMessage(), exc);
        } finally {
            in.close();
        }
    }

    /** The first child element with the name, or null. */
    public static Element getFirstChildElement(Element parent, QName name) {
        List<Element> children = getChildElementsAsList(parent, name);
        return children.isEmpty() ? null : children.get(0);
    }

    /** The child elements with the name, in document order. */
    public static List<Element> getChildElementsAsList(Element parent, QName name) {
        List<Element> children = new ArrayList<Element>();
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && name.getLocalPart().equals(child.getLocalName())
                    && name.getNamespaceURI().equals(child.getNamespaceURI() == null ? "" : child.getNamespaceURI())) {
                children.add((Element) child);
            }
        }
        return children;
    }
}
