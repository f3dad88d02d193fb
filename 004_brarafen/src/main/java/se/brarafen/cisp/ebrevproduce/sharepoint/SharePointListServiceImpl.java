/*
 * Reads and updates SharePoint lists through the Lists SOAP port. init runs after injection, sets
 * the endpoint from configuration and installs a JVM-wide default Authenticator holding the
 * SharePoint credentials. Both public operations turn caller XML strings into DOM nodes with
 * generateXmlNode, wrap them in the generated request types and call the port. Each then requires
 * the first response content item to be a DOM Element. getListItems returns the attribute maps of
 * every z:row element, and updateListItems returns the response element itself.
 */
package se.brarafen.cisp.ebrevproduce.sharepoint;

import com.microsoft.schemas.sharepoint.soap.GetListItems;
import com.microsoft.schemas.sharepoint.soap.GetListItemsResponse;
import com.microsoft.schemas.sharepoint.soap.Lists;
import com.microsoft.schemas.sharepoint.soap.ListsSoap;
import com.microsoft.schemas.sharepoint.soap.UpdateListItems;
import com.microsoft.schemas.sharepoint.soap.UpdateListItemsResponse;

import java.io.IOException;
import java.io.StringReader;
import java.net.Authenticator;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.WebServiceRef;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import se.brarafen.service.produceservice.configuration.ProduceConfigurationService;

@Stateless
@Local(SharePointListService.class)
public class SharePointListServiceImpl implements SharePointListService {

    private static final Logger logger = Logger.getLogger(SharePointListServiceImpl.class);

    @WebServiceRef(wsdlLocation = "moss.wsdl")
    private Lists lists;
    private ListsSoap listsSoap;

    @EJB
    private ProduceConfigurationService configurations;

    @PostConstruct
    public void init() {
        listsSoap = lists.getListsSoap();
        String endpointUrl = configurations.getSharePointListEndpoint();
        String username = configurations.getSharePointUsername();
        String password = configurations.getSharePointPassword();
        logger.debug("Endpoint url: " + endpointUrl);
        logger.debug("moss username: " + username);
        BindingProvider provider = (BindingProvider) listsSoap;
        provider.getRequestContext().put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, endpointUrl);
        // Authenticator.setDefault replaces the default for the whole JVM, so any HTTP connection
        // that asks for credentials is offered these, not just SharePoint's; each new bean
        // instance sets it again.
        SharePointAuthenticator auth = new SharePointAuthenticator(username, password);
        Authenticator.setDefault(auth);
    }

    @Override
    public Element updateListItems(String listname, String caml) throws SharePointListServiceException {
        try {
            UpdateListItems.Updates listUpdates = new UpdateListItems.Updates();
            // The CAML string must be one well-formed XML document; its root element becomes the
            // whole update batch.
            listUpdates.getContent().add(generateXmlNode(caml));
            UpdateListItemsResponse.UpdateListItemsResult result = listsSoap.updateListItems(listname, listUpdates);
            // Only the first content item is examined; an empty content list raises
            // IndexOutOfBoundsException, which is not wrapped.
            Object responseObject = result.getContent().get(0);
            if (responseObject != null && responseObject instanceof Element) {
                return (Element) responseObject;
            } else {
                throw new SharePointListServiceException("Response object is null or invalid.");
            }
        } catch (ParserConfigurationException ex) {
            throw new SharePointListServiceException(ex);
        } catch (SAXException ex) {
            throw new SharePointListServiceException(ex);
        } catch (IOException ex) {
            throw new SharePointListServiceException(ex);
        }
    }

    @Override
    public List<NamedNodeMap> getListItems(String listName, String queryXml, String rowLimit) throws SharePointListServiceException {
        // A null queryOptionsXml means no QueryOptions element is sent.
        return getListItems(listName, queryXml, null, rowLimit);
    }

    @Override
    public List<NamedNodeMap> getListItems(String listName, String queryXml, String queryOptionsXml, String rowLimit) throws SharePointListServiceException {
        List<NamedNodeMap> result;

        result = new ArrayList<NamedNodeMap>();
        // A null listName or rowLimit returns an empty list without calling SharePoint, the same
        // result as a query that matches no rows.
        if ((listName != null) && (rowLimit != null)) {
            try {
                String viewName = ""; // Name or GUID of view to use.
                GetListItems.Query query = null;

                // Each XML part is optional: null leaves that request element null instead of
                // sending an empty one.
                if (queryXml != null) {
                    query = new GetListItems.Query();
                    query.getContent().add(generateXmlNode(queryXml));
                }

                GetListItems.QueryOptions queryOptions = null;

                if (queryOptionsXml != null) {
                    queryOptions = new GetListItems.QueryOptions();
                    queryOptions.getContent().add(generateXmlNode(queryOptionsXml));
                }

                GetListItems.ViewFields viewFields = null; // Leave the list of fields to include in output empty.
                String webID = ""; // Leave empty for current web

                // rowLimit is passed through as text without being parsed here.
                GetListItemsResponse.GetListItemsResult listItemsResult = listsSoap.getListItems(listName, viewName, query, viewFields, rowLimit, queryOptions, webID);

                Object listResult = listItemsResult.getContent().get(0);
                Element resultElement;
                if (listResult != null && listResult instanceof Element) {
                    resultElement = (Element) listResult;
                } else {
                    throw new SharePointListServiceException(listName + " list response from SharePoint is either null or corrupt");
                }

                // Matches elements whose tag name is literally z:row anywhere below the result
                // element, in document order; rows written with another prefix are not found.
                NodeList list = resultElement.getElementsByTagName("z:row");
                int i = 0;
                while (i < list.getLength()) {
                    // Each map holds one row's attributes, so callers read field values from it by
                    // attribute name.
                    NamedNodeMap attributes = list.item(i).getAttributes();
                    i++;
                    result.add(attributes);
                }
            } catch (ParserConfigurationException ex) {
                throw new SharePointListServiceException(ex);
            } catch (SAXException ex) {
                throw new SharePointListServiceException(ex);
            } catch (IOException ex) {
                throw new SharePointListServiceException(ex);
            }
        }
        return result;
    }

    private Node generateXmlNode(String sXML) throws ParserConfigurationException, SAXException, IOException {
        DocumentBuilderFactory factory;
        DocumentBuilder builder;
        Document documentOptions;
        Node elementOptions;

        // A new factory and builder per call means no parser state is shared between calls; the
        // default factory is not namespace-aware, so prefixes stay part of node names.
        factory = DocumentBuilderFactory.newInstance();
        factory.setValidating(false);
        // Reject DOCTYPE declarations so no external entities are resolved
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        // If the parser lacks the feature set above, setFeature throws
        // ParserConfigurationException; malformed XML or a DOCTYPE makes parse throw SAXException.
        builder = factory.newDocumentBuilder();
        documentOptions = builder.parse(new InputSource(new StringReader(sXML)));
        // The root element still belongs to this per-call Document and carries its whole subtree.
        elementOptions = documentOptions.getDocumentElement();
        return elementOptions;
    }

}
