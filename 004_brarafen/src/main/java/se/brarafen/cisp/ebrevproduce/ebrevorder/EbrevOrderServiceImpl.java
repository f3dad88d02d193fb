/*
 * Reads an order and its addresses from SharePoint lists and turns them into an Order that carries
 * a chosen document id plus generated order XML and address XML. It also writes completion status
 * back. getOrderById finds one Order list row by its order-number field, validates and maps its
 * attributes into product options and a price list, then loads the order's Address rows.
 * createAddressXml builds the recipients XML and fills a sender object that createOrderXml then
 * reads, so those two must run in that order. updateStatusOnOrders sends one CAML batch updating
 * EbrevStatus on several rows, and every field read goes through getAttributeValue, which treats
 * blank values as missing.
 */
package se.brarafen.cisp.ebrevproduce.ebrevorder;

import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Local;
import javax.ejb.Stateless;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.apache.log4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import se.brarafen.cisp.ebrevproduce.ebrevorder.model.ArticlePrice;
import se.brarafen.cisp.ebrevproduce.ebrevorder.model.Order;
import se.brarafen.cisp.ebrevproduce.ebrevorder.model.PostAddress;
import se.brarafen.cisp.ebrevproduce.ebrevorder.model.ProductOptions;
import se.brarafen.cisp.ebrevproduce.ebrevorder.model.Recipient;
import se.brarafen.cisp.ebrevproduce.ebrevorder.model.SenderData;
import se.brarafen.cisp.ebrevproduce.sharepoint.SharePointListService;
import se.brarafen.cisp.ebrevproduce.sharepoint.SharePointListServiceException;

/**
 * EbrevOrderServiceImpl.
 * 
 */
@Stateless
@Local(EbrevOrderService.class)
public class EbrevOrderServiceImpl implements EbrevOrderService {
    
    private static final Logger logger = Logger.getLogger(EbrevOrderServiceImpl.class);
    
    @EJB
    private SharePointListService sharepointListService;
    
    /**
     * Matches on the EbrevOrderNo field, so the argument is the order number, not the list item
     * ID; the item ID is read from the row and returned in the Order. Any missing or invalid field
     * throws EbrevOrderException naming it, and SharePoint failures are wrapped in the same type.
     */
    @Override
    public Order getOrderById(String orderNumber) throws EbrevOrderException {
        try {
            // The order number is escaped because it is concatenated into the CAML query. For
            // example, A&B becomes A&amp;B.
            String query = "<Query><Where><Eq><FieldRef Name=\""
                + "EbrevOrderNo"
                + "\"/><Value Type=\"Text\">"
                + escapeXml(orderNumber)
                + "</Value></Eq></Where></Query>";
            // Exactly one row must match: the checks below reject both zero rows and more than one
            // row.
            List<NamedNodeMap> orderRowResult = sharepointListService.getListItems("Order", query, "2");
            
            if (orderRowResult.isEmpty()) {
                throw new EbrevOrderException("Order not found. No order with order number '" + orderNumber
                    + "' exists.");
            } else if (orderRowResult.size() > 1) {
                throw new EbrevOrderException("Too many order rows found. Expected 1 row. Got "
                    + orderRowResult.size());
            }
            
            NamedNodeMap attributes = orderRowResult.get(0);
            
            // SharePoint item ID of the row, the same kind of value updateStatusOnOrders uses as
            // its Method and ID keys.
            String orderId = getAttributeValue(attributes, "ID");
            
            boolean flyleaf;
            boolean paymentslip;
            // Each accepted placement value sets the two flags: the first gives flyleaf only, the
            // second neither, the third paymentslip only, so both flags are never true together. A
            // missing, blank or unlisted value throws.
            String addressPlacement = getAttributeValue(attributes, "EbrevAddressPlacement");
            if (addressPlacement == null) {
                throw new EbrevOrderException("eBrevAddressPlacement is not specified.");
            } else {
                if (addressPlacement.equals("F\u00f6rs\u00e4ttsblad")) {
                    flyleaf = true;
                    paymentslip = false;
                } else if (addressPlacement.equals("F\u00f6rsta sida")) {
                    flyleaf = false;
                    paymentslip = false;
                } else if (addressPlacement.equals("F\u00f6rsta sida med inbetalningskort")) {
                    flyleaf = false;
                    paymentslip = true;
                } else {
                    throw new EbrevOrderException("Invalid value for eBrevAddressPlacement: " + addressPlacement);
                }
            }
            
            // Both document IDs are required even though only the one matching the print quality
            // ends up in the Order.
            String documentIdMonochrome = getAttributeValue(attributes, "EbrevDocIdChrome");
            if (documentIdMonochrome == null) {
                throw new EbrevOrderException("eBrevDocIdChrome is not specified.");
            }
            
            String documentIdColor = getAttributeValue(attributes, "EbrevDocIdColor");
            if (documentIdColor == null) {
                throw new EbrevOrderException("eBrevDocIdColor is not specified.");
            }
            
            String documentId = null;
            
            String colorType = getAttributeValue(attributes, "EbrevPrintQuality");
            if (colorType == null) {
                throw new EbrevOrderException("eBrevPrintQuality is not specified.");
            }
            // Print quality maps to a colour code and picks the document: BlackWhite gives "0" and
            // the monochrome ID, Color gives "1" and the colour ID; the match is case-sensitive.
            if (colorType.equals("BlackWhite")) {
                colorType = "0";
                documentId = documentIdMonochrome;
            } else if (colorType.equals("Color")) {
                colorType = "1";
                documentId = documentIdColor;
            } else {
                throw new EbrevOrderException("Invalid value for eBrevPrintQuality: " + colorType);
            }
            
            // Priority becomes "A" and Standard becomes "B"; a missing or other value throws.
            String deliveryType = getAttributeValue(attributes, "EbrevDeliveryType");
            if (deliveryType == null) {
                throw new EbrevOrderException("eBrevDeliveryType not specified.");
            } else if (deliveryType.equals("Priority")) {
                deliveryType = "A";
            } else if (deliveryType.equals("Standard")) {
                deliveryType = "B";
            } else {
                throw new EbrevOrderException("Invalid value for eBrevDeliveryType: " + deliveryType);
            }
            
            // Optional field; when null, the plexmode element of the order XML is written with no
            // text.
            String plexMode = getAttributeValue(attributes, "EbrevPlexMode");
            
            // Payment type is the same fixed "1" for every order.
            String paymentType = "1";
            
            // ProductOptions holds the mapped codes, not the raw list values read above.
            ProductOptions productOptions = new ProductOptions(deliveryType, colorType, plexMode, flyleaf, paymentslip);
            
            // The price schema is XML text stored in the row itself and is parsed into
            // ArticlePrice objects by getPrices.
            String pricesXML = getAttributeValue(attributes, "EbrevPriceSchema");
            if (pricesXML == null) {
                throw new EbrevOrderException("eBrevPriceSchema is not specified.");
            }
            
            List<ArticlePrice> prices = getPrices(pricesXML);
            
            // Status may be null and is passed into the Order unchecked.
            String orderStatus = getAttributeValue(attributes, "EbrevStatus");
            
            String customerNumber = getAttributeValue(attributes, "EbrevCustomerId");
            if (customerNumber == null) {
                throw new EbrevOrderException("eBrevCustomerId is not specified.");
            }

            // Addresses sit in a folder of the Address list named by this row's EbrevOrderId
            // value, a field distinct from both the item ID and the order number.
            String addressOrderId = getAttributeValue(attributes, "EbrevOrderId");
            String addressQueryOptions = "<QueryOptions><Folder>/ebrev/Lists/Address/" + addressOrderId
                    + "</Folder></QueryOptions>";
            // This overload takes a null query and the folder as query options, so only the folder
            // option narrows the rows returned.
            List<NamedNodeMap> addressRows = sharepointListService.getListItems("Address", null,
                    addressQueryOptions, "5000");
            
            // An order with no address rows is rejected before any XML is built.
            if (addressRows.isEmpty()) {
                throw new EbrevOrderException("No addresses found for order with id " + orderId);
            }
            
            // Starts empty and is filled by createAddressXml from the Sender row, which is why it
            // is created here and passed in before createOrderXml reads it.
            Recipient sender = new Recipient();
            String addressXml = createAddressXml(addressRows, sender, productOptions.isPaymentslip());
            
            // The user id written into the order XML is the fixed value EBREVWEBB.
            SenderData senderData = new SenderData("EBREVWEBB", customerNumber, sender);
            String orderXml= createOrderXml(orderNumber, paymentType, productOptions, senderData);
            // The destination passed in the Order is a fixed string, not a value from the row.
            return new Order(orderId, orderNumber, documentId, "stralfors", orderXml, addressXml,
                    orderStatus, prices, customerNumber);
        }  catch (SharePointListServiceException ex) {
            throw new EbrevOrderException(ex);
        }
    }
    
    /**
     * Builds one CAML Batch with one Update Method per map entry and sends it to the Order list.
     * Each key serves as both the Method ID and the ID field, so keys must be list item IDs; true
     * sets EbrevStatus to Completed, false to Error. Example: {"12"=true, "13"=false} gives Method
     * 12 setting Completed and Method 13 setting Error. An empty map still sends a batch with no
     * methods.
     */
    @Override
    public void updateStatusOnOrders(Map<String,Boolean> orderStatusMap) throws EbrevOrderException {
        StringBuilder updateCAML = new StringBuilder("<Batch OnError=\"Continue\" ListVersion=\"1\">");

        for (Map.Entry<String, Boolean> orderStatus : orderStatusMap.entrySet()) {
            updateCAML.append("<Method ID=\"");
            updateCAML.append(orderStatus.getKey());
            updateCAML.append("\" Cmd=\"Update\">");
            
            updateCAML.append("<Field Name=\"ID\">");
            updateCAML.append(orderStatus.getKey());
            updateCAML.append("</Field>");
            
            updateCAML.append("<Field Name=\"EbrevStatus\">");
            if (orderStatus.getValue()) {
                updateCAML.append("Completed");
            } else {
                updateCAML.append("Error");
            }
            updateCAML.append("</Field>");
            
            updateCAML.append("</Method>");
        }

        updateCAML.append("</Batch>");
        
        // Failures of single items are only logged here; only a failure of the whole call raises
        // EbrevOrderException.
        try {
            Element element = sharepointListService.updateListItems("Order", updateCAML.toString());
            NodeList results = element.getElementsByTagName("Result");
            for (int i = 0; i < results.getLength(); i++) {
                Element resultElement = (Element) results.item(i);
                // The code 0x00000000 is taken as success and skipped; any other code is logged
                // with the Result's ID attribute and ErrorText, each of which may be null when
                // absent.
                String errorCode = resultElement.getElementsByTagName("ErrorCode").item(0).getTextContent();
                if (errorCode == null || "0x00000000".equals(errorCode)) {
                    continue;
                }
                Node idAttribute = resultElement.getAttributes().getNamedItem("ID");
                String methodId = idAttribute != null ? idAttribute.getNodeValue() : null;
                Node errorTextNode = resultElement.getElementsByTagName("ErrorText").item(0);
                String errorText = errorTextNode != null ? errorTextNode.getTextContent() : null;
                logger.error("Update method : '" + methodId + "' failed with error code: " + errorCode + ", error text: "
                    + errorText);
            }
        } catch (SharePointListServiceException ex) {
            throw new EbrevOrderException("Error occured when updating order items.", ex);
        }
    }
    
    /**
     * Reads the price schema with a streaming reader. Each prices start tag opens a new
     * ArticlePrice and its end tag adds it, so the list has one entry per prices element in
     * document order, and the child elements set its fields. Example:
     * <prices><count>2</count><price>12,50</price></prices> yields one ArticlePrice with count 2
     * and price 12.50.
     */
    private List<ArticlePrice> getPrices(String priceXML) throws EbrevOrderException {
        try {
            List<ArticlePrice> prices = new ArrayList<ArticlePrice>();
            
            XMLInputFactory inputFactory = XMLInputFactory.newInstance();
            // Do not resolve DTDs or external entities in the price schema
            inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
            inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            XMLStreamReader xmlReader = inputFactory.createXMLStreamReader(new StringReader(priceXML));
            ArticlePrice price = null;
            
            // Numbers use a comma as the decimal separator and are parsed as BigDecimal, which the
            // cast in parseBigDecimal relies on; the remaining symbols come from the default
            // locale.
            DecimalFormat format = new DecimalFormat();
            DecimalFormatSymbols formatSymbols = DecimalFormatSymbols.getInstance();
            formatSymbols.setDecimalSeparator(',');
            format.setDecimalFormatSymbols(formatSymbols);
            format.setParseBigDecimal(true);
            
            logger.debug("priceXML: " + priceXML);
            
            while (xmlReader.hasNext()) {
                int event = xmlReader.next();
                
                // Only start and end tags drive the loop; element text is pulled with
                // getElementText instead of through character events.
                if (event == XMLStreamReader.START_ELEMENT || event == XMLStreamReader.END_ELEMENT) {
                    String element = xmlReader.getLocalName();
                    
                    if (element.equals("prices")) {
                        if (xmlReader.isStartElement()) {
                            price = new ArticlePrice();
                        } else if (xmlReader.isEndElement()) {
                            prices.add(price);
                        }
                    }
                    
                    // getElementText reads a text-only child and leaves the reader on that child's
                    // end tag, so the next call to next moves past it and the loop never sees it.
                    if (event == XMLStreamReader.START_ELEMENT) {
                        
                        if (element.equals("companyCode")) {
                            price.setCompanyCode(xmlReader.getElementText());
                        } else if (element.equals("count")) {
                            // count must be plain integer text; Integer.valueOf throws
                            // NumberFormatException otherwise, and that exception is not one of
                            // those caught below.
                            price.setCount(Integer.valueOf(xmlReader.getElementText()));
                        } else if (element.equals("itemName")) {
                            price.setItemName(xmlReader.getElementText());
                        } else if (element.equals("itemNo")) {
                            price.setItemNo(xmlReader.getElementText());
                        } else if (element.equals("price")) {
                            price.setPrice(parseBigDecimal(xmlReader.getElementText(), format));
                        } else if (element.equals("priceVAT")) {
                            price.setPriceVat(parseBigDecimal(xmlReader.getElementText(), format));
                        } else if (element.equals("type")) {
                            price.setType(xmlReader.getElementText());
                        } else if (element.equals("unitPrice")) {
                            price.setUnitPrice(parseBigDecimal(xmlReader.getElementText(), format));
                        } else if (element.equals("vat")) {
                            price.setVat(parseBigDecimal(xmlReader.getElementText(), format));
                        }
                    }
                }
            }
            
            xmlReader.close();
            
            return prices;
            
        } catch (FactoryConfigurationError e) {
            throw new EbrevOrderException(e);
        } catch (XMLStreamException e) {
            throw new EbrevOrderException(e);
        }
    }
    
    /**
     * Parses leading digits and stops at the first character it cannot use, so "12,50 kr" yields
     * 12.50. Text with no leading number logs an error and returns null, which leaves that price
     * field null.
     */
    private BigDecimal parseBigDecimal(String value, DecimalFormat format) throws XMLStreamException {
        try {
            logger.debug("xmlReader.getElementText(): " + value);
            return (BigDecimal) format.parse(value);
        } catch (ParseException ex) {
            logger.error("Error parsing string value to double", ex);
            return null;
        }
    }
    

    
    /**
     * Writes the order document: order number, payment type, sender data with its postal address,
     * then product options. Null values become elements with no text through writeElement, and the
     * two booleans are written as true or false. It reads the sender's name and postal address, so
     * createAddressXml must already have filled them.
     */
    private String createOrderXml(String orderNumber, String paymentType, ProductOptions productOptions,
        SenderData senderData) throws EbrevOrderException {
        try {
            StringWriter out = new StringWriter();
            XMLOutputFactory factory = XMLOutputFactory.newInstance();
            XMLStreamWriter writer = factory.createXMLStreamWriter(out);
            
            writer.writeStartElement("order");
            writeElement(writer, "ordernumber", orderNumber);
            writeElement(writer, "paymenttype", paymentType);
            
            writer.writeStartElement("senderdata");
            writeElement(writer, "name", senderData.getRecipient().getName());
            writeElement(writer, "userid", senderData.getUserId());
            writeElement(writer, "customernumber", senderData.getCustomerNumber());
            writeElement(writer, "email", senderData.getRecipient().getEmail());
            
            writer.writeStartElement("postaddress");
            writeElement(writer, "careof", senderData.getRecipient().getPostAddress().getCareOf());
            writeElement(writer, "addressline1", senderData.getRecipient().getPostAddress().getAddressline1());
            writeElement(writer, "addressline2", senderData.getRecipient().getPostAddress().getAddressline2());
            writeElement(writer, "zipcode", senderData.getRecipient().getPostAddress().getZipCode());
            writeElement(writer, "city", senderData.getRecipient().getPostAddress().getCity());
            writeElement(writer, "countrycode", senderData.getRecipient().getPostAddress().getCountryCode());
            // Closes postaddress, then senderdata.
            writer.writeEndElement();
            writer.writeEndElement();
            
            writer.writeStartElement("productoptions");
            writeElement(writer, "deliverytype", productOptions.getDeliveryType());
            writeElement(writer, "colortype", productOptions.getColorType());
            writeElement(writer, "plexmode", productOptions.getPlexMode());
            writeElement(writer, "flyleaf", String.valueOf(productOptions.isFlyleaf()));
            writeElement(writer, "paymentslip", String.valueOf(productOptions.isPaymentslip()));
            // Closes productoptions, then the order root element.
            writer.writeEndElement();
            writer.writeEndElement();
            writer.writeEndDocument();
            
            // Flushing before reading the StringWriter puts all buffered output into the returned
            // string.
            writer.flush();
            writer.close();
            
            return out.toString();
        } catch (XMLStreamException ex) {
            throw new EbrevOrderException("Error when writing order XML", ex);
        }
    }
    
    /**
     * Walks every address row. A Sender row fills the passed-in sender, and a later Sender row
     * overwrites an earlier one. A Recipient row appends a recipient element, and any other type
     * is skipped. A row with no type throws, naming its zero-based index.
     */
    private String createAddressXml(List<NamedNodeMap> addressRows, Recipient sender, boolean paymentslip) throws EbrevOrderException {
        try {
            StringWriter out = new StringWriter();
            XMLOutputFactory factory = XMLOutputFactory.newInstance();
            XMLStreamWriter writer = factory.createXMLStreamWriter(out);
            
            writer.writeStartElement("recipients");
            
            for (int i = 0; i < addressRows.size(); i++) {
                NamedNodeMap attributes = addressRows.get(i);
                String addressType = getAttributeValue(attributes, "EbrevAddressType");
                String name = getAttributeValue(attributes, "EbrevAddressName");
                // The care-of field and the two address fields are taken as three address lines,
                // in that order.
                String addressLine1 = getAttributeValue(attributes, "EbrevAddressCareOf");
                String addressLine2 = getAttributeValue(attributes, "EbrevAddressAddress1");
                String addressLine3 = getAttributeValue(attributes, "EbrevAddressAddress2");
                String zipCode = getAttributeValue(attributes, "EbrevAddressZipCode");
                String city = getAttributeValue(attributes, "EbrevAddressCity");
                String countryCode = getAttributeValue(attributes, "EbrevAddressCountry");
                
                if (addressType == null) {
                    throw new EbrevOrderException("eBrevAddressType is not specified for address #" + i);
                }
                if (addressType.equals("Sender")) {
                    sender.setName(name);
                    sender.setPostAddress(new PostAddress(null, addressLine1, addressLine2, addressLine3, zipCode,
                        city, countryCode));
                } else if (addressType.equals("Recipient")) {
                    writer.writeStartElement("recipient");
                    writeElement(writer, "name", name);
                    writer.writeStartElement("postaddress");
                    writer.writeStartElement("addresslines");
                    
                    // Only non-null lines are written, so a recipient has zero to three
                    // addressline elements; zipcode, city and countrycode are always written, with
                    // no text when missing.
                    if (addressLine1 != null) {
                        writeElement(writer, "addressline", addressLine1);
                    }
                    
                    if (addressLine2 != null) {
                        writeElement(writer, "addressline", addressLine2);
                    }
                    
                    if (addressLine3 != null) {
                        writeElement(writer, "addressline", addressLine3);
                    }
                    
                    writer.writeEndElement();
                    writeElement(writer, "zipcode", zipCode);
                    writeElement(writer, "city", city);
                    writeElement(writer, "countrycode", countryCode);
                    writer.writeEndElement();
                    
                    // Payment-slip data is added only when the order's placement selected payment
                    // slips. Its five fields are always written, and only the non-null texts among
                    // the six become messagetext elements.
                    if (paymentslip) {
                        String pgbg = getAttributeValue(attributes, "EbrevAddressPgBg");
                        String giroNumber = getAttributeValue(attributes, "EbrevAddressGiroNumber");
                        String amount = getAttributeValue(attributes, "EbrevAddressAmount");
                        String paymentReceiver = getAttributeValue(attributes, "EbrevAddressPaymentReceiver");
                        String ocr = getAttributeValue(attributes, "EbrevAddressOCR");
                        
                        String text1 = getAttributeValue(attributes, "EbrevAddressText1");
                        String text2 = getAttributeValue(attributes, "EbrevAddressText2");
                        String text3 = getAttributeValue(attributes, "EbrevAddressText3");
                        String text4 = getAttributeValue(attributes, "EbrevAddressText4");
                        String text5 = getAttributeValue(attributes, "EbrevAddressText5");
                        String text6 = getAttributeValue(attributes, "EbrevAddressText6");
                        
                        writer.writeStartElement("paymentslip");
                        
                        writeElement(writer, "transfertype", pgbg);
                        writeElement(writer, "transfernumber", giroNumber);
                        writeElement(writer, "amount", amount);
                        writeElement(writer, "paymentrecipient", paymentReceiver);
                        writeElement(writer, "referencenumber", ocr);
                        
                        writer.writeStartElement("messagetexts");
                        if (text1 != null) {
                            writeElement(writer, "messagetext", text1);
                        }
                        if (text2 != null) {
                            writeElement(writer, "messagetext", text2);
                        }
                        if (text3 != null) {
                            writeElement(writer, "messagetext", text3);
                        }
                        if (text4 != null) {
                            writeElement(writer, "messagetext", text4);
                        }
                        if (text5 != null) {
                            writeElement(writer, "messagetext", text5);
                        }
                        if (text6 != null) {
                            writeElement(writer, "messagetext", text6);
                        }
                        
                        // Closes messagetexts, then paymentslip.
                        writer.writeEndElement();
                        writer.writeEndElement();
                    }
                    
                    // Closes the recipient element opened for this row.
                    writer.writeEndElement();
                }
            }
            
            // Closes the recipients root after all rows, including when every row was a Sender or
            // another skipped type.
            writer.writeEndElement();
            writer.writeEndDocument();
            
            writer.flush();
            writer.close();
            
            return out.toString();
        } catch (XMLStreamException ex) {
            throw new EbrevOrderException("Error when writing order XML", ex);
        }
    }
    
    /**
     * Writes a start tag, the value as escaped text, and an end tag; a null value gives an element
     * with no text instead of omitting it.
     */
    private void writeElement(XMLStreamWriter writer, String name, String value) throws XMLStreamException {
        writer.writeStartElement(name);
        if (value != null) {
            writer.writeCharacters(value);
        }
        writer.writeEndElement();
    }
    
    /**
     * SharePoint returns fields as attributes prefixed ows_, so field X is read from ows_X. A
     * missing attribute and a blank or whitespace-only value both return null, which every "not
     * specified" check above relies on.
     */
    private String getAttributeValue(NamedNodeMap attributes, String attributeName) {
        Node node = attributes.getNamedItem("ows_" + attributeName);
        if (node != null) {
            String nodeValue = node.getNodeValue();
            if (!isEmpty(nodeValue)) {
                return nodeValue;
            }
        }
    
        return null;
    }
    
    /**
     * Null, empty and whitespace-only strings all count as empty; for example "  " is empty.
     */
    public boolean isEmpty(String value) {
        return value == null || value.trim().length() == 0;
    }
    
    /**
     * Escapes XML special characters so a value can be embedded in a CAML query.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        // & is replaced first; if it came later, the & in an earlier &lt; would be escaped again
        // into &amp;lt;. Example: Tom & "Jerry" becomes Tom &amp; &quot;Jerry&quot;.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;").replace("'", "&apos;");
    }
    
}
